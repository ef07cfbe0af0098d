package com.android.farming.jmessage;

import com.android.farming.util.SharedPreUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

public class LoginUnit {

    /**
     * Only user type "3" or "4", or NetID "Test", can count as a country manager. That also
     * requires isCountryManager to be "1". Every other user gets false.
     */
    public static boolean hasCountryManager(){
        if (SharedPreUtil.read("nUserType").equals("3") || SharedPreUtil.read("nUserType").equals("4")
                || SharedPreUtil.read("NetID").equals("Test")){
            return SharedPreUtil.read("isCountryManager").equals("1");
        }
        return false;
    }

    /**
     * Signs the saved user (NetID) in to JMessage. A user JMessage does not know yet (noUser) is
     * registered first and signed in again. The IM account name and password are both the NetID.
     */
    public void MessageLoginMyUser() {
        final String netId = SharedPreUtil.read("NetID");
        JMessageClient.login(netId, netId, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == JMessageCons.noUser) {
                    JMessageClient.register(netId, netId, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            JMessageClient.login(netId, netId, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Registers a user (NetID, name) in JMessage so it can be added to groups; an existing user is
     * left as it is.
     */
    public void RegisterTagUser(String netId, String name) {
        JMessageClient.register(netId, netId, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
    }
}
