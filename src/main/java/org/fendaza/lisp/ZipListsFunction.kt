/*
 * Pairs two lists element by element into two-item lists, stopping at the shorter one, e.g. lists
 * of 3 and 2 items give 2 pairs.
 */
package org.fendaza.lisp

object ZipListsFunction : (List<LispExpression<*>>) -> LispExpression<*> {
    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        return LispList(
            (cdr[0] as LispList).value.zip(
                (cdr[1] as LispList).value
            ).map {
                LispList(it.toList().toMutableList())
            }.toMutableList()
        )
    }
}
