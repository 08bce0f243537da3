/*
 * Checks the Lisp interpreter end to end by parsing and evaluating small scripts and comparing the
 * values, texts or error messages they give. Each helper evaluates in a fresh LispEnv, so
 * definitions never carry between calls. run gives the raw Kotlin value, text gives its string
 * form, and error gives the thrown message. The print test relies on shared LispLogger state, and
 * the network test serves a feed from a local HTTP server.
 */
package org.fendaza.lisp

import com.sun.net.httpserver.HttpServer
import org.fendaza.newsreader.channels.LispLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LispEngineTest {

    private fun eval(script: String) = LispEval.eval(LispParser.parse(script), LispEnv())

    private fun run(script: String) = eval(script).value

    private fun text(script: String) = eval(script).toString()

    /**
     * Null means the script finished without throwing.
     */
    private fun error(script: String) = try {
        run(script)
        null
    } catch (e: Exception) {
        e.message
    }

    @Test
    fun arithmetic() {
        assertEquals(3, run("(+ 1 2)"))
        // Int with Int stays Int, while any float operand makes the result a Float, as 1 + 2.5
        // gives 3.5f.
        assertEquals(3.5f, run("(+ 1 2.5)"))
        assertEquals(6, run("(- 10 4)"))
        assertEquals(1.5f, run("(- 3 1.5)"))
        assertEquals(24, run("(* 2 3 4)"))
        assertEquals(3f, run("(* 2 1.5)"))
        // Division and remainder give a Float even for two ints: 7 / 2 is 3.5f and 7 % 2 is 1f.
        assertEquals(3.5f, run("(/ 7 2)"))
        assertEquals(1f, run("(% 7 2)"))
        assertEquals(3, run("(abs -3)"))
        assertEquals(1.5f, run("(abs -1.5)"))
        assertEquals("TYPE ERROR PLACEHOLDER", error("(+ 1 \"a\")"))
    }

    @Test
    fun comparisonAndLogic() {
        assertEquals(true, run("(= \"a\" \"a\")"))
        // Equality tells an Int from a Float, so 1 and 1.0 differ.
        assertEquals(false, run("(= 1 1.0)"))
        assertEquals(true, run("(> 2 1.5)"))
        assertEquals(false, run("(< 2 1)"))
        assertEquals(true, run("(>= 2 2)"))
        assertEquals(false, run("(<= 3 2)"))
        assertEquals(false, run("(and #t #f)"))
        assertEquals(true, run("(and (list #t #t))"))
        assertEquals(true, run("(or #f #t)"))
    }

    @Test
    fun control() {
        assertEquals("yes", run("(if (> 2 1) \"yes\" \"no\")"))
        // An if with a false test and no else yields null.
        assertEquals(null, run("(if #f 1)"))
        assertEquals("small", run("(cond ((> 1 2) \"big\") (#t \"small\"))"))
        // The loop redefines i and s on each pass, summing 0 through 4 into 10.
        assertEquals(10, run("(begin (define i 0) (define s 0) (while (< i 5) (begin (define s (+ s i)) (define i (+ i 1)))) s)"))
    }

    @Test
    fun definitionsAndFunctions() {
        assertEquals(7, run("(begin (define x 7) x)"))
        assertEquals(120, run("(begin (define (fact n) (if (<= n 1) 1 (* n (fact (- n 1))))) (fact 5))"))
        assertEquals(16, run("(begin (let x 4) (* x x))"))
        assertEquals("[2, 4, 6]", text("(map (list 1 2 3) (lambda (x) (* x 2)))"))
        // Each zipped pair is spread over the lambda's two parameters: 1 + 10 and 2 + 20.
        assertEquals("[11, 22]", text("(map (zip (list 1 2) (list 10 20)) (lambda (a b) (+ a b)))"))
        assertEquals(3, run("(eval \"(+ 1 2)\")"))
    }

    @Test
    fun lists() {
        assertEquals(1, run("(car (list 1 2))"))
        assertEquals("[2, 3]", text("(cdr (list 1 2 3))"))
        assertEquals(6, run("(nth 1 (list 5 6 7))"))
        assertEquals("[3, 2, 1]", text("(reverse (list 1 2 3))"))
        assertEquals(2, run("(len (list 1 2))"))
        // zip stops at the shorter list, dropping the unmatched 3.
        assertEquals("[[1, a], [2, b]]", text("(zip (list 1 2 3) (list \"a\" \"b\"))"))
        assertEquals("[1, 2]", text("(list-concat (list 1) (list 2))"))
        // set changes the list in place, so l shows the new first element.
        assertEquals("[9, 2]", text("(begin (define l (list 1 2)) (set l 0 9) l)"))
    }

    @Test
    fun strings() {
        assertEquals("a1b", run("(string-concat \"a\" 1 \"b\")"))
        assertEquals("a1", run("(join \"a\" 1)"))
        assertEquals("bar", run("(rm-prefix \"foobar\" \"foo\")"))
        assertEquals("foo", run("(rm-suffix \"foobar\" \"bar\")"))
        assertEquals("a", run("(rm-surround \"*a*\" \"*\")"))
        assertEquals("12", run("(to-string 12)"))
    }

    @Test
    fun regexAndXml() {
        assertEquals("[a, b, c]", text("(split-regex \"a1b2c\" \"[0-9]\")"))
        assertEquals("[a, -, b]", text("(replace-regex \"a1b\" \"[0-9]\" \"-\")"))
        assertEquals(true, run("(regex-matches \"abc\" \"a.c\")"))
        // regex-matches needs the whole string to match, so "b" fails on "abc".
        assertEquals(false, run("(regex-matches \"abc\" \"b\")"))
        assertEquals("[1, 22]", text("(regex-find-all \"a1b22\" \"[0-9]+\")"))
        // Each match lists the whole match first, then its groups.
        assertEquals("[[a=1, a, 1], [b=2, b, 2]]", text("(regex-find-all-groups \"a=1 b=2\" \"([a-z])=([0-9])\")"))
        // Only contents of tags with the given name are kept, in order; the b tag is skipped.
        assertEquals("[1, 2]", text("(find-xml-tag \"<a>1</a><b>0</b><a>2</a>\" \"a\")"))
    }

    @Test
    fun typesAndConversions() {
        assertEquals(Int::class, run("(type? 1)"))
        assertEquals(listOf(true, false), listOf(run("(int? 1)"), run("(int? 1.0)")))
        assertEquals(listOf(true, false), listOf(run("(float? 1.0)"), run("(float? 2)")))
        assertEquals(true, run("(bool? #f)"))
        assertEquals(true, run("(string? \"a\")"))
        assertEquals(listOf(true, false), listOf(run("(list? (list 1 2))"), run("(list? 1)")))
        assertEquals(true, run("(null? null)"))
        // A float counts as convertible only when it is whole, and a numeric string counts too.
        assertEquals(listOf(true, false, true), listOf(run("(to-int? 2.0)"), run("(to-int? 2.5)"), run("(to-int? \"12\")")))
        assertEquals(true, run("(to-float? \"1.5\")"))
        // to-int drops the fraction, 2.7 giving 2, and gives null for text that is not a number.
        assertEquals(listOf(2, null), listOf(run("(to-int 2.7)"), run("(to-int \"x\")")))
        assertEquals(3f, run("(to-float 3)"))
    }

    @Test
    fun printRaiseAndErrors() {
        // contents is shared across scripts, so it is cleared for the check to see only this
        // print.
        LispLogger.clear()
        run("(print \"hi\")")
        assertEquals(listOf(LispLogger.LogTag.PRINT to "hi"), LispLogger.contents)
        // The message joins raise's arguments with a comma and space.
        assertEquals("bad, 1", error("(raise \"bad\" 1)"))
        assertEquals("NameError: name \"nope\" is not defined", error("(nope 1)"))
        assertEquals("Parser got EOF", error(""))
        assertEquals("Parser got EOF", error("(+ 1 2"))
    }

    @Test
    fun getUrl() {
        // Port 0 lets the system pick a free port, read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feed") { exchange ->
            val body = "<rss><title>One</title><title>Two</title></rss>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            assertEquals("[One, Two]", text("(find-xml-tag (get-url \"http://127.0.0.1:${server.address.port}/feed\") \"title\")"))
        } finally {
            // Runs even when the assertion fails, so the port is released.
            server.stop(0)
        }
    }
}
