/*
 * Turns a Throwable into its stack-trace text and shows it in a selectable, scrolling text view in
 * a fresh task. start writes the text into the intent and onCreate reads it back under the same
 * extra key.
 */
package com.fennolor.am300.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows the stack trace of the crash that App's uncaught-exception handler caught. */
public class CrashLogActivity extends Activity {
    private static final String EXTRA_LOG = "crash_log";

    public static void start(Context context, Throwable e) {
        String log = Log.getStackTraceString(e);
        Intent intent = new Intent(context, CrashLogActivity.class);
        intent.putExtra(EXTRA_LOG, log);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the task's
        // other activities so only this screen remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setTextIsSelectable(true);
        text.setText(getIntent().getStringExtra(EXTRA_LOG));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
