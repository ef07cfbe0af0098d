/*
 * One test walks MainActivity's consultation tab: the question list, the expert list filtered by
 * crop, an expert's home page and the expert search screen. The replies reuse CircleTest's post
 * and expert data with a crop dictionary of 水稻 and 玉米. Each step waits for the shown text or the
 * request fields before going on.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.search.SearchExpertActivity;
import com.android.farming.Activity.user.UserHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The consultation tab: questions, experts by crop, expert search. */
public class InquiryTest extends AppTestBase {

    @Test
    public void theConsultationTabListsQuestionsAndExpertsByCropAndFindsExperts() throws Exception {
        logIn();
        server.put("/a/QuanZi/listData", CircleTest.POSTS);
        // This reply is limited to dictionary requests whose typeName is 专家作物.
        server.put("/DictionariesManagement/dictionaries/getDictionaryList[typeName=专家作物]", CircleTest.dictionary("专家作物", "水稻", "玉米"));
        server.put("/UserManagement/UserService/getExperList", CircleTest.EXPERTS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wenzhen_center).performClick();
        waitFor(() -> shownTexts(main).contains("水稻稻瘟病怎么防治"));

        View root = main.getWindow().getDecorView();
        clickText(root, "专家");
        waitFor(() -> shownTexts(main).contains("李农技"));
        clickText(root, "玉米");
        // Choosing a crop asks for experts again with plant set to that crop.
        waitFor(() -> server.requests("getExperList").stream().anyMatch(r -> "玉米".equals(r.fields.get("plant"))));
        waitFor(() -> shownTexts(main).contains("王植保"));
        clickText(root, "王植保");
        // The expert's home page is started for a result, so it is read from the for-result queue.
        Intent home = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());

        // Tapping the search box also starts SearchExpertActivity for a result, with the intent
        // taken from the same queue.
        main.findViewById(R.id.et_key).performClick();
        SearchExpertActivity search = Robolectric.buildActivity(SearchExpertActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) search.findViewById(R.id.et_key)).setText("王");
        search.findViewById(R.id.btn_search).performClick();
        // The typed text goes out as the key field of getExperList.
        waitFor(() -> server.requests("getExperList").stream().anyMatch(r -> "王".equals(r.fields.get("key"))));
        waitFor(() -> shownTexts(search).contains("王植保"));
        assertFalse(shownTexts(search).contains("未找到相关专家"));
    }
}
