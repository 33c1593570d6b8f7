/*
 * Tests the kitchenware tab, reached as tab 2 through MallFragmentTest's tabView. It uses opened
 * to check each started screen and read its Key_Bundle extras.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.goods.GoodsListParams;
import com.ag.delicious.ui.goods.GoodsDetailActivity;
import com.ag.delicious.ui.goods.GoodsListActivity;
import com.ag.delicious.ui.index.search.SearchGoodsActivity;

import org.junit.Test;

import static com.ag.delicious.ui.index.MallFragmentTest.opened;
import static com.ag.delicious.ui.index.MallFragmentTest.tabView;
import static org.junit.Assert.assertEquals;

/** Job 31: the Kitchenware tab's types and goods, and its jumps. */
public class KitchenWareFragmentTest extends AppTest {

    @Test
    public void kitchenwareShowsTypesAndGoodsAndOpensThem() {
        MainActivity main = open(MainActivity.class, new Intent());
        View ware = tabView(main, 2);
        AdapterView<?> types = ware.findViewById(R.id.layout_gridView);
        AdapterView<?> goods = ware.findViewById(R.id.layout_gridView2);
        PullToRefreshScrollView scroll = ware.findViewById(R.id.layout_scrollView);
        // Waits for the two goods and for the refreshing label to leave the scroll view, so
        // loading has finished before the types are counted.
        waitFor(() -> goods.getAdapter().getCount() == 2 && withText(scroll, "正在刷新...") == null);
        assertEquals(2, types.getAdapter().getCount());

        // The type at position 1 opens the goods list with sid 5, type 2 and its name as the
        // title.
        types.performItemClick(null, 1, 0);
        GoodsListParams params = opened(main, GoodsListActivity.class).getParcelable("Key_Object");
        assertEquals(5L, params.getSid());
        assertEquals(2, params.getType());
        assertEquals("刀具", params.getTitle());

        goods.performItemClick(null, 0, 0);
        assertEquals(5L, opened(main, GoodsDetailActivity.class).getLong("Key_Params"));

        // Search from this tab passes type 2, where the mall passes 1.
        tap(ware.findViewById(R.id.layout_search));
        assertEquals(2, opened(main, SearchGoodsActivity.class).getInt("Key_Params"));
    }
}
