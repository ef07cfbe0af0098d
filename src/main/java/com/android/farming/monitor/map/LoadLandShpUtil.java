/*
 * Keeps per-user shapefile folders for the shuitian and hantian land types, downloads the .dbf,
 * .shp and .shx files of every listed village into both folders, and turns the files on disk into
 * tinted FeatureLayers. The constructor fixes the folder paths and fill symbols. loadShp asks
 * InvokeServiceUtil for the area, parses the village list stored under VillageIDList into list and
 * shpMap, and hands them to startDownLoadShp. That method works on a background thread and reports
 * back through handler. The caller hears progress through ResultBack as the string codes "0",
 * "-2", "-1" and "1". addLayer parses the stored list again on its own, so it depends only on
 * files already on disk.
 */
package com.android.farming.monitor.map;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.CoveredVillage;
import com.android.farming.monitor.util.InvokeServiceUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 下载shp用来查看作物的地块分布
 */
public class LoadLandShpUtil {
    Activity activity;
    File shuiTianFile;
    File hanTianFile;
    ResultBack resultBack;
    String shuiTianPath;
    String hanTianPath;
    /**
     * Keyed by village vPAC, with the same string as value; filled by loadShp and read by
     * deleteShp on the download thread.
     */
    Map<String, String> shpMap = new HashMap<>();
    /**
     * Villages from the last parsed list, walked by the download thread to build one request per
     * village, land type and suffix.
     */
    List<CoveredVillage> list = new ArrayList<>();
    /**
     * The three parts fetched for each village; addLayer builds a layer only when all three exist
     * locally.
     */
    String[] suffixList = {".dbf", ".shp", ".shx"};
    float layerOpacity = 0.5f;
    private SimpleFillSymbol shuitianSymbol;
    private SimpleFillSymbol hantianSymbol;

    /**
     * Must run on a thread with a Looper, since the handler field is created here and binds to the
     * current thread's Looper.
     */
    public LoadLandShpUtil(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        shuitianSymbol = ArcgisSymbol.createSimpleFillSymbol(activity.getResources()
                .getColor(R.color.shuitian), Color.RED, 0.5f);
        hantianSymbol = ArcgisSymbol.createSimpleFillSymbol(activity.getResources()
                .getColor(R.color.hantian), Color.RED, 0.5f);
        // Files are grouped by the stored NetID, e.g. SysConfig.shp/<NetID>/shuitian, so each
        // NetID keeps its own set.
        shuiTianPath = SysConfig.shp + File.separator + SharedPreUtil.read("NetID") + File.separator + "shuitian";
        hanTianPath = SysConfig.shp + File.separator + SharedPreUtil.read("NetID") + File.separator + "hantian";
        shuiTianFile = new File(shuiTianPath);
        // Creating both folders up front gives hasLocalShp and deleteShp a directory to list.
        if (!shuiTianFile.exists()) {
            shuiTianFile.mkdirs();
        }
        hanTianFile = new File(hanTianPath);
        if (!hanTianFile.exists()) {
            hanTianFile.mkdirs();
        }
    }


