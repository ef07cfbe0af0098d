/*
 * Exercises the crop-planting list that CropPlantingActivity loads page by page for one household.
 * A canned reply on a single path answers every list request, and the test reads back the form
 * fields each request sent. One test taps a row and checks which record the add form receives. The
 * other loads a second page, then pauses and resumes the screen to check that the reload starts
 * again at page 1.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.farming.Activity.AddFarmerInActivity;
import com.android.farming.Activity.CropPlantingActivity;
import com.android.farming.entity.CropPlanting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A household's crop planting records: the list as FarmersInAdapter opens it, and a row tap. */
public class CropPlantingTest extends AppTestBase {

    /**
     * Every list request in both tests goes to this one path, so server.requests(PATH) holds the
     * whole paging history in order.
     */
    private static final String PATH = "/BussinessModule/nongYaoData/selectCropPlantingByPage";

    @Test
    public void aRecordRowOpensItsForm() {
        server.put(PATH, "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"records\":["
                + "{\"guid\":\"c1\",\"zuoWuZhongLei\":\"水稻\",\"zhongZhiMianJi\":\"12\",\"houseHolder\":\"h1\",\"createTime\":\"2026-05-01 10:00:00\"},"
                + "{\"guid\":\"c2\",\"zuoWuZhongLei\":\"玉米\",\"zhongZhiMianJi\":\"8\",\"houseHolder\":\"h1\",\"createTime\":\"2026-05-01 10:00:00\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropPlantingActivity.class)
                .putExtra("houseHolder", "h1").putExtra("plantArea", "20");
        CropPlantingActivity activity = Robolectric.buildActivity(CropPlantingActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(activity).contains("玉米"));
        // The houseHolder extra given to the screen must come back as a form field of the first
        // list request.
        assertEquals("h1", server.requests(PATH).get(0).fields.get("houseHolder"));

        View row = activity.findViewById(R.id.recycler_view);
        View target = ((android.view.ViewGroup) row).getChildAt(1).findViewById(R.id.ll_tiaozhuan);
        // A zero height would mean the row was never laid out, and clicking by its text could then
        // miss it.
        assertTrue(target.getHeight() > 0);
        clickText(activity.getWindow().getDecorView(), "玉米");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddFarmerInActivity.class.getName(), next.getComponent().getClassName());
        // The second row was tapped, so the form must get the c2 record as a serializable extra,
        // not c1.
        assertEquals("c2", ((CropPlanting) next.getSerializableExtra("CropPlanting")).getGuid());
    }
    @Test
    public void comingBackAfterLoadingMoreShowsTheFirstPageAgain() {
        // Ten rows make the reply a full page, which lets the pull-up below ask for another page.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"guid\":\"c").append(i).append("\",\"zuoWuZhongLei\":\"水稻").append(i)
                    .append("\",\"zhongZhiMianJi\":\"1\",\"houseHolder\":\"h1\",\"createTime\":\"2026-05-01 10:00:00\"}");
        }
        // The same reply answers every request, so page 2 adds another ten rows and the adapter
        // reaches 10 + 10 = 20.
        server.put(PATH, "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"records\":[" + rows + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropPlantingActivity.class)
                .putExtra("houseHolder", "h1").putExtra("plantArea", "20");
        org.robolectric.android.controller.ActivityController<CropPlantingActivity> controller =
                Robolectric.buildActivity(CropPlantingActivity.class, intent).setup();
        CropPlantingActivity activity = controller.get();
        waitFor(() -> shownTexts(activity).contains("水稻1"));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(9);
        // Idling the main looper lets the scroll and layout settle, so the last row 水稻10 is on
        // screen when pullUp looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pullUp(activity, "水稻10");
        waitFor(() -> server.requests(PATH).stream().anyMatch(r -> "2".equals(r.fields.get("pageNum"))));
        // Requests made so far are counted here, so the first request after the resume is found at
        // index before.
        int before = server.requests(PATH).size();
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // back from the add form: the list starts again from its first page
        controller.pause().resume();
        waitFor(() -> server.requests(PATH).size() > before);
        // Even though page 2 was the last one loaded, the reload after resume must ask for pageNum
        // 1.
        assertEquals("1", server.requests(PATH).get(before).fields.get("pageNum"));
    }
}
