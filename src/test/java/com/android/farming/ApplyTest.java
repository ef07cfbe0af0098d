/*
 * Drives the expert and store application screens end to end under Robolectric, with canned JSON
 * replies put on the shared server for each endpoint. Each test logs in, opens the 我的 tab of
 * MainActivity and taps a row, then builds the screen from the Intent that MainActivity started.
 * The expert tests cover three cases: the empty-form toast, a sent application that hides the form
 * and shows the pending text, and a refused application that shows its reason and refills the
 * form. The store test also walks the two-level region popup, the dictionary type dialog, a
 * gallery photo found through the Gallery provider and a map location result. It then checks the
 * posted JSON and that some request uploaded a file.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.WebViewAddressActivity;
import com.android.farming.Activity.mine.ApplyExprertActivity;
import com.android.farming.Activity.mine.ApplyStoreActivity;
import com.android.farming.entity.Location;
import com.android.farming.base.App;
import com.android.farming.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/** Applying as an expert and to open a store (from the 我的 menu). */
public class ApplyTest extends AppTestBase {

    /**
     * Login comes before App.initialization and the MainActivity build, so the 我的 tab renders for
     * a signed-in user. The row is tapped only once its text is shown. The started Intent must
     * name the expected class before it is used to build and set up the screen, so a row that
     * opens some other screen fails here rather than later.
     */
    private <T extends Activity> T open(String row, Class<T> screen) {
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains(row));
        clickText(main.getWindow().getDecorView(), row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Casts without a check, so the id must belong to an EditText. The store name field tv_name is
     * one too. setText runs the field's text watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anExpertApplicationIsSentAndThenPending() {
        // The test relies on status 0 showing the blank form, and on applyExpert answering Data
        // "true" to move the screen to the pending text.
        server.put("/UserManagement/UserService/getApplyExpertInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":0}}");
        server.put("/UserManagement/UserService/applyExpert", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        ApplyExprertActivity apply = open("申请专家", ApplyExprertActivity.class);
        // The form only shows once the info reply has been handled, so nothing is read before
        // view_content is shown.
        waitFor(() -> apply.findViewById(R.id.view_content).isShown());
        // The region text is expected already filled in before anything is typed.
        assertTrue(shownTexts(apply).contains("哈尔滨市道里区"));
        clickText(apply.getWindow().getDecorView(), "申请");
        // A first tap with the required fields empty is expected to raise the fill-in toast.
        waitFor(() -> toastTexts().contains("请填写必填信息"));
        type(apply, R.id.et_name, "王专家");
        type(apply, R.id.et_plant, "水稻");
        type(apply, R.id.et_description, "水稻病害防治二十年");
        clickText(apply.getWindow().getDecorView(), "申请");
        waitFor(() -> shownTexts(apply).contains("申请受理中"));
        // The first applyExpert request carries the form fields: the typed name, the crop from
        // et_plant sent as profession, and the logged-in user's id.
        StandInServer.Request sent = server.requests("/UserManagement/UserService/applyExpert").get(0);
        assertEquals("王专家", sent.fields.get("name"));
        assertEquals("水稻", sent.fields.get("profession"));
        assertEquals("u0000001", sent.fields.get("userId"));
    }

    @Test
    public void aSentExpertApplicationHidesTheForm() {
        server.put("/UserManagement/UserService/getApplyExpertInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":0}}");
        server.put("/UserManagement/UserService/applyExpert", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        ApplyExprertActivity apply = open("申请专家", ApplyExprertActivity.class);
        waitFor(() -> apply.findViewById(R.id.view_content).isShown());
        type(apply, R.id.et_name, "王专家");
        type(apply, R.id.et_plant, "水稻");
        type(apply, R.id.et_description, "水稻病害防治二十年");
        clickText(apply.getWindow().getDecorView(), "申请");
        waitFor(() -> shownTexts(apply).contains("申请受理中"));
        // After a successful send the form is GONE, not merely INVISIBLE, so it takes no space
        // under the pending text.
        assertEquals(View.GONE, apply.findViewById(R.id.view_content).getVisibility());
    }

