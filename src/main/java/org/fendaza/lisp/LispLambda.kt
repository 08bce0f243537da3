/*
 * User-defined function that binds its names to evaluated arguments as locals, evaluates the body,
 * then unloads every name.
 */
package org.fendaza.lisp

class LispLambda(private val names: Array<String>, override val value: LispExpression<*>) : Lambda {
    override fun LApply(cdr: List<LispExpression<*>>, env: LispEnv): LispExpression<*> {
        // zip stops at the shorter side, so surplus arguments or names are never bound.
        names.zip(cdr).forEach {
            env.defineLocal(it.first, LispEval.eval(it.second, env))
        }

        val ret = LispEval.eval(value, env)

        names.forEach {
            env.unloadLocal(it)
        }

        return ret;
    }
}
