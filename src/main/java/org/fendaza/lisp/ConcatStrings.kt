/*
 * Appends each argument expression's toString, not its value, into one string atom.
 */
package org.fendaza.lisp

internal val concatStrings = { cdr: List<LispExpression<*>> ->
    var sum = ""
    for(item in cdr) {
        sum += item
    }
    LispAtom(sum)
}
