package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.base.App;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Writing a circle post: an unfinished post is kept as a draft and comes back. */
public class CircleTest extends AppTestBase {

    private AddCommunicateActivity open(String tagId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddCommunicateActivity.class).putExtra("tagId", tagId);
        return Robolectric.buildActivity(AddCommunicateActivity.class, intent).setup().get();
    }

    @Test
    public void aKeptDraftComesBackForTheSameKindOfPostOnly() {
        App.initialization();
        SharedPreUtil.save("logined", "1");
        SharedPreUtil.save("UserId", "u0000001");
        AddCommunicateActivity first = open("1");
        ((EditText) first.findViewById(R.id.et_title)).setText("玉米叶子发黄");
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "保留");
        assertTrue(first.isFinishing());

        AddCommunicateActivity again = open("1");
        assertEquals("玉米叶子发黄", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        AddCommunicateActivity other = open("2");
        assertEquals("", ((EditText) other.findViewById(R.id.et_title)).getText().toString());
    }
}
