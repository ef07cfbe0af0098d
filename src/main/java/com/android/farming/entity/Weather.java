/*
 * Serializable weather record. Its strings start empty, value starts at 0 and data starts as an
 * empty HashMap.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Weather implements Serializable{

	public String stand_no = ""; //监测站点编号
	public String latitude = "";
	public String longitude = "";
	public String type = "";
	/**
	 * Created together with the object, so data is never null unless reassigned; both keys and
	 * values are strings.
	 */
	public Map<String, String> data = new HashMap<String, String>();//要素值集合
	public String day = "";//天数
	public String avg_canopy_temperature = "";//冠层
	public String avg_point_temperature = "";//露点
	public String avg_wind_speed_600_10 = "";//风速
	public String avg_ground_temperature = "";//地温
	public float value=0;
}
