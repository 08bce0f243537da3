/*
 * Builds a one-screen editor in code and runs the typed Lisp script on a background thread. Run
 * clears the shared LispLogger, then parses and evaluates the script in a new LispEnv. It joins
 * the result text with every log entry and posts that text to the output view on the UI thread.
 * Stop interrupts the last started worker.
 */
package org.fendaza.newsreader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.fendaza.lisp.LispEnv;
import org.fendaza.lisp.LispEval;
import org.fendaza.lisp.LispParser;
import org.fendaza.newsreader.channels.LispLogger;

import kotlin.Pair;

public class MainActivity extends Activity {

    /**
     * Read by the display builtin to show its toast.
     */
    public static Context appContext;

    /**
     * Holds the most recent run thread; each Run replaces it, so Stop reaches only that one.
     */
    private Thread worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();

        EditText script = new EditText(this);
        // The platform ids let tests find these views with findViewById.
        script.setId(android.R.id.edit);
        Button run = new Button(this);
        run.setId(android.R.id.button1);
        run.setText("Run");
        Button stop = new Button(this);
        stop.setId(android.R.id.button2);
        stop.setText("Stop");
        TextView output = new TextView(this);
        output.setId(android.R.id.text1);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(script);
        layout.addView(run);
        layout.addView(stop);
        layout.addView(output);
        setContentView(layout);

        run.setOnClickListener(v -> run(script.getText().toString(), output));
        stop.setOnClickListener(v -> {
            // Null until the first Run, so Stop before any run does nothing.
            if (worker != null) worker.interrupt();
        });
    }

    private void run(String script, TextView output) {
        // Clears entries left from a previous run before the new thread reads the logger.
        LispLogger.clear();
        worker = new Thread(() -> {
            // A toast can only be made on a thread with a Looper.
            Looper.prepare();
            // Stays empty when parsing or evaluation throws, so the output then starts with a
            // newline, as in "\nERROR: Parser got EOF".
            String result = "";
            try {
                result = LispEval.Companion.eval(LispParser.Companion.parse(script), new LispEnv()).toString();
            } catch (Exception e) {
                LispLogger.logError(e);
            }
            StringBuilder text = new StringBuilder(result);
            for (Pair<LispLogger.LogTag, String> entry : LispLogger.contents) {
                text.append('\n').append(entry.getFirst()).append(": ").append(entry.getSecond());
            }
            runOnUiThread(() -> output.setText(text));
        });
        worker.start();
    }
}
