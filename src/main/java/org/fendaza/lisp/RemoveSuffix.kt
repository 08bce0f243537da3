/*
 * Strips suffix cdr[1] from cdr[0] once; the text is unchanged if it doesn't end with it.
 */
package org.fendaza.lisp

internal val removeSuffix = { cdr: List<LispExpression<*>> ->
    LispAtom((cdr[0] as LispAtom<String>).value.removeSuffix((cdr[1] as LispAtom<String>).value))
}
