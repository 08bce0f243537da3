/*
 * Shows the first argument's value in a short toast, then returns a null atom.
 */
package org.fendaza.lisp

import android.widget.Toast
import org.fendaza.newsreader.ui.activity.MainActivity

internal val displayFn = { cdr: List<LispExpression<*>> ->
    Toast.makeText(MainActivity.appContext, "${cdr[0].value}", Toast.LENGTH_SHORT).show()
    LispAtom(null)
}
