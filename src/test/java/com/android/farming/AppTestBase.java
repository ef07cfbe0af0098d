/*
 * Sets up what every app test shares and gives the tests helpers that act the way a user does.
 * Before each test it starts a StandInServer, keeps it where the static waitFor can name its
 * requests, signs the package and resets app statics that Robolectric keeps between tests. After
 * each test it cancels the requests held by the static HTTP clients and stops the server. The
 * helpers find views by the text they show, tap them, read toasts and run the main looper until
 * the server's answers have been handled.
 */
package com.android.farming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.farming.base.BaseActivity;
import com.android.farming.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric with the server stand-in on a loopback port. The package gets a
 * signing certificate of its own (not the app's release key), as every installed app has one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    /**
     * This test's server: subclasses put answers on it and read its requests.
     */
    protected StandInServer server;
    /** This test's stand-in, whose requests a timed-out wait names. */
    private static StandInServer current;

    @Before
    public void startServerAndSignPackage() throws Exception {
        // The server is started before any screen is built, and current hands the same server to
        // the static waitFor.
        server = StandInServer.start();
        current = server;
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo returns the PackageInfo the shadow package manager
        // reports, so any code that reads this app's signatures sees the array set below.
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature("3082010a0282010100c0ffee")};
        // Robolectric keeps the app's statics between tests: the shared double-click time too.
        pauseBetweenTaps();
        // And the static location pipeline: it starts again on this test's LocationManager.
        com.android.farming.Activity.location.LocationManagerUtil.getInstance().endLocation();
        // mLocationManager is private, so reflection clears it; null is passed as the target
        // because the field is static.
        com.android.farming.Activity.location.LocationManagerUtil.dynamicLocationManager = null;
        java.lang.reflect.Field manager = com.android.farming.Activity.location.LocationManagerUtil.class.getDeclaredField("mLocationManager");
        manager.setAccessible(true);
        manager.set(null, null);
        com.android.farming.Activity.location.LocationHelper.location = null;
        // And the static database connection, which would still hold the first test's database:
        // each test's app opens its own, as a new install does.
        com.android.farming.sqlite.SystemDataBaseUtil.helper = null;
        com.android.farming.sqlite.SystemDataBaseUtil.mDb = null;
    }

    /**
     * A user's taps lie more than BaseActivity's double-click time (500 ms) apart, and ButterKnife's
     * tap guard has been re-enabled by the main looper in between (a test's end can leave it off).
     */
    protected static void pauseBetweenTaps() {
        // Both fields are static, so null is the target. A renamed or missing field fails the test
        // with an AssertionError instead of being skipped silently.
        try {
            java.lang.reflect.Field lastClick = BaseActivity.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // With lastClickTime at 0 the next tap is measured from time zero, which is far more
            // than the double-click time.
            lastClick.setLong(null, 0L);
            java.lang.reflect.Field butterKnife = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            butterKnife.setAccessible(true);
            butterKnife.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() throws Exception {
        // The app's HTTP clients are statics: this test's open requests are cancelled here (without
        // interrupting the pool's threads), so that their failure is not handed to the next test.
        for (Class<?> util : new Class<?>[] {com.android.farming.util.AsyncHttpClientUtil.class,
                com.android.farming.util.UploadFileHttpClient.class}) {
            // mClientGeneral is private and static in both classes; a class that has not made its
            // client yet leaves it null, and that class is skipped.
            java.lang.reflect.Field field = util.getDeclaredField("mClientGeneral");
            field.setAccessible(true);
            com.loopj.android.http.AsyncHttpClient client = (com.loopj.android.http.AsyncHttpClient) field.get(null);
            if (client != null) {
                client.cancelAllRequests(false);
            }
        }
        server.stop();
    }

    /**
     * Logs in as the user does, through LoginActivity, as the stand-in's user (put another
     * {@code /UserManagement/UserService/userToLogin} record first for another user).
     */
    protected com.android.farming.Activity.user.LoginActivity logIn(String tel, String password) {
        // App.initialization is called before every LoginActivity this helper builds.
        com.android.farming.base.App.initialization();
        com.android.farming.Activity.user.LoginActivity activity = org.robolectric.Robolectric
                .buildActivity(com.android.farming.Activity.user.LoginActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.et_tel)).setText(tel);
        ((android.widget.EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // The method returns right after the tap, while the answer arrives later, so callers wait
        // on isFinishing or on a toast.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Logs in and waits until the login screen has closed on the server's answer. */
    protected void logIn() {
        com.android.farming.Activity.user.LoginActivity activity = logIn("13900000000", "secret");
        waitFor(activity::isFinishing);
    }

    /**
     * Runs the main looper until the condition holds (HTTP answers arrive on other threads), up to 30 s;
     * the user's next tap comes after the screen has shown it, so it is no double tap.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The 30 s deadline is wall time, separate from the Robolectric clock that idleFor moves
        // on.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // idleFor runs the main looper's due tasks and moves its clock 20 ms forward, so
            // callbacks posted from HTTP threads and delayed messages run here.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                pauseBetweenTaps();
                return;
            }
            if (System.currentTimeMillis() > end) {
                StringBuilder asked = new StringBuilder();
                // The timeout message starts with each request path the server received, in the
                // order requests() gives them.
                for (StandInServer.Request request : current.requests()) {
                    asked.append(' ').append(request.path);
                }
                // And where the app's HTTP threads stand, should a request be held up on the way.
                for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                    String stack = java.util.Arrays.toString(thread.getValue());
                    // Only threads whose stack mentions httpclient are listed, and each stack is
                    // cut to 400 characters.
                    if (stack.contains("httpclient")) {
                        asked.append("\n").append(thread.getKey().getName()).append(": ").append(stack, 0, Math.min(400, stack.length()));
                    }
                }
                // And what the HTTP library logged of failed requests (it tells the app nothing else).
                for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
                    // && binds tighter than ||, so an entry is kept if it is a warning or an error
                    // tagged AsyncHttp, or if its message starts with onFailure whatever its tag.
                    if (String.valueOf(item.tag).startsWith("AsyncHttp") && item.type >= android.util.Log.WARN || String.valueOf(item.msg).startsWith("onFailure")) {
                        asked.append("\n").append(item.tag).append(": ").append(item.msg).append(' ').append(item.throwable);
                    }
                }
                throw new AssertionError("condition not met in 30 s; the stand-in got:" + asked);
            }
            try {
                // The 20 ms sleep gives the HTTP threads wall time to post their answers between
                // looper rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews below a view, in layout order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    protected static List<String> shownTexts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the latest toast (the app's toasts are custom views). */
    protected static List<String> toastTexts() {
        // With no toast yet the list is empty, so a contains check simply keeps waiting.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? new ArrayList<>() : shownTexts(toast.getView());
    }

    /** Clicks the shown view with this text, or the nearest clickable view that holds it. */
    protected static void clickText(View root, String text) {
        // The tap guards are reset first, so two clickText calls in a row are never taken for a
        // double tap.
        pauseBetweenTaps();
        // find returns the first visible TextView with exactly this text in depth-first order, so
        // a text shown twice always hits the earlier one.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no shown view with the text " + text);
        }
        // The walk climbs to the nearest clickable ancestor, since the text is often a label
        // inside a clickable row; if it reaches the root, the root itself is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Pulls up the refresh layout that holds the view showing this text, as a finger does at the list's end. */
    protected static void pullUp(android.app.Activity activity, String shown) {
        // The text must be shown inside a MaterialRefreshLayout, since the climb stops only at
        // one.
        View view = find(activity.getWindow().getDecorView(), shown);
        while (!(view instanceof com.cjj.MaterialRefreshLayout)) {
            view = (View) view.getParent();
        }
        com.cjj.MaterialRefreshLayout layout = (com.cjj.MaterialRefreshLayout) view;
        // The finger travels 200 dp upward: at xhdpi's density of 2 that is 400 px, from y = 410
        // to y = 10.
        float distance = 200 * view.getResources().getDisplayMetrics().density;
        long now = android.os.SystemClock.uptimeMillis();
        // The down and the move, 50 ms apart, go to onInterceptTouchEvent alone, and no up
        // follows.
        layout.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, distance + 10, 0));
        layout.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 10, 10, 0));
    }

    /**
     * Searches depth first, children in index order, and returns the first match or null.
     */
    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search does not go below it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text character by character, so a partial match is
        // never found and styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds every non-empty text in depth-first, child-index order; a view that is not VISIBLE is
     * skipped together with everything under it.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
