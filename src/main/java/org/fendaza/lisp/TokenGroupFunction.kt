/*
 * Extracts capture group 1, the token text, from each tokenizer match.
 */
package org.fendaza.lisp

import kotlin.text.MatchResult

object TokenGroupFunction: (MatchResult) -> String {
    override fun invoke(it: MatchResult): String {
        return it.groups[1]?.value as String
    }
}
