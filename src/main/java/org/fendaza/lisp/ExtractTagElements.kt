/*
 * Finds each non-overlapping tag element in the first argument's text, matching lazily even across
 * line breaks, and returns the inner texts as atoms.
 */
package org.fendaza.lisp

internal val findXmlTag = { cdr: List<LispExpression<*>> ->

    val tag = cdr[1] as LispAtom<*>
    val regex = Regex("<$tag>[\\s\\S]*?</$tag>")

    // Inner text of every <tag>...</tag> element, tags stripped
    LispList(
        regex.findAll((cdr[0] as LispAtom<*>).value as CharSequence)
            .map { LispAtom(it.value.removePrefix("<$tag>").removeSuffix("</$tag>")) }
            .toMutableList()
    )
}
