/*
 * Converts an Int, Float or numeric String first argument to a Float atom; other types throw.
 */
package org.fendaza.lisp

internal val toFloat = { cdr: List<LispExpression<*>> ->
    when(cdr[0].value) {
        is Int -> LispAtom((cdr[0].value as Int).toFloat())
        is Float -> LispAtom(cdr[0].value)
        is String -> LispAtom((cdr[0].value as String).toFloat())
        else -> throw Exception("CANT MAKE FLOAT FROM FLOAT/STRING PLACEHOLDER")
    }
}
