package org.fendaza.lisp

/**
 * A name in the script, looked up in the environment when evaluated; its text is the name.
 */
class LispSymbol(override val value: String) : LispExpression<String> {
    /**
     * A symbol prints as its bare name, with no quotes or marks.
     */
    override fun toString(): String {
        return value
    }
}
