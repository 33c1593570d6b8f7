/*
 * Exercises the recipe editor end to end. The main test starts from the home tab (login first),
 * names the recipe, then feeds the editor results from the album, the basket and the category
 * chooser through receiveResult, waiting for each photo upload before going on. It then publishes
 * and checks the stored recipe's fields and uploaded images. Other tests check the order of the
 * publish checks (cover, material, step) and that backing out saves a draft that a later editor
 * reopens by sid and publishes under the same sid. DeviceImages stands in for the media store the
 * album reads, and the static helpers are shared with other screen tests.
 */
package com.ag.delicious.ui.cookbook;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ag.controls.albumview.AlbumActivity;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.controls.navigationview.AGNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Json.l;
import static backend.Json.obj;
import static backend.Json.objs;
import static backend.Json.s;
import static com.ag.delicious.ui.index.search.SearchCooksActivityTest.shownView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: creating a recipe from home with album photos, materials, basket pick and categories; the publish checks; drafts. */
public class CreateCookBookActivityTest extends AppTest {

    /** A small real image in the app's cache dir, as the album hands back. */
    static String photo(String name) throws Exception {
        // Writes a 40 by 30 PNG into the cache dir, so the upload path has a real image file to
        // read and compress.
        File file = new File(MyApplication.getInstance().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3300);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file.getAbsolutePath();
    }

    /** The album's answer: result 116 with the picked paths under "Album_Key". */
    static void albumResult(Activity editor, Intent request, String... paths) {
        // The picked paths go into an ArrayList extra, the shape the editor reads under
        // "Album_Key".
        Intent data = new Intent().putStringArrayListExtra("Album_Key", new ArrayList<>(Arrays.asList(paths)));
        shadowOf(editor).receiveResult(request, 116, data);
    }

