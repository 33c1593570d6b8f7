/*
 * Covers reviewing a delivered order. Tapping "评价" on the order detail or on a my-orders row must
 * start OrderAppraiseActivity with the order id, and that screen loads one row per order line. The
 * first test sets stars, text and a photo returned from the album picker. It checks that the photo
 * is uploaded as soon as it is picked, and that submitting stores a goods comment and marks the
 * order reviewed. The second test checks that the button disappears from the open list and, after
 * a fresh load, from the awaiting-review tab, while a second unreviewed order stays there.
 */
package com.ag.delicious.ui.usercenter.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ag.controls.albumview.AlbumActivity;
import com.ag.controls.photoview.PhotoGridView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static backend.Json.flag;
import static backend.Json.i;
import static backend.Json.l;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 42: reviewing an order's goods with stars, text and photos; the "评价" button before and after. */
public class OrderAppraiseActivityTest extends AppTest {

    /** Opens the review screen from the "评价" button in the bar and waits for its goods rows. */
    private static OrderAppraiseActivity openFrom(android.app.Activity from, View buttonBar, long orderId) {
        // Both tests share this helper so that the button can come from the detail bar or from a
        // list row. from is the activity whose started intent is read.
        tap(MineOrderActivityTest.button(buttonBar, "评价"));
        Intent next = nextStarted(from);
        assertEquals(OrderAppraiseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getBundleExtra("Key_Bundle").getLong("Key_Params"));
        OrderAppraiseActivity appraise = open(OrderAppraiseActivity.class, next);
        // addOrder seeds a single line, so exactly one content row means the goods have loaded.
        waitFor(() -> appraise.mLayoutContent.getChildCount() == 1);
        return appraise;
    }

    private static String photo() throws Exception {
        File file = File.createTempFile("review", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real PNG is written to a temp file because the picked path gets uploaded, so the
            // file has to exist and hold image data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void reviewWithStarsTextAndPhotoReachesTheStandIn() throws Exception {
        long orderId = MineOrderActivityTest.addOrder(mBackend, 8, false);
        loginAs("token-user1");
        OrderDetailActivity detail = MineOrderActivityTest.openDetail(orderId);
        OrderAppraiseActivity appraise = openFrom(detail, detail.mItemButtons, orderId);
        View row = appraise.mLayoutContent.getChildAt(0);
        assertEquals("西红柿 500g", text(row, R.id.item_tv_title));
        SimpleRatingBar rating = row.findViewById(R.id.layout_ratingBar);
        // The rating starts at 4 stars, yet submitting with only that default is refused until
        // text is entered.
        assertEquals(4.0f, rating.getRating(), 0.01);

        tap(appraise.mLayoutTvAppraise);
        assertEquals("请填写您的意见", lastToast());

        rating.setRating(5);
        ((android.widget.EditText) row.findViewById(R.id.layout_et_content)).setText("很新鲜");
        PhotoGridView grid = row.findViewById(R.id.layout_photoGridView);
        // Tapping cell 0 of the still empty grid must start the album picker.
        grid.performItemClick(null, 0, 0);
        Intent album = nextStarted(appraise);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The picker's reply is delivered directly, with request code 116 and the path list under
        // Album_Key. The upload count of 1 shows that the photo reaches the backend when it is
        // picked, before the review is submitted.
        shadowOf(appraise).receiveResult(album, 116,
                new Intent().putStringArrayListExtra("Album_Key", new ArrayList<>(Arrays.asList(photo()))));
        waitFor(() -> grid.getPhotoList().size() == 1);
        assertEquals(1, mBackend.getState().getUploadCount());

        tap(appraise.mLayoutTvAppraise);
        waitFor(appraise::isFinishing);
        assertEquals(999, shadowOf(appraise).getResultCode());
        // The last goodsComments row is the one this submit added.
        JsonObject comment = mBackend.getState().list("goodsComments").get(mBackend.getState().list("goodsComments").size() - 1);
        assertEquals(1L, l(comment, "goodsId"));
        assertEquals(5, i(comment, "star"));
        assertEquals("很新鲜", s(comment, "content"));
        // The stored pic must equal the grid's first entry, which is the value the grid holds
        // after the upload.
        assertEquals(grid.getPhotoList().get(0), comment.getAsJsonArray("pics").get(0).getAsString());
        assertTrue(flag(mBackend.getState().find("orders", orderId), "Reviewed"));
        // The detail that opened the review is still alive, and it must drop "评价" from its bar.
        assertFalse(MineOrderActivityTest.buttons(detail.mItemButtons).contains("评价"));
    }

    @Test
    public void reviewButtonIsOfferedBeforeAndGoneAfterAReview() {
        // other is a second state-8 order that stays unreviewed. It leaves the awaiting-review tab
        // with exactly one entry to compare against at the end.
        long other = MineOrderActivityTest.addOrder(mBackend, 8, false);
        long orderId = MineOrderActivityTest.addOrder(mBackend, 8, false);
        loginAs("token-user1");
        MineOrderActivity mine = MineOrderActivityTest.showTab(open(MineOrderActivity.class, new Intent()), 0, 2);
        View bar = MineOrderActivityTest.row(mine, 0, orderId).findViewById(R.id.layout_buttons);
        assertEquals(Arrays.asList("申请退款", "查看物流", "评价"), MineOrderActivityTest.buttons(bar));

        OrderAppraiseActivity appraise = openFrom(mine, bar, orderId);
        ((android.widget.EditText) appraise.mLayoutContent.getChildAt(0).findViewById(R.id.layout_et_content)).setText("好吃");
        tap(appraise.mLayoutTvAppraise);
        waitFor(appraise::isFinishing);
        // row() is called on every poll, so the check always reads the row's current button bar.
        waitFor(() -> !MineOrderActivityTest.buttons(MineOrderActivityTest.row(mine, 0, orderId).findViewById(R.id.layout_buttons)).contains("评价"));

        // Loaded afresh, the order is neither offered for review nor waiting for one.
        MineOrderActivity again = MineOrderActivityTest.showTab(open(MineOrderActivity.class, new Intent()), 0, 2);
        assertEquals(Arrays.asList("申请退款", "查看物流"),
                MineOrderActivityTest.buttons(MineOrderActivityTest.row(again, 0, orderId).findViewById(R.id.layout_buttons)));
        assertEquals(other, MineOrderActivityTest.orders(MineOrderActivityTest.showTab(again, 4, 1), 4).get(0).getSid());
    }
}
