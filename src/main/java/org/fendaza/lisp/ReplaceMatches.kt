package org.fendaza.lisp

// The replaced text is returned as a list of single-character atoms.
internal val replaceMatches = { cdr: List<LispExpression<*>> ->
    LispList(((cdr[0] as LispAtom<String>).value).replace(Regex((cdr[1] as LispAtom<String>).value), (cdr[2] as LispAtom<String>).value).map { LispAtom(it) }.toMutableList())
}