    static CreateCookBookActivity openEditor(RecipeDetailRes res) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Params", res);
        // The editor reads its RecipeDetailRes as a parcelable "Key_Params" inside the
        // "Key_Bundle" bundle.
        return open(CreateCookBookActivity.class, new Intent().putExtra("Key_Bundle", bundle));
    }

    static RecipeDetailRes named(String name) {
        RecipeDetailRes res = new RecipeDetailRes();
        res.setName(name);
        return res;
    }

    /** How many items a pull-to-refresh list holds, its header and footer aside. */
    static int items(PullToRefreshListView view) {
        // Unwraps the header adapter so the count leaves out header and footer; no adapter counts
        // as 0.
        ListAdapter a = view.getRefreshableView().getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        return a == null ? 0 : a.getCount();
    }

    static View row(ListView list, int index) {
        // Returns the on-screen child, so index counts only rows currently laid out.
        return list.getChildAt(index);
    }

    /** Picks a cover: the cover opens the album (request 2), whose answer is uploaded. */
    static void pickCover(CreateCookBookActivity editor, String path) {
        tap(editor.mLayoutImgBg);
        Intent album = nextStarted(editor);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        albumResult(editor, album, path);
    }

    /** Waits until that many pictures are stored and the editor has the answer (its wait dialog closed). */
    private void uploaded(int count) {
        // Relies on the editor having shown its wait dialog during the upload; the count must
        // match exactly, so uploads before this one count too.
        waitFor(() -> mBackend.getState().getUploadCount() == count && !ShadowDialog.getLatestDialog().isShowing());
    }

    private JsonObject recipe(long sid) {
        return mBackend.getState().find("recipes", sid);
    }

    @Test
    public void homeCreateGoesFromNameToEditorAndPublishesWithPhotosMaterialsAndCategories() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        AGNavigationView homeTabs = (AGNavigationView) shownView(main, R.id.layout_navigation_view);
        // Tab 3 is the create button; logged out it starts the login screen, after login the name
        // screen.
        tap(homeTabs.getChildAt(3));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        loginAs("token-user1");
        tap(homeTabs.getChildAt(3));
        Intent nameIntent = nextStarted(main);
        assertEquals(EditCookNameActivity.class.getName(), nameIntent.getComponent().getClassName());

        EditCookNameActivity name = open(EditCookNameActivity.class, nameIntent);
        assertFalse(name.mLayoutTvNext.isEnabled());
        // A name of only spaces keeps "next" disabled.
        name.mLayoutEtContent.setText("   ");
        assertFalse(name.mLayoutTvNext.isEnabled());
        // The surrounding spaces are trimmed before the name reaches the editor, as the title
        // assert shows.
        name.mLayoutEtContent.setText(" 西红柿鸡蛋面 ");
        tap(name.mLayoutTvNext);
        Intent editorIntent = nextStarted(name);
        assertEquals(CreateCookBookActivity.class.getName(), editorIntent.getComponent().getClassName());
        assertTrue(name.isFinishing());

        CreateCookBookActivity editor = open(CreateCookBookActivity.class, editorIntent);
        assertEquals("西红柿鸡蛋面", editor.mLayoutEtTitle.getText().toString());
        // The album lists the device's images and returns the picked ones.
        String cover = photo("cover.png");
        String other = photo("other.png");
        // Grants storage permission so the album is allowed to query the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers the provider under the media store authority and lists other before cover, so
        // cover is grid position 1.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY).mPaths = Arrays.asList(other, cover);
        tap(editor.mLayoutImgBg);
        Intent albumIntent = nextStarted(editor);
        AlbumActivity album = open(AlbumActivity.class, albumIntent);
        GridView grid = findGrid(album.getWindow().getDecorView());
        assertEquals(2, grid.getAdapter().getCount());
        // Picks the cover image; the button then reads one of six picked.
        grid.performItemClick(null, 1, 1);
        tap(withText(album.getWindow().getDecorView(), "确定(1/6)"));
        assertEquals(116, shadowOf(album).getResultCode());
        // Hands the album's own result intent to the editor, which uploads the picked file as
        // upload 1.
        shadowOf(editor).receiveResult(albumIntent, 116, shadowOf(album).getResultIntent());
        uploaded(1);

        // Materials: a suggested food, then a basket pick into the blank row.
        mBackend.getState().add("basket", obj("userId", 1, "goodsId", 1, "specificationId", 2));
        waitFor(() -> editor.mLayoutTagFlowFood.getChildCount() > 0);
        // The tap goes to the tag's parent view, which takes the click; the chosen food then
        // leaves the suggestions.
        tap((View) withText(editor.mLayoutTagFlowFood, "鸡蛋").getParent());
        assertTrue(withText(editor.mLayoutTagFlowFood, "鸡蛋") == null);
        // Two rows: the chosen food plus a blank row for the next material.
        waitFor(() -> editor.mLayoutListViewUse.getChildCount() == 2);
        ((EditText) row(editor.mLayoutListViewUse, 0).findViewById(R.id.layout_et_use)).setText("2个");
        tap(row(editor.mLayoutListViewUse, 1).findViewById(R.id.item_basket));
        Intent basketIntent = nextStarted(editor);
        CookBasketActivity basket = open(CookBasketActivity.class, basketIntent);
        waitFor(() -> items(basket.layoutListview) == 1);
        // Position 1 is the first basket row below the header; the basket answers with result 111.
        basket.layoutListview.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(111, shadowOf(basket).getResultCode());
        shadowOf(editor).receiveResult(basketIntent, 111, shadowOf(basket).getResultIntent());
        EditText picked = row(editor.mLayoutListViewUse, 1).findViewById(R.id.layout_et_name);
        // A basket pick fills the blank row's name and locks it against editing.
        waitFor(() -> "西红柿".equals(picked.getText().toString()) && !picked.isEnabled());

        // A step with text and a photo.
        waitFor(() -> editor.mLayoutListViewDo.getChildCount() == 1);
        View step = row(editor.mLayoutListViewDo, 0);
        ((EditText) step.findViewById(R.id.item_et_step)).setText("番茄炒蛋后下面");
        tap(step.findViewById(R.id.item_img));
        // The step photo becomes upload 2.
        albumResult(editor, nextStarted(editor), photo("step.png"));
        uploaded(2);
        editor.mLayoutEtStory.setText("一碗暖胃的面");

        // Categories.
        tap(editor.mLayoutType);
        Intent typeIntent = nextStarted(editor);
        ChoiceCookTypeActivity types = open(ChoiceCookTypeActivity.class, typeIntent);
        waitFor(() -> types.mAdapter.getCount() == 4);
        for (int i = 0; i < 4; i++) {
            // Clicks only the category named 家常菜, wherever it sits among the four.
            if ("家常菜".equals(types.mAdapter.getItem(i).getName())) types.mLayoutListView.performItemClick(null, i, i);
        }
        tap(types.mLayoutTvNext);
        // The chooser answers with result 999, which the editor turns into a category tag.
        assertEquals(999, shadowOf(types).getResultCode());
        shadowOf(editor).receiveResult(typeIntent, 999, shadowOf(types).getResultIntent());
        assertTrue(withText(editor.mLayoutTagFlowType, "家常菜") != null);

        tap(editor.mLayoutTvPublish);
        Intent[] detail = new Intent[1];
        // Publishing is asynchronous; the wait ends when the editor starts the detail screen for
        // the new recipe, sid 6.
        waitFor(() -> (detail[0] = nextStarted(editor)) != null);
        assertEquals(CookBookDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals(6L, detail[0].getBundleExtra("Key_Bundle").getLong("Key_Params"));
        JsonObject saved = recipe(6);
        assertTrue(saved.get("publish").getAsBoolean());
        assertEquals("一碗暖胃的面", s(saved, "story"));
        // Upload names start with the upload count, so the cover is the first upload.
        assertTrue(s(saved, "cover").contains("/upload/1_"));
        // The PNG was compressed to a JPEG before the upload.
        byte[] sent = mBackend.getState().getUpload(s(saved, "cover").replaceAll(".*/upload/", ""));
        // The bytes FF D8 open every JPEG file.
        assertEquals(0xFF, sent[0] & 0xFF);
        assertEquals(0xD8, sent[1] & 0xFF);
        List<JsonObject> materials = objs(saved, "materials");
        // Materials keep their screen order: the suggested food first, then the basket pick with
        // its goods and specification.
        assertEquals("鸡蛋", s(materials.get(0), "name"));
        assertEquals("2个", s(materials.get(0), "dosage"));
        assertEquals("西红柿", s(materials.get(1), "name"));
        assertEquals(1L, l(materials.get(1), "goodsId"));
        assertEquals(2L, l(materials.get(1), "specificationId"));
        JsonObject savedStep = objs(saved, "step").get(0);
        assertEquals("番茄炒蛋后下面", s(savedStep, "text"));
        assertTrue(s(savedStep, "pic").contains("/upload/2_"));
        assertEquals("家常菜", s(objs(saved, "classifyIds").get(0), "name"));
    }

    /** The device's media store as far as the album reads it: image paths, newest first. */
    public static class DeviceImages extends ContentProvider {
        /**
         * The image paths the query returns; the test sets them after the provider is set up.
         */
        List<String> mPaths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Only the external images URI lists the paths; any other URI gets an empty cursor
            // with the same single column.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) for (String path : mPaths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static GridView findGrid(View root) {
        // Depth-first search from root, returning the first GridView met, or null when the tree
        // holds none.
        if (root instanceof GridView) return (GridView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void publishRefusesWithoutCoverMaterialOrStep() throws Exception {
        loginAs("token-user1");
        CreateCookBookActivity editor = openEditor(named("葱油饼"));
        editor.mLayoutEtStory.setText("外酥里软");
        tap(editor.mLayoutTvPublish);
        // The checks run in this order: cover first, then materials, then steps, each stopping
        // publish with a toast.
        assertEquals("请上传封面", lastToast());

        pickCover(editor, photo("cover.png"));
        uploaded(1);
        tap(editor.mLayoutTvPublish);
        assertEquals("请填写用料", lastToast());

        waitFor(() -> editor.mLayoutListViewUse.getChildCount() == 1);
        ((EditText) row(editor.mLayoutListViewUse, 0).findViewById(R.id.layout_et_name)).setText("面粉");
        tap(editor.mLayoutTvPublish);
        assertEquals("请填写步骤", lastToast());
        // Lets pending work finish; the seeded 5 recipes staying 5 shows a refused publish stores
        // nothing.
        settle();
        assertEquals(5, mBackend.getState().list("recipes").size());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void backSavesADraftWhichLaterPublishes() throws Exception {
        loginAs("token-user1");
        CreateCookBookActivity editor = openEditor(named("葱油饼"));
        editor.mLayoutEtStory.setText("外酥里软");
        // Cancel opens a sheet asking whether to keep the recipe as a draft.
        tap(editor.mLayoutTvCancel);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(withText(sheet.getWindow().getDecorView(), "将菜谱保存为草稿？") != null);
        tap(withText(sheet.getWindow().getDecorView(), "保存草稿"));
        // Saving the draft stores an unpublished recipe 6 and closes the editor.
        waitFor(() -> recipe(6) != null && editor.isFinishing());
        assertFalse(recipe(6).get("publish").getAsBoolean());
        assertEquals("外酥里软", s(recipe(6), "story"));

        RecipeDetailRes draft = new RecipeDetailRes();
        draft.setSid(6);
        // An editor given only a sid loads the rest of the draft from the backend.
        CreateCookBookActivity again = openEditor(draft);
        waitFor(() -> "葱油饼".equals(again.mLayoutEtTitle.getText().toString()));
        assertEquals("外酥里软", again.mLayoutEtStory.getText().toString());
        pickCover(again, photo("cover.png"));
        uploaded(1);
        waitFor(() -> again.mLayoutListViewUse.getChildCount() == 1 && again.mLayoutListViewDo.getChildCount() == 1);
        ((EditText) row(again.mLayoutListViewUse, 0).findViewById(R.id.layout_et_name)).setText("面粉");
        ((EditText) row(again.mLayoutListViewDo, 0).findViewById(R.id.item_et_step)).setText("和面");
        tap(again.mLayoutType);
        Intent typeIntent = nextStarted(again);
        ChoiceCookTypeActivity types = open(ChoiceCookTypeActivity.class, typeIntent);
        waitFor(() -> types.mAdapter.getCount() == 4);
        // Picks whichever category lists first; any one satisfies the publish check.
        types.mLayoutListView.performItemClick(null, 0, 0);
        tap(types.mLayoutTvNext);
        shadowOf(again).receiveResult(typeIntent, 999, shadowOf(types).getResultIntent());

        tap(again.mLayoutTvPublish);
        waitFor(() -> recipe(6).get("publish").getAsBoolean() && again.isFinishing());
        // Still six recipes: publishing the draft updated sid 6 rather than adding one.
        assertEquals(6, mBackend.getState().list("recipes").size());
        assertEquals("和面", s(objs(recipe(6), "step").get(0), "text"));
    }
}
