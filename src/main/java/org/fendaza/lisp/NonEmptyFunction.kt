/*
 * Drops the empty matches the tokenizer regex yields between tokens.
 */
package org.fendaza.lisp

object NonEmptyFunction : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it != ""
    }
}
