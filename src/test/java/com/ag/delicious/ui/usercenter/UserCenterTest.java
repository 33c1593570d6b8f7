package com.ag.delicious.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Base of the user-centre tests: the intents the side menu and the author links pass, and list lookups. */
public abstract class UserCenterTest extends AppTest {

    /** The intent the side menu starts a screen with. */
    protected static Intent menu(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.application, screen);
    }

    /** The list inside an activity's pull-to-refresh view. */
    protected static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The rows a list holds, its header and footer views not counted. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the list's row holding the given item (rows come after the header views). */
    protected static void clickRow(ListView list, int item) {
        list.performItemClick(null, list.getHeaderViewsCount() + item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a pager fragment (fragment_pullrefresh_listview and its likes). */
    protected static ListView list(Fragment fragment) {
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.layout_listView)).getRefreshableView();
    }

    /** The activity's fragments of the given type, in the order they were added. */
    protected static <F extends Fragment> List<F> fragments(FragmentActivity activity, Class<F> type) {
        List<F> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) out.add(type.cast(f));
        }
        return out;
    }

    /** Whether the user follows the other in the stand-in's state. */
    protected boolean follows(long follower, long followee) {
        return mBackend.getState().list("follows").stream()
                .anyMatch(f -> f.get("followerId").getAsLong() == follower && f.get("followeeId").getAsLong() == followee);
    }
}
