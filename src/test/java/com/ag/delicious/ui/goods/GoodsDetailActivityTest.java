/*
 * Tests the goods detail screen against the backend state. Each test opens the detail for a goods
 * id and waits for it to load. It then taps through the spec dialog and checks the cart or basket
 * rows, the EventBus events or the next started intent. The helpers follow one order: open, wait
 * for the title, tap a button, take the latest dialog, then tap its specs and buttons. Cart and
 * basket results are read from the backend tables rather than from the screen.
 */
package com.ag.delicious.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.event.AddCartEvent;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static backend.Json.l;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 33: goods detail, the spec dialog, add to cart, buy now, basket and chat. */
public class GoodsDetailActivityTest extends AppTest {

    /** Counts the AddCartEvents posted. */
    public static class CartEvents {
        /**
         * Number of AddCartEvent deliveries since registration; the add-to-cart test polls it to
         * know the cart write has finished.
         */
        int mCount;

        @Subscribe
        public void onEvent(AddCartEvent event) {
            mCount++;
        }
    }

    /**
     * Opens the detail with the goods id in the launch intent and blocks until the title text is
     * filled, which marks the goods as loaded, so callers can read any detail field without
     * waiting again.
     */
    private GoodsDetailActivity openGoods(long goodsId) {
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, withId(GoodsDetailActivity.class, goodsId));
        waitFor(() -> detail.mLayoutTvTitle.getText().length() > 0);
        return detail;
    }

    /** Taps the view and returns the spec dialog it opened. */
    private static ShopAttrDialog dialogFrom(android.view.View button) {
        tap(button);
        // getLatestDialog returns the most recently shown dialog, so the cast holds only while the
        // tapped button opened a ShopAttrDialog and no other dialog came after it.
        ShopAttrDialog dialog = (ShopAttrDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Taps the spec tag at a position in the dialog's flow layout, which toggles its selection.
     */
    private static void tapSpec(ShopAttrDialog dialog, int position) {
        tap(dialog.mLayoutFlowLayout.getChildAt(position));
    }

    /**
     * Reads the backend's current rows of a table such as cart or basket, so assertions see what
     * the app actually sent.
     */
    private List<JsonObject> rows(String table) {
        return mBackend.getState().list(table);
    }

    @Test
    public void detailShowsTheGoodsAndOpensCommentsAndChat() {
        GoodsDetailActivity detail = openGoods(1);
        assertEquals("西红柿", detail.mLayoutTvTitle.getText().toString());
        assertEquals("自然熟 沙瓤", detail.mLayoutTvTitleTop.getText().toString());
        assertEquals("￥3.50", detail.mLayoutTvPrice.getText().toString());
        assertEquals("￥4.50", detail.mLayoutTvOldPrice.getText().toString());
        assertEquals("月销 60件", detail.mLayoutTvScope2.getText().toString());
        assertEquals("总销售 320件", detail.mLayoutTvTotalCount.getText().toString());
        assertEquals("当天采摘", detail.mLayoutTvTooltip.getText().toString());
        assertEquals("满99包邮", detail.mLayoutTvDistpach.getText().toString());
        assertEquals("新鲜", ((TextView) ((ViewGroup) detail.mLayoutGoodsTag.getChildAt(0)).getChildAt(0)).getText().toString());
        // The banner's first child holds the ViewPager, whose adapter count is the number of
        // banner pages.
        assertEquals(2, ((ViewPager) detail.mBanner.getChildAt(0)).getAdapter().getCount());
        assertEquals("1人评论", detail.mLayoutTvCommentCount.getText().toString());
        assertEquals(1, detail.mLayoutListViewComment.getAdapter().getCount());
        // Three other food goods make one page of "bought together".
        assertEquals(1, detail.mLayoutViewPagerShop.getAdapter().getCount());

        // The comment list opens carrying goods id 1 as a long under Key_Params inside the
        // Key_Bundle extra.
        tap(detail.mLayoutTvLookCommentList);
        Intent comments = nextStarted(detail);
        assertEquals(GoodsCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1L, comments.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        // The customer button leads to the chat conversation screen.
        tap(detail.layoutCustomer);
        assertEquals(MQConversationActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        // Logged out, adding to the cart asks for the login first.
        tap(detail.mLayoutTvAddCart);
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void addToCartSendsTheTappedSpecAndCount() {
        // Logging in first keeps the add-to-cart button from redirecting to the login screen, as
        // the first test shows it does when logged out.
        loginAs("token-user1");
        CartEvents events = new CartEvents();
        // Registered before the detail opens so the AddCartEvent posted after OK is counted.
        EventBus.getDefault().register(events);
        GoodsDetailActivity detail = openGoods(1);

        ShopAttrDialog dialog = dialogFrom(detail.mLayoutTvAddCart);
        assertEquals(2, dialog.mLayoutFlowLayout.getChildCount());
        // Tapping spec 0 and then spec 1 leaves a single selection, so the line carries the second
        // spec: id 2 at ￥6.8.
        tapSpec(dialog, 0);
        tapSpec(dialog, 1);
        assertEquals(1, dialog.mLayoutFlowLayout.getSelectedList().size());
        assertEquals("￥6.8", dialog.mLayoutTvPrice.getText().toString());
        // Each plus raises the count from 1, so two taps give 3.
        tap(dialog.mLayoutTvAdd);
        tap(dialog.mLayoutTvAdd);
        tap(dialog.mLayoutTvOk);
        assertFalse(dialog.isShowing());

        // Waiting for exactly one event ensures the cart write has happened before the table is
        // read; the newest line is the last row.
        waitFor(() -> events.mCount == 1);
        JsonObject line = rows("cart").get(rows("cart").size() - 1);
        assertEquals(1L, l(line, "userId"));
        assertEquals(1L, l(line, "goodsId"));
        assertEquals(2L, l(line, "specificationId"));
        assertEquals(3L, l(line, "count"));
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void specDialogKeepsTheCountWithinOneAndNinetyNine() {
        loginAs("token-user1");
        GoodsDetailActivity detail = openGoods(1);
        ShopAttrDialog dialog = dialogFrom(detail.mLayoutTvAddCart);

        // Minus at the starting count of 1 has no effect.
        tap(dialog.mLayoutTvSub);
        assertEquals("1", dialog.mLayoutTvCount.getText().toString());
        // One hundred taps from 1 would reach 101, but the count stops at 99.
        for (int i = 0; i < 100; i++) {
            dialog.mLayoutTvAdd.performClick();
        }
        assertEquals("99", dialog.mLayoutTvCount.getText().toString());

        // Tapping the selected spec again deselects it, and OK is off until one is chosen.
        tapSpec(dialog, 0);
        tapSpec(dialog, 0);
        assertFalse(dialog.mLayoutTvOk.isEnabled());
        // With nothing selected, the dialog falls back to the goods price ￥3.50 shown on the
        // detail.
        assertEquals("￥3.50", dialog.mLayoutTvPrice.getText().toString());
        // Reselecting spec 0 enables OK; the count is still 99 from before, so the cart line must
        // carry 99.
        tapSpec(dialog, 0);
        tap(dialog.mLayoutTvOk);
        // Polls until the newest cart row belongs to goods 1, then checks its count.
        waitFor(() -> !rows("cart").isEmpty() && l(rows("cart").get(rows("cart").size() - 1), "goodsId") == 1);
        assertEquals(99L, l(rows("cart").get(rows("cart").size() - 1), "count"));
    }

    @Test
    public void buyNowOpensOrderConfirmWithTheChosenLine() {
        loginAs("token-user1");
        GoodsDetailActivity detail = openGoods(1);
        // Buy now uses the same dialog but ends in the order confirm screen instead of a cart
        // write.
        ShopAttrDialog dialog = dialogFrom(detail.mLayoutTvBuy);
        tapSpec(dialog, 0);
        // Spec 0 with one plus gives count 2; the line below keeps spec id 1 and the unit price
        // 3.5.
        tap(dialog.mLayoutTvAdd);
        tap(dialog.mLayoutTvOk);

        Intent next = nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getBundleExtra("Key_Bundle");
        // The bundle needs the app's class loader before getParcelable can rebuild
        // OrderConfirmParams.
        extras.setClassLoader(OrderConfirmParams.class.getClassLoader());
        OrderConfirmParams params = extras.getParcelable("Key_Object");
        assertEquals(1, params.mCartResList.size());
        CartRes line = params.mCartResList.get(0);
        assertEquals(1L, line.getGoodsId());
        assertEquals("西红柿", line.getName());
        assertEquals(1L, line.getSpecification().getSid());
        assertEquals(2, line.getCount());
        assertEquals(3.5, line.getPrice(), 0.001);
    }

    @Test
    public void basketIconAddsTheChosenSpecToTheBasket() {
        loginAs("token-user1");
        GoodsDetailActivity detail = openGoods(2);
        // The basket icon is taken as the last child of the title bar.
        ViewGroup title = detail.findViewById(R.id.layout_title_view);
        ShopAttrDialog dialog = dialogFrom(title.getChildAt(title.getChildCount() - 1));
        tapSpec(dialog, 1);
        tap(dialog.mLayoutTvOk);

        // Matches any basket row of user 1 for goods 2, because the basket table can hold other
        // rows.
        waitFor(() -> rows("basket").stream().anyMatch(b -> l(b, "userId") == 1 && l(b, "goodsId") == 2));
        JsonObject entry = rows("basket").stream().filter(b -> l(b, "goodsId") == 2).findFirst().get();
        // Spec position 1 of goods 2 is stored as specificationId 4.
        assertEquals(4L, l(entry, "specificationId"));
    }
}
