/*
 * Returns a Boolean atom telling whether the first two arguments' values are equal.
 */
package org.fendaza.lisp

internal val equalsFn = { cdr: List<LispExpression<*>> ->
    LispAtom(cdr[0].value == cdr[1].value)
}
