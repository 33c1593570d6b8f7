/*
 * Checks the vegetable basket opened from MainActivity's side menu. Basket rows are seeded for two
 * users; the logged-in user's three rows must be listed, selected by a row tap or by the check
 * box, and deleted on the backend. Rows are looked up by goods id among the drawn children rather
 * than by position, because the list's positions need not match goods ids.
 */
package com.ag.delicious.ui.cookbook;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.BasketRes;
import com.ag.delicious.ui.index.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static backend.Json.l;
import static backend.Json.obj;
import static com.ag.delicious.ui.cookbook.CreateCookBookActivityTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 28: the vegetable basket from the side menu; rows multi-selected and deleted. */
public class CookBasketActivityTest extends AppTest {

    /**
     * Maps each drawn child to its adapter item by offsetting with the first visible position.
     * Returns null while that goods id has no drawn row, which the wait below relies on.
     */
    private static View row(ListView list, long goodsId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (item instanceof BasketRes && ((BasketRes) item).getSid() == goodsId) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void menuBasketMultiSelectsAndDeletes() {
        // Goods 1 to 3 go to user 1, and goods 1 also goes to user 2. That extra row checks that
        // the basket lists, and deletes, only the logged-in user's entries.
        for (long goodsId = 1; goodsId <= 3; goodsId++) {
            mBackend.getState().add("basket", obj("userId", 1, "goodsId", goodsId, "specificationId", 0));
        }
        mBackend.getState().add("basket", obj("userId", 2, "goodsId", 1, "specificationId", 0));
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.layout_basket));
        Intent intent = nextStarted(main);
        assertEquals(CookBasketActivity.class.getName(), intent.getComponent().getClassName());

        CookBasketActivity basket = open(CookBasketActivity.class, intent);
        ListView list = basket.layoutListview.getRefreshableView();
        waitFor(() -> items(basket.layoutListview) == 3 && row(list, 3) != null);
        // One row by a tap on the row, one by its check box; a second tap on the row clears it again.
        int pos = list.getPositionForView(row(list, 1));
        list.performItemClick(row(list, 1), pos, 0);
        tap(row(list, 2).findViewById(R.id.item_chk));
        list.performItemClick(row(list, 3), list.getPositionForView(row(list, 3)), 0);
        list.performItemClick(row(list, 3), list.getPositionForView(row(list, 3)), 0);
        waitFor(() -> ((CheckBox) row(list, 1).findViewById(R.id.item_chk)).isChecked());
        assertTrue(((CheckBox) row(list, 2).findViewById(R.id.item_chk)).isChecked());

        tap(withText(basket.getWindow().getDecorView(), "删除"));
        waitFor(() -> items(basket.layoutListview) == 1);
        assertEquals(3L, ((BasketRes) list.getItemAtPosition(1)).getSid());
        // Two entries must remain, user 1's goods 3 and user 2's goods 1, which the loop checks
        // one by one.
        assertEquals(2, mBackend.getState().list("basket").size());
        for (JsonObject e : mBackend.getState().list("basket")) {
            assertTrue(l(e, "userId") == 2 || l(e, "goodsId") == 3);
        }
    }
}
