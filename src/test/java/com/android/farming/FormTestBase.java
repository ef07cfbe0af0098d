package com.android.farming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.base.App;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens screens as the server's home menu rows do, and fills the rows of the forms read from assets/. */
abstract class FormTestBase extends AppTestBase {

    /** Logs in, then opens the screen that a home menu row names, as a tap on the row does. */
    protected <T extends Activity> T openFromHomeMenu(Class<T> screen, String menuName) {
        logIn();
        server.put("/mainController/getFunctionMenu[functionName=首页]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"functionName\":\"首页\",\"menuName\":\""
                + menuName + "\",\"typeName\":\"\",\"resIcon\":\"http://x/a.png\",\"needLogin\":\"1\",\"activity\":\"" + screen.getName()
                + "\",\"sort\":\"1\",\"webPageName\":\"\"}]}");
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains(menuName) && !server.requests("/mainController/getMobileKey").isEmpty());
        clickText(main.getWindow().getDecorView(), menuName);
        Intent next = shadowOf(main).getNextStartedActivity();
        later();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps on another screen come later than the last one (the screens ignore double taps). */
    protected static void later() {
        try {
            java.lang.reflect.Field lastClick = com.android.farming.base.BaseActivity.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The input of the form row labelled so. */
    protected static EditText field(Activity activity, String label) {
        View row = find(activity.getWindow().getDecorView(), label);
        if (row == null) {
            throw new AssertionError("no form row " + label);
        }
        View edit = null;
        while (edit == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            edit = row.findViewById(R.id.edittext);
        }
        return (EditText) edit;
    }

    /** Taps the button of the latest dialog with this text. */
    protected static void confirm(String button) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.getId() == R.id.textview && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
