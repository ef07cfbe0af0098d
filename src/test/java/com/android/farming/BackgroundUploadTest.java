/*
 * Seeds one GPS fix into the track store and one offline training sign-in into the system store,
 * then starts MainActivity and waits until its timer has posted both. Login uses a reply whose
 * user belongs to monitoring net N1. The checks tie each upload back to the seeded values: the
 * longitude inside the GPS JSON, and the activity and net ids in the sign-in record.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.train.Train;
import com.android.farming.base.App;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen's timer: it sends the stored GPS track and the offline training sign-ins. */
public class BackgroundUploadTest extends AppTestBase {

    @Test
    public void theTrackAndTheOfflineSignInsAreSent() throws Exception {
        // tbMonitornetinfo gives the user netID N1, which the sign-in record is then expected to
        // send as netId.
        server.put("/UserManagement/UserService/userToLogin", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":{\"userId\":\"u0000002\","
                + "\"name\":\"测报员\",\"headUrl\":\"\",\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\",\"telphone\":\"13900000001\","
                + "\"passWord\":\"a\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"230102\",\"roleid\":\"0\",\"inviteCode\":\"\"},"
                + "\"tbMonitornetinfo\":{\"netID\":\"N1\",\"nuserType\":\"1\",\"cityCode\":\"230102\",\"country\":\"道里区\",\"pointType\":\"1\",\"name\":\"测报员\",\"netName\":\"道里站\"}}}");
        server.put("/PestCeBaoAdmin/UploadGPSPosition", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        logIn();
        Location fix = new Location("gps");
        fix.setLongitude(126.63);
        fix.setLatitude(45.75);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        FileDataBaseUtil track = new FileDataBaseUtil();
        track.insertGps(fix);
        track.close();
        Train training = new Train();
        training.recordId = "a1";
        SystemDataBaseUtil signIns = new SystemDataBaseUtil();
        // The sign-in stores the training's recordId a1 together with a JSON of city, net, user
        // type and hours. a1 must reach the server as activityId.
        signIns.signin(training, "{\"cityCode\":\"230102\",\"netId\":\"N1\",\"userType\":\"1\",\"startTime\":\"08:00\",\"endTime\":\"18:00\"}");
        signIns.close();

        App.initialization();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The real sleep covers most of the delay on the test thread; waitFor covers whatever is
        // left.
        Thread.sleep(9000); // the timer's first run comes 10 s after the start
        waitFor(() -> !server.requests("/activity/activityRecord").isEmpty()
                && !server.requests("/PestCeBaoAdmin/UploadGPSPosition").isEmpty());
        assertTrue(server.requests("/PestCeBaoAdmin/UploadGPSPosition").get(0).fields.get("strJson").contains("126.63"));
        assertEquals("a1", server.requests("/activity/activityRecord").get(0).fields.get("activityId"));
        assertEquals("N1", server.requests("/activity/activityRecord").get(0).fields.get("netId"));
    }
}
