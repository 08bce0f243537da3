/*
 * Parses script text into an expression tree: tokenize splits it with one regex, then
 * readFromTokens consumes tokens from the front, making a LispTreeNode for each parenthesised form
 * and an atom or symbol otherwise.
 */
package org.fendaza.lisp

class LispParser {
    companion object {
        fun parse(script: String): LispExpression<*> {
            val tokens = tokenize(script)
            return readFromTokens(tokens.toMutableList())
        }

        // Splits the script into tokens: brackets, quote marks, strings, comments and plain words
        private fun tokenize(script: String): Sequence<String> {
            // Group 1 holds the token; commas count as whitespace, and the last alternative can
            // match an empty string.
            val regex =
                Regex("[\\s,]*(~@|[\\[\\]{}()'`~^@]|\"(?:\\\\.|[^\\\\\"])*\"?|;.*|[^\\s\\[\\]{}('\"`,;)]*)");

            return regex.findAll(script)
                .map(TokenGroupFunction)
                .filter(NonEmptyFunction)
        }

        private fun readFromTokens(tokens: MutableList<String>): LispExpression<*> {

            if (tokens.size == 0) {
                throw Exception("Parser got EOF")
            }

            val token = tokens.removeAt(0)

            if (token == "(") {
                // For (+ 1 2) the head is symbol +, and 1 and 2 become childless nodes that
                // evaluate to their atoms.
                val retNode = LispTreeNode(readFromTokens(tokens))

                // Without a closing ), the tokens run out and the recursive call throws.
                while (tokens.firstOrNull() != ")") {
                    retNode.addChild(LispTreeNode(readFromTokens(tokens)))
                }
                tokens.removeAt(0)

                return retNode
            }
            else {
                return readToken(token)
            }
        }

        /**
         * Ints are tried before floats, so 12 is an Int and .5 a Float; integers out of Int range
         * throw.
         */
        private fun readToken(token: String): LispExpression<*> {
            return when {
                (Regex("[+-]?[0-9]+").matches(token)) -> LispAtom(token.toInt())
                (Regex("[+-]?([0-9]*[.])?[0-9]+").matches(token)) -> LispAtom(token.toFloat())
                (Regex("([\"'])((\\\\{2})*|(.*?[^\\\\](\\\\{2})*))\\1").matches(token)) -> LispAtom(
                    token.removeSurrounding("\""))
                (Regex("(#t)|(#f)").matches(token)) -> LispAtom(token == "#t")
                (Regex("null").matches(token)) -> LispAtom(null)
                else -> LispSymbol(token)
            }
        }
    }
}
