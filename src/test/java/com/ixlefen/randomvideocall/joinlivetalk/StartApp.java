package com.ixlefen.randomvideocall.joinlivetalk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app in its host: `mvn -q test -Dtest=StartApp` launches the launcher activity as
 * Android would, lets it move on, and prints the screen it reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the activity an intent names, as Android does, and returns it once it is resumed. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Launches the app from its launcher entry and returns the screen the launcher moved on to. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ShadowActivity shadow = shadowOf(launcher);
        // The launcher waits for the ads configuration from the server before it moves on.
        await(() -> shadow.peekNextStartedActivity() != null);
        return start(shadow.getNextStartedActivity());
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
