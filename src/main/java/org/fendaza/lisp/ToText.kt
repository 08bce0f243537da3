/*
 * Wraps the first argument's value as text in an atom; a null value becomes "null".
 */
package org.fendaza.lisp

internal val toText = { cdr: List<LispExpression<*>> ->
    LispAtom(cdr[0].value.toString())
}
