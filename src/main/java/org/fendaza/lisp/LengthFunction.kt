/*
 * Returns the size of the first argument's list as an Int atom; a non-list fails the cast.
 */
package org.fendaza.lisp

object LengthFunction: (List<LispExpression<*>>) -> LispExpression<*> {
    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        return LispAtom((cdr[0] as LispList).value.size)
    }
}
