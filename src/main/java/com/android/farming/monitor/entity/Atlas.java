/*
 * Models one picture in a crop pest image gallery and builds sample galleries from a fixed list of
 * image addresses. The getData method turns a crop name and a count into a list of entries,
 * grouping each run of three pictures under one numbered pest name. AtlasGroup calls it once per
 * crop and concatenates the results.
 */
package com.android.farming.monitor.entity;

import java.util.ArrayList;

//图集
public class Atlas {


    /**
     * Set only by the three-argument constructor or by direct assignment.
     */
    public String cropName;  //所属作物
    public String pestName;   //病虫草害名字
    public String describe;   //描述
    public int sort;//排序
    public String filePath;
    /**
     * Set only by the two-argument constructor; getData never sets it, so its entries keep 0.
     */
    public int itemType;


    public Atlas() {
    }

    public Atlas(String pestName, int itemType) {
        this.pestName = pestName;
        this.itemType = itemType;
    }

    /**
     * Entries built here always get the fixed describe text "危害状"; sort stays 0 and itemType stays
     * 0.
     */
    public Atlas(String cropName, String pestName, String filePath) {
        this.cropName = cropName;
        this.pestName = pestName;
        this.filePath = filePath;
        this.describe = "危害状";

    }

    /**
     * Every call reads the array from index 0, so different crops reuse the same pictures. count
     * must not exceed the 35 entries in the array, or urls[k] throws
     * ArrayIndexOutOfBoundsException; a count of 0 returns an empty list.
     */
    public ArrayList<Atlas> getData(String crop, int count) {
        String[] urls = new String[]{
                "http://assets.example/atlas/1652257858243.png",
                "http://assets.example/atlas/1628065996171.png",
                "http://assets.example/atlas/2023101315343745aeaea761.png",
                "http://assets.example/atlas/2023101315252707d9de9e4b.png",
                "http://assets.example/atlas/20231013152548dea2b5509a.png",
                "http://assets.example/atlas/202310131526232413db5a24.png",

                "http://assets.example/atlas/1654674001041.png",
                "http://assets.example/atlas/1654674683555.png",
                "http://assets.example/atlas/1654675587757.png",
                "http://assets.example/atlas/1654675590004.png",
                "http://assets.example/atlas/1654738934419.png",

                "http://assets.example/atlas/202307220954524fdb9efc64.png",
                "http://assets.example/atlas/2023072209552900080e5cd8.png",
                "http://assets.example/atlas/20230722095543be22fbabea.png",
                "http://assets.example/atlas/20230722095543b677925a9d.png",

                "http://assets.example/atlas/20230722095543d70abfbac7.png",
                "http://assets.example/atlas/20230722095553a1d59acba1.png",
                "http://assets.example/atlas/20230722095957e46ee55217.png",
                "http://assets.example/atlas/20230722095957d72f4b2c2b.png",

                "http://assets.example/atlas/202307221004001db02642f8.png",
                "http://assets.example/atlas/202307221004005207b1fca3.png",
                "http://assets.example/atlas/2023072210040053faa9e395.png",
                "http://assets.example/atlas/2023072210040066fb20529b.png",

                "http://assets.example/atlas/202307221003568595f1f80d.png",
                "http://assets.example/atlas/20230722100356caf241d182.png",
                "http://assets.example/atlas/20230722100356f19d9268f6.png",

                "http://assets.example/atlas/202307221003560d4a323af3.png",
                "http://assets.example/atlas/20230722100356db29988704.png",
                "http://assets.example/atlas/1655176561735.png",
                "http://assets.example/atlas/1655176557016.png",
                "http://assets.example/atlas/1655176556998.png",
                "http://assets.example/atlas/1655176558902.png",

                "http://assets.example/atlas/1656586080102.png",
                "http://assets.example/atlas/1626785163326.png",
                "http://assets.example/atlas/1628854136659.png",
        };
        // Pest group number. It starts at 0 and becomes 1 on the first pass, so the names start at
        // 1.
        int num = 0;
        ArrayList<Atlas> list = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            // 每三张图归为同一种病虫害
            if (k % 3 == 0) {
                // With count 10, k = 0, 3, 6 and 9 raise num to 1, 2, 3 and 4, so the last group
                // holds one picture.
                num++;
            }
            // crop must be non-null, because the equals checks below are called on it.
            String name = crop + "病虫害" + num;
            // Three crop and group pairs replace the generated name with a real pest name. For
            // example, the rice calls name pictures 3 to 5 "二化螟".
            if (crop.equals("水稻") && num == 2) {
                name = "二化螟";
            }
            if (crop.equals("玉米") && num == 1) {
                name = "双斑萤叶甲";
            }
            if (crop.equals("大豆") && num == 3) {
                name = "食心虫";
            }
            // Each entry takes the picture at the same index as its loop position.
            list.add(new Atlas(crop, name, urls[k]));
        }
        return list;
    }
}
