/*
 * Gives a true atom when the first argument's value is a String; the other arguments are ignored.
 */
package org.fendaza.lisp

internal val isString = { cdr: List<LispExpression<*>> ->
    LispAtom(cdr.first().value is String)}
