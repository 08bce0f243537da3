/*
 * Common interface of all parsed and evaluated values, each exposing one typed value.
 */
package org.fendaza.lisp

interface LispExpression<T> {
    val value: T
}
