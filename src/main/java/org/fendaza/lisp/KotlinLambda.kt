/*
 * Adapts a Kotlin function into a Lisp Lambda whose application simply calls it.
 */
package org.fendaza.lisp

class KotlinLambda @JvmOverloads constructor(override val value : (MutableList<LispExpression<*>>)->LispExpression<*>, val rawCDR : Boolean = false) : Lambda {
    override fun LApply(cdr: List<LispExpression<*>>, env: LispEnv): LispExpression<*> {
        // Ignores env and hands the function a fresh mutable copy of the arguments.
        return value(cdr.toMutableList())
    }
}
