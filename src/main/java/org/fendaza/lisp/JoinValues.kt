/*
 * Joins each argument's text from valueToText, with no separator, into one atom.
 */
package org.fendaza.lisp

internal val joinValues = { cdr: List<LispExpression<*>> ->
        LispAtom(cdr.joinToString(separator="") { valueToText(it) })
}
