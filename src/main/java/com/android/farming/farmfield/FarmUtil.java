package com.android.farming.farmfield;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.entity.Farming;

import org.json.JSONObject;

/**
 * Describe: 田块工具类
 */

public class FarmUtil {

    /**
     * 打开田块详情H5页面，页面参数中去掉geometry和fieldColor
     */
    public static void toFarmDetail(Activity context, Farming farming) {
        // If dataValue is not valid JSON, it is passed unchanged and still contains geometry.
        String data = farming.dataValue;
        try {
            JSONObject jsonObject = new JSONObject(farming.dataValue);
            jsonObject.remove("geometry");
            jsonObject.remove("fieldColor");
            data = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The characters that end or alter a query value (%, &, # and +) are percent-encoded
        // before data is appended to the URL; the rest is passed as it is.
        String headUrl = "plotDetails/forecast?data="+String.valueOf(data).replace("%", "%25")
                .replace("&", "%26").replace("#", "%23").replace("+", "%2B");
        Intent intent = new Intent(context, WebJsActivity.class);
        intent.putExtra("farming", farming);
        intent.putExtra("homePage", headUrl);
        intent.putExtra("toH5Type","farming");
        // Request code 2001 is handled by FarmListActivity.onActivityResult to delete or update
        // the row.
        context.startActivityForResult(intent, 2001);
    }
}
