/*
 * Robolectric tests for the user's own album screens, started the way a user reaches them: from
 * the main screen through the personal home page's album tab. albums() sets an answer listing two
 * albums, logs in and walks to the album list, returning once the second title shows. Every test
 * starts from that list. From there, the tests reply to a comment on a photo, create an album, or
 * open the upload screen's pickers, and check what was posted to the server or which Intents were
 * started.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.farming.Activity.AlbumDetailsActivity;
import com.android.farming.Activity.AlbumTheActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.PhotoAlbumActivity;
import com.android.farming.Activity.SearchPoiActivity;
import com.android.farming.Activity.album.AlbumChooseActivity;
import com.android.farming.Activity.album.AlbumCreateActivity;
import com.android.farming.Activity.album.AlbumListDetailsActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.base.App;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Photo albums: the own albums (from the home page's album tab) and a new album. */
public class AlbumTest extends AppTestBase {

    private PhotoAlbumActivity albums() {
        server.put("/UserManagement/UserService/selectUserPhotoAlbum", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"a1\",\"title\":\"玉米田\",\"imgSrc\":\"http://img.example/a1.jpg\",\"num\":\"3\",\"type\":\"1\",\"time\":\"2024-03-01 08:00:00\"},"
                + "{\"guid\":\"a2\",\"title\":\"稻田病害\",\"imgSrc\":\"http://img.example/a2.jpg\",\"num\":\"5\",\"type\":\"2\",\"time\":\"2024-03-02 08:00:00\"}]}}");
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains("个人主页"));
        clickText(main.getWindow().getDecorView(), "个人主页");
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        clickText(page.getWindow().getDecorView(), "相册");
        page.findViewById(R.id.iv_go_album).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        PhotoAlbumActivity albums = Robolectric.buildActivity(PhotoAlbumActivity.class, next).setup().get();
        // Waiting for the second album's title makes sure the whole answer has been shown before
        // any test goes on.
        waitFor(() -> shownTexts(albums).contains("稻田病害"));
        return albums;
    }

    @Test
    public void theOwnAlbumsListAfterTheNewAlbumTile() {
        PhotoAlbumActivity albums = albums();
        assertTrue(shownTexts(albums).contains("玉米田"));
        // The first item of the list is the new-album tile, placed before the albums.
        assertEquals("新建相册", shownTexts(albums.findViewById(R.id.recycler_view)).get(0));
    }

    @Test
    public void aReplyToAPhotosReplyIsSentUnderThatPhoto() {
        server.put("/UserManagement/UserService/selectUserOpenAlbumDetails", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":1,\"records\":["
                + "{\"guid\":\"d1\",\"imgSrc\":\"http://img.example/d1.jpg\",\"createTime\":\"2024-03-01 08:00:00\"}]}}");
        server.put("/a/QuanZi/farmreply/listData", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":1,\"records\":["
                + "{\"Guid\":\"r1\",\"userName\":\"张三\",\"content\":\"长得好\",\"datetime\":\"2024-03-02 09:00:00\",\"UserId\":\"u2\",\"replyUserName\":\"\",\"support\":0}]}}");
        server.put("/a/QuanZi/farmreply/save", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        PhotoAlbumActivity albums = albums();
        clickText(albums.findViewById(R.id.recycler_view), "玉米田");
        AlbumListDetailsActivity photos = Robolectric.buildActivity(AlbumListDetailsActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        // Waits until the photo grid shows an item, then climbs to the nearest clickable ancestor,
        // because the image itself may not take clicks.
        waitFor(() -> photos.findViewById(R.id.image) != null);
        View photo = photos.findViewById(R.id.image);
        while (!photo.isClickable()) {
            photo = (View) photo.getParent();
        }
        photo.performClick();
        AlbumDetailsActivity details = Robolectric.buildActivity(AlbumDetailsActivity.class, shadowOf(photos).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(details).contains("长得好"));
        // The reply button is looked up inside the reply list, so it belongs to the comment r1
        // rather than to the photo.
        details.findViewById(R.id.recycler_view_replay).findViewById(R.id.ll_reply).performClick();
        EditText reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_reply);
        reply.setText("谢谢");
        // IME_NULL sends the popup's text the same way a keyboard action would.
        reply.onEditorAction(EditorInfo.IME_NULL);
        waitFor(() -> !server.requests("/a/QuanZi/farmreply/save").isEmpty());
        StandInServer.Request sent = server.requests("/a/QuanZi/farmreply/save").get(0);
        // The reply is saved under photo d1, with r1 as the comment it answers.
        assertEquals("d1", sent.fields.get("contentid"));
        assertEquals("r1", sent.fields.get("replyId"));
    }

    @Test
    public void aNewAlbumIsSavedWithItsName() {
        PhotoAlbumActivity albums = albums();
        clickText(albums.findViewById(R.id.recycler_view), "新建相册");
        Intent next = shadowOf(albums).getNextStartedActivity();
        // The new-album tile opens the create screen with isType false.
        assertFalse(next.getBooleanExtra("isType", true));
        AlbumCreateActivity create = Robolectric.buildActivity(AlbumCreateActivity.class, next).setup().get();
        clickText(create.getWindow().getDecorView(), "保存");
        // An empty album name is refused on the device with a toast.
        waitFor(() -> toastTexts().contains("请输入相册名称"));
        ((EditText) create.findViewById(R.id.et_name)).setText("大豆");
        clickText(create.getWindow().getDecorView(), "保存");
        waitFor(create::isFinishing);
        StandInServer.Request sent = server.requests("/UserManagement/UserService/addAndUpdateUserPhotoAlbum").get(0);
        assertEquals("大豆", sent.fields.get("title"));
        // The album is saved for the logged-in user's id.
        assertEquals("u0000001", sent.fields.get("userId"));
    }

    @Test
    public void theUploadScreenOpensTheAlbumAndLocationPickers() {
        PhotoAlbumActivity albums = albums();
        albums.findViewById(R.id.image_add).performClick();
        AlbumTheActivity upload = Robolectric.buildActivity(AlbumTheActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        // On the upload screen, the target row opens the album chooser and the location row opens
        // the place search.
        upload.findViewById(R.id.rl_the_target).performClick();
        assertEquals(AlbumChooseActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        upload.findViewById(R.id.rl_location).performClick();
        assertEquals(SearchPoiActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }
}
