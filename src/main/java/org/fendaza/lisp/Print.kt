/*
 * Logs the first argument's value under the print tag and returns a null atom.
 */
package org.fendaza.lisp

import org.fendaza.newsreader.channels.LispLogger

internal val printFn = { cdr: List<LispExpression<*>> ->
    LispLogger.log(LispLogger.LogTag.PRINT, "${cdr[0].value}")
    LispAtom(null)
}
