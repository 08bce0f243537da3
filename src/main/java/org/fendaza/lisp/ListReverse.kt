/*
 * Returns a new list with the argument list's elements in reverse order.
 */
package org.fendaza.lisp

internal val reverseFn = { cdr: List<LispExpression<*>> ->
    LispList((cdr[0] as LispList).value.reversed().toMutableList())
}
