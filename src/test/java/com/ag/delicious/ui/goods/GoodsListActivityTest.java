/*
 * Tests the goods list for one type. The test seeds 22 goods into classify 3 and opens the list
 * with GoodsListParams parcelled under Key_Object in Key_Bundle. It then checks the two-column
 * grid, the title, the first page, the next page after a pull-up, and the detail opened by an
 * item.
 */
package com.ag.delicious.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.goods.GoodsListParams;
import com.ag.delicious.model.goods.GoodsRes;

import org.junit.Test;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;

/** Job 32: a type's goods in two columns, paged, opening the detail. */
public class GoodsListActivityTest extends AppTest {

    @Test
    public void listsTheTypesGoodsInTwoColumnsPageByPage() {
        // 22 new goods plus one goods already in classify 3 make 23 in total, more than one page
        // of 20.
        for (int i = 1; i <= 22; i++) {
            mBackend.getState().add("goods", obj("type", 1, "classifyId", 3, "name", "水果" + i, "pic", "img/fruit.png",
                    "price", 1.5, "totalSale", i));
        }
        GoodsListParams params = new GoodsListParams();
        params.setSid(3);
        params.setType(1);
        params.setTitle("水果");
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", params);
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("Key_Bundle", bundle));
        GridView grid = list.layoutListview.getRefreshableView();
        // The first load shows 20 items, the size of one page.
        waitFor(() -> grid.getAdapter().getCount() == 20);
        assertEquals(2, grid.getNumColumns());
        ViewGroup title = list.findViewById(R.id.layout_title_view);
        assertEquals("水果", ((TextView) title.getChildAt(1)).getText().toString());
        // Position 0 is a goods that was already in the state, not one of the 22 added; clicking
        // it below opens detail id 4.
        assertEquals("红富士苹果", ((GoodsRes) grid.getAdapter().getItem(0)).getName());
        TextView price = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_tv_price);
        assertEquals("￥9.90", price.getText().toString());

        // Pulling up loads the next page and appends the remaining 3, for 23 items.
        pullUp(list.layoutListview);
        waitFor(() -> grid.getAdapter().getCount() == 23);
        assertEquals("水果22", ((GoodsRes) grid.getAdapter().getItem(22)).getName());

        grid.performItemClick(null, 0, 0);
        Intent detail = nextStarted(list);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4L, detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));
    }
}
