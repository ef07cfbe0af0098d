/*
 * Central table of server locations and remote operation names shared across the app. The mutable
 * base fields IP_ADDRESS and IP_PORT are joined into every service and upload URL when the class
 * initializes, in declaration order, so those derived strings are fixed at that moment. The final
 * String fields below hold fixed operation names, mostly paired with a short note of their
 * purpose. The update-check and download addresses and httpHost are complete literals that do not
 * depend on the base fields.
 */
package com.android.farming.config;

/**
 * Has only static members, so all state lives in the class itself and is fixed when it
 * initializes, apart from later reassignment of the non-final fields.
 */
public class Constants {
    /**
     * Public and non-final, so other code can reassign it, but every URL below was built from the
     * value held at class initialization; a later assignment changes none of them.
     */
    public static String IP_ADDRESS = "203.0.113.10";
    /**
     * Kept as text because it is only ever concatenated into URLs; a change here must happen
     * before the class first loads to reach them.
     */
    public static String IP_PORT = "9008";
    /**
     * Each service URL is the scheme, IP_ADDRESS, a colon, IP_PORT and a path, joined once at
     * initialization; this field and the next sit at the server root, while later groups add a
     * folder.
     */
    public static String WEBSERVICE_ADDRESS = "http://" + IP_ADDRESS + ":" + IP_PORT + "/Service1.asmx";
    public static String WEBSERVICE_ADDRESS_far = "http://" + IP_ADDRESS + ":" + IP_PORT + "/farming.asmx";
    /**
     * Unlike the URLs around it, this value does not depend on IP_ADDRESS or IP_PORT.
     */
    public static String WEBSERVICE_NAMESPACE = "http://tempuri.org/";

    /**
     * Unlike the handler and service URLs, this one ends with a slash, so a file name can follow
     * it directly.
     */
    public static String WEBSERVICE_headUrl = "http://" + IP_ADDRESS + ":" + IP_PORT + "/media/HeadImage/";

    /**
     * Upload handler addresses follow the same pattern, with .ashx paths instead of .asmx.
     */
    public static String HTTP_PHOTO_ADDRESS_HEAD = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FileHeadHandler.ashx";

    public static String HTTP_PHOTO_ADDRESS_FEILD = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FileField.ashx";

    public static String FileDiscernHandler = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FileDiscernHandler.ashx";

    //农事上传图片地址

    public static String HTTP_PHOTO_ADDRESS = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/FileFarmHandler.ashx";

    //监测上传图片地址
    public static String HTTP_PHOTO_ADDRESS_monitor = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FileTransferHandler.ashx";

    //公共webservice地址    统一


    public static String WEBSERVICE_ADDRESS_DiseasesService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/DiseasesService.asmx";
    /**
     * The FarmService services share one folder prefix that is repeated in each line rather than
     * held in a field, so moving that folder means editing every line of the group.
     */
    public static String WEBSERVICE_ADDRESS_FarmFieldService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/FarmFieldService.asmx";
    public static String WEBSERVICE_ADDRESS_MainServiceService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/MainService.asmx";
    public static String WEBSERVICE_ADDRESS_StoreHandlerService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/StoreHandlerService.asmx";
    public static String WEBSERVICE_ADDRESS_UserService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/UserService.asmx";
    public static String WEBSERVICE_ADDRESS_MarketService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/FarmService/MarketService.asmx";

    //自由、监测webservice地址
    public static String WEBSERVICE_ADDRESS_TaskService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/MonitorService/TaskService.asmx";
    /**
     * The monitor services use a MonitorService folder but the same host and port as every other
     * derived URL.
     */
    public static String WEBSERVICE_ADDRESS_TabRecordService = "http://" + IP_ADDRESS + ":" + IP_PORT + "/MonitorService/TabRecordService.asmx";

