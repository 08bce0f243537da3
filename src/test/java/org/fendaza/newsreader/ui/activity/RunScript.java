/*
 * Runs a script file, named by the script system property, through the real activity and prints
 * its output and latest toast. run and awaitOutput are also used by MainActivityTest.
 */
package org.fendaza.newsreader.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app on a script file under Robolectric, the app's host here:
 * mvn -q test -Dtest=RunScript -Dscript=examples/hello.lisp
 */
@RunWith(RobolectricTestRunner.class)
public class RunScript {

    @Test
    public void runScript() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String script = new String(Files.readAllBytes(Paths.get(System.getProperty("script"))), StandardCharsets.UTF_8);
        System.out.println(run(activity, script));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the script, presses Run and idles the main looper until the output is set.
     */
    static String run(Activity activity, String script) throws InterruptedException {
        ((EditText) activity.findViewById(android.R.id.edit)).setText(script);
        // The click starts the worker thread, whose output arrives later through the main looper.
        activity.findViewById(android.R.id.button1).performClick();
        return awaitOutput(activity);
    }

    static String awaitOutput(Activity activity) throws InterruptedException {
        TextView output = activity.findViewById(android.R.id.text1);
        // Polls up to 1000 times at 10 ms, about ten seconds, stopping once the view holds any
        // text; a run with an empty result and no log entries waits the full time and returns an
        // empty string.
        for (int i = 0; i < 1000 && output.length() == 0; i++) {
            Thread.sleep(10);
            // Idling runs the task the worker posted with runOnUiThread, which sets the text.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return output.getText().toString();
    }
}
