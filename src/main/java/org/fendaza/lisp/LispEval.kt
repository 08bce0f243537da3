/*
 * Evaluates parsed expressions recursively: symbols resolve through env, tree nodes evaluate their
 * head and apply it to their children, and anything else evaluates to itself.
 */
package org.fendaza.lisp

class LispEval {
    companion object {
        fun eval(node: LispExpression<*>, env: LispEnv): LispExpression<*> {
            // Runs on every recursive call and clears the interrupt flag, so interrupting the
            // thread stops even deep evaluation.
            if (Thread.interrupted())
                throw Exception("Execution was stopped by the user")

            return when (node) {
                is LispSymbol -> env.request(node.value)
                is LispTreeNode -> {
                    // The head is evaluated before any argument; when there are arguments, a head
                    // that is not a Lambda fails the cast below.
                    val first = eval(node.value, env)

                    // Lambdas asking for a raw CDR get the unevaluated children
                    val cdr = if (first is KotlinLambda && first.rawCDR)
                        node.children
                    else
                        node.children.map {
                            eval(it, env)
                        }

                    // A node without children just yields its evaluated value
                    if (cdr.isNotEmpty())
                        (first as Lambda).LApply(cdr, env)
                    else
                        first
                }
                else -> node
            }
        }
    }
}
