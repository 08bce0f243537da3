/*
 * Lists all the arguments, but gives an empty list when the first value is null.
 */
package org.fendaza.lisp

internal val listFn = { cdr: List<LispExpression<*>> ->
    LispList(
        mutableListOf<LispExpression<*>>().let {
            if (cdr[0].value == null) it else cdr.toMutableList()
        }
    )
}
