package com.android.farming.jmessage;

import com.android.farming.util.SharedPreUtil;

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
}
