/*
 * Builds InformationRegisterActivity directly and checks that its title-bar back area is shown
 * with a nonzero size, and that clicking it finishes the activity.
 */
package com.android.farming;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.farming.Activity.InformationRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The title bar's back area (rl_back): the user can see and tap it, and it closes the screen. */
public class BackAreaTest extends AppTestBase {

    @Test
    public void theBackAreaHasASizeAndClosesTheScreen() {
        InformationRegisterActivity activity = Robolectric.buildActivity(InformationRegisterActivity.class).setup().get();
        waitFor(() -> true);
        View back = activity.findViewById(R.id.rl_back);
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
