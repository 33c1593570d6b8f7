/*
 * Tests the main activity shell: switching the five bottom tabs, a location fix supplied through
 * the stubs.location system property, and leaving on a second back press. shown returns the first
 * visible fragment from the support fragment manager, or null if none is visible. Each test reads
 * the current tab through it.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ag.controls.navigationview.AGNavigationView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.index.fragment.CartFragment;
import com.ag.delicious.ui.index.fragment.CollectFragment;
import com.ag.delicious.ui.index.fragment.HomeFragment;
import com.ag.delicious.ui.index.fragment.KitchenWareFragment;
import com.ag.delicious.ui.index.fragment.MallFragment;
import com.ag.delicious.utils.MyApplication;
import com.amap.api.location.AMapLocation;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: the main shell, its five tabs, the location fix and double back. */
public class MainActivityTest extends AppTest {

    /**
     * Clears the location property after each test so a fix set here does not carry into later
     * tests.
     */
    @After
    public void clearLocation() {
        System.clearProperty("stubs.location");
    }

    private Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void eachBottomTabShowsItsFragment() {
        MainActivity main = open(MainActivity.class, new Intent());
        AGNavigationView nav = main.mNavigationView;
        List<Class<?>> tabs = Arrays.asList(HomeFragment.class, MallFragment.class, KitchenWareFragment.class,
                CollectFragment.class, CartFragment.class);
        // Walks the tabs from last to first, checking after each tap that the visible fragment has
        // that tab's class.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            tap(nav.getChildAt(i));
            assertEquals(tabs.get(i), shown(main).getClass());
        }
    }

    @Test
    public void locationFixShowsCityInHeadersAndReachesBackend() {
        // The property holds a city, an ad code and two coordinates, comma separated; the wait
        // below ends once the backend has seen ad code 330100.
        System.setProperty("stubs.location", "杭州市,330100,30.27,120.15");
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor(() -> "330100".equals(mBackend.getState().getLastAdCode()));
        AGNavigationView nav = main.mNavigationView;
        // Tabs 1 to 3 each carry a location header showing the fixed city.
        for (int i = 1; i <= 3; i++) {
            tap(nav.getChildAt(i));
            TextView location = shown(main).getView().findViewById(R.id.layout_tv_location);
            assertEquals("杭州市", location.getText().toString());
        }
        // A later fix reaches the open tab through RefreshLocationEvent.
        AMapLocation fix = new AMapLocation("stub");
        fix.setCity("宁波市");
        MyApplication.getInstance().setLocation(fix);
        waitFor(() -> "宁波市".equals(((TextView) shown(main).getView().findViewById(R.id.layout_tv_location))
                .getText().toString()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The first back press shows the exit toast and keeps the activity; the second, with no
        // clock advance in between, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
