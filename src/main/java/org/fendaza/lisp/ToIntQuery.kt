package org.fendaza.lisp

// Floats count as integers when they have no fractional part; strings when they parse as Int.
internal val toIntQuery = { cdr: List<LispExpression<*>> ->
    when(cdr[0].value) {
        is Int -> LispAtom(true)
        is Float -> LispAtom((cdr[0].value as Float) % 1 == 0f)
        is String -> LispAtom((cdr[0].value as String).toIntOrNull() != null)
        else -> throw Exception("TYPE ERROR PLACEHOLDER")
    }
}