    /**
     * Checks shuitian first and returns true at the first name ending in "shp" in either folder;
     * false only when neither folder has one.
     */
    public boolean hasLocalShp() {
        String[] shuitanList = shuiTianFile.list();
        for (int i = 0; i < shuitanList.length; i++) {
            if (shuitanList[i].endsWith("shp")) {
                return true;
            }
        }
        String[] strings = hanTianFile.list();
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].endsWith("shp")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从网络获取最新的村列表，生成shpMap后下载对应的shp文件
     */
    public void loadShp(final ResultBack resultBack) {
        this.resultBack = resultBack;
        // A stored village list gives the caller "0" at once, so earlier data can be shown; the
        // network request below is made either way.
        if (!StrUtil.isNull(SharedPreUtil.read("VillageIDList"))) {
            resultBack.onResultBack("0");
        }
        InvokeServiceUtil.getMonitorMapArea(new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // The reply can arrive after the screen has closed; nothing is reported then.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A service result of "0" is passed on as "-2", and no download starts.
                if (result.toString().equals("0")) {
                    resultBack.onResultBack("-2");
                    return;
                }
                try {
                    shpMap.clear();
                    list.clear();
                    Gson gson = new Gson();
                    // Parses what is stored under VillageIDList, not result itself; each entry
                    // adds one village to list and its vPAC to shpMap.
                    JSONArray jsonArray = new JSONArray(SharedPreUtil.read("VillageIDList"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CoveredVillage coveredVillage = gson.fromJson(jsonArray.getJSONObject(i).toString(), CoveredVillage.class);
                        shpMap.put(coveredVillage.vPAC, coveredVillage.vPAC);
                        list.add(coveredVillage);
                    }
                    // Checked after the loop, which does nothing for zero entries; an empty list
                    // reports "-1" and starts no download.
                    if (jsonArray.length() == 0) {
                        resultBack.onResultBack("-1");
                        return;
                    }
                    startDownLoadShp();
                } catch (Exception e) {
                    // A parse failure is only logged, and the caller gets no further code.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 如果本地的shp文件不在我们需要获取的地址，那么就删除掉本地的地址
     */
    public void startDownLoadShp() {
        // Deleting and downloading block on disk and network I/O, so they run here and completion
        // is posted to handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    deleteShp(shpMap, shuiTianFile);
                    deleteShp(shpMap, hanTianFile);
                    for (CoveredVillage coveredVillage : list) {
                        for (String aSuffixList : suffixList) {
                            // shpName starts with a separator so it can be added both to a URL and
                            // to a local folder; downLoad later turns any "//" not after ":" into "/".
                            String shpName = File.separator + coveredVillage.vPAC + aSuffixList;
                            // For county "A" and vPAC "V1", the .shp pass fetches
                            // landShpUrl()+"shuitian/A/V1.shp" into shuiTianPath/V1.shp, then the
                            // same name under hantian; three suffixes times two types gives six
                            // requests per village.
                            downLoad(SysConfig.landShpUrl() + "shuitian/" + coveredVillage.countyName
                                    + shpName, shuiTianPath + shpName);
                            downLoad(SysConfig.landShpUrl() + "hantian/" + coveredVillage.countyName
                                    + shpName, hanTianPath + shpName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent once the loops end or an Exception stops them, so the caller gets "1" in
                // both cases.
                handler.sendEmptyMessage(1001);
            }
        }).start();

    }

    /**
     * Uses the Looper of the thread that built this object, so resultBack runs there and not on
     * the download thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                resultBack.onResultBack("1");
            }
            return false;
        }
    });

    /**
     * Compares each bare entry name that list() returns with the keys of shpMap.
     */
    private void deleteShp(Map<String, String> shpMap, File path) {
        String[] shuitianList = path.list();
        for (int i = 0; i < shuitianList.length; i++) {
            File file = new File(shuitianList[i]);
            String shp = file.getName();
            if (!shpMap.containsKey(shp)) {
                file.delete();
            }
        }
    }

    /**
     * Skips any file that already exists; a download that fails part way removes its partial file
     * so it is fetched again on a later run.
     */
    public void downLoad(String url, String localPath) {
        File file = new File(localPath);
        if (file.exists()) {
            //此处用了一个文件存在去跳过的方法，也许会出现大小不对的问题，但是先这么做了
            return;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection conn = null;
        boolean done = false;
        try {
            url = URLEncoder.encode(url.replaceAll("(?<!:)//", "/"), "utf-8").replaceAll("\\+",
                    "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            conn = (HttpURLConnection) (new URL(url).openConnection());
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            inputStream = conn.getInputStream();
            // The output file is created only after getInputStream succeeds, so an HTTP error
            // leaves no file behind. A read that fails mid-stream leaves a partial file, which is
            // deleted in the finally block.
            fileOutputStream = new FileOutputStream(file, false);
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[4096];
            int readin = 0;
            while ((readin = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, readin);
            }
            // Set only after the whole body was written; any exception before this leaves it
            // false.
            done = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Each resource is closed only if it was opened, so an early failure before the
                // stream exists skips those closes.
                if (conn != null) {
                    conn.disconnect();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!done) {
                file.delete();
            }
        }
    }

    /**
     * type 1 selects the shuitian folder and symbol; any other value selects hantian.
     */
    public List<FeatureLayer> addLayer(final int type) {
        final List<FeatureLayer> layerList = new ArrayList<>();
        // A local list shadows the field, so this method does not need loadShp to have run on this
        // object.
        List<CoveredVillage> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(SharedPreUtil.read("VillageIDList"));
            for (int i = 0; i < jsonArray.length(); i++) {
                CoveredVillage coveredVillage = gson.fromJson(jsonArray.getJSONObject(i).toString(), CoveredVillage.class);
                list.add(coveredVillage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (CoveredVillage coveredVillage : list) {
                String shpPath = "";
                // Stays true only if the .dbf, .shp and .shx of this village all exist; shpPath
                // keeps the .shp one to open.
                boolean hasAllFile = true;
                for (String aSuffixList : suffixList) {
                    String path;
                    if (type == 1) {
                        path = shuiTianPath + File.separator + coveredVillage.vPAC + aSuffixList;
                    } else {
                        path = hanTianPath + File.separator + coveredVillage.vPAC + aSuffixList;
                    }
                    if (!new File(path).exists()) {
                        hasAllFile = false;
                    }
                    if (aSuffixList.equals(".shp")) {
                        shpPath = path;
                    }
                }
                if (hasAllFile) {
                    final ShapefileFeatureTable shapefileFeatureTable = new ShapefileFeatureTable(shpPath);
                    // Loading is asynchronous and the layer is built in the done-loading listener,
                    // so the returned list can still be empty and gain layers later.
                    shapefileFeatureTable.loadAsync();
                    shapefileFeatureTable.addDoneLoadingListener(new Runnable() {

                        @Override
                        public void run() {
                            final FeatureLayer featureLayer = new FeatureLayer(shapefileFeatureTable);
                            featureLayer.setOpacity(layerOpacity);
                            if (type == 1) {
                                featureLayer.setRenderer(new SimpleRenderer(shuitianSymbol));
                            } else {
                                featureLayer.setRenderer(new SimpleRenderer(hantianSymbol));
                            }
                            // Appends from the listener, which can run after addLayer has
                            // returned.
                            layerList.add(featureLayer);

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layerList;
    }
}
