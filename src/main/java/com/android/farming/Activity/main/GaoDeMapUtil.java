/*
 * Keeps a single device location in static fields, fed by the AMap location SDK. initGaoDeLocation
 * builds a client with a high-accuracy, one-second, address-returning option and starts it. From
 * then on the shared listener overwrites latitude, longitude, Address and Area on each successful
 * fix and pings the registered ResultBack with an empty string, so callers read the static fields
 * rather than the callback argument. setCallBack works before or after initialization because the
 * listener looks up resultBack only when a fix arrives.
 */
package com.android.farming.Activity.main;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.farming.base.App;
import com.android.farming.interfaces.ResultBack;

/***
 * 高德地图实现定位能力
 */
public class GaoDeMapUtil {

	public static AMapLocationClient mLocationClient = null;

	public static AMapLocationClientOption mLocationOption = null;

	public static double latitude = 0.0;//纬度
	public static double longitude = 0.0;//经度
	public static String Address = "";//地址
	public static String Area = "";// 省市区
	/**
	 * Read at delivery time, so replacing it redirects every later fix; null means fixes are
	 * stored silently.
	 */
	static ResultBack resultBack;
	static AMapLocationListener mLocationListener=new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation locationBegin) {
			final AMapLocation amapLocation = locationBegin;
			if (amapLocation != null) {
				// Error code 0 marks a successful fix; any other code leaves the previous values
				// untouched, so readers see 0.0 and empty strings until the first success.
				if (amapLocation.getErrorCode() == 0) {

					//定位成功回调信息，设置相关消息
					latitude=amapLocation.getLatitude();
					longitude =amapLocation.getLongitude();
					Address=amapLocation.getAddress();
					// Plain concatenation with no separator, so the province, city and district
					// names run directly together.
					Area=amapLocation.getProvince()+ amapLocation.getCity() + amapLocation.getDistrict();
					if (resultBack != null) {
						resultBack.onResultBack("");
					}
				}
			}
		}
	};

	/**
	 * 初始化定位
	 */
	public static void initGaoDeLocation(){
		mLocationClient= new AMapLocationClient(App.context().getApplicationContext());

//设置定位监听
		mLocationClient.setLocationListener(mLocationListener);

//初始化定位参数
		mLocationOption = new AMapLocationClientOption();

//设置定位模式为高精度模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

//设置定位间隔,单位毫秒
		mLocationOption.setInterval(1000);

		// 设置是否返回地址信息
		mLocationOption.setNeedAddress(true);
		// 设置是否允许模拟位置
		mLocationOption.setMockEnable(true);
		// 设置是否开启wifi扫描
		mLocationOption.setWifiScan(true);
		// 设置是否开启定位缓存机制
		mLocationOption.setLocationCacheEnable(false); //缓存机制
		//设置定位参数
		mLocationClient.setLocationOption(mLocationOption);
		// 按设定的间隔持续发起定位请求
		mLocationClient.startLocation();
	}

	/**
	 * 将需要返回数据的方法加入此类，用于返回
	 *
	 * @param resultBack
	 */
	public static void setCallBack(ResultBack resultBack) {
		GaoDeMapUtil.resultBack = resultBack;
	}
}
