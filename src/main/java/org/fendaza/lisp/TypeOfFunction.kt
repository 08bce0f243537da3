/*
 * Returns the Kotlin class of the first argument's value; a null value throws.
 */
package org.fendaza.lisp

object TypeOfFunction : (List<LispExpression<*>>) -> LispExpression<*> {
    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        return LispAtom(cdr.first().value!!::class)
    }
}
