/*
 * Runs DetailActivity under Robolectric from the command line and prints the toolbar title, then
 * the page text, one per line. main stores the two arguments as system properties because
 * JUnitCore creates the test class itself and passes it nothing, and open() reads them back to
 * build the intent. Failures print their stack traces to standard error and the process exits with
 * 1, otherwise with 0.
 */
package com.garranor.shomagro;

import android.content.Intent;
import android.widget.TextView;

import com.garranor.shomagro.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.base.ViewIds;

/**
 * Starts DetailActivity with Robolectric as its host, as another screen does on a phone:
 * Start ID TITLE prints the title and the text that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("id", args[0]);
        System.setProperty("title", args[1]);
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void open() {
        // A non-numeric id makes parseInt throw, which shows up as a test failure and exit code 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", Integer.parseInt(System.getProperty("id")))
                .putExtra("title", System.getProperty("title"));
        // The lifecycle is driven through resume so the views are filled before they are read.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent)
                .create().start().resume().get();
        System.out.println(((TextView) activity.findViewById(ViewIds.tool_title)).getText());
        System.out.println(((TextView) activity.findViewById(ViewIds.text)).getText());
    }
}
