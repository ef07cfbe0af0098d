/*
 * Describes one picture in a pest atlas and builds sample lists of them. getData names pests in
 * groups of three pictures per crop and swaps in a real pest name for some crop and group pairs.
 * It pairs each entry with a fixed image address by position. The three-argument constructor gives
 * every such entry the describe label 危害状.
 */
package com.android.farming.monitor.atlas;

import java.util.ArrayList;

public class Atlas {

    public String cropName, pestName, filePath, describe;
    /**
     * itemType is set only by the two-argument constructor; sort is not set anywhere in this
     * class.
     */
    public int sort, itemType;

    public Atlas() {
    }

    /**
     * For entries that carry just a name and an item type, with no crop or image.
     */
    public Atlas(String pestName, int itemType) {
        this.pestName = pestName;
        this.itemType = itemType;
    }

    public Atlas(String cropName, String pestName, String filePath) {
        this.cropName = cropName;
        this.pestName = pestName;
        this.filePath = filePath;
        this.describe = "危害状";
    }

    /**
     * count must not exceed the 35 image paths, or paths[i] throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<Atlas> getData(String cropName, int count) {

        String[] paths = new String[]{
                "http://cdn.example/img/1652257858243.png",
                "http://cdn.example/img/1628065996171.png",
                "http://cdn.example/img/2023101315343745aeaea761.png",
                "http://cdn.example/img/2023101315252707d9de9e4b.png",
                "http://cdn.example/img/20231013152548dea2b5509a.png",
                "http://cdn.example/img/202310131526232413db5a24.png",
                "http://cdn.example/img/1654674001041.png",
                "http://cdn.example/img/1654674683555.png",
                "http://cdn.example/img/1654675587757.png",
                "http://cdn.example/img/1654675590004.png",
                "http://cdn.example/img/1654738934419.png",
                "http://cdn.example/img/202307220954524fdb9efc64.png",
                "http://cdn.example/img/2023072209552900080e5cd8.png",
                "http://cdn.example/img/20230722095543be22fbabea.png",
                "http://cdn.example/img/20230722095543b677925a9d.png",
                "http://cdn.example/img/20230722095543d70abfbac7.png",
                "http://cdn.example/img/20230722095553a1d59acba1.png",
                "http://cdn.example/img/20230722095957e46ee55217.png",
                "http://cdn.example/img/20230722095957d72f4b2c2b.png",
                "http://cdn.example/img/202307221004001db02642f8.png",
                "http://cdn.example/img/202307221004005207b1fca3.png",
                "http://cdn.example/img/2023072210040053faa9e395.png",
                "http://cdn.example/img/2023072210040066fb20529b.png",
                "http://cdn.example/img/202307221003568595f1f80d.png",
                "http://cdn.example/img/20230722100356caf241d182.png",
                "http://cdn.example/img/20230722100356f19d9268f6.png",
                "http://cdn.example/img/202307221003560d4a323af3.png",
                "http://cdn.example/img/20230722100356db29988704.png",
                "http://cdn.example/img/1655176561735.png",
                "http://cdn.example/img/1655176557016.png",
                "http://cdn.example/img/1655176556998.png",
                "http://cdn.example/img/1655176558902.png",
                "http://cdn.example/img/1656586080102.png",
                "http://cdn.example/img/1626785163326.png",
                "http://cdn.example/img/1628854136659.png"
        };

        ArrayList<Atlas> data = new ArrayList<>();

        // n rises before the first picture, so it is 1-based: i 0 to 2 give n 1, i 3 to 5 give n
        // 2, which equals i / 3 + 1.
        int n = 0;
        for (int i = 0; i < count; i++) {
            String pestName;
            if (i % 3 == 0)
                n++;

            // The default name is the crop name, 病虫害 and the group number, for example 玉米病虫害2 for
            // i 3 to 5 of 玉米.
            pestName = cropName + "病虫害" + n;

            // Overrides replace whole groups: for 水稻 with count 10, i 3 to 5 become 二化螟. The 大豆
            // override covers i 6 to 8, so it needs a count of at least 7.
            if (cropName.equals("水稻") && n == 2)
                pestName = "二化螟";
            if (cropName.equals("玉米") && n == 1)
                pestName = "双斑萤叶甲";
            if (cropName.equals("大豆") && n == 3)
                pestName = "食心虫";

            // The image is chosen by index alone, so each crop's list starts again at paths[0].
            data.add(new Atlas(cropName, pestName, paths[i]));
        }

        return data;
    }

}
