/*
 * Holds the name table that a Lisp interpreter resolves symbols against: a global map of built-in
 * operators plus any names added by define, and a list of local bindings that shadow it. Lookups
 * go through request, which checks local bindings before globals. The entries built with a true
 * flag receive argument expressions and evaluate them themselves with LispEval.eval against this
 * same environment, which lets them skip or repeat evaluation; the other entries use argument
 * values directly. Local bindings are pushed by let or defineLocal and must be popped with
 * unloadLocal in reverse order to restore earlier bindings.
 */
package org.fendaza.lisp

class LispEnv() {


    // Local bindings as (name, value), newest first; they shadow the entries in contents
    private val contentsLocal: MutableList<Pair<String,LispExpression<*>>> = mutableListOf()

    private val contents = mutableMapOf<String, LispExpression<*>>(
        "if" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            if (LispEval.eval(cdr[0],this).value==true) {
                LispEval.eval(cdr[1],this)
            } else if (cdr.count()==2) {
                LispAtom(null)
            } else if (cdr.count()==3) {
                LispEval.eval(cdr[2],this)
            } else {
                throw Exception("WRONG ARGUMENT COUNT PLACEHOLDER")
            }
        },true),
        "cond" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            for (item in cdr) {
                // Each clause is a tree node whose own value is the test and whose first child is
                // the result; clauses are tried in order and the first test equal to true wins, so
                // later clauses are never evaluated.
                val node = (item.value as LispTreeNode)
                if (LispEval.eval(node.value,this).value==true) {
                    return@KotlinLambda LispEval.eval(node.children[0],this)
                }
            }
            // No clause matched, or there were no clauses.
            LispAtom(null)
        },true),
        "lambda" to KotlinLambda(lambdaFn,true),
        "begin" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            for (it in cdr.slice(0 until cdr.lastIndex)) {
                LispEval.eval(it,this)
            }
            LispEval.eval(cdr[cdr.lastIndex],this)
        },true),
        "eval" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            LispEval.eval(LispParser.parse((cdr[0] as LispAtom<*>).value as String),this)
        }),
        "while" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            while ((LispEval.eval(cdr[0] as LispTreeNode,this).value as Boolean)) {
                LispEval.eval(cdr[1] as LispTreeNode,this)
            }
            LispAtom(null)
        },true),
        "type?" to KotlinLambda(TypeOfFunction),
        "int?" to KotlinLambda(IsIntegerFunction),
        "float?" to KotlinLambda(IsFloatFunction),
        "bool?" to KotlinLambda(isBoolean),
        "string?" to KotlinLambda(isString),
        "list?" to KotlinLambda(isList),
        "null?" to KotlinLambda(isNull),

        "to-int?" to KotlinLambda(toIntQuery),
        "to-float?" to KotlinLambda(toFloatQuery),

        "to-int" to KotlinLambda(toInteger),
        "to-float" to KotlinLambda(toFloat),
        "to-string" to KotlinLambda(toText),

        "string-concat" to KotlinLambda(concatStrings),
        "join" to KotlinLambda(joinValues),
        "rm-prefix" to KotlinLambda(removePrefix),
        "rm-suffix" to KotlinLambda(removeSuffix),
        "rm-surround" to KotlinLambda(removeSurrounding),
        "split-regex" to KotlinLambda(splitString),
        "replace-regex" to KotlinLambda(replaceMatches),
        "regex-matches" to KotlinLambda(regexMatches),
        "regex-find-all" to KotlinLambda(findAllMatches),
        "regex-find-all-groups" to KotlinLambda(regexFindAllGroups),
        "find-xml-tag" to KotlinLambda(findXmlTag),

        "nth" to KotlinLambda(nthFn),
        "car" to KotlinLambda(carFn),
        "cdr" to KotlinLambda(cdrFn),
        "reverse" to KotlinLambda(reverseFn),
        "+" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            if (cdr.all { it.value is Int }) {
                // All-Int input keeps an Int sum, so (+ 1 2) gives 3, while any Float promotes the
                // whole sum, so (+ 1 2.5) gives 3.5; with no arguments the result is 0.
                var sum = 0
                for (element in cdr) { sum += element.value as Int }
                LispAtom(sum)
            } else if (cdr.all { it.value is Float || it.value is Int }) {
                var sum = 0f
                for (element in cdr) { sum += number2float(element.value as Number) }
                LispAtom(sum)
            } else {
                throw Exception("TYPE ERROR PLACEHOLDER")
            }
        }),
        "-" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            if (cdr.all { it.value is Int }) {
                // Only the first two arguments are used: (- 7 2) gives 5 and (- 7 2.5) gives 4.5.
                LispAtom((cdr[0].value as Int) - (cdr[1].value as Int))
            } else if (cdr.all { it.value is Float || it.value is Int }) {
                LispAtom(number2float(cdr[0].value as Number) - number2float(cdr[1].value as Number))
            } else {
                throw Exception("TYPE ERROR PLACEHOLDER")
            }
        }),
        "/" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            if (cdr.all { it.value is Float || it.value is Int }) {
                // Division always converts to Float, so (/ 7 2) gives 3.5 rather than 3.
                LispAtom(number2float(cdr[0].value as Number) / number2float(cdr[1].value as Number))
            } else {
                throw Exception("TYPE ERROR PLACEHOLDER")
            }
        }),
        "%" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            if (cdr.all { it.value is Float || it.value is Int }) {
                // The remainder is also taken in Float, so (% 7 2) gives 1.0.
                LispAtom(number2float(cdr[0].value as Number) % number2float(cdr[1].value as Number))
            } else {
                throw Exception("TYPE ERROR PLACEHOLDER")
            }
        }),
        "*" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            if (cdr.all { it.value is Int }) {
                // Starts at 1 so that an empty argument list yields 1; (* 2 3) gives 6 and (* 2
                // 1.5) gives 3.0.
                var prod = 1
                for (element in cdr) { prod *= element.value as Int }
                LispAtom(prod)
            } else if (cdr.all { it.value is Float || it.value is Int }) {
                var prod = 1f
                for (element in cdr) { prod *= number2float(element.value as Number) }
                LispAtom(prod)
            } else {
                throw Exception("TYPE ERROR PLACEHOLDER")
            }
        }),
        "abs" to KotlinLambda(absFn),
        "=" to KotlinLambda(equalsFn),
        ">" to KotlinLambda(
            { cdr: MutableList<LispExpression<*>> ->
                LispAtom(number2float(cdr[0].value as Number) > number2float(cdr[1].value as Number))
            }),
        "<" to KotlinLambda({cdr: MutableList<LispExpression<*>> ->
                LispAtom(number2float(cdr[0].value as Number) < number2float(cdr[1].value as Number))
            }),
        ">=" to KotlinLambda({cdr: MutableList<LispExpression<*>> ->
                LispAtom(number2float(cdr[0].value as Number) >= number2float(cdr[1].value as Number))
            }),
        "<=" to KotlinLambda({cdr: MutableList<LispExpression<*>> ->
                LispAtom(number2float(cdr[0].value as Number) <= number2float(cdr[1].value as Number))
            }),
        "and" to KotlinLambda(andFn),
        "or" to KotlinLambda(orFn),
        "print" to KotlinLambda(printFn),
        "display" to KotlinLambda(displayFn),
        "raise" to KotlinLambda(raiseFn),
        "list" to KotlinLambda(listFn),
        "list-concat" to KotlinLambda(listConcat),
        "zip" to KotlinLambda(ZipListsFunction),
        "len" to KotlinLambda(LengthFunction),
        "map" to KotlinLambda({ cdr: MutableList<LispExpression<*>> ->
            val list = (cdr[0] as LispList).value.toMutableList()
            // The second argument must already be a Lambda value; results overwrite a copy of the
            // list in place, so the input list is left as it was.
            val lambda = cdr[1] as Lambda
            for (i in list.indices) {
                // A list element is spread into the arguments, any other element is the single argument
                val args = if (list[i] is LispList) {
                    // An element such as (1 2) calls a two-parameter lambda with 1 and 2.
                    list[i].value as MutableList<LispExpression<*>>
                } else { mutableListOf(list[i]) }
                list[i] = lambda.LApply(args,this)
            }
            LispList(list)
        }),
        "set" to KotlinLambda(SetAtFunction),
        "define" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            val target = (cdr[0] as LispTreeNode).value
            when (target) {
                is LispSymbol -> {define(target.value,LispEval.eval(cdr[1],this))}
                is LispTreeNode -> {
                    define(target.value.value as String,LispLambda(
                        target.children.map { (it.value as LispExpression<*>).value as String }.toTypedArray(),
                        cdr[1]
                    ))
                }
                else -> {
                    throw Exception("WRONG TYPE EXCEPTION PLACEHOLDER")
                }
            }
            LispAtom(null)
        },true),
        "let" to KotlinLambda({cdr:MutableList<LispExpression<*>>->
            val target = (cdr[0] as LispTreeNode).value
            when (target) {
                is LispSymbol -> {defineLocal(target.value,LispEval.eval(cdr[1],this))}
                is LispTreeNode -> {
                    defineLocal(target.value.value as String,LispLambda(
                        target.children.map { (it.value as LispExpression<*>).value as String }.toTypedArray(),
                        cdr[1]
                    ))
                }
                else -> {
                    throw Exception("WRONG TYPE EXCEPTION PLACEHOLDER")
                }
            }
            LispAtom(null)
        },true),
        "get-url" to KotlinLambda(HttpGetFunction)
    )

    /**
     * Any Number that is not a Float is cast to Int, so only Int and Float are accepted here.
     */
    private fun number2float(num: Number) : Float {
        return if (num is Float) { num.toFloat() } else { (num as Int).toFloat() }
    }

    fun request(name: String): LispExpression<*> {
        // Local bindings win over globals, and among locals the first match is the most recently
        // pushed one.
        val local = contentsLocal.firstOrNull{it.first == name}?.second
        if (local!=null) {return local}
        return if (contents.keys.contains(name)) contents[name]!!
        else throw Exception("NameError: name \"$name\" is not defined")
    }

    private fun define(name:String,value:LispExpression<*>) {
        contents[name] = value
    }

    fun defineLocal(name:String,value:LispExpression<*>) {
        // Inserting at the front makes the newest binding shadow earlier ones with the same name.
        contentsLocal.add(0,Pair(name,value))
    }

    fun unloadLocal(name: String) {
        // Removes only the newest binding of the name, uncovering any older one; the name must be
        // bound locally, since an index of -1 makes removeAt throw.
        val index=contentsLocal.indexOfFirst { it.first == name }
        contentsLocal.removeAt(index)
    }
}
