/*
 * Returns a new list holding the first list's elements, then the second's.
 */
package org.fendaza.lisp

internal val listConcat = { cdr: List<LispExpression<*>> ->
    val ret = arrayListOf<LispExpression<*>>()
    ret.addAll((cdr[0] as LispList).value)
    ret.addAll((cdr[1] as LispList).value)
    LispList(ret)
}
