/*
 * Signs in as the manager, opens 测报管理 through ManageTestBase, and checks three things: the menu
 * request, the four function groups shown, and that 发生审核 starts CheckPhotoActivity.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.farming.monitor.manage.ManageActivity;
import com.android.farming.monitor.manage.examine.CheckPhotoActivity;

import org.junit.Test;

/** The 测报管理 menu of a manager. */
public class ManageMenuTest extends ManageTestBase {

    @Test
    public void theManagerSeesTheFunctionsByGroupAndOpensOne() {
        ManageActivity manage = manageMenu();
        // anyMatch is needed because this path also records the home screen's request, the one
        // answered for 首页.
        assertTrue(server.requests("/mainController/getFunctionMenu").stream()
                .anyMatch(request -> "测报管理".equals(request.fields.get("functionName"))));
        assertTrue(shownTexts(manage).containsAll(java.util.Arrays.asList("数据审核", "发生审核", "测报查询", "设备管理")));
        assertTrue(start(manage, "发生审核") instanceof CheckPhotoActivity);
    }
}
