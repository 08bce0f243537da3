/*
 * Throws an exception whose message is all the arguments joined by commas.
 */
package org.fendaza.lisp

internal val raiseFn = { cdr: List<LispExpression<*>> ->
    throw Exception(cdr.joinToString(", "))
}
