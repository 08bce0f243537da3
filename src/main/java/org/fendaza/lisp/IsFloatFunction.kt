/*
 * Boolean atom: true only if the first argument holds a Float, so Int 3 gives false.
 */
package org.fendaza.lisp

object IsFloatFunction : (List<LispExpression<*>>) -> LispExpression<*> {
    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        return LispAtom(cdr.first().value is Float)
    }
}
