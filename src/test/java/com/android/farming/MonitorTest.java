/*
 * Checks that the rank screen sends the saved NetID to the CeBaoRank SOAP call and shows the
 * user's place taken from the returned list.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.farming.base.App;
import com.android.farming.monitor.CeBaoRankActivity;
import com.android.farming.server.StandInServer;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Pest monitoring (测报) jobs. */
public class MonitorTest extends AppTestBase {

    @Test
    public void theRankScreenShowsTheUsersPlaceFromTheSoapService() {
        App.initialization();
        // The saved NetID n1 is both the parameter the request must carry and the entry the screen
        // must find. In the answer's allList, n1 is the second of two entries, so the expected
        // place is 2.
        SharedPreUtil.save("NetID", "n1");
        server.put("soap/CeBaoRank", "{\"allList\":[{\"NetId\":\"n2\",\"TotalScore\":90,\"name\":\"张三\"},"
                + "{\"NetId\":\"n1\",\"TotalScore\":80,\"name\":\"李四\"}],\"importList\":[],\"nomalList\":[]}");
        CeBaoRankActivity activity = Robolectric.buildActivity(CeBaoRankActivity.class).setup().get();
        waitFor(() -> shownTexts(activity).contains("您当前排名第 2"));
        StandInServer.Request request = server.requests("soap/CeBaoRank").get(0);
        assertEquals("n1", request.soapParams.get("NetId"));
        assertTrue(shownTexts(activity).contains("张三"));
    }
}