    /**
     * From here on the fields are final string constants; Java copies such values into the classes
     * that read them at compile time, and unlike the URL fields they cannot be reassigned.
     */
    public static final String SendCode = "SendCode"; //发送短信
    public static final String Collection = "Collection";
    public static final String register = "Register"; //注册
    /**
     * The value, not the field name, is what callers receive: login holds a suffixed name, and the
     * same holds for the two 2020 queries and several fields further down whose value differs from
     * the identifier.
     */
    public static final String login = "Login2020"; //登陆
    public static final String getUserTasklist = "getUserTasklist"; //获取已接收的任务单
    public static final String getExtraTaskTab = "getExtraTaskTab"; //获取紧急检测和重大检测任务单
    public static final String getUserTask = "getUserTask"; //获取已接收的任务单详情
    public static final String getMissionTaskTab = "getMissionTaskTab";
    public static final String getUserData = "getUserData";  //获取当前登录用户取样检测次数
    public static final String getReportList = "getReportList"; //获取检疫上报数据
    public static final String getTabDetail = "getTabDetail"; //获取作物列表，点击加号车获取农作物列表
    public static final String getSupplyData = "getSupplyData"; //获取种苗供应
    public static final String getLandInfo = "getLandInfo"; //提交地图坐标数据
    public static final String saveRecord = "SaveRecord"; //录入检测记录（上报）
    public static final String getGPSDates = "GetGPSDates"; //视频监控日期
    public static final String getVideos = "GetVideos"; //视频监控 获取任务单日期对应的视频
    public static final String getGPSPosition = "GetGPSPosition"; //手机定位
    public static final String uploadGPSPosition = "UploadGPSPosition"; //上传手机定位
    public static final String getMobileKey = "getMobileKey"; //获取手机秘钥
    public static final String getUserListByCountry = "getUserListByCountry"; //以区县为单位 获取用户
    public static final String getMonitorMapArea = "getMonitorMapArea"; //监测地图区域统计
    public static final String getCountryUsers = "getCountryUsers"; //用户上报检疫情况
    public static final String getUploadInfo = "getUploadInfo"; //上报情况列表
    public static final String getUploadSituationForUser = "getUploadSituationForUser";
    public static final String getPestDiseaseTrend = "getPestDiseaseTrend";//病虫害发生趋势
    public static final String getQueryMorbidityCountry = "getQueryMorbidityCountry"; //查询发病(虫)城市
    public static final String getMorbidityReportStatistics = "getMorbidityReportStatistics"; //上报情况接口


    public static final String getManageUsers = "GetManageUsers";//案例上报 user
    public static final String getSickPetPhotoList = "getSickPetPhotoList";

    public static final String getManagerUploadSUMInfo = "GetManagerUploadSUMInfo";//数据提报

    public static final String UpCallRecords = "UpCallRecords"; //上传通讯录
    public static final String logoutUser = "logoutUser"; //注销登录
    public static final String refreshUserDetail = "refreshUserDetail"; //刷新数据
    public static final String updatePassWord = "updatePassWord"; //重置密码
    public static final String alertUploadRecord = "AlertUploadRecord"; //上传图片
    public static final String delUploadRecord = "DelUploadRecord"; //删除案例上报上传图片
    public static final String getUploadRecordForTab = "getUploadRecordForTab"; //获取上传图片

    public static final String GetUsers = "GetUsers"; //获取用户上报情况 制定区域

    public static final String GetRecordList = "GetRecordList"; //获取案例上报内容（表单item）

    /**
     * Field and value differ here; code that reads queryMyUploadSituation gets the suffixed name.
     */
    public static final String queryMyUploadSituation = "QueryMyUploadSituation2020"; //用户上报情况
    public static final String getCountryAllUploadSituation = "QueryCountryAllUploadSituation2020"; //地区下用户上报情况


    public static final String Support = "Support"; //专家解惑
    public static final String ReportUser = "ReportUser";
    public static final String searchNews = "searchNews";
    public static final String searchDetailNews = "searchDetailNews";
    public static final String searchCommunicates = "searchCommunicates";
    public static final String GetSupportFroMe = "GetSupportFroMe";
    public static final String AddNewsReply = "AddNewsReply";
    public static final String GetArticleNew = "GetArticleNew";
    public static final String GetNewsReplyList = "GetNewsReplyList";
    public static final String GetEvaluateList = "GetEvaluateList";
    public static final String addEvaluate = "AddEvaluate";
    public static final String addFeedBack = "AddFeedBack";

    /**
     * The value is longer than the identifier, so searching the code for the server-side name
     * needs the value, not the field.
     */
    public static final String GetIdentify = "GetIdentifyForMap";

    //cet
    public static final String CetEquipmentRecord = "CetEquipmentRecord";
    public static final String CetEquipmentInfo = "CetEquipmentInfo";

    //垦技通信
    public static final String GetZhouBian = "GetZhouBian"; //周边
    public static final String GetExperList = "GetExperList"; //获取专家
    public static final String getCommunicateList = "GetCommunicateList"; //获取农技通信
    public static final String AddCommunicateReply = "AddCommunicateReply"; //添加农技通信回复
    public static final String GetCommunicateDetail = "GetCommunicateDetail"; //获取农技通信回复详情
    public static final String GetReplyList = "GetReplyList"; //获取农技通信回复列表接口
    public static final String getEquipmentList = "getEquipmentList"; //获取设备
    public static final String GetWeather = "GetWeather"; //天气
    public static final String GetPriceDetails = "GetPriceDetails"; //详细价格波动


    public static final String GetRecentlyAvg = "GetRecentlyAvg";//附近地区平均价格走势