    @Test
    public void aRefusedExpertApplicationShowsWhyAndIsFilledAgain() {
        // status 1 with auditState "2" is the refused case: failureReason must be shown, and
        // applyInfo is what later refills the form.
        server.put("/UserManagement/UserService/getApplyExpertInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":1,\"auditState\":\"2\","
                + "\"approvalTime\":\"2024-03-02\",\"failureReason\":\"资料不全\",\"applyInfo\":{\"Name\":\"王专家\",\"Profession\":\"水稻\",\"Description\":\"\"}}}");
        ApplyExprertActivity apply = open("申请专家", ApplyExprertActivity.class);
        waitFor(() -> shownTexts(apply).contains("申请未通过"));
        assertTrue(shownTexts(apply).contains("资料不全"));
        // Reapplying only shows the form again; no request is awaited before the refilled name is
        // read.
        clickText(apply.getWindow().getDecorView(), "重新申请");
        assertEquals(View.VISIBLE, apply.findViewById(R.id.view_content).getVisibility());
        assertEquals("王专家", ((EditText) apply.findViewById(R.id.et_name)).getText().toString());
    }

    /** The gallery's media provider: a picked image's row with its file (_data). */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test sets it before
         * the provider is registered and before the gallery result arrives.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection, selection and order and always returns one row with the
         * single _data column holding path. So any image URI the screen resolves maps to the file
         * the test wrote.
         */
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Always PNG, matching the file the store test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            // Read-only: insert returns no URI, and delete and update report zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Throws NullPointerException if no AlertDialog has been shown yet, so callers first wait for
     * one, as the type step does.
     */
    private static View latestDialog() {
        return ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Builds one selectArea row. In the store test, cities get tierLevel "2" under their province
     * code and counties get "3" under their city. For example, area("230103", "南岗区", "230100",
     * "3") is a county row whose parent_code is its city's code.
     */
    private static String area(String code, String name, String parent, String level) {
        return "{\"cityCode\":\"" + code + "\",\"area\":\"" + name + "\",\"parent_code\":\"" + parent + "\",\"tierLevel\":\"" + level + "\"}";
    }

    @Test
    public void aStoreApplicationGoesThroughRegionTypePhotoAndLocation() throws Exception {
        server.put("/UserManagement/UserService/getApplyStoreInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":0}}");
        // Replies are keyed by path plus a bracketed parameter, so each parentCode gets its own
        // list: first the cities of 230000, then the counties of the chosen city 230100.
        server.put("/mainController/selectArea[parentCode=230000]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + area("230100", "哈尔滨市", "230000", "2") + "," + area("230200", "齐齐哈尔市", "230000", "2") + "]}");
        server.put("/mainController/selectArea[parentCode=230100]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + area("230102", "道里区", "230100", "3") + "," + area("230103", "南岗区", "230100", "3") + "]}");
        // Both store types come in one dictionary reply. The first row's id "st1", not its name,
        // is what the posted StoreType must carry.
        server.put("/DictionariesManagement/dictionaries/getDictionaryList[typeName=商铺类型]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"TypeName\":\"商铺类型\",\"CanInput\":\"0\",\"SelectMore\":\"0\",\"UseValue\":\"1\",\"name\":\"农资店\",\"id\":\"st1\"},"
                + "{\"TypeName\":\"商铺类型\",\"CanInput\":\"0\",\"SelectMore\":\"0\",\"UseValue\":\"1\",\"name\":\"农机店\",\"id\":\"st2\"}]}");
        server.put("/UserManagement/UserService/applyStore", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        ApplyStoreActivity store = open("申请开店", ApplyStoreActivity.class);
        waitFor(() -> store.findViewById(R.id.view_content).isShown());
        type(store, R.id.tv_name, "惠农农资店");
        type(store, R.id.et_tel, "13900000000");
        // Name and phone alone are not enough: the tap must still raise the fill-in toast.
        clickText(store.getWindow().getDecorView(), "申请");
        waitFor(() -> toastTexts().contains("请填写必填信息"));
        // Region: a city, then its county.
        store.findViewById(R.id.et_country).performClick();
        // The region picker is a PopupWindow, so its view comes from the application shadow, not
        // from the activity's window.
        View region = shadowOf(store.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> shownTexts(region).contains("哈尔滨市"));
        clickText(region, "哈尔滨市");
        waitFor(() -> shownTexts(region).contains("南岗区"));
        clickText(region, "南岗区");
        // The field shows city and county joined with no separator, while the posted JSON's
        // country holds only the county.
        assertEquals("哈尔滨市南岗区", ((EditText) store.findViewById(R.id.et_country)).getText().toString());
        // Type from the server's dictionary.
        store.findViewById(R.id.tv_type).performClick();
        // The dialog is built only after the dictionary reply, so the wait checks that it exists
        // before reading its texts.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && shownTexts(latestDialog()).contains("农资店"));
        android.widget.ListView types = latestDialog().findViewById(R.id.list_view);
        // Row 0 is 农资店: its name fills tv_type and its id st1 becomes StoreType.
        types.performItemClick(types.getChildAt(0), 0, 0);
        assertEquals("农资店", ((EditText) store.findViewById(R.id.tv_type)).getText().toString());
        // A photo from the gallery.
        shadowOf(store.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        clickText(store.getWindow().getDecorView(), "添加照片");
        clickText(latestDialog(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(store).getNextStartedActivityForResult();
        File photo = new File(store.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // path must be set and the provider registered under the MediaStore "media" authority
        // before the result arrives, because the returned content URI is resolved through that
        // authority to reach the file.
        Gallery.path = photo.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(store).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // rl_image becomes visible only once the picked photo has been taken in.
        assertEquals(View.VISIBLE, store.findViewById(R.id.rl_image).getVisibility());
        // The location picked on the map page.
        clickText(store.getWindow().getDecorView(), "添加位置");
        Intent map = shadowOf(store).getNextStartedActivity();
        assertEquals(WebViewAddressActivity.class.getName(), map.getComponent().getClassName());
        Location place = new Location();
        place.address = "哈尔滨市南岗区学府路1号";
        place.lat = "45.7";
        place.lng = "126.6";
        // The map result comes back with WebViewAddressActivity.resultCode rather than RESULT_OK,
        // and carries the Location under the extra key "Location".
        shadowOf(store).receiveResult(map, WebViewAddressActivity.resultCode, new Intent().putExtra("Location", place));
        assertTrue(shownTexts(store).contains("已添加"));
        clickText(store.getWindow().getDecorView(), "申请");
        waitFor(() -> shownTexts(store).contains("申请受理中"));
        // applyStore sends the whole store as one JSON string in the strJson form field.
        JSONObject sent = new JSONObject(server.requests("/UserManagement/UserService/applyStore").get(0).fields.get("strJson"));
        assertEquals("惠农农资店", sent.getString("StoresName"));
        assertEquals("st1", sent.getString("StoreType"));
        assertEquals("南岗区", sent.getString("country"));
        assertEquals("哈尔滨市南岗区学府路1号", sent.getString("Address"));
        // X carries the longitude: the string lng "126.6" arrives as the number 126.6.
        assertEquals(126.6, sent.getDouble("X"), 1e-9);
        // The photo goes up in its own request, so any recorded request with files counts; |=
        // keeps the flag once it is set.
        boolean uploaded = false;
        for (StandInServer.Request r : server.requests()) {
            uploaded |= !r.files.isEmpty();
        }
        assertTrue(uploaded);
    }
}
