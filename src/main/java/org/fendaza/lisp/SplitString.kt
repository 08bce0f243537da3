/*
 * Splits text cdr[0] on regex cdr[1] into string atoms, keeping any empty pieces.
 */
package org.fendaza.lisp

internal val splitString = { cdr: List<LispExpression<*>> ->
    LispList(((cdr[0] as LispAtom<String>).value).split(Regex((cdr[1] as LispAtom<String>).value)).map { LispAtom(it) }.toMutableList())
}
