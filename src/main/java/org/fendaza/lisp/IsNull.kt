/*
 * Gives a true atom when the first argument's value is null; the other arguments are ignored.
 */
package org.fendaza.lisp

internal val isNull = { cdr: List<LispExpression<*>> ->
    LispAtom(cdr.first().value == null)
}
