package org.fendaza.lisp

/**
 * An empty list throws here instead of returning nil.
 */
internal object ListFirst : LispExpression<LispExpression<*>>(false, { cdr ->
    (cdr[0] as LispList).value[0]
})
