/*
 * Checks the drafts screen reached from the home side menu. It seeds a second unpublished recipe
 * for user 1, logs in, taps the drafts entry and follows the started intents: the drafts list,
 * then the editor filled from one draft. Deleting that draft in the editor removes it from the
 * backend and finishes the editor. The drafts list, still open, then reloads down to the remaining
 * draft.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.recipes.UserRecipeRes;
import com.ag.delicious.ui.index.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static backend.Json.obj;
import static com.ag.delicious.ui.cookbook.CreateCookBookActivityTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 27: the drafts from the side menu; one opens filled in the editor, and deleting it reloads the list. */
public class CookDraftActivityTest extends AppTest {

    /**
     * Reads a row's recipe name by list position; the +1 steps past the pull-to-refresh header, so
     * position 0 is the first draft.
     */
    private static String name(CookDraftActivity drafts, int position) {
        return ((UserRecipeRes) drafts.layoutListview.getRefreshableView().getItemAtPosition(position + 1)).getName();
    }

    @Test
    public void menuDraftsOpenInTheEditorAndADeletedOneLeavesTheList() {
        // The second draft beside the seeded one, so the list shows two items and the deletion can
        // be seen shrinking it to one.
        mBackend.getState().add("recipes", obj("userId", 1, "publish", false, "name", "葱油饼", "cover", "", "story", "",
                "createTime", "2026-03-11 09:00"));  // sid 6
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.layout_drafts));
        Intent intent = nextStarted(main);
        assertEquals(CookDraftActivity.class.getName(), intent.getComponent().getClassName());

        CookDraftActivity drafts = open(CookDraftActivity.class, intent);
        waitFor(() -> items(drafts.layoutListview) == 2);
        // The test does not fix the order of the two drafts, so it finds the cucumber draft's row:
        // if it sits at 0, the other draft must be at 1 - 0 = 1.
        int cucumber = "凉拌黄瓜".equals(name(drafts, 0)) ? 0 : 1;
        assertEquals("葱油饼", name(drafts, 1 - cucumber));
        // Item positions count the header, so the cucumber row is clicked at cucumber + 1.
        drafts.layoutListview.getRefreshableView().performItemClick(null, cucumber + 1, 0);
        Intent edit = nextStarted(drafts);
        assertEquals(CreateCookBookActivity.class.getName(), edit.getComponent().getClassName());

        CreateCookBookActivity editor = open(CreateCookBookActivity.class, edit);
        waitFor(() -> "凉拌黄瓜".equals(editor.mLayoutEtTitle.getText().toString()));
        // An editor opened on an existing draft shows the delete bar.
        assertEquals(View.VISIBLE, editor.mLayoutBottomDel.getVisibility());
        assertEquals("2026-03-10 20:00", editor.mLayoutTvTime.getText().toString());

        tap(editor.mLayoutTvDel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(withText(confirm.getWindow().getDecorView(), "确定"));
        // The cucumber draft is sid 5; the wait ends once the backend no longer holds it and the
        // editor has closed itself.
        waitFor(() -> mBackend.getState().find("recipes", 5) == null && editor.isFinishing());
        // DelCookEvent: the list reloads without the deleted draft.
        waitFor(() -> items(drafts.layoutListview) == 1);
        assertEquals("葱油饼", name(drafts, 0));
        assertNull(mBackend.getState().find("recipes", 5));
    }
}
