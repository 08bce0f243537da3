package org.fendaza.lisp

/**
 * True only for a LispList argument; extra arguments are ignored.
 */
internal val isList = { cdr: List<LispExpression<*>> ->
    LispAtom(cdr.first() is LispList)
}
