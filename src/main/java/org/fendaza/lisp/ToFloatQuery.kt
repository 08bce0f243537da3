/*
 * Tells whether the first argument converts to Float: Ints and Floats give true, Strings give true
 * only when parsable, and other types throw.
 */
package org.fendaza.lisp

internal val toFloatQuery = { cdr: List<LispExpression<*>> ->
    when(cdr[0].value) {
        is Int -> LispAtom(true)
        is Float -> LispAtom(true)
        is String -> LispAtom((cdr[0].value as String).toFloatOrNull() != null)
        else -> throw Exception("TYPE ERROR PLACEHOLDER")
    }
}
