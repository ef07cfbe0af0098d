/*
 * Holds the fixed tiling scheme for a geographic (SRID 4326) tile service and builds the ArcGIS
 * objects a tiled layer needs from it. The bounds, tile size, dpi and the paired scale and
 * resolution tables feed getLods, getEnvelope and getTileInfo. The URL prefixes and kt() supply
 * the request text for each tile type.
 */
package com.android.farming.tianditu;

import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.ArrayList;
import java.util.List;

public class TianDiTuConstant {
 /**
  * Bounds span the whole globe in degrees; X_MIN with Y_MAX is also the tile origin returned by
  * ORIGIN().
  */
 public static final double X_MIN = -180;                    /*NED之java客户端 地球屏 左x-坐标*/
    public static final double Y_MIN = -90;                         /*NED之java客户端 地球屏 底y-坐标*/
    public static final double X_MAX = 180;                       /*NED之java客户端 地球屏 右x-坐标*/
    public static final double Y_MAX = 90;                      /*NED之java客户端 地球屏 顶y-坐标*/

    public static final String vecUrl =  "http://t0.tianditu.gov.cn/DataServer?T=vec_c&";//矢量
   public static final String imgUrl = "http://t0.tianditu.gov.cn/DataServer?T=img_c&"; //影像
    public static final String ciaUrl = "http://t0.tianditu.gov.cn/DataServer?T=cia_c&";//文字注记
     public static final String cvaUrl = "http://t0.tianditu.gov.cn/DataServer?T=cva_c&";//矢量注记
    /**
     * Fixed token parameter with a leading &, matching the fallback text that kt() returns.
     */
    public static final String kt = "&tk=YOUR_TIANDITU_KEY";
    // 优先使用本地保存的天地图密钥，未设置时使用默认密钥
    public static String kt(){
       // An empty saved value falls back to the built-in token parameter; any other value is sent
       // as the tk parameter, with a leading & so callers can append it straight after other query
       // text.
       String mapKt  = SharedPreUtil.read("mapKt");
         if (mapKt.equals("")){
             return "&tk=YOUR_TIANDITU_KEY";
         }else {
             return "&tk="+mapKt;
         }
    }

    public static final int dpi = 96;
    public static final int tileWidth = 256;
    public static final int tileHeight = 256;
    public static final int SRID = 4326;
    /**
     * Each scale is half the one before it, keeping the levels in step with the resolution table;
     * index i becomes level i+1 in getLods.
     */
    public static final double[] scale =new double[]{
            	2.9549759305875E8, // L01
            	1.47748796529375E8, // L02
            	7.3874398264688E7, // L03
            	3.6937199132344E7, // L04
            	1.8468599566172E7, // L05
            	9234299.783086, // L06
            	4617149.891543, // L07
            	2308574.945771, // L08
            	1154287.472886, // L09
            	577143.736443, // L10
            	288571.8682214356, // L11
            	144285.9341107178, // L12
            	72142.9670553589, // L13
            	36071.48352767945, // L14
            	18035.741763839724, // L15
            	9017.870881919862, // L16
            	4508.935440959931, // L17
            	2254.4677204799655, // L18
    };
    /**
     * Degrees per pixel, halving per level. At L01, 0.703125 equals 180/256, so one 256-pixel tile
     * covers 180 degrees and the 360 by 180 envelope is two tiles wide and one tall.
     */
    public static final double[] resolution = new double[]{
	        0.703125, // L01
	        0.3515625, // L02
	        0.17578125, // L03
	        0.087890625, // L04
	        0.0439453125, // L05
	        0.02197265625, // L06
	        0.010986328125, // L07
	        0.0054931640625, // L08
	        0.00274658203125, // L09
	        0.001373291015625, // L10
	        0.0006866455078125, // L11
	        0.00034332275390625, // L12
	        0.000171661376953125, // L13
	        8.58306884765625E-5, // L14
	        4.291534423828125E-5, // L15
	        2.1457672119140625E-5, // L16
	        1.0728836059570312E-5, // L17
	        5.364418029785156E-6, // L18
    };
  /* 返回 地球屏原点坐标点对象 */
    public final static Point ORIGIN()
    {
        // Top-left corner of the extent; tile rows are counted downward from here.
        return new Point(X_MIN,Y_MAX, SpatialReference.create(SRID));
    }
    private static List<LevelOfDetail> getLods(){
    	List<LevelOfDetail> list = new ArrayList<>();
	    // The loop runs over scale.length and indexes resolution with the same i, so resolution
	    // must be at least as long as scale; both hold 18 entries, giving level ids 1 to 18.
	    for (int i = 0;i<scale.length;i++){
			    LevelOfDetail lod = new LevelOfDetail(i+1, resolution[i], scale[i]);
			    list.add(lod);
	    }
    	return list;
    }
    
    public static Envelope getEnvelope()
    {
        return new Envelope(X_MIN, Y_MIN, X_MAX, Y_MAX, SpatialReference.create(SRID));
    }
public static TileInfo getTileInfo()
{
    // A fresh list of levels and a new origin point are built on each call.
    TileInfo info=new TileInfo(dpi, TileInfo.ImageFormat.PNG, getLods(),
            ORIGIN(), SpatialReference.create(SRID), tileHeight,tileWidth);
    return  info;
}
}
