package com.ag.delicious.ui.question;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ag.delicious.AppTest;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Base of the Q&A tests: finds views by their text and lets delayed work run. */
public abstract class QaTest extends AppTest {

    /** The first TextView under root showing exactly the given text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Moves the main looper's clock on, running what was posted with a delay. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
