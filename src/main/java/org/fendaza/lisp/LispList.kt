/*
 * Mutable list value that prints as bracketed, comma-separated element values, e.g. [1, 2].
 */
package org.fendaza.lisp

class LispList(override val value: MutableList<LispExpression<*>>) : LispExpression<MutableList<LispExpression<*>>> {
    override fun toString(): String {
        return "[${value.joinToString(", ", transform = ListItemToString)}]"
    }
}
