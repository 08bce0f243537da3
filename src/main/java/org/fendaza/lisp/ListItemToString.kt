/*
 * Renders a list element by its wrapped value rather than by the wrapper.
 */
package org.fendaza.lisp

object ListItemToString : (LispExpression<*>) -> CharSequence {
    override fun invoke(it: LispExpression<*>): CharSequence {
        return it.value.toString()
    }
}
