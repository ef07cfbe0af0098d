/*
 * Opens the video class WebJsActivity from the home tab's learn icon and drives its JavaScript
 * bridge directly. page reads the private webJsView field by reflection, takes its public
 * bridgeWebViewUtil and calls invokeAndroid with an action and JSON data, adding each reply to
 * answers. The tests check the loaded URL, user info for a logged-in user and for a guest,
 * starting and stopping voice recognition, and the share, download, file open, field pick,
 * location and payment actions.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.webkit.WebView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.QbsdkWebViewActivity;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.webjs.BridgeWebViewUtil;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.base.App;
import com.android.farming.farmfield.FarmListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

/** The video class page (WebJsActivity from the home tab) and what its page asks the app for. */
public class BridgeTest extends AppTestBase {

    /**
     * A new list per test instance, so indexes start at 0 in each test and follow the order of the
     * replies.
     */
    private final List<String> answers = new ArrayList<>();

    private WebJsActivity videoClass() {
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The weather text marks the home tab as loaded before the learn icon is tapped.
        waitFor(() -> shownTexts(main).contains("天气"));
        main.findViewById(R.id.iv_learns).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WebJsActivity.class, next).setup().get();
    }

    /** What the page's invokeAndroid call reaches. */
    private void page(WebJsActivity activity, String action, String data) throws Exception {
        // webJsView is private, so setAccessible is needed. bridgeWebViewUtil is read with
        // getField, which finds only public fields.
        java.lang.reflect.Field field = WebJsActivity.class.getDeclaredField("webJsView");
        field.setAccessible(true);
        Object webJsView = field.get(activity);
        BridgeWebViewUtil bridge = (BridgeWebViewUtil) webJsView.getClass().getField("bridgeWebViewUtil").get(webJsView);
        // data is spliced in raw, so callers must pass valid JSON text such as {}.
        bridge.invokeAndroid("{\"action\":\"" + action + "\",\"data\":" + data + "}", answers::add);
        waitFor(() -> true);
    }

    @Test
    public void theVideoClassOpensItsPageAndGivesItTheUser() throws Exception {
        logIn();
        WebJsActivity activity = videoClass();
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(R.id.webview_content)).getChildAt(0);
        // The page URL is the server base URL plus h5/zbVideo.
        assertEquals(server.baseUrl() + "h5/zbVideo", shadowOf(webView).getLastLoadedUrl());
        page(activity, "getUserInfo", "{}");
        assertEquals("13900000000", new JSONObject(answers.get(0)).getString("telphone"));
    }

    @Test
    public void aPageAskingForTheUserSendsAGuestToLogin() throws Exception {
        WebJsActivity activity = videoClass();
        page(activity, "getUserInfo", "{}");
        // A guest gets no answer at all; instead LoginActivity is started.
        assertTrue(answers.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceIsHeardUntilThePageStopsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebJsActivity activity = videoClass();
        // voiceType "1" starts listening, and the first answer reports state 1.
        page(activity, "recognizeVoice", "{\"voiceType\":\"1\"}");
        assertEquals(1, new JSONObject(answers.get(0)).getInt("state"));
        Bundle heard = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("玉米叶子发黄");
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        ((ShadowSpeechRecognizer) org.robolectric.shadow.api.Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer())).triggerOnResults(heard);
        // voiceType "0" stops listening, and the second answer carries the heard text as result.
        page(activity, "recognizeVoice", "{\"voiceType\":\"0\"}");
        assertEquals("玉米叶子发黄", new JSONObject(answers.get(1)).getString("result"));
    }

    @Test
    public void shareDownloadFilePickFieldsAndPay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        WebJsActivity activity = videoClass();
        page(activity, "shareText", "{\"title\":\"玉米螟\",\"imgUrl\":\"\",\"guid\":\"n2\",\"shareType\":\"2\"}");
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // nanoTime gives each run a new file name, so a file from an earlier run cannot already be
        // there.
        page(activity, "downLoad", "{\"loadUrl\":\"" + server.baseUrl() + "media/a.png\",\"fileName\":\"a" + System.nanoTime() + ".png\"}");
        waitFor(() -> toastTexts().contains("已下载"));

        page(activity, "openFileOrLink", "{\"loadUrl\":\"" + server.baseUrl() + "media/a.pdf\",\"type\":\"0\",\"guid\":\"\",\"fileName\":\"a.pdf\"}");
        assertEquals(QbsdkWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page(activity, "getLandPoints", "{\"fieldIds\":[\"f1\"]}");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(FarmListActivity.class.getName(), pick.getComponent().getClassName());
        // The field list is started with tag getLandPoints, naming the action it answers.
        assertEquals("getLandPoints", pick.getStringExtra("tag"));

        android.location.Location fix = new android.location.Location("gps");
        fix.setLongitude(126.63);
        fix.setLatitude(45.75);
        com.android.farming.Activity.location.LocationHelper.location = fix;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        page(activity, "getLocationInfo", "{}");
        // Cleared straight after the call and before the assert, so even a failing assert leaves
        // no stale fix for later tests.
        com.android.farming.Activity.location.LocationHelper.location = null; // the host keeps statics between tests
        assertEquals(126.63, new JSONObject(answers.get(0)).getDouble("longitude"), 0.0001);

        page(activity, "payment", "{\"appId\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"pp\",\"packageValue\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}");
        // payment's reply is an empty string and no activity is started.
        assertEquals("", answers.get(answers.size() - 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
