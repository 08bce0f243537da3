package org.fendaza.lisp

import android.widget.Toast
import org.fendaza.newsreader.ui.activity.MainActivity

internal object ToastMessage : LispExpression<LispAtom<Any?>>(false, { cdr ->
    Toast.makeText(MainActivity.appContext, "${cdr[0].value}", Toast.LENGTH_SHORT).show()
    /**
     * Needs MainActivity.appContext set before any script calls this.
     */
    LispAtom(null)
})
