/*
 * True only when the whole of text cdr[0] matches pattern cdr[1], not just a part of it.
 */
package org.fendaza.lisp

internal val regexMatches = { cdr: List<LispExpression<*>> ->
    LispAtom(((cdr[0] as LispAtom<String>).value).matches(Regex((cdr[1] as LispAtom<String>).value)))
}
