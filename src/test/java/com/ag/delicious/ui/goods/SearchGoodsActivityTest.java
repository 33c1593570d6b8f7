/*
 * Tests the search screen. openSearch passes the tab type as an int under Key_Params: 1 from the
 * mall, 2 for kitchenware. search types a keyword and fires the IME search action, and names reads
 * the grid's GoodsRes names in order. Results arrive asynchronously, so the tests poll with
 * waitFor before comparing lists.
 */
package com.ag.delicious.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.ag.controls.pullrefreshview.PullToRefreshGridView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.ui.index.search.SearchGoodsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;

/** Job 9: searching goods or kitchenware by keyword, and the four sort headers. */
public class SearchGoodsActivityTest extends AppTest {

    private static SearchGoodsActivity openSearch(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", type);
        return open(SearchGoodsActivity.class, new Intent().putExtra("Key_Bundle", bundle));
    }

    private static void search(SearchGoodsActivity activity, String keyWord) {
        EditText input = activity.findViewById(R.id.layout_et_search);
        input.setText(keyWord);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action handling,
        // as pressing search on the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static GridView grid(SearchGoodsActivity activity) {
        return ((PullToRefreshGridView) activity.findViewById(R.id.layout_listView)).getRefreshableView();
    }

    private static List<String> names(SearchGoodsActivity activity) {
        ListAdapter adapter = grid(activity).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(((GoodsRes) adapter.getItem(i)).getName());
        return out;
    }

    /**
     * Taps one header and waits until the shown names equal the expected list exactly: same items
     * in the same order.
     */
    private static void sortBy(SearchGoodsActivity activity, int header, String... expected) {
        tap(activity.findViewById(header));
        waitFor(() -> names(activity).equals(Arrays.asList(expected)));
    }

    @Test
    public void keywordSearchesOnlyTheTabsTypeAndOpensTheGoods() {
        SearchGoodsActivity ware = openSearch(2);
        assertEquals("搜索厨具", ((EditText) ware.findViewById(R.id.layout_et_search)).getHint().toString());
        // With type 2, the keyword 不 matches two kitchenware goods; the second one has id 6.
        search(ware, "不");
        waitFor(() -> names(ware).size() == 2);
        assertEquals(Arrays.asList("不粘炒锅", "不锈钢菜刀"), names(ware));
        grid(ware).performItemClick(null, 1, 0);
        Intent detail = nextStarted(ware);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6L, detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        // A food goods is not found from the kitchenware search.
        search(ware, "西红柿");
        View empty = ware.findViewById(R.id.layout_null_data_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, names(ware).size());
    }

    @Test
    public void sortHeadersChangeTheOrderTheStandInAnswers() {
        // A third goods matching 红, priced 12.0 with sales of 500, makes each sort give a
        // different order.
        mBackend.getState().add("goods", obj("type", 1, "classifyId", 1, "name", "红薯", "subName", "", "pic", "img/goods-9.png",
                "price", 12.0, "totalSale", 500, "star", 4.6));
        SearchGoodsActivity mall = openSearch(1);
        search(mall, "红");
        waitFor(() -> names(mall).size() == 3);
        // Overall (star), then sales, then price up and, tapped again, price down.
        assertEquals(Arrays.asList("西红柿", "红薯", "红富士苹果"), names(mall));
        // By sales, 红薯 with 500 comes first.
        sortBy(mall, R.id.layout_tv_count, "红薯", "西红柿", "红富士苹果");
        // Price ascending gives 西红柿 at 3.50, 红富士苹果 at 9.90, then 红薯 at 12.0; a second tap on the
        // same header reverses the order.
        sortBy(mall, R.id.layout_price, "西红柿", "红富士苹果", "红薯");
        sortBy(mall, R.id.layout_price, "红薯", "红富士苹果", "西红柿");
        // The overall header restores the first order.
        sortBy(mall, R.id.layout_tv_total, "西红柿", "红薯", "红富士苹果");
    }
}