    public static final String GetChartAvg = "GetChartAvg";//图形表文件历史走势
    //添加农事
    public static final String UploadFarmRecords = "UploadFarmRecords";//农事操作
    public static final String GetFarmRecords = "GetFarmRecords";//获取农事操作信息
    public static final String GetFarmFieldMedia = "GetFarmFieldMedia";//获取农事操作文件
    public static final String GetFarmField = "GetFarmField";//获取农场数据
    /**
     * The identifier says addFarming but the value is AddFarmField; callers get the latter.
     */
    public static final String addFarming = "AddFarmField";//添加农事
    public static final String DeleteFarmField = "DeleteFarmField";//删除农业
    public static final String addCommunicate = "AddCommunicate";//添加农技通信
    public static final String GetRegionById = "GetRegionById";
    public static final String GetUploadInfoForMap = "GetUploadInfoForMap";//监测地图定点统计
    public static final String GetIdentifyRecord = "GetIdentifyRecord";//监测地图定点统计(基层测报备案)
    public static final String getApplyStoreInfo = "getApplyStoreInfo";//商城
    public static final String applyStore = "applyStore";//商城
    public static final String GetTypeOrTabList = "GetTypeOrTabList";//  后台-尺报编号
    public static final String GetDiseasesInfo = "GetDiseasesInfo";//  根据地址信息获取病虫害信息
    public static final String MarketPublishingService = "MarketPublishingService";
    public static final String getCollectNews = "getCollectNews";
    public static final String getCollectionList = "GetCollectionList";
    public static final String getServiceGoodsList = "getServiceGoodsList";
    public static final String getGoodsList = "getGoodsList";
    public static final String GetCommodity = "GetCommodity";
    public static final String GetCollectionSupplyList = "GetCollectionSupplyList";//  获取收藏种苗列表接口
    public static final String getRecognizationDetail = "getRecognizationDetail";
    /**
     * The value carries a suffix absent from the identifier.
     */
    public static final String getCeBaoUploadInfo = "GetCeBaoUploadInfoBack";
    public static final String CetAssess = "CetAssess";//  后台-获取工单综合评价接口
    public static final String getMonitorDiseasesInfo = "getMonitorDiseasesInfo";
    public static final String getManageQueryInFo = "getManageQueryInFo";//  数据提报查询

    public static final String getDiseasesDetail = "getDiseasesDetail";//  病虫害详情

    public static final String getDiseasesContent = "getDiseasesContent";//   -	病虫害描述
    public static final String getDeviceDetail = "getDeviceDetail";//   -设备描述
    public static final String getSickPetS = "GetSickPetS";//   -	病虫害
    public static final String getUsersUploadSituation = "getUsersUploadSituation";
    public static final String getApplyExpertInfo = "getApplyExpertInfo";
    public static final String getStoreList = "getStoreList";
    public static final String applyExpert = "applyExpert";
    /**
     * Several fields from here on start lower-case while their values start upper-case; the
     * value's spelling is what the constant holds.
     */
    public static final String getDefendControls = "GetDefendControls";
    public static final String getMyRequires = "getMyRequires";
    public static final String getReplyByUserID = "GetReplyByUserID";
    public static final String getReplyForMe = "getReplyForMe";
    public static final String getStoreListForMap = "getStoreListForMap";

    public static final String getDiseaseDistanceInfo = "getDiseaseDistanceInfo";//   -    根据距离查询病虫信息
    public static final String getWeatherForecast = "getWeatherForecast";
    /**
     * This URL, versionAddress and downLoadAppUrl use their own literal host, so they do not
     * follow IP_ADDRESS or IP_PORT.
     */
    public static final String checkUrl = "http://203.0.113.20/hljzb/update_farming.xml"; //新版本检查地址
    /**
     * The base host of the two neighbouring URLs, which repeat it as literals instead of building
     * on this field.
     */
    public static final String versionAddress = "http://203.0.113.20";
    public static final String downLoadAppUrl = "http://203.0.113.20/hljzb/farming.apk"; //下载地址
    public static final String UploadAddressBook = "UploadAddressBook";
    public static final String getRequires = "GetRequires";
    public static final String getChinaAreaList = "getChinaAreaList";
    public static final String getCrops = "getCrops";
    public static final String getDictionaryList = "getDictionaryList";
    public static final String getUserMessage = "getUserMessage";
    public static final String addRequire = "AddRequire";
    public static final String AddOrUpdateTabInfo = "AddOrUpdateTabInfo";
    public static final String updateUserInfo = "updateUserInfo";
    public static final String CeBaoRank = "CeBaoRank";
    /**
     * The value equals the identifier of the next field.
     */
    public static final String httpHostName = "httpHost";
    /**
     * Same path shape as WEBSERVICE_headUrl but written as a full literal, so it stays fixed
     * whatever IP_ADDRESS or IP_PORT become.
     */
    public static final String httpHost = "http://203.0.113.10:9008/media/HeadImage/";

}
