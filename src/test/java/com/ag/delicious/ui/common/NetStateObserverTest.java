/*
 * Checks that network observers registered by a screen hear connectivity changes, and stop hearing
 * them once that screen is destroyed. One observer is registered on a FeedbackActivity and one on
 * the HomeFragment inside MainActivity. Both record into one shared list tagged with their owner,
 * so the list also shows the order of delivery. The network helper plays the system's side by
 * setting the active NetworkInfo and broadcasting CONNECTIVITY_ACTION, then settles the main
 * looper so receivers and observers have run before each assertion.
 */
package com.ag.delicious.ui.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import com.ag.common.network.NetStateChangeObserver;
import com.ag.delicious.AppTest;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.index.fragment.HomeFragment;
import com.ag.delicious.ui.usercenter.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** NetStateChangeReceiver: observers registered by a screen hear connectivity changes until it goes. */
public class NetStateObserverTest extends AppTest {

    /**
     * Each record reads "<who> off" or "<who> on <type>", so one list holds both observers' calls
     * in the order they arrived.
     */
    private static NetStateChangeObserver recorder(List<String> heard, String who) {
        return new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {
                heard.add(who + " off");
            }

            @Override
            public void onNetConnected(int networkType) {
                heard.add(who + " on " + networkType);
            }
        };
    }

    /** The system's part: the active network changes and the connectivity broadcast goes out. */
    private static void network(NetworkInfo.DetailedState state, int type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The info reports itself connected only for the CONNECTED state, so a DISCONNECTED change
        // yields an info with no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // settle, not a single idle, gives the receiver time to run along with any work it posts.
        settle();
    }

    @Test
    public void activityAndFragmentObserversHearChangesUntilTheyAreDestroyed() {
        List<String> heard = new ArrayList<>();
        ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class).setup();
        feedback.get().registerStateChangeObserver(recorder(heard, "activity"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The HomeFragment is found among the fragments MainActivity attached during setup; if
        // none is present, only the activity records and the assertion below fails.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) ((HomeFragment) f).registerStateChangeObserver(recorder(heard, "fragment"));
        }

        network(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI);
        network(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE);
        // TYPE_MOBILE is 0 in ConnectivityManager, hence "on 0". Each change must reach the
        // activity's observer before the fragment's, and the disconnect must come before the
        // reconnect.
        assertEquals(Arrays.asList("activity off", "fragment off", "activity on 0", "fragment on 0"), heard);

        feedback.pause().stop().destroy();
        main.pause().stop().destroy();
        heard.clear();
        network(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI);
        // Once both owners are destroyed, nothing may arrive, so their registrations must be
        // dropped on destroy.
        assertEquals(Arrays.asList(), heard);
    }
}
