/*
 * Parameter names are the first tree's root and then its children, as strings; the second tree
 * becomes the body.
 */
package org.fendaza.lisp

internal val lambdaFn = { cdr: List<LispExpression<*>> ->
    LispLambda(
        names = (listOf((cdr[0].value as LispTreeNode).value) + (cdr[0].value as LispTreeNode).children)
            .map { "${it.value}" }
            .toTypedArray(),
        value = cdr[1].value as LispTreeNode
    )
}
