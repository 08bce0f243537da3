/*
 * Returns the first element of the list argument; an empty list throws.
 */
package org.fendaza.lisp

internal val carFn = { cdr: List<LispExpression<*>> ->
    (cdr[0] as LispList).value[0]
}
