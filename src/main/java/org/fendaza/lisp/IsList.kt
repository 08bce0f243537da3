package org.fendaza.lisp

/**
 * True only for a LispList value; extra arguments are ignored.
 */
internal val isList = { cdr: List<LispExpression<*>> ->
    LispAtom(cdr.first().value is LispList)
}
