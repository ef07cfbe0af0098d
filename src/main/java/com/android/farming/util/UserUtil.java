/*
 * Works out the user's level from the saved City and Country values. Both empty gives
 * provinceType, only City set gives cityType, and any non-empty Country gives countryType.
 */
package com.android.farming.util;

public class UserUtil {

    public static final int provinceType = 1;
    public static final int cityType = 2;
    public static final int countryType = 3;

    /**
     * 1表示省级用户
     * 2表示市级用户
     * 3表示县级用户
     * */
    public static int getUserType(){
        String city = SharedPreUtil.read("City");
        String county = SharedPreUtil.read("Country");
        if(city.equals("") && county.equals("")){
            return provinceType;
        }else if(!city.equals("") && county.equals("")){
            return cityType;
        }else{
            return countryType;
        }
    }
}
