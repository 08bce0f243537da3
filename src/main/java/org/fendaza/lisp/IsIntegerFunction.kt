/*
 * Boolean atom: true only if the first argument holds an Int, so Float 3.0 gives false.
 */
package org.fendaza.lisp

object IsIntegerFunction : (List<LispExpression<*>>) -> LispExpression<*> {
    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        return LispAtom(cdr.first().value is Int)
    }
}
