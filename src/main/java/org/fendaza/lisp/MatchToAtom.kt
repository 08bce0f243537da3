/*
 * Wraps the text of one regex match in an atom, for findAllMatches.
 */
package org.fendaza.lisp

internal val matchToAtom = { it: MatchResult -> LispAtom(it.value) }
