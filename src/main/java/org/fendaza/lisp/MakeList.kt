package org.fendaza.lisp

internal object MakeList : LispExpression<LispList>(false, { cdr ->
    LispList(
        mutableListOf<LispExpression<*>>().let {
            // A null first argument yields an empty list.
            if (cdr[0].value == null) it else cdr.toMutableList()
        }
    )
})
