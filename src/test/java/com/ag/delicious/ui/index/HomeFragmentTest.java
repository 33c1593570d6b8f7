/*
 * Tests the home page of the main activity. It waits for two sections to load, then checks that
 * the first section opens recipe 3 and that the third top image opens the web view with a
 * Key_Bundle extra.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 3: the home page filled from FirstPage, and its jumps. */
public class HomeFragmentTest extends AppTest {

    @Test
    public void firstPageFillsTopImagesAndSectionsWhichOpenTheirTargets() {
        MainActivity main = open(MainActivity.class, new Intent());
        ListView sections = main.findViewById(R.id.layout_listView);
        // The adapter can be null until data arrives, hence the null check inside the wait.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 2);
        View img3 = main.findViewById(R.id.layout_img_3);
        assertEquals(View.VISIBLE, img3.getVisibility());

        // Section 0 leads to the cookbook detail for id 3, passed as a long under Key_Params.
        sections.performItemClick(null, 0, 0);
        Intent recipe = nextStarted(main);
        assertEquals(CookBookDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals(3L, recipe.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        tap(img3);
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertNotNull(web.getBundleExtra("Key_Bundle"));
    }
}
