package org.fendaza.lisp

/**
 * Uses Kotlin equality on the raw values, so Int 1 and Float 1.0 are unequal.
 */
internal object Equal : LispExpression<LispAtom<Boolean>>(false, { cdr ->
    LispAtom(cdr[0].value == cdr[1].value)
})
