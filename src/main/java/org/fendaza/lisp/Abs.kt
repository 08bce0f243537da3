/*
 * Returns an atom holding the absolute value of the first argument; values that are not Int or
 * Float throw.
 */
package org.fendaza.lisp

import kotlin.math.abs

internal val absFn = { cdr: List<LispExpression<*>> ->
    when (cdr[0].value) {
        is Int -> LispAtom(abs(cdr[0].value as Int))
        is Float -> LispAtom(abs(cdr[0].value as Float))
        else -> throw Exception("TYPE ERROR PLACEHOLDER")
    }

}
