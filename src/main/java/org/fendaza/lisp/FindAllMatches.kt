/*
 * Returns a list of atoms, one for each match of pattern cdr[1] in text cdr[0].
 */
package org.fendaza.lisp

internal val findAllMatches = { cdr: List<LispExpression<*>> ->
    LispList(Regex((cdr[1] as LispAtom<String>).value).findAll((cdr[0] as LispAtom<String>).value).map(matchToAtom).toMutableList())
}
