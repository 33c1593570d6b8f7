/*
 * Tests the mall tab and holds two helpers that the cart and kitchenware tests also use. tabView
 * switches the main activity to a tab and returns the visible fragment's view. opened checks the
 * next started screen and returns its Key_Bundle extras. The test waits for the mall to load and
 * checks the count of each section. It follows each tap to its screen and parameters, then adds a
 * type and pulls to refresh.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.goods.GoodsListParams;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.goods.GoodsDetailActivity;
import com.ag.delicious.ui.goods.GoodsListActivity;
import com.ag.delicious.ui.index.search.SearchGoodsActivity;

import org.junit.Test;

import java.time.Duration;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: the Mall tab filled from the stand-in, pull to refresh, and its jumps. */
public class MallFragmentTest extends AppTest {

    /**
     * Taps the tab, lets the main looper run 600 ms of scheduled work so the switch settles, and
     * returns the first visible fragment's view; if none is visible it fails with an
     * AssertionError.
     */
    static View tabView(MainActivity main, int tab) {
        tap(main.mNavigationView.getChildAt(tab));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /** The extras of the next screen the main activity opened, checking which screen it is. */
    static Bundle opened(MainActivity main, Class<?> screen) {
        Intent next = nextStarted(main);
        // Fails unless the started intent names the expected screen class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("Key_Bundle");
    }

    @Test
    public void mallShowsTypesBannerRecommendsAndConfigsAndOpensThem() {
        MainActivity main = open(MainActivity.class, new Intent());
        View mall = tabView(main, 1);
        AdapterView<?> types = mall.findViewById(R.id.layout_gridView_menu);
        AdapterView<?> recommends = mall.findViewById(R.id.layout_gridView_cook);
        AdapterView<?> configs = mall.findViewById(R.id.layout_listView);
        PullToRefreshScrollView scroll = mall.findViewById(R.id.layout_scrollView);
        // Loading is done once the config list has two entries and the refreshing label has left
        // the scroll view.
        waitFor(() -> configs.getAdapter().getCount() == 2 && withText(scroll, "正在刷新...") == null);
        assertEquals(3, types.getAdapter().getCount());
        assertEquals(3, recommends.getAdapter().getCount());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.layout_tv_recommend).getVisibility());
        // The banner's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        // Clicking the first banner page opens goods 1.
        banner.getChildAt(0).performClick();
        assertEquals(1L, opened(main, GoodsDetailActivity.class).getLong("Key_Params"));

        types.performItemClick(null, 1, 0);
        GoodsListParams params = opened(main, GoodsListActivity.class).getParcelable("Key_Object");
        assertEquals(2L, params.getSid());
        assertEquals(1, params.getType());
        assertEquals("肉禽蛋", params.getTitle());

        // The third recommend opens goods 4, the first config opens goods 1, and the second config
        // opens a web page with its own title and url.
        recommends.performItemClick(null, 2, 0);
        assertEquals(4L, opened(main, GoodsDetailActivity.class).getLong("Key_Params"));
        configs.performItemClick(null, 0, 0);
        assertEquals(1L, opened(main, GoodsDetailActivity.class).getLong("Key_Params"));
        configs.performItemClick(null, 1, 0);
        WebViewParams page = opened(main, WebViewActivity.class).getParcelable("Key_Object");
        assertEquals("厨房好物", page.title);
        assertTrue(page.url.endsWith("img/config-page.png"));

        tap(mall.findViewById(R.id.layout_search));
        assertEquals(1, opened(main, SearchGoodsActivity.class).getInt("Key_Params"));

        // Pulling down reloads the chain from the stand-in.
        mBackend.getState().add("goodsTypes", obj("type", 1, "name", "调味品", "pic", "img/type-spice.png"));
        // The new type added to the backend shows only after setRefreshing(true) triggers the
        // reload, appended at position 3 for a count of 4.
        scroll.setRefreshing(true);
        waitFor(() -> types.getAdapter().getCount() == 4 && withText(scroll, "正在刷新...") == null);
        assertEquals("调味品", ((TextView) types.getAdapter().getView(3, null, types).findViewById(R.id.item_tv_title)).getText().toString());
    }
}
