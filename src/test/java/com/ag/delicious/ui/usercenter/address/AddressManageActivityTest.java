/*
 * Tests the address list of user 1 in two modes. Normally, rows can be made default, deleted after
 * a confirm dialog, or edited, the title's add button opens an empty AddressAddActivity, and a 999
 * result from a child reloads the list. In pick mode, set by a true Key_Params flag, tapping a row
 * finishes with 999 and the chosen AreaRes. Setup adds a second, non-default address so the list
 * starts with two rows.
 */
package com.ag.delicious.ui.usercenter.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.AreaRes;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: the address list, default, delete, edit, add, and pick mode. */
public class AddressManageActivityTest extends AppTest {

    @Before
    public void loginWithTwoAddresses() {
        loginAs("token-user1");
        // Added after login, so user 1 has the backend's default address plus this one, which the
        // tests find as sid 2.
        mBackend.getState().add("addresses", obj("userId", 1L, "receiptPerson", "李四", "mobile", "13900000000",
                "area", "浙江省 杭州市 西湖区", "detail", "文三路2号", "stateId", 330000, "cityId", 330100,
                "districtId", 330106, "isDefault", false));
    }

    /**
     * Despite its name, returns the list itself from inside the pull-to-refresh view.
     */
    private static ListView rows(Activity activity) {
        return ((com.ag.controls.pullrefreshview.PullToRefreshListView) activity.findViewById(R.id.layout_listview))
                .getRefreshableView();
    }

    /** The row the list shows for the address of the given person. */
    private static View row(ListView list, String person) {
        // Adapter positions include the header views, so the search starts after them; getView
        // then builds a new row view for the match with no view to reuse. Because each call builds
        // a new view, the tests call row again after every change rather than keep an old one.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if (((AreaRes) list.getAdapter().getItem(i)).getReceiptPerson().equals(person)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no row for " + person);
    }

    private static int count(ListView list) {
        // Counts the adapter's items past the headers; footer views are not subtracted.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private List<JsonObject> stored() {
        return mBackend.getState().where("addresses", "userId", 1L);
    }

    @Test
    public void listSetsDefaultDeletesAndOpensEditAndAdd() {
        AddressManageActivity page = open(AddressManageActivity.class, new Intent());
        ListView list = rows(page);
        waitFor(() -> count(list) == 2);
        View first = row(list, "张小厨");
        // The name line joins person and mobile with two spaces, and the address line joins region
        // and detail with nothing between them.
        assertEquals("张小厨  13800000001", ((TextView) first.findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals("北京市 北京市 朝阳区建国路1号", ((TextView) first.findViewById(R.id.item_tv_address)).getText().toString());
        assertTrue(((CheckBox) first.findViewById(R.id.item_chk)).isChecked());

        // Tapping the other row's check box makes it the default in the backend and clears the old
        // default. The reloaded list then has 李四 at adapter position 1.
        tap(row(list, "李四").findViewById(R.id.item_chk));
        waitFor(() -> ((AreaRes) list.getAdapter().getItem(1)).getReceiptPerson().equals("李四"));
        assertTrue(((CheckBox) row(list, "李四").findViewById(R.id.item_chk)).isChecked());
        assertFalse(((CheckBox) row(list, "张小厨").findViewById(R.id.item_chk)).isChecked());
        assertTrue(mBackend.getState().find("addresses", 2).get("isDefault").getAsBoolean());
        assertFalse(mBackend.getState().find("addresses", 1).get("isDefault").getAsBoolean());

        tap(row(list, "张小厨").findViewById(R.id.layout_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The confirm button is found by the str_ok string, so the test follows whatever text the
        // app shows.
        tap(withText(confirm.getWindow().getDecorView(), page.getString(R.string.str_ok)));
        waitFor(() -> count(list) == 1);
        assertNull(mBackend.getState().find("addresses", 1));

        tap(row(list, "李四").findViewById(R.id.layout_edit));
        Intent edit = nextStarted(page);
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the row's AreaRes, here the one with sid 2, under Key_Object.
        assertEquals(2L, ((AreaRes) edit.getBundleExtra("Key_Bundle").getParcelable("Key_Object")).getSid());

        tap(withText(page.findViewById(R.id.layout_title_view), "新增"));
        Intent add = nextStarted(page);
        assertEquals(AddressAddActivity.class.getName(), add.getComponent().getClassName());
        // Add passes no bundle, the same way AddressAddActivityTest opens the page to add an
        // address.
        assertNull(add.getBundleExtra("Key_Bundle"));

        // A child's 999 reloads the list from the backend.
        mBackend.getState().find("addresses", 2).addProperty("detail", "文三路8号");
        // receiveResult delivers 999 as if the edit screen had returned. The backend row was
        // changed directly beforehand, so the new detail can only appear through a reload.
        shadowOf(page).receiveResult(edit, 999, null);
        waitFor(() -> ((AreaRes) list.getAdapter().getItem(1)).getDetail().equals("文三路8号"));
        // The reload adds no rows: only the one surviving address remains.
        assertEquals(1, stored().size());
    }

    @Test
    public void pickModeRowReturns999WithTheAddress() {
        Bundle bundle = new Bundle();
        // A true Key_Params flag turns on pick mode.
        bundle.putBoolean("Key_Params", true);
        AddressManageActivity page = open(AddressManageActivity.class, new Intent().putExtra("Key_Bundle", bundle));
        ListView list = rows(page);
        waitFor(() -> count(list) == 2);
        // Position 2 is an adapter position counting the header views, and the assertions below
        // show it holds 李四's address, sid 2.
        list.performItemClick(null, 2, 2);
        // The pick finishes the page within the click itself, so no waiting is needed.
        assertTrue(page.isFinishing());
        assertEquals(999, shadowOf(page).getResultCode());
        AreaRes picked = shadowOf(page).getResultIntent().getParcelableExtra("Key_Object");
        assertEquals("李四", picked.getReceiptPerson());
        assertEquals(2L, picked.getSid());
    }
}
