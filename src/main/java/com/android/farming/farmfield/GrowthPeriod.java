/*
 * One ten-day period of a crop's growth plan, filled by Gson from the server. It holds display
 * month and xun text, a farming hint, an optional image and its list of ImportantFarming items,
 * and PlantProgrammeTab groups both types by months plus xun.
 */
package com.android.farming.farmfield;

import java.util.ArrayList;

public class GrowthPeriod {

    public String crops;
    public String region;

    public GrowthPeriod() {

    }

    /**
     * Used when a period has only important-farming items; only the display month and xun text are
     * set.
     */
    public GrowthPeriod(String months, String xun) {
        this.chMonths = months;
        this.chXun = xun;
    }

    public String recordid;
    public String chMonths = "";
    public String chXun = "";
    public String months = "";
    /**
     * 农事提示
     */
    public String fertilityDynamic = "";
    /**
     * 动态图片
     */
    public String fertilityImage = "";
    public String xun = "";
    //0不是 1是
    public String isNextYear = "0";
    //0不是 1是
    public String isCurrentXun = "0";

    /**
     * PlantProgrammeTab replaces this list with the items grouped under the same months plus xun
     * key.
     */
    public ArrayList<ImportantFarming> tbImportantFarmingList = new ArrayList<>();

    public class ImportantFarming {

        public String recordid;
        public String months;
        public String xun;
        /**
         * 重要农事指导
         */
        public String importantFarming = "";
        public String crops;
        public String types;
        public String region;
        public String chMonths = "";
        public String chXun = "";
    }

}
