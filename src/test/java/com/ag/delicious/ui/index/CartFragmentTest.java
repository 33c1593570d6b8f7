/*
 * Tests the cart tab. openCart seeds two cart rows for user 1, logs in, opens the main activity on
 * tab 4 and waits for both lines. rows picks the line views out of the list, and cartRows reads
 * the backend cart table. The tests check the total and the button counter as lines are checked,
 * changed or deleted. They also check the parameters passed to order confirm and goods detail, and
 * that count changes reach the backend.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.ui.goods.GoodsDetailActivity;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.i;
import static backend.Json.l;
import static backend.Json.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 36: the cart tab: lines from the stand-in, checks and total, +/−, delete, check out, open goods. */
public class CartFragmentTest extends AppTest {

    /** Two cart lines of user 1: 西红柿 500g x2 (3.50) and 红富士苹果 x1 (9.90). */
    private View openCart() {
        // With tomato at 3.50 x 2 and apples at 9.90 x 1, the starting total is 7.00 + 9.90 =
        // 16.90.
        mBackend.getState().add("cart", obj("userId", 1, "goodsId", 1, "specificationId", 1, "count", 2));
        mBackend.getState().add("cart", obj("userId", 1, "goodsId", 4, "specificationId", 0, "count", 1));
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        View cart = MallFragmentTest.tabView(main, 4);
        waitFor(() -> rows(cart).size() == 2);
        return cart;
    }

    private static List<View> rows(View cart) {
        ListView list = ((PullToRefreshListView) cart.findViewById(R.id.layout_listView)).getRefreshableView();
        List<View> out = new ArrayList<>();
        // Only children that hold an item_tv_add view count as cart lines, so any other child of
        // the list is skipped and the result lists the visible lines in order.
        for (int k = 0; k < list.getChildCount(); k++) {
            if (list.getChildAt(k).findViewById(R.id.item_tv_add) != null) out.add(list.getChildAt(k));
        }
        return out;
    }

    private List<JsonObject> cartRows() {
        return mBackend.getState().list("cart");
    }

    @Test
    public void cartChecksChecksOutOpensGoodsAndDeletesInEditMode() {
        View cart = openCart();
        assertEquals("西红柿", text(rows(cart).get(0), R.id.item_tv_title));
        assertEquals("合计：￥16.90", text(cart, R.id.layout_tv_price));
        assertEquals("结算(2)", text(cart, R.id.layout_tv_buy));

        // Unchecking the apples leaves 2 x 3.50 = 7.00 and one line to check out.
        tap(rows(cart).get(1).findViewById(R.id.item_chk));
        assertEquals("合计：￥7.00", text(cart, R.id.layout_tv_price));
        assertEquals("结算(1)", text(cart, R.id.layout_tv_buy));

        tap(cart.findViewById(R.id.layout_tv_buy));
        Intent confirm = nextStarted((android.app.Activity) cart.getContext());
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        OrderConfirmParams params = confirm.getBundleExtra("Key_Bundle").getParcelable("Key_Object");
        assertTrue(params.mIsFromCart);
        assertEquals(1, params.mCartResList.size());
        assertEquals(1L, params.mCartResList.get(0).getGoodsId());
        assertEquals(2, params.mCartResList.get(0).getCount());

        ListView list = ((PullToRefreshListView) cart.findViewById(R.id.layout_listView)).getRefreshableView();
        // The second line, the apples, opens the detail for goods 4.
        list.performItemClick(rows(cart).get(1), 2, 0);
        Intent goods = nextStarted((android.app.Activity) cart.getContext());
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(4L, goods.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        // Edit mode checks every line; the tomato line is unchecked, so only the apples go.
        tap(withText(cart.findViewById(R.id.layout_title_view), "编辑"));
        // Entering edit mode checks both lines, so the button counts 2 for deletion.
        assertEquals("删除(2)", text(cart, R.id.layout_tv_buy));
        tap(rows(cart).get(0).findViewById(R.id.item_chk));
        tap(cart.findViewById(R.id.layout_tv_buy));
        waitFor(() -> rows(cart).size() == 1);
        assertEquals("西红柿", text(rows(cart).get(0), R.id.item_tv_title));
        assertEquals(1, cartRows().size());
        assertEquals(1L, l(cartRows().get(0), "goodsId"));
    }

    @Test
    public void plusAndMinusFollowInTheTotalAndTheStandIn() {
        View cart = openCart();
        View tomato = rows(cart).get(0);
        // Plus raises the tomato to 3: 3 x 3.50 + 9.90 = 20.40, shown at once and then written to
        // the backend row.
        tap(tomato.findViewById(R.id.item_tv_add));
        assertEquals("3", text(tomato, R.id.item_tv_count));
        assertEquals("合计：￥20.40", text(cart, R.id.layout_tv_price));
        // The first backend cart row is the tomato line, since it was seeded first.
        waitFor(() -> i(cartRows().get(0), "count") == 3);

        // Two minus taps bring it to 1: 3.50 + 9.90 = 13.40.
        tap(tomato.findViewById(R.id.item_tv_sub));
        tap(tomato.findViewById(R.id.item_tv_sub));
        assertEquals("1", text(tomato, R.id.item_tv_count));
        assertEquals("合计：￥13.40", text(cart, R.id.layout_tv_price));
        waitFor(() -> i(cartRows().get(0), "count") == 1);
        // Not below one.
        tap(tomato.findViewById(R.id.item_tv_sub));
        assertEquals("1", text(tomato, R.id.item_tv_count));
    }
}
