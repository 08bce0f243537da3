package org.fendaza.lisp

/**
 * Every argument is joined into the exception message.
 */
internal object ErrorRaise : LispExpression<Nothing>(false, { cdr ->
    throw Exception(cdr.joinToString(", "))
})
