/*
 * Picks the element of the second argument's list at the first argument's index.
 */
package org.fendaza.lisp

internal val nthFn = { cdr: List<LispExpression<*>> ->
    (cdr[1] as LispList).value[((cdr[0] as LispAtom<*>).value as Number).toInt()]
}
