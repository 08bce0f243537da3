/*
 * Each regex match in the first text becomes a list: the whole match, then every capture group.
 */
package org.fendaza.lisp

internal val regexFindAllGroups = { cdr: List<LispExpression<*>> ->
    LispList(
        Regex((cdr[1] as LispAtom<*>).value as String).findAll((cdr[0] as LispAtom<*>).value as CharSequence)
            .map { LispList(it.groupValues.map { LispAtom(it) }.toMutableList()) }
            .toMutableList()
    )
}
