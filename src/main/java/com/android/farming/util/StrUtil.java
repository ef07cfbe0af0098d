/*
 * Static helpers convert the server's slash-separated timestamps to dash-separated display
 * formats, parse numbers leniently with zero fallbacks, strip whitespace and tags from HTML, and
 * wrap fragments in a mobile-friendly page. Instance methods reverse-geocode a location on a
 * background thread or download an image through Glide. Each posts its answer with code 1001 to a
 * Handler created with the instance, and that Handler calls the ResultBack stored by the latest
 * call. Those Handlers bind to the Looper of the constructing thread, so an instance must be built
 * on a thread that has one, and callbacks run there.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.interfaces.ResultBack;
import com.bumptech.glide.Glide;

import java.io.File;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtil {
    /**
     * Full timestamp format, used for getMinutes input and convertTime output; these date formats
     * are shared by the static methods here.
     */
    public static final  SimpleDateFormat dfTime        = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Slash-separated timestamp format that convertData, convertDate and convertTime parse their
     * input with.
     */
    public static final  SimpleDateFormat dfTimeSer     = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Pattern "0.#" keeps at most one decimal digit and omits a zero fraction, so 90.0 prints as
     * 90 and 2.25 prints as 2.2 under its half-even rounding.
     */
    public static final  DecimalFormat decimalFormat=new DecimalFormat("0.#");
    /**
     * Date-only format, used to output converted dates and to truncate the current time to the day
     * in afterToday.
     */
    public static SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
    // 返回两个时间之间相差的分钟数
    public static double getMinutes(String startTime,String endTime){
   	 // Stays 0 when either time fails to parse with dfTime.
   	 double minutes=0;
        try {
         Date stateDate= dfTime.parse(startTime);
         Date endDate= dfTime.parse(endTime);
         // The millisecond difference is truncated to whole seconds; if endTime precedes
         // startTime, the result is negative.
         int seconds = (int) ((endDate.getTime() - stateDate.getTime()) / 1000);
         // 5400 s gives 90.0 minutes, and 100 s gives 1.666… rounded to 1.7 by the "0.#" format on
         // the next line.
         minutes=seconds/60.0;
         minutes=Double.parseDouble(decimalFormat.format(minutes));
        } catch (Exception e) {
        e.printStackTrace();}
        return minutes;
   }

    /**
     * Turns a yyyy/MM/dd HH:mm:ss timestamp into its yyyy-MM-dd date, dropping the time; input
     * that does not parse is returned unchanged.
     */
    public static String convertData(String createTime) {
            Date date1 = null;
            try {
                date1 = dfTimeSer.parse(createTime);
                createTime = formater.format(date1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return createTime;
    }

    /**
     * Builds a six-digit number one digit at a time; nextInt(9) yields 0 to 8 and zeros are
     * skipped, so every digit lies in 1 to 8 and the result falls between 111111 and 888888.
     */
    public static int getCode(){
        StringBuffer sb=new StringBuffer();
        Random rand=new SecureRandom();
        while (sb.length()!=6){
            int j=rand.nextInt(9);
            if (j>0&&j<10){
                sb.append(String.valueOf(j));
            }
        }
        return Integer.parseInt(sb.toString());
    }
    /**
     * Same conversion as convertData: yyyy/MM/dd HH:mm:ss in, yyyy-MM-dd out, and unparseable
     * input is returned as given.
     */
    public static String convertDate(String createTime) {
        Date date1 = null;
        try {
            date1 = dfTimeSer.parse(createTime);
            createTime = formater.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }
    /**
     * Keeps the time while switching separators, so a yyyy/MM/dd HH:mm:ss value comes back as
     * yyyy-MM-dd HH:mm:ss; unparseable input is returned as given.
     */
    public static String convertTime(String createTime) {
        Date date1 = null;
        try {
            date1 = dfTimeSer.parse(createTime);
            createTime = dfTime.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }
    public static boolean afterToday(String date) {

        Date current = null;
        Date compare = null;
        try {
            // Formatting now and parsing it back gives today at midnight, so the comparison
            // ignores the time of day and only a later calendar date, tomorrow onward, counts.
            current = formater.parse(formater.format(new Date(System.currentTimeMillis())));
            compare = formater.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A date that does not parse (compare stays null) or equals today returns false.
        return compare != null && compare.after(current);
    }
    /**
     * Returns the platform's Settings.Secure ANDROID_ID string for this device.
     */
    public static String getDevId(Context act){
        String dId = Settings.Secure.getString(act.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return dId;
    }


    /**
     * Runs on the Looper of the thread that constructs this StrUtil, and both geocoding methods
     * post their result here; returning false lets Handler's own handleMessage run afterward.
     */
    public Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==1001){
                // Both the delayed empty fallback and the real result carry 1001, so when the
                // geocoder takes over 5 s the callback fires twice: once with "" and once with the address.
                resultBack.onResultBack(msg.obj.toString());
            }
            return false;
        }
    });
    /**
     * Set by each geocoding call; a later call replaces it, so a result still in flight from an
     * earlier call is delivered to the newer callback.
     */
    ResultBack resultBack;
    /*
	* 坐标转地理位置
	* */
    public void getAddressByLocation(final Context context, ResultBack back) {
        // Reverse-geocodes the shared LocationHelper.location into one address line, with the
        // admin area and the country name removed. When there is no location yet, the method
        // returns before posting anything, so back is never called.
        this.resultBack=back;
        if (LocationHelper.location==null){
            return;
        }
    	Message msg=new Message();
    	msg.what=1001;
    	// The empty-string literal is the same interned object that removeMessages(1001, "") later
    	// matches by identity, which is how the fallback is found and cancelled.
    	msg.obj="";
    	// Fallback so the caller still gets a result if the geocoder hangs; it is removed when
    	// the real answer arrives first.
    	handler.sendMessageDelayed(msg,5000);
        new Thread(){
            public void run() {
                String add = "";
                try {
                    Geocoder gc = new Geocoder(context, Locale.getDefault());
                    // This is a blocking lookup, which is why it runs on its own thread; only the
                    // first match is requested.
                    List<Address> locationList = gc.getFromLocation(LocationHelper.location.getLatitude(), LocationHelper.location.getLongitude(), 1);
                    if (locationList.size()> 0) {
                        Address address = locationList.get(0);

                        String state = address.getAdminArea();
                        String city = address.getLocality();
                        String region = address.getSubLocality();
                        // A null address line becomes empty so the string operations below do not
                        // fail on it.
                        add= address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
                        if (!add.equals("")) {
                            // If getAdminArea returned null, equals throws, the catch below
                            // swallows it, and add keeps the full address line.
                            if (!state.equals("")) {
                                // Every occurrence of the admin-area text is removed, not only a
                                // leading one.
                                add=add.replace(state,"");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Also applied after a caught failure, when add is either empty or the unmodified
                // address line.
                add = add.replace("中国", "");
                handler.removeMessages(1001, "");
                Message msg=new Message();
                msg.what=1001;
                msg.obj=add;
                // sendMessage hands the result to the handler's thread, so resultBack runs there
                // rather than on this worker.
                handler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * Reverse-geocodes the given coordinates into the first address line, unchanged; Geocoder
     * takes latitude first while this method takes longitude first. No timeout fallback is posted,
     * so the callback fires once, with "" when the lookup fails or finds nothing.
     */
    public void getAddressByPoint(final Context context,final double longitude, final double latitude,ResultBack back) {
        this.resultBack=back;
        new Thread(){
            public void run() {
                String add = "";
                try {
                    Geocoder gc = new Geocoder(context, Locale.getDefault());
                    List<Address> locationList = gc.getFromLocation(latitude, longitude, 1);
                    if (locationList.size() > 0) {
                        Address address = locationList.get(0);
                        add=address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Message msg=new Message();
                msg.what=1001;
                msg.obj=add;
                handler.sendMessage(msg);
            }
        }.start();

    }

    /**
     * Converts a rational triple "deg/den,min/den,sec/den" to signed decimal degrees, and a ref of
     * S or W negates the result. Example: "30/1,15/1,3600/100" with ref N gives 30 + 15/60 +
     * 36/3600 = 30.26. Null or empty input or ref, missing parts and any other exception yield
     * 0.0.
     */
    public static double convertRationalLatLonToFloat(String rational, String ref) {
        if (rational != null && rational.length() != 0) {
            if (ref != null && ref.length() != 0) {
                try {
                    String[] latitudeSplit = rational.split(",");
                    String[] latitudeDegree = latitudeSplit[0].split("/");
                    // An unparseable numerator counts as 0 and an unparseable denominator as 1, so
                    // a bad part adds nothing instead of failing; a zero denominator gives
                    // infinity or NaN rather than an exception.
                    Double latitudeDegreeResult = parseDouble(latitudeDegree[0].trim(),0)/parseDouble(latitudeDegree[1].trim(),1);
                    String[] latitudeMinute = latitudeSplit[1].split("/");
                    Double latitudeMinuteResult = parseDouble(latitudeMinute[0].trim(),0)/parseDouble(latitudeMinute[1].trim(),1);
                    String[] latitudeSecond = latitudeSplit[2].split("/");
                    Double latitudeSecondResult = parseDouble(latitudeSecond[0].trim(),0)/parseDouble(latitudeSecond[1].trim(),1);
                    Double resultLatitude = (latitudeDegreeResult+latitudeMinuteResult/60 + latitudeSecondResult/3600);
                    return "S".equals(ref) || "W".equals(ref) ?-resultLatitude:resultLatitude;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return 0.0D;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return 0.0D;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return 0.0D;
                }
            } else {
                return 0.0D;
            }
        } else {
            return 0.0D;
        }
    }

    /**
     * Falls back to defaultValue on any failure, including null input.
     */
    private static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
    /**
     * Flattens HTML to plain text: all whitespace, including spaces between words, is removed
     * first, then every tag and each &nbsp; entity. Example: "<p>Hello world</p>" becomes
     * "Helloworld". Null gives "".
     */
    public  static String getHtmlContent(String html){
    	  	if(html==null)return "";
    		String re=html;
		try {
			// \s* also matches empty runs, which replaceAll replaces with nothing, so the net
			// effect is deleting every whitespace character.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");  
			Matcher m = p.matcher(html);  
			re = m.replaceAll("");
	            p = Pattern.compile("<[^>]*>");  
	            m = p.matcher(re); 
	    		re =m.replaceAll(""); // 标签
	    		re=re.replaceAll("&nbsp;", "");
		} catch (Exception e) {}
		
  		return re;
    }

    /**
     * Null, empty or the text "null" count as 0, and any string Integer.parseInt rejects, such as
     * "12a" or "1.5", also gives 0.
     */
    public static int convertInt(String int1) {
        if (isNull(int1)){
            int1="0";
        }
        int result=0;
        try {
            if (!int1.equals(""))
                result= Integer.parseInt(int1);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Same rules as convertInt for doubles: null, empty, "null" or unparseable text gives 0.0.
     */
    public static double convertD(String double1) {
        if (isNull(double1)){
            double1="0";
        }
        double result=0.0;
        if (!double1.equals(""))
        try{result= Double.parseDouble(double1);}catch (NumberFormatException e){e.printStackTrace();}
        return result;
    }
    /**
     * Parses like convertD, then prints at most six decimals with no trailing zeros, rounding
     * half-even: "3.14159265" gives "3.141593" and "2.0" gives "2".
     */
    public static String convertDecimal(String double1) {
        if (isNull(double1)){
            double1="0";}
        double douRger=0;
         if (!double1.equals(""))
             try {
                douRger = Double.parseDouble(double1);
            } catch (NumberFormatException e) {
                 e.printStackTrace();
            }
        DecimalFormat df = new DecimalFormat("#.######");
        return df.format(douRger);
    }

    /**
     * Deletes every whitespace character; null returns an empty string instead of null.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\\s*|\r");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
	/**
	 * Wraps an HTML fragment in a page with a device-width, non-zoomable viewport, caps images,
	 * tables and videos at the screen width, and zeroes paragraph and div margins; data is
	 * inserted as is, without escaping.
	 */
	public   static String setWebVIewImage(String data) {
		return	"<html><head>" + 
				"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + 
				"<style>img{max-width: 100%; width:auto; height:auto;}</style>" + 
				"<style>table{max-width: 100%; width:auto; height:auto;}</style>" + 
				"<style>video{max-width: 100%; width:auto; height:auto;}</style>" + 
				"<style>p{margin:0;padding:0;}</style>" + 
				"<style>div{margin:0;padding:0}</style>" + 
				"</head><body>" + data + "</body></html>";
	}
	
	/**
	 * Builds the same head and styles as setWebVIewImage around data.
	 */
	public   static String setWebViewContent(String data) {
		return	"<html><head>" + 
				"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + 
				"<style>img{max-width: 100%; width:auto; height:auto;}</style>" + 
				"<style>table{max-width: 100%; width:auto; height:auto;}</style>" + 
				"<style>video{max-width: 100%; width:auto; height:auto;}</style>" + 
				"<style>p{margin:0;padding:0;}</style>" + 
				"<style>div{margin:0;padding:0}</style>" + 
				"</head><body >" + data + "</body></html>";
	}

    /**
     * Treats the literal text "null" like a null reference; convertInt, convertD and
     * convertDecimal use this to map such values to zero.
     */
    public static boolean isNull(String string){
        return string==null || string.equals("null") || string.equals("");
    }

    /**
     * Returns the installed package's versionName, or "" when the lookup throws.
     */
    public static String getVersionName(Activity activity) {
        String version="";
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi=null;
            String pk = activity.getPackageName();
            pi = pm.getPackageInfo(pk,0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * Counts characters in the range U+4E00 to U+9FA5; letters, digits and punctuation are not
     * counted, so "ab中文" gives 2.
     */
    public static int getCharacterCunt(String content) {
        int count=0;
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(content);
        while (m.find()){
            count++;
        }
        return count;
    }

    /**
     * Removes every hyphen and then accepts only ASCII digits, so "-12" and "1-2" pass and "1.5"
     * fails; an empty string or a lone "-" also passes because [0-9]* matches nothing.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str.replace("-",""));
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    /**
     * Callback for downLoadImage; like resultBack, each call overwrites it.
     */
    ResultBack downLoadResultBack;
    /**
     * Created with this instance on the constructing thread's Looper, so the download callback is
     * delivered on that thread.
     */
    private Handler downLoadHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==1001){
                // Always reports downLoadPath; when the file already exists this is filePath.
                downLoadResultBack.onResultBack(downLoadPath);
            }
            return false;
        }
    });
    /**
     * Written by the worker thread before it posts 1001 and read by the handler when that message
     * runs.
     */
    String downLoadPath="";
    /**
     * Reports filePath at once when it names an existing local file. Otherwise Glide fetches it on
     * a worker thread and the cached file's absolute path is reported. If the download throws or
     * the file is absent, back is never called.
     */
    public void downLoadImage(final Activity activity, final String filePath, ResultBack back) {
        downLoadResultBack=back;
        File file = new File(filePath);
        if (file.exists()){
            downLoadPath=filePath;
            downLoadHandler.sendEmptyMessage(1001);
        }else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // get() blocks until Glide has the file, which is why this runs on its own
                        // thread; 120 by 120 is the requested target size.
                        File future = Glide.with(activity).load(filePath).downloadOnly(120, 120).get();
                        if (future.exists()){
                            downLoadPath=future.getAbsolutePath();
                            downLoadHandler.sendEmptyMessage(1001);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    /**
     * True when the first character is an ASCII letter or a digit. Because . does not match line
     * terminators, a name containing a line break returns false even when it starts correctly.
     */
    public static boolean isLetterOrNumberStart(String userName) {
        String rule_start = "^[A-Za-z].*"; //正则,以字母开头
        String rule_start2 = "^\\d+.*"; //正则,以数字开头
        Pattern pattern_start = Pattern.compile(rule_start); //编译正则表达式，生成模式对象
        Pattern pattern_start2 = Pattern.compile(rule_start2); //编译正则表达式，生成模式对象
        boolean match_start = pattern_start.matcher(userName).matches(); //利用模式对象，生成匹配器,判断是否与正则表达式相匹配
        boolean match_start2 = pattern_start2.matcher(userName).matches();
        if (match_start==true || match_start2==true){
            return true;
        }else{
            return false;
        }
    }
}
