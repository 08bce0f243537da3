/*
 * Gives an expression's value as text; a null value gives "null".
 */
package org.fendaza.lisp

internal val valueToText = { it: LispExpression<*> -> it.value.toString() }
