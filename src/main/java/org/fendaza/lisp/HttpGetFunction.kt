/*
 * Runs a blocking OkHttp GET on the URL string given as the first argument and returns the
 * response body text as an atom, or null when there is no body.
 */
package org.fendaza.lisp

import okhttp3.OkHttpClient
import okhttp3.Request

object HttpGetFunction : (List<LispExpression<*>>) -> LispExpression<*> {

    override fun invoke(cdr: List<LispExpression<*>>): LispExpression<*> {
        val client = OkHttpClient()

        val response = client.newCall(Request.Builder().url(cdr[0].value as String).build())
            .execute()

        return LispAtom(response.body()?.string())
    }
}
