/*
 * Drives MainActivity under Robolectric by typing scripts, pressing its buttons and waiting
 * through RunScript for the output text, which is the result followed by one line per log entry.
 */
package org.fendaza.newsreader.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void runShowsResultPrintsAndToast() throws Exception {
        // display shows a toast but adds no log line, so only the print follows the result 3.
        assertEquals("3\nPRINT: hi", RunScript.run(activity, "(begin (print \"hi\") (display \"news\") (+ 1 2))"));
        assertEquals("news", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyScriptShowsParserError() throws Exception {
        // The failed parse leaves the result empty, hence the leading newline.
        assertEquals("\nERROR: Parser got EOF", RunScript.run(activity, ""));
    }

    @Test
    public void stopEndsARunningScript() throws Exception {
        // Pressing Stop before any run must do nothing.
        activity.findViewById(android.R.id.button2).performClick();
        ((EditText) activity.findViewById(android.R.id.edit)).setText("(while #t 1)");
        activity.findViewById(android.R.id.button1).performClick();
        // Gives the worker time to enter the endless loop before it is interrupted.
        Thread.sleep(100);
        activity.findViewById(android.R.id.button2).performClick();
        assertEquals("\nERROR: Execution was stopped by the user", RunScript.awaitOutput(activity));
    }
}
