/*
 * Strips cdr[1] from both ends only when cdr[0] has it at both, e.g. "xax" with "x" gives "a".
 */
package org.fendaza.lisp

internal val removeSurrounding = { cdr: List<LispExpression<*>> ->
    LispAtom((cdr[0] as LispAtom<String>).value.removeSurrounding((cdr[1] as LispAtom<String>).value))
}
