/*
 * Drives AddCommunicateActivity, SelectExpertActivity, MainActivity's circle tab and
 * CommunicateDetailActivity under Robolectric. Each test registers a JSON reply on `server` for
 * each path a screen calls, then checks the requests it recorded. Screens are built with
 * Robolectric.buildActivity(...).setup(). When one screen starts another, the started intent is
 * taken from its shadow and either builds the next screen or is answered with receiveResult, so
 * data moves through the same extras the app passes. Posting tests check what reaches the
 * saveOrUpdate request, and the detail tests share openPostDetail, which reaches the second post
 * through the list.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.KeyEvent;
import android.widget.EditText;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.SelectExpertActivity;
import com.android.farming.base.App;
import com.android.farming.server.StandInServer;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The circle: writing a post or asking experts, with the draft kept. */
public class CircleTest extends AppTestBase {

    /**
     * Builds the compose screen with tagId as its only extra: the tests use "1" for the form that
     * loads crop dictionaries and an expert picker, and "2" for a plain post. setup() takes the
     * screen through create, start and resume, so it is ready for typing.
     */
    private AddCommunicateActivity open(String tagId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddCommunicateActivity.class).putExtra("tagId", tagId);
        return Robolectric.buildActivity(AddCommunicateActivity.class, intent).setup().get();
    }

    @Test
    public void aKeptDraftComesBackForTheSameKindOfPostOnly() {
        // Sets up the app and writes the logged-in flag and the user id straight into the shared
        // preferences, so no login request is made in this test.
        App.initialization();
        SharedPreUtil.save("logined", "1");
        SharedPreUtil.save("UserId", "u0000001");
        AddCommunicateActivity first = open("1");
        ((EditText) first.findViewById(R.id.et_title)).setText("玉米叶子发黄");
        // Pressing back with a title typed brings up a dialog, and choosing 保留 (keep) stores the
        // draft and finishes the screen, which the next assertion checks.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "保留");
        assertTrue(first.isFinishing());

        // A fresh screen with the same tagId "1" shows the kept title, while one opened with tagId
        // "2" starts empty, so the draft belongs to one kind of post.
        AddCommunicateActivity again = open("1");
        assertEquals("玉米叶子发黄", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        AddCommunicateActivity other = open("2");
        assertEquals("", ((EditText) other.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void aPostKeepsItsSpacesAndLineBreaks() {
        logIn();
        // Code "0" with Data "true" is the success reply these tests register for every save path.
        server.put("/a/QuanZi/saveOrUpdate", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        AddCommunicateActivity activity = open("2");
        ((EditText) activity.findViewById(R.id.et_title)).setText("玉米 叶子发黄\n怎么办");
        pauseBetweenTaps();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.requests("/a/QuanZi/saveOrUpdate").isEmpty());
        // The content field carries the text exactly as typed: the inner space and the line break
        // are neither trimmed nor collapsed.
        assertEquals("玉米 叶子发黄\n怎么办", server.requests("/a/QuanZi/saveOrUpdate").get(0).fields.get("content"));
        // After the request the screen finishes, and its result intent carries the new post under
        // "Communicate", whose content must keep the same space and line break.
        waitFor(activity::isFinishing);
        com.android.farming.entity.Communicate shown = (com.android.farming.entity.Communicate)
                shadowOf(activity).getResultIntent().getSerializableExtra("Communicate");
        assertEquals("玉米 叶子发黄\n怎么办", shown.content);
    }

    @Test
    public void theLocationRowPicksThePlaceThatIsSent() {
        logIn();
        server.put("/a/QuanZi/saveOrUpdate", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        AddCommunicateActivity activity = open("2");
        // Tapping the location row starts SearchPoiActivity, and its answer is fed back with a
        // Title and a Snippet. Only the Title is expected in the request's location field.
        activity.findViewById(R.id.ll_locatin).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.android.farming.Activity.SearchPoiActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("Title", "成都市农科院").putExtra("Snippet", "锦江区"));
        ((EditText) activity.findViewById(R.id.et_title)).setText("玉米叶子发黄");
        pauseBetweenTaps();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.requests("/a/QuanZi/saveOrUpdate").isEmpty());
        assertEquals("成都市农科院", server.requests("/a/QuanZi/saveOrUpdate").get(0).fields.get("location"));
    }

    /**
     * Builds a dictionary reply with one row per name, all of the given TypeName and with ids
     * counted from 1. For example, dictionary("问诊作物", "水稻", "玉米") gives Data holding two rows:
     * name 水稻 with id "1" and name 玉米 with id "2", with the comma only before the second row.
     * Names go into the JSON as they are, unescaped.
     */
    static String dictionary(String type, String... names) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"TypeName\":\"").append(type).append("\",\"CanInput\":\"0\",\"SelectMore\":\"0\",")
                    .append("\"UseValue\":\"0\",\"name\":\"").append(names[i]).append("\",\"id\":\"").append(i + 1).append("\"}");
        }
        return "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[" + rows + "]}";
    }

    /**
     * A page of two experts, UserID e1 and e2. The ask-experts test picks the first by its shown
     * name and expects e1 in the request.
     */
    static final String EXPERTS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"UserID\":\"e1\",\"Name\":\"王植保\",\"Profession\":\"植保\",\"Province\":\"四川\",\"City\":\"成都\",\"Country\":\"\","
            + "\"Description\":\"\",\"position\":\"研究员\",\"unit\":\"植保站\",\"headUrl\":\"\"},"
            + "{\"UserID\":\"e2\",\"Name\":\"李农技\",\"Profession\":\"栽培\",\"Province\":\"四川\",\"City\":\"绵阳\",\"Country\":\"\","
            + "\"Description\":\"\",\"position\":\"农艺师\",\"unit\":\"农技站\",\"headUrl\":\"\"}]}}";

    @Test
    public void askingExpertsPostsThePhotoToTheChosenExpert() throws Exception {
        logIn();
        String dictionaries = "/DictionariesManagement/dictionaries/getDictionaryList";
        // Both crop dictionaries come from one path, and the bracket after it tells the two
        // replies apart by the request's typeName field, so the form gets each list it asks for.
        server.put(dictionaries + "[typeName=问诊作物]", dictionary("问诊作物", "水稻", "玉米"));
        server.put(dictionaries + "[typeName=专家作物]", dictionary("专家作物", "水稻", "玉米"));
        server.put("/UserManagement/UserService/followExpertUserInfo", EXPERTS);
        AddCommunicateActivity activity = open("1");
        View root = activity.getWindow().getDecorView();
        // The crop choices arrive from the dictionary reply, so the test waits until 玉米 (corn) is
        // shown before tapping it. That crop becomes the post's sickType.
        waitFor(() -> shownTexts(activity).contains("玉米"));
        clickText(root, "玉米");
        ((EditText) activity.findViewById(R.id.et_title)).setText("玉米叶片出现褐色病斑");

        // Both the older storage permissions and the newer media ones are granted along with the
        // camera, so the photo choice is not stopped by a permission prompt on either SDK level.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA);
        android.widget.GridView grid = activity.findViewById(R.id.grid_view);
        pauseBetweenTaps();
        // Tapping the first grid cell opens a dialog whose 选择照片 (choose photo) item starts a
        // picker for a result.
        grid.performItemClick(null, 0, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择照片");
        // Runs the main looper's queued work so the picker's start is recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A real 20 by 20 PNG is written to a temp file and returned as a file Uri, the way a
        // gallery app answers the picker.
        java.io.File photo = java.io.File.createTempFile("leaf", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));

        pauseBetweenTaps();
        activity.findViewById(R.id.ll_select_expert).performClick();
        // The intent the form started is used as is to build SelectExpertActivity, so the
        // selection screen reads the same extras. Its result code and intent are then passed back
        // to the form with receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectExpertActivity select = Robolectric.buildActivity(SelectExpertActivity.class, pick).setup().get();
        waitFor(() -> shownTexts(select).contains("王植保"));
        clickText(select.getWindow().getDecorView(), "王植保");
        select.findViewById(R.id.btn_sure).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The form now shows the chosen expert's name.
        assertTrue(shownTexts(activity).contains("王植保"));

        pauseBetweenTaps();
        activity.findViewById(R.id.btn_submit).performClick();
        // In this mode submitting asks for confirmation, so 确定 (OK) must be clicked before the
        // post is sent.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> !server.requests("/a/QuanZi/saveOrUpdate").isEmpty());
        StandInServer.Request post = server.requests("/a/QuanZi/saveOrUpdate").get(0);
        assertEquals("玉米", post.fields.get("sickType"));
        // remindsList is JSON text that must name the chosen expert by userId. The last check
        // counts every recorded request with an attached file and expects exactly one, the photo.
        assertTrue(post.fields.get("remindsList").contains("\"userId\":\"e1\""));
        assertEquals(1, server.requests().stream().filter(r -> !r.files.isEmpty()).count());
    }

    /**
     * Two posts: p1 of communicateType "1", and p2 of type "2" by user u3. The detail tests open
     * p2 by its content text.
     */
    static final String POSTS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"guid\":\"p1\",\"content\":\"水稻稻瘟病怎么防治\",\"datetime\":\"2026-12-01 10:00:00\",\"userId\":\"u2\",\"userName\":\"张三\",\"communicateType\":\"1\"},"
            + "{\"guid\":\"p2\",\"content\":\"今年玉米长势不错\",\"datetime\":\"2026-11-30 09:00:00\",\"userId\":\"u3\",\"userName\":\"李四\",\"communicateType\":\"2\"}]}}";

    @Test
    public void theCircleTabShowsPostsThenMyPostsAndMyReplies() {
        logIn();
        server.put("/a/QuanZi/listData", POSTS);
        com.android.farming.Activity.MainActivity main = Robolectric.buildActivity(com.android.farming.Activity.MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        ((View) main.findViewById(R.id.tv_quanzi).getParent()).performClick();
        waitFor(() -> shownTexts(main).contains("今年玉米长势不错"));
        // The first list request has no searchType field, which is how the view of all posts is
        // asked for.
        assertEquals(null, server.requests("/a/QuanZi/listData").get(0).fields.get("searchType"));

        clickText(root, "我的");
        // After the 我的 (mine) tab is tapped, a list request with searchType "2" must appear, and
        // the sub-tabs include 我的发布 (my posts).
        waitFor(() -> server.requests("/a/QuanZi/listData").stream().anyMatch(r -> "2".equals(r.fields.get("searchType"))));
        assertTrue(shownTexts(main).contains("我的发布"));
        clickText(root, "我的评论");
        // 我的评论 (my replies) uses a separate path, filtered by the logged-in user's id, u0000001.
        waitFor(() -> !server.requests("/a/QuanZi/farmreply/listDataByUser").isEmpty());
        assertEquals("u0000001", server.requests("/a/QuanZi/farmreply/listDataByUser").get(0).fields.get("userId"));
    }

    @Test
    public void aPostsDetailTakesALikeACollectionAReplyAShareAndAReport() throws Exception {
        // Only the reply save gets a registered answer here. The like and collection requests are
        // still recorded, and their arrival is all the test waits for.
        server.put("/a/QuanZi/farmreply/save", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        com.android.farming.Activity.CommunicateDetailActivity detail = openPostDetail();

        detail.findViewById(R.id.ll_support).performClick();
        waitFor(() -> !server.requests("/a/QuanZi/farmsupport/save").isEmpty());
        detail.findViewById(R.id.iv_sc).performClick();
        waitFor(() -> !server.requests("/a/QuanZi/farmcollection/save").isEmpty());
        // The collection targets the opened post by its guid, p2.
        assertEquals("p2", server.requests("/a/QuanZi/farmcollection/save").get(0).fields.get("recordID"));

        detail.findViewById(R.id.ll_reply).performClick();
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_reply)).setText("好");
        // A one-character reply is refused with a dialog asking for a more specific answer. The
        // longer text that follows is sent with contentid p2.
        pop.findViewById(R.id.btn_send).performClick();
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请给出有针对性的回答"));
        ((EditText) pop.findViewById(R.id.et_reply)).setText("注意防治玉米螟");
        pop.findViewById(R.id.btn_send).performClick();
        waitFor(() -> !server.requests("/a/QuanZi/farmreply/save").isEmpty());
        assertEquals("p2", server.requests("/a/QuanZi/farmreply/save").get(0).fields.get("contentid"));

        // Sharing to WeChat needs the WeChat app, which this device lacks.
        detail.findViewById(R.id.iv_share).performClick();
        View share = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.iv_wx).performClick();
        waitFor(() -> toastTexts().contains("未安装微信应用程序"));

        detail.findViewById(R.id.tv_complaint).performClick();
        // The complaint link starts a screen for the post's author, u3, taken from the detail
        // reply.
        Intent toReport = shadowOf(detail).getNextStartedActivity();
        assertEquals("u3", toReport.getStringExtra("userId"));
    }

    @Test
    public void aLikeAnsweredWithPlainTextCanBeTappedAgain() {
        // The like path answers with plain text that is not JSON.
        server.put("/a/QuanZi/farmsupport/save", "服务器繁忙");
        com.android.farming.Activity.CommunicateDetailActivity detail = openPostDetail();

        detail.findViewById(R.id.ll_support).performClick();
        // The HTTP library logs the text reply as it hands it to the app's failure callback.
        waitFor(() -> org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).startsWith("onFailure(int, Header[], String, Throwable)")));
        // A second tap after that failure must send a second request, so a failed like leaves the
        // button usable.
        detail.findViewById(R.id.ll_support).performClick();
        waitFor(() -> server.requests("/a/QuanZi/farmsupport/save").size() == 2);
    }

    /** Logs in and opens 李四's post from the 圈子 tab, as its row does. */
    private com.android.farming.Activity.CommunicateDetailActivity openPostDetail() {
        logIn();
        server.put("/a/QuanZi/listData", POSTS);
        server.put("/a/QuanZi/farmreply/getCommunicateDetail", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"guid\":\"p2\",\"content\":\"今年玉米长势不错\",\"datetime\":\"2026-11-30 09:00:00\",\"userId\":\"u3\",\"userName\":\"李四\",\"communicateType\":\"2\"}}");
        com.android.farming.Activity.MainActivity main = Robolectric.buildActivity(com.android.farming.Activity.MainActivity.class).setup().get();
        // Here the tab is tapped through its ll_quanzi container.
        main.findViewById(R.id.ll_quanzi).performClick();
        waitFor(() -> shownTexts(main).contains("今年玉米长势不错"));
        clickText(main.getWindow().getDecorView(), "今年玉米长势不错");
        // The row starts the detail for a result, and that intent builds
        // CommunicateDetailActivity.
        Intent toDetail = shadowOf(main).getNextStartedActivityForResult().intent;
        com.android.farming.Activity.CommunicateDetailActivity detail = Robolectric.buildActivity(com.android.farming.Activity.CommunicateDetailActivity.class, toDetail).setup().get();
        // Waiting for the reply-list request means the detail has begun loading before the caller
        // taps anything.
        waitFor(() -> !server.requests("/a/QuanZi/farmreply/listData").isEmpty());
        return detail;
    }
}
