package org.fendaza.lisp

/**
 * Wraps one value of any type, null included; its text is the value's text.
 */
class LispAtom<T>(override val value: T) : LispExpression<T> {
    /**
     * The string template prints "null" for a null value rather than throwing.
     */
    override fun toString(): String {
        return "$value"
    }
}
