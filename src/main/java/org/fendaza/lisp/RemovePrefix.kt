/*
 * Strips prefix cdr[1] from cdr[0] once; the text is unchanged if it doesn't start with it.
 */
package org.fendaza.lisp

internal val removePrefix = { cdr: List<LispExpression<*>> ->
    LispAtom((cdr[0] as LispAtom<String>).value.removePrefix((cdr[1] as LispAtom<String>).value))
}
