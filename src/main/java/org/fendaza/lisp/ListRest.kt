/*
 * Returns a new list of all but the first element; an empty list gives an empty list.
 */
package org.fendaza.lisp

internal val cdrFn = { cdr: List<LispExpression<*>> ->
    LispList((cdr[0] as LispList).value.let { it.slice(1..it.lastIndex) }.toMutableList())
}
