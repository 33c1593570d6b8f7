/*
 * Drives the area picker popup from two places: the city choice in the header of three main-screen
 * tabs, and the region field of the add-address screen. The helpers take the latest popup from the
 * Robolectric application shadow, wait for a new one to show, find its province, city and area
 * lists, and tap rows by AreaInfo name. The tests check that the chosen city's name is shown and
 * its ad code sent, and that back steps from area to city to province and then closes. The last
 * test checks that picking another province after going back, then closing early, saves the
 * province with no city.
 */
package com.ag.delicious.widgets;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ag.controls.navigationview.AGNavigationView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.AreaInfo;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.usercenter.address.AddressAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 (the header city choice) and the picker's back button and re-choice. */
public class AreaPopupWindowTest extends AppTest {

    /**
     * Robolectric keeps the most recently created PopupWindow, so this is null before any popup
     * and may be an old one that has already been dismissed.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static PopupWindow waitForPopup(PopupWindow before) {
        // A popup counts as new only if it differs from the one seen before the tap and is
        // showing. Passing null accepts any showing popup.
        waitFor(() -> popup() != null && popup() != before && popup().isShowing());
        return popup();
    }

    private static ListView list(int id) {
        return popup().getContentView().findViewById(id);
    }

    /** Taps the row of the popup's list that carries the name. */
    private static void choose(int listId, String name) {
        ListView list = list(listId);
        assertTrue(list.isShown());
        // Rows are matched by AreaInfo name, not by position, and the first match is clicked.
        // performItemClick is given a null view and i as both position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AreaInfo) list.getAdapter().getItem(i)).getName().equals(name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reaching this line means no row had the name, so the test fails instead of silently
        // skipping the choice.
        throw new AssertionError("no " + name);
    }

    private static void back() {
        tap(popup().getContentView().findViewById(R.id.layout_img_back));
    }

    @Test
    public void headerCityChoiceShowsTheCityAndSendsItsId() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The bottom bar under the line (the home page holds a second view with the bar's id).
        ViewGroup column = (ViewGroup) main.findViewById(R.id.layout_tv_line).getParent();
        // The bar is taken as the column's last child. Its children 1 to 3 are the tabs whose
        // pages have a location field.
        AGNavigationView nav = (AGNavigationView) column.getChildAt(column.getChildCount() - 1);
        // Each row holds a province, a city and the ad code expected to be sent; row i is used for
        // tab i + 1.
        String[][] picks = {{"浙江省", "宁波市", "330200"}, {"广东省", "深圳市", "440300"}, {"四川省", "成都市", "510100"}};
        for (int tab = 1; tab <= 3; tab++) {
            String[] pick = picks[tab - 1];
            tap(nav.getChildAt(tab));
            // The popup from the previous pass is remembered so that waitForPopup does not accept
            // it a second time.
            PopupWindow before = popup();
            // The shown page is the first visible fragment. get() throws NoSuchElementException if
            // no fragment is visible.
            View page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isVisible()).findFirst().get().getView();
            tap(page.findViewById(R.id.layout_location));
            waitForPopup(before);
            assertEquals("选择城市", ((TextView) popup().getContentView().findViewById(R.id.layout_tv_title)).getText().toString());
            choose(R.id.listview_province, pick[0]);
            choose(R.id.listview_city, pick[1]);
            // For the header, choosing a city ends the choice: the popup closes without reaching
            // the area level.
            assertFalse(popup().isShowing());
            assertEquals(pick[1], ((TextView) page.findViewById(R.id.layout_tv_location)).getText().toString());
            // The ad code is awaited against the last one the backend received, because it arrives
            // only after the request.
            waitFor(() -> pick[2].equals(mBackend.getState().getLastAdCode()));
        }
    }

    @Test
    public void backStepsOneLevelAndClosesOnTheFirst() {
        AddressAddActivity page = open(AddressAddActivity.class, new Intent());
        tap(page.findViewById(R.id.layout_address_select));
        waitForPopup(null);
        choose(R.id.listview_province, "广东省");
        choose(R.id.listview_city, "广州市");
        // After two choices the third level, the area list, is showing.
        assertTrue(list(R.id.listview_area).isShown());
        back();
        assertTrue(list(R.id.listview_city).isShown());
        assertFalse(list(R.id.listview_area).isShown());
        back();
        assertTrue(list(R.id.listview_province).isShown());
        assertFalse(list(R.id.listview_city).isShown());
        // On the province level the popup is still open; only the next back closes it.
        assertTrue(popup().isShowing());
        back();
        assertFalse(popup().isShowing());
        // Closing by back sets nothing, so the region field stays empty.
        assertEquals("", ((NormalTextImageRightView) page.findViewById(R.id.layout_address_select)).getRightValue());
    }

    @Test
    public void goingBackAndChoosingAnotherProvinceGivesItsRegion() {
        loginAs("token-user1");
        AddressAddActivity page = open(AddressAddActivity.class, new Intent());
        tap(page.findViewById(R.id.layout_address_select));
        waitForPopup(null);
        choose(R.id.listview_province, "广东省");
        choose(R.id.listview_city, "深圳市");
        back();
        back();
        choose(R.id.listview_province, "浙江省");
        // The close button ends the choice at the level reached.
        tap(popup().getContentView().findViewById(R.id.layout_img_close));
        // Only the province name shows, because no city was chosen after going back.
        assertEquals("浙江省", ((NormalTextImageRightView) page.findViewById(R.id.layout_address_select)).getRightValue());

        ((TextView) page.findViewById(R.id.layout_et_truename)).setText("王五");
        ((TextView) page.findViewById(R.id.layout_et_mobile)).setText("13700000000");
        ((TextView) page.findViewById(R.id.layout_et_address)).setText("西湖边");
        tap(page.findViewById(R.id.layout_btn_save));
        waitFor(page::isFinishing);
        // The new address is looked up as id 2, so the seeded state is expected to hold address 1
        // already.
        JsonObject added = mBackend.getState().find("addresses", 2);
        // stateId is the chosen province's id and cityId is 0, because the choice stopped at the
        // province level; area holds only the province name.
        assertEquals(330000, added.get("stateId").getAsInt());
        assertEquals(0, added.get("cityId").getAsInt());
        assertEquals("浙江省", added.get("area").getAsString());
    }
}
