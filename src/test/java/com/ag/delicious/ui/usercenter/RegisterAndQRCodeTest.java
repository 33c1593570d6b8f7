/*
 * Opens two screens directly by intent. The register page is checked only for its back button
 * finishing it. The QR page must load the logged-in user's QR picture both on opening and after
 * tapping refresh, a picture counting as loaded when the ImageView holds a BitmapDrawable not
 * created from the null_pic resource.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;

import org.junit.Test;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 18: the register and my-QR screens, which nothing in the app opens. */
public class RegisterAndQRCodeTest extends AppTest {

    @Test
    public void registerOpensAndBackLeaves() {
        RegisterActivity page = open(RegisterActivity.class, new Intent());
        tap(page.findViewById(R.id.layout_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void qrScreenShowsTheStoredLoginsQrImage() {
        loginAs("token-user1");
        MineQRCodeActivity page = open(MineQRCodeActivity.class, new Intent());
        ImageView qr = page.findViewById(R.id.layout_img_qrcode);
        // The image loads asynchronously, so the drawable's type is polled until a bitmap arrives.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // The served picture, not the load-failure image.
        assertNotEquals(R.mipmap.null_pic, shadowOf(qr.getDrawable()).getCreatedFromResId());

        // Refresh loads the picture again, and the same two checks show the reload did not end on
        // the failure image.
        tap(page.findViewById(R.id.layout_tv_refresh));
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(R.mipmap.null_pic, shadowOf(qr.getDrawable()).getCreatedFromResId());
    }
}
