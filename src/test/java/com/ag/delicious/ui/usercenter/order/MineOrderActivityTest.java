/*
 * Exercises the my-orders screen and the order detail against orders seeded directly into the
 * backend state. The static helpers here are reused by the refund and review tests. addOrder seeds
 * a fixed one-line order, and openDetail opens the detail and waits for it to load. The list,
 * orders, row, showTab, buttons and button helpers reach into the pager's fragments to read what
 * each tab lists and which action labels a row offers. The tests check which tab lists each state
 * and which buttons each state gets. They also check that an action taken on one screen shows up
 * both in the stored order and on the other open screens.
 */
package com.ag.delicious.ui.usercenter.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.controls.viewpager.AGFragmentPagerAdapter;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.order.OrderRes;
import com.ag.delicious.model.order.OrderState;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.index.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import static backend.Json.flag;
import static backend.Json.i;
import static backend.Json.l;
import static backend.Json.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38-40: my orders by state from the side menu, a row's detail, and the order actions. */
public class MineOrderActivityTest extends AppTest {

    /** Stores an order of user 1 for 西红柿 500g x2 (7.00 + 8.00 freight), paid by WeChat, in the given state. */
    static long addOrder(BackendServer backend, int state, boolean reviewed) {
        // The single line is 2 x 3.5 = 7.00, matching totalPrice. Adding 8.00 freight gives a
        // realAmount of 15.00, the figures that the list and detail assertions expect.
        JsonObject line = obj("sid", 1, "goodsId", 1, "specificationId", 1, "name", "西红柿 500g", "pic", "img/goods-1.png",
                "price", 3.5, "count", 2);
        JsonObject o = backend.getState().add("orders", obj("userId", 1, "recipeId", 0, "addressId", 1,
                "addrDetail", "北京市 北京市 朝阳区 建国路1号", "receiptPerson", "张小厨", "mobile", "13800000001", "remark", "",
                "payType", 1, "totalPrice", 7.0, "freight", 8.0, "realAmount", 15.0, "walletPaid", 0.0, "orderStateId", state,
                "reviewed", reviewed, "canRemind", true, "createTime", "2024-05-01 12:00:00", "lines", Collections.singletonList(line)));
        // The order code can only be set after add returns, because it embeds the sid that the
        // backend state assigned. code() rebuilds the same string to match rows and the detail
        // header.
        o.addProperty("orderCode", "D2024050112000" + l(o, "sid"));
        return l(o, "sid");
    }

    static String code(long orderId) {
        return "订单编号：D2024050112000" + orderId;
    }

    static ListView list(MineOrderActivity mine, int tab) {
        // The pager adapter's item for that index is a fragment whose view holds a pull-to-refresh
        // list. The inner ListView is what carries the order entries.
        Fragment page = ((AGFragmentPagerAdapter) mine.layoutTabPager.mPager.getAdapter()).getItem(tab);
        return ((PullToRefreshListView) page.getView().findViewById(R.id.layout_listView)).getRefreshableView();
    }

