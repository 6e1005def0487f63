/*
 * main runs this class through JUnitCore, prints each failure's trace to stderr and exits with 0
 * only when every test passed. start() advances the main looper by one second so the launcher's
 * delayed start fires. It then launches MainActivity with the intent the launcher produced, and
 * prints the title, the class name and a depth-first walk of the visible views.
 */
package com.telvitia.snapdownloader;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: the launcher's splash timer runs into the main
 * screen, whose texts are printed. Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The intent is consumed here; if the timer had not fired yet, it would be null.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("== " + main.getTitle() + " (" + main.getClass().getSimpleName() + ")");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree, so text inside a collapsed section is not
        // printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // EditText must be tested before TextView because it extends TextView; input fields print
        // their hint in brackets instead of their text.
        if (view instanceof EditText)
            System.out.println("[" + ((EditText) view).getHint() + "]");
        else if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
