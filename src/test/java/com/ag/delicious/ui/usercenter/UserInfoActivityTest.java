/*
 * Edits three profile fields of user 1 through their dialogs, saves, and reopens the page to see
 * the saved values come back from the backend. Dialogs are reached through ShadowDialog's latest
 * dialog and searched for views by type or by text. The date wheel is driven by scrolling followed
 * by a synthetic touch release. Saving must finish the page with result 999 and write sex,
 * birthday and signature into the backend's user record.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.controls.wheelview.BaseWheelView;
import com.ag.controls.wheelview.DateTimeWheelView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: edit sex, birthday and signature and save them with EditPersonInfo. */
public class UserInfoActivityTest extends AppTest {

    /** The first view under root of the given type, or null. */
    private static <V extends View> V first(View root, Class<V> type) {
        // The search is depth-first with the parent before its children, so the root itself wins
        // and earlier children are searched fully before later ones.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialog() {
        // Each tap that opens a dialog makes it the latest, so this reads whichever dialog was
        // shown most recently.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String row(UserInfoActivity page, int id) {
        // Reads the value shown at the right side of a profile row.
        return ((NormalTextImageRightView) page.findViewById(id)).getRightValue();
    }

    /**
     * The name text is filled by the user-info request, so once it shows the expected nickname the
     * page has loaded.
     */
    private UserInfoActivity openLoaded() {
        UserInfoActivity page = open(UserInfoActivity.class, new Intent());
        TextView name = page.findViewById(R.id.layout_tv_name);
        waitFor(() -> "小厨娘".equals(name.getText().toString()));
        return page;
    }

    @Test
    public void sexBirthdayAndSignatureAreSavedAndShownOnReopening() {
        loginAs("token-user1");
        UserInfoActivity page = openLoaded();
        // The account row shows user 1's id, and the signature row starts with the backend's
        // default text.
        assertEquals("ID：1", ((TextView) page.findViewById(R.id.layout_tv_account)).getText().toString());
        assertEquals("爱做饭的小厨娘", row(page, R.id.layout_msg));

        tap(page.findViewById(R.id.layout_sex));
        tap((View) withText(dialog(), "男").getParent());
        assertEquals("男", row(page, R.id.layout_sex));
        tap(page.findViewById(R.id.layout_birthday));
        // Swipe the year wheel two rows on (years run newest first) and let it settle.
        View dateWheel = first(dialog(), DateTimeWheelView.class);
        // Child 0 of the date wheel is the year wheel and child 2 the day wheel. Inside a wheel,
        // the first child holds the rows, and a row's height sets the scroll step.
        BaseWheelView years = (BaseWheelView) ((ViewGroup) dateWheel).getChildAt(0);
        int rowHeight = ((ViewGroup) years.getChildAt(0)).getChildAt(0).getHeight();
        years.scrollBy(0, 2 * rowHeight);
        // The ACTION_UP tells the wheel the drag has ended, so it settles on the row now in its
        // middle.
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Line 17日 up in the day wheel's middle band, as a finger does: that day is what is saved.
        BaseWheelView days = (BaseWheelView) ((ViewGroup) dateWheel).getChildAt(2);
        View day17 = withText(days, "17日");
        // (top + bottom - height) / 2 is the scroll offset that puts the row's midpoint at half
        // the wheel's height, lining 17日 up with the centre band.
        days.scrollTo(0, (day17.getTop() + day17.getBottom() - days.getHeight()) / 2);
        days.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Advances the main looper by 300 ms, so both wheels finish settling before the dialog is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(withText(dialog(), "确定"));
        tap(page.findViewById(R.id.layout_msg));
        first(dialog(), EditText.class).setText("周末烤面包");
        tap(withText(dialog(), "确定"));
        String birthday = row(page, R.id.layout_birthday);
        // Years run newest first, so two rows on is two years back: in year Y, the birthday starts
        // with Y minus 2 and ends in day 17.
        assertTrue(birthday.startsWith((Calendar.getInstance().get(Calendar.YEAR) - 2) + "-"));
        assertTrue(birthday, birthday.endsWith("-17"));

        tap(withText(page.findViewById(R.id.layout_title_view), "保存"));
        waitFor(page::isFinishing);
        assertEquals(999, shadowOf(page).getResultCode());
        JsonObject user = mBackend.getState().find("users", 1);
        // Choosing 男 is stored as sex 1.
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals(birthday, user.get("birthday").getAsString());
        assertEquals("周末烤面包", user.get("personalizedSign").getAsString());

        // A fresh page reads everything back from the backend, so matching values prove the save
        // persisted.
        UserInfoActivity again = openLoaded();
        assertEquals("男", row(again, R.id.layout_sex));
        assertEquals(birthday, row(again, R.id.layout_birthday));
        assertEquals("周末烤面包", row(again, R.id.layout_msg));
    }
}