    /** The orders a tab lists. */
    static List<OrderRes> orders(MineOrderActivity mine, int tab) {
        ListView list = list(mine, tab);
        List<OrderRes> out = new ArrayList<>();
        // A tab that has not yet set an adapter counts as empty rather than failing. Items that
        // are not OrderRes are skipped, so only order entries are returned.
        for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++) {
            if (list.getAdapter().getItem(k) instanceof OrderRes) out.add((OrderRes) list.getAdapter().getItem(k));
        }
        return out;
    }

    /** The on-screen row of the order (scrolled to), or null when the tab does not list it. */
    static View row(MineOrderActivity mine, int tab, long orderId) {
        ListView list = list(mine, tab);
        // Finding the index in the adapter is not enough, because a ListView only has child views
        // for rows on screen. setSelection scrolls to the order, and the main looper is idled
        // briefly so the rows are laid out before the children are searched by their order-code
        // title.
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object item = list.getAdapter().getItem(k);
            if (item instanceof OrderRes && ((OrderRes) item).getSid() == orderId) {
                list.setSelection(k);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (int c = 0; c < list.getChildCount(); c++) {
                    View r = list.getChildAt(c);
                    if (r.findViewById(R.id.item_tv_title) != null && code(orderId).equals(text(r, R.id.item_tv_title))) return r;
                }
                // An order that the adapter lists but that is not found among the children fails
                // the test. A null return is kept for orders the tab does not list at all.
                throw new AssertionError("row not shown");
            }
        }
        return null;
    }

    static MineOrderActivity showTab(MineOrderActivity mine, int tab, int count) {
        // Waiting for the exact count, not just a non-empty list, keeps a partly loaded or earlier
        // result from satisfying the caller.
        mine.layoutTabPager.mTabs.getTabAt(tab).select();
        waitFor(() -> orders(mine, tab).size() == count);
        return mine;
    }

    /** The order buttons' labels in a button bar. */
    static List<String> buttons(View bar) {
        List<String> out = new ArrayList<>();
        // Each child of the bar wraps one button, whose label sits in its item_btn view. Labels
        // come out in bar order, and callers compare that order against exact lists.
        for (int k = 0; k < ((ViewGroup) bar).getChildCount(); k++) {
            out.add(((TextView) ((ViewGroup) bar).getChildAt(k).findViewById(R.id.item_btn)).getText().toString());
        }
        return out;
    }

    static View button(View bar, String label) {
        for (int k = 0; k < ((ViewGroup) bar).getChildCount(); k++) {
            View b = ((ViewGroup) bar).getChildAt(k).findViewById(R.id.item_btn);
            if (label.equals(((TextView) b).getText().toString())) return b;
        }
        // A missing label fails the test at once, so callers need no null check.
        throw new AssertionError("no button " + label);
    }

    /** Taps "确定" in the latest dialog. */
    static void confirmDialog() {
        // Only the most recently shown dialog is checked, so this must be called right after the
        // tap that opens the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    static OrderDetailActivity openDetail(long orderId) {
        OrderDetailActivity detail = open(OrderDetailActivity.class, withId(OrderDetailActivity.class, orderId));
        // An empty order code label means the detail has not loaded yet. Callers read the other
        // labels only after this wait.
        waitFor(() -> detail.mLayoutTvCode.getText().length() > 0);
        return detail;
    }

    private JsonObject stored(long orderId) {
        return mBackend.getState().find("orders", orderId);
    }

    @Test
    public void menuOpensFiveTabsListingOrdersByState() {
        // Orders are added oldest first. The all tab is expected to put the newest one, toPay, at
        // the top, so this insertion order matters to the first check.
        long cancelled = addOrder(mBackend, 64, false);
        long reviewed = addOrder(mBackend, 8, true);
        long toReview = addOrder(mBackend, 8, false);
        long toReceive = addOrder(mBackend, 4, false);
        long toSend = addOrder(mBackend, 2, false);
        long toPay = addOrder(mBackend, 1, false);
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.layout_order));
        Intent next = nextStarted(main);
        assertEquals(MineOrderActivity.class.getName(), next.getComponent().getClassName());
        MineOrderActivity mine = open(MineOrderActivity.class, next);

        // All six orders appear on the all tab. The button lists below fix the actions for each
        // state: a reviewed state-8 order drops "评价", and a state-64 order offers only "删除订单".
        showTab(mine, 0, 6);
        assertEquals(toPay, orders(mine, 0).get(0).getSid());
        View first = row(mine, 0, toPay);
        assertEquals("待付款", text(first, R.id.item_tv_state));
        // One item costing 7.00 is shown; the row total leaves out the 8.00 freight.
        assertEquals("共1件商品 合计:￥7.00", text(first, R.id.item_tv_total));
        assertEquals("西红柿 500g", text(first.findViewById(R.id.layout_shops), R.id.item_tv_title));
        assertEquals(Arrays.asList("取消订单", "支付"), buttons(first.findViewById(R.id.layout_buttons)));
        assertEquals(Arrays.asList("申请退款", "提醒发货"), buttons(row(mine, 0, toSend).findViewById(R.id.layout_buttons)));
        assertEquals(Arrays.asList("申请退款", "查看物流", "确认收货"), buttons(row(mine, 0, toReceive).findViewById(R.id.layout_buttons)));
        assertEquals(Arrays.asList("申请退款", "查看物流", "评价"), buttons(row(mine, 0, toReview).findViewById(R.id.layout_buttons)));
        assertEquals(Arrays.asList("申请退款", "查看物流"), buttons(row(mine, 0, reviewed).findViewById(R.id.layout_buttons)));
        assertEquals(Collections.singletonList("删除订单"), buttons(row(mine, 0, cancelled).findViewById(R.id.layout_buttons)));

        // Tabs 1 to 4 each list exactly one order, for states 1, 2, 4 and unreviewed 8. The
        // cancelled order and the reviewed order appear only on the all tab.
        assertEquals(toPay, orders(showTab(mine, 1, 1), 1).get(0).getSid());
        assertEquals(toSend, orders(showTab(mine, 2, 1), 2).get(0).getSid());
        assertEquals(toReceive, orders(showTab(mine, 3, 1), 3).get(0).getSid());
        assertEquals(toReview, orders(showTab(mine, 4, 1), 4).get(0).getSid());

        // Opened for the awaiting-review state, the screen starts on that tab.
        MineOrderActivity.showActivity(main, OrderState.WaitAppraise);
        assertEquals(4, open(MineOrderActivity.class, nextStarted(main)).layoutTabPager.mPager.getCurrentItem());
    }

    @Test
    public void rowOpensTheOrderDetail() {
        long orderId = addOrder(mBackend, 4, false);
        loginAs("token-user1");
        MineOrderActivity mine = showTab(open(MineOrderActivity.class, new Intent()), 0, 1);
        list(mine, 0).performItemClick(row(mine, 0, orderId), 1, 0);
        Intent next = nextStarted(mine);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        OrderDetailActivity detail = open(OrderDetailActivity.class, next);
        waitFor(() -> detail.mLayoutTvCode.getText().length() > 0);
        assertEquals(code(orderId), detail.mLayoutTvCode.getText().toString());
        assertEquals("订单状态：待收货", detail.mLayoutTvState.getText().toString());
        assertEquals("张小厨 13800000001", detail.mLayoutTvTruename.getText().toString());
        assertEquals("北京市 北京市 朝阳区 建国路1号", detail.mLayoutTvAddress.getText().toString());
        assertEquals(1, detail.mLayoutListView.getAdapter().getCount());
        // texts() flattens every text view in a section, so these checks only require the value to
        // appear somewhere in that section.
        assertTrue(OrderConfirmActivityTest.texts(detail.mLayoutPayMethod).contains("微信支付"));
        assertTrue(OrderConfirmActivityTest.texts(detail.mLayoutTotalPrice).contains("￥7.00"));
        // The paid amount is realAmount, which is 7.00 of goods plus 8.00 of freight.
        assertTrue(OrderConfirmActivityTest.texts(detail.mLayoutPayMoney).contains("￥15.00"));
        assertEquals(Arrays.asList("申请退款", "查看物流", "确认收货"), buttons(detail.mItemButtons));
    }

    @Test
    public void actionsReachTheStandInAndListsAndDetailFollow() {
        long cancelled = addOrder(mBackend, 64, false);
        long toReceive = addOrder(mBackend, 4, false);
        long toSend = addOrder(mBackend, 2, false);
        long toPay = addOrder(mBackend, 1, false);
        loginAs("token-user1");
        MineOrderActivity mine = showTab(open(MineOrderActivity.class, new Intent()), 0, 4);

        // Paying again goes to the payment stand-in, which answers unpaid.
        tap(button(row(mine, 0, toPay).findViewById(R.id.layout_buttons), "支付"));
        // The unpaid answer shows only as a toast, so the toast is polled. The stored state
        // staying at 1 shows that a failed payment leaves the order as it was.
        waitFor(() -> "支付未完成".equals(lastToast()));
        assertEquals(1, i(stored(toPay), "orderStateId"));

        // Cancelled from the wait-pay tab: it leaves that tab and the all tab shows the new state.
        showTab(mine, 1, 1);
        // Cancelling on the wait-pay tab must empty that tab and store state 64. The all tab's row
        // must show the new label without the test reloading it.
        tap(button(row(mine, 1, toPay).findViewById(R.id.layout_buttons), "取消订单"));
        waitFor(() -> orders(mine, 1).isEmpty());
        assertEquals(64, i(stored(toPay), "orderStateId"));
        assertEquals("已取消", text(row(mine, 0, toPay), R.id.item_tv_state));

        showTab(mine, 0, 4);
        tap(button(row(mine, 0, toSend).findViewById(R.id.layout_buttons), "提醒发货"));
        // A reminder is visible only in the stored order, so its CanRemind flag is polled until it
        // turns false.
        waitFor(() -> !flag(stored(toSend), "CanRemind"));

        tap(button(row(mine, 0, cancelled).findViewById(R.id.layout_buttons), "删除订单"));
        // Deletion goes through the confirmation dialog. Afterwards the order must be gone from
        // the all tab, and find must return null for it in the backend state.
        confirmDialog();
        waitFor(() -> orders(mine, 0).stream().noneMatch(o -> o.getSid() == cancelled));
        assertNull(stored(cancelled));

        // From the detail: logistics opens the web page; confirming receipt finishes the order.
        OrderDetailActivity detail = openDetail(toReceive);
        tap(button(detail.mItemButtons, "查看物流"));
        Intent web = nextStarted(detail);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewParams params = web.getBundleExtra("Key_Bundle").getParcelable("Key_Object");
        assertEquals("查看物流", params.title);
        // Only the prefix is checked, which ties the logistics page to the backend's base URL
        // without fixing its path.
        assertTrue(params.url.startsWith(mBackend.getBaseUrl()));

        tap(button(detail.mItemButtons, "确认收货"));
        confirmDialog();
        // Confirming receipt turns state 4 into 8. The detail stays open, relabels its state and
        // now offers "评价", and the row on the earlier list screen updates as well.
        waitFor(() -> "订单状态：交易成功".equals(detail.mLayoutTvState.getText().toString()));
        assertEquals(8, i(stored(toReceive), "orderStateId"));
        assertEquals(Arrays.asList("申请退款", "查看物流", "评价"), buttons(detail.mItemButtons));
        assertEquals("交易成功", text(row(mine, 0, toReceive), R.id.item_tv_state));
        assertFalse(detail.isFinishing());
    }
}
