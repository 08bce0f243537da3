/*
 * ORs Boolean values: a single argument is read as a list of them, several arguments as the
 * values.
 */
package org.fendaza.lisp

internal val orFn = { cdr: List<LispExpression<*>> ->
    if (cdr.size == 0) {
        throw Exception("WRONG ARGUMENT COUNT PLACEHOLDER")
    }
    val list = if (cdr.size == 1) (cdr[0] as LispList).value else cdr
    LispAtom(list.any { it.value as Boolean })
}
