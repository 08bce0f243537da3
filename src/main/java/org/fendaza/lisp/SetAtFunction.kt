/*
 * Stores the third argument in place at the given list index; an index of 1.9 truncates to 1.
 * Returns a null atom.
 */
package org.fendaza.lisp

object SetAtFunction: (List<LispExpression<*>>) -> LispExpression<*> {
    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        (cdr[0] as LispList).value[((cdr[1] as LispAtom<*>).value as Number).toInt()] = cdr[2]
        return LispAtom(null)
    }
}
