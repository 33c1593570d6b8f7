/*
 * Tests AddressAddActivity in two modes. With no extras it adds an address, refusing to save until
 * name, mobile, region and detail are given, in that order. With an AreaRes in the bundle it loads
 * that address's details and saves changes to it. The region is set through a popup of three
 * chained lists (province, city and district), each pick filling the next list. Both modes end
 * with result 999 and are checked against the backend's address rows for user 1.
 */
package com.ag.delicious.ui.usercenter.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.AreaInfo;
import com.ag.delicious.model.usercenter.AreaRes;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: adding an address with the four checks and the region picker, and editing one. */
public class AddressAddActivityTest extends AppTest {

    /**
     * Every test acts as user 1, whose backend data already holds one default address.
     */
    @Before
    public void login() {
        loginAs("token-user1");
    }

    /** Taps the row of the shown list of the latest popup that carries the name. */
    private static void choose(int listId, String name) {
        // Reads only the most recent popup, so it must be called while the region popup is the
        // latest one shown.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches on the item's name, so the test names regions rather than list positions; a
            // name not found fails with an AssertionError.
            if (((AreaInfo) list.getAdapter().getItem(i)).getName().equals(name)) {
                // performItemClick runs the list's item listener directly, without needing the row
                // to be on screen.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    private List<JsonObject> stored() {
        return mBackend.getState().where("addresses", "userId", 1L);
    }

    private static void type(AddressAddActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void addRefusesEachEmptyFieldThenSavesTheChosenRegion() {
        AddressAddActivity page = open(AddressAddActivity.class, new Intent());
        TextView save = page.findViewById(R.id.layout_btn_save);
        // Each tap raises the toast for the first field still missing, so the fields are filled
        // one at a time in the checked order.
        tap(save);
        assertEquals("请输入收件人姓名", lastToast());
        type(page, R.id.layout_et_truename, "王五");
        tap(save);
        assertEquals("请输入手机号码", lastToast());
        type(page, R.id.layout_et_mobile, "13700000000");
        tap(save);
        assertEquals("请选择所在地区", lastToast());

        tap(page.findViewById(R.id.layout_address_select));
        // The popup may appear only after a load, so the test waits until it exists and is
        // showing.
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        choose(R.id.listview_province, "广东省");
        choose(R.id.listview_city, "深圳市");
        choose(R.id.listview_area, "南山区");
        // Picking the district closes the popup and writes the three names, joined by single
        // spaces, into the region row.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        NormalTextImageRightView region = page.findViewById(R.id.layout_address_select);
        assertEquals("广东省 深圳市 南山区", region.getRightValue());
        tap(save);
        assertEquals("请输入详细地址", lastToast());
        // The refused save added nothing: user 1 still has only the address it began with.
        assertEquals(1, stored().size());

        type(page, R.id.layout_et_address, "科技园3栋");
        tap(save);
        waitFor(page::isFinishing);
        assertEquals(999, shadowOf(page).getResultCode());
        // The new address is user 1's second row, after the existing one. The region ids it stores
        // are the ones the picker's lists held for the three chosen names.
        JsonObject added = stored().get(1);
        assertEquals("王五", added.get("receiptPerson").getAsString());
        assertEquals("13700000000", added.get("mobile").getAsString());
        assertEquals(440000, added.get("stateId").getAsInt());
        assertEquals(440300, added.get("cityId").getAsInt());
        assertEquals(440305, added.get("districtId").getAsInt());
        assertEquals("广东省 深圳市 南山区", added.get("area").getAsString());
        assertEquals("科技园3栋", added.get("detail").getAsString());
    }

    @Test
    public void editOpensFilledFromDetailAndUpdates() {
        // Only the sid is set, so every other field must come from a request made by that id,
        // which the filled fields below show.
        AreaRes item = new AreaRes();
        item.setSid(1);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", item);
        AddressAddActivity page = open(AddressAddActivity.class, new Intent().putExtra("Key_Bundle", bundle));
        EditText name = page.findViewById(R.id.layout_et_truename);
        // The fields are filled after an asynchronous detail request, so the name is polled.
        waitFor(() -> name.getText().toString().equals("张小厨"));
        assertEquals("13800000001", ((EditText) page.findViewById(R.id.layout_et_mobile)).getText().toString());
        assertEquals("建国路1号", ((EditText) page.findViewById(R.id.layout_et_address)).getText().toString());
        assertEquals("北京市 北京市 朝阳区", ((NormalTextImageRightView) page.findViewById(R.id.layout_address_select)).getRightValue());

        type(page, R.id.layout_et_address, "建国路9号");
        tap(page.findViewById(R.id.layout_btn_save));
        waitFor(page::isFinishing);
        assertEquals(999, shadowOf(page).getResultCode());
        // Editing changes the existing row in place, and no new row is added.
        assertEquals(1, stored().size());
        JsonObject row = stored().get(0);
        assertEquals("建国路9号", row.get("detail").getAsString());
        // Fields not touched keep their loaded values, including the district id, the region text
        // and the default flag.
        assertEquals(110105, row.get("districtId").getAsInt());
        assertEquals("北京市 北京市 朝阳区", row.get("area").getAsString());
        assertTrue(row.get("isDefault").getAsBoolean());
    }
}
