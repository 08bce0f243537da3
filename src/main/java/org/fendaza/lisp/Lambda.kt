/*
 * A callable Lisp expression, applied to an argument list within an environment.
 */
package org.fendaza.lisp

interface Lambda : LispExpression<Any> {
    fun LApply(cdr : List<LispExpression<*>>, env : LispEnv) : LispExpression<*>
}
