package org.fendaza.lisp

/**
 * Returns a new reversed copy and leaves the input list untouched.
 */
internal object ListReverse : LispExpression<LispList>(false, { cdr ->
    LispList((cdr[0] as LispList).value.reversed().toMutableList())
})
