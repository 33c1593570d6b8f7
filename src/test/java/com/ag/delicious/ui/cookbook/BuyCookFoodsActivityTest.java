/*
 * Follows the one-click buy flow from a recipe's detail page into BuyCookFoodsActivity and on to
 * the order confirmation. The test logs in, waits for the buy button to be enabled once the recipe
 * has loaded, and follows each started intent by hand. The goods list is read by collecting every
 * view with a given id across the drawn rows. Taps on plus and minus must update the counts and
 * the total, and the OrderConfirmParams handed to OrderConfirmActivity must carry those counts.
 */
package com.ag.delicious.ui.cookbook;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 22: one-click buy of a recipe's goods from its detail, +/− with a live total, then the order confirmation. */
public class BuyCookFoodsActivityTest extends AppTest {

    /**
     * Depth-first walk that appends root and each matching descendant in layout order, so index k
     * in the result is the k-th such view down the list.
     */
    private static void collect(View root, int id, List<View> out) {
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) collect(((ViewGroup) root).getChildAt(k), id, out);
        }
    }

    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void recipeGoodsWithLiveTotalGoToOrderConfirmation() {
        loginAs("token-user1");
        CookBookDetailActivity detail = open(CookBookDetailActivity.class, withId(CookBookDetailActivity.class, 1));
        waitFor(() -> detail.mLayoutRtvBuy.isEnabled());
        tap(detail.mLayoutRtvBuy);
        Intent next = nextStarted(detail);
        assertEquals(BuyCookFoodsActivity.class.getName(), next.getComponent().getClassName());

        BuyCookFoodsActivity buy = open(BuyCookFoodsActivity.class, next);
        // Two add buttons mean both goods rows are drawn. Titles are collected across every row,
        // so their indexes need not match the goods' positions.
        waitFor(() -> all(buy.mLayoutListView, R.id.item_add).size() == 2);
        List<View> titles = all(buy.mLayoutListView, R.id.item_tv_title);
        assertEquals("西红柿", text(titles.get(0)));
        assertEquals("西红柿", text(titles.get(1)));
        assertEquals("土鸡蛋", text(titles.get(3)));
        assertEquals("盐", text(buy.mLayoutListView.findViewById(R.id.layout_tv_foods)));
        assertEquals("￥16.30", text(buy.mLayoutTvPrice));

        // Trace: two taps on the first row's plus and one on the second row's minus give counts 3
        // and 1. The total moves from 16.30 to 23.30, a net rise of 7.00.
        tap(all(buy.mLayoutListView, R.id.item_add).get(0));
        tap(all(buy.mLayoutListView, R.id.item_add).get(0));
        tap(all(buy.mLayoutListView, R.id.item_sub).get(1));
        assertEquals("3", text(all(buy.mLayoutListView, R.id.item_tv_count).get(0)));
        assertEquals("1", text(all(buy.mLayoutListView, R.id.item_tv_count).get(1)));
        assertEquals("￥23.30", text(buy.mLayoutTvPrice));

        tap(buy.mLayoutTvBuy);
        Intent confirm = nextStarted(buy);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The params travel as a parcelable under "Key_Object", in the same "Key_Bundle" bundle
        // that withId uses for ids.
        OrderConfirmParams params = confirm.getBundleExtra("Key_Bundle").getParcelable("Key_Object");
        assertFalse(params.mIsFromCart);
        assertEquals(1L, params.mRecipeId);
        assertEquals(2, params.mCartResList.size());
        assertEquals(3, params.mCartResList.get(0).getCount());
        assertEquals(1L, params.mCartResList.get(0).getSpecification().getSid());
        assertEquals(2L, params.mCartResList.get(1).getGoodsId());
    }
}
