/*
 * Converts the first argument to an Int atom; Floats truncate toward zero, so 2.9 gives 2.
 */
package org.fendaza.lisp

internal val toInteger = { cdr: List<LispExpression<*>> ->
    when(cdr[0].value) {
        is Int -> LispAtom(cdr[0].value)
        is Float -> LispAtom((cdr[0].value as Float).toInt())
        is String -> LispAtom((cdr[0].value as String).toIntOrNull())
        else -> throw Exception("CANT MAKE INT FROM FLOAT/STRING PLACEHOLDER")
    }
}
