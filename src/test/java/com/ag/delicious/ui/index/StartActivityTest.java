/*
 * Tests launching StartActivity as the launcher entry, which must start MainActivity and finish
 * itself. All three tests share launch(), and each then checks what login data DataHelper holds:
 * none without a token, the returned login for a token the backend knows, and nothing for an
 * unknown token. Tokens are set on DataHelper before launch() so StartActivity sees them as it
 * starts.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;

import com.ag.delicious.AppTest;
import com.ag.delicious.ui.index.fragment.HomeFragment;
import com.ag.delicious.utils.helper.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 1: launch, auto-login, go to main. */
public class StartActivityTest extends AppTest {

    private Intent launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // A one-element array lets the lambda store the captured intent, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(start)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(start.isFinishing());
        return next[0];
    }

    @Test
    public void withoutLoginGoesStraightToMainWithHomeTab() {
        MainActivity main = open(MainActivity.class, launch());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && f.isVisible()));
        assertNull(DataHelper.getInstance().getLoginRes());
    }

    @Test
    public void knownTokenStoresTheReturnedLogin() {
        DataHelper.getInstance().setToken("token-user1");
        launch();
        // The phone comes from the login the backend returned for token-user1, and the token
        // itself is kept as set.
        assertEquals("13800000001", DataHelper.getInstance().getLoginRes().getPhone());
        assertEquals("token-user1", DataHelper.getInstance().getToken());
    }

    @Test
    public void unknownTokenClearsTheStoredLogin() {
        DataHelper.getInstance().setToken("token-unknown");
        launch();
        assertNull(DataHelper.getInstance().getLoginRes());
        assertTrue(DataHelper.getInstance().getToken().isEmpty());
    }
}
