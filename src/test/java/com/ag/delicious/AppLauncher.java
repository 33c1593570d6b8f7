/*
 * Runs the app under Robolectric as a start command rather than as a check, and has no assertions.
 * It launches the activity StartActivity starts next once that appears. It then prints every
 * visible non-empty text in that screen's view tree and renders the root at 720x1280 into
 * target/screenshot.png. If no activity is started within 15 seconds, next stays null and
 * launching the second activity fails.
 */
package com.ag.delicious;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ag.delicious.ui.index.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric hosts the app. It starts the backend stand-in, points the
 * app at it through the setting, launches StartActivity as the launcher does, follows it to
 * MainActivity, prints the texts on the screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @BeforeClass
    public static void startBackend() {
        // @BeforeClass runs before the test creates any activity, so the property already holds
        // the backend's address when StartActivity launches.
        System.setProperty("delicious.base_url", BackendServer.start().getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = null;
        // Polls every 50 ms for up to 15 seconds, idling the main looper each time so delayed
        // messages posted to it get to run.
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        android.app.Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), next).setup().get();
        // Then idles the main looper for a fixed 3 seconds, so work posted while the screen starts
        // has run before its texts are read.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        printTexts(root);
        // The decor view is measured and laid out by hand at exactly 720x1280, matching the bitmap
        // it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must exist or the stream
        // cannot be opened; try-with-resources closes it even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static void printTexts(View view) {
        // Returning here skips a hidden view's whole subtree, because the child loop is never
        // reached.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
