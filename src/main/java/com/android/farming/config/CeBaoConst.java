/*
 * Holds, as string constants in one class, the relative request paths the app uses for its
 * monitoring server, plus a base server address in host. Each path starts with a slash, then names
 * a server module and an action, for example /ceBaoFunctionSc/ or /PestCeBaoAdmin/. The class has
 * no methods and no state beyond these values, so callers only read its fields. Nothing here joins
 * host to a path or requires any order of use.
 */
package com.android.farming.config;

/**
 * Every field is public static final and set from a string literal, which makes each one a
 * compile-time constant that the Java compiler copies into each class that reads it. After editing
 * a value, rebuild every caller, or a caller may keep the old string. The fields can't be
 * reassigned, and String values are immutable.
 */
public class CeBaoConst {

    /**
     * 服务器地址
     */
    public static final String host = "http://203.0.113.10:9098/ntbcb/";
    /**
     * 查询自己的监测点任务列表
     */
    public static final String selectUserTask = "/myTask/selectUserTask";
    /**
     * 查询植情的植物灾害
     */
    public static final String myTaskSelectPlantInfo = "/myTask/selectPlantInfo";

    /**
     * 查询扩展任务表
     */
    public static final String getExtraTaskTab = "/TaskService/getExtraTaskTab";

    /**
     * 根据{@code tableName}tab表查询随机接受的数据是否有病虫害  并查询最近的上报情况
     */
    public static final String findIsHappenByTableName = "/myTask/findIsHappenByTableName";


    /**
     * 根据{@code tableName}查询网格化县名
     */
    public static final String findNetTableNameReportSituation = "/myTask/findNetTableNameReportSituation";

    /**
     * 根据{@code tableName}查询网格化其他参数
     */
    public static final String findNetParticulars = "/myTask/findNetParticulars";

    /**
     * 获取网格数目
     */
    public static final String findNetTableNameNum = "/myTask/findNetTableNameNum";

    /**
     * 植情虫情选择
     */
    public static final String selectType = "/hjzb/PestDirect/selectType";

    /**
     * 植情获取最近上报数据
     */
    public static final String getNoticeInfo = "/PestDirect/getNoticeInfo";

    /**
     * 上传最近上报数据
     */
    public static final String updateNoticeInfo = "/PestDirect/updateNoticeInfo";


    /**
     * 查询上报历史记录
     */
    public static final String selectReportHistroy = "/ceBaoFunction/selectReportHistroy";


    /*****验证区域******/
    /**
     * 根据经纬度查询县编码
     */
    public static final String selectNetInfoByCode = "/common/selectNetInfoByCode";

    /**
     * 上传用户坐标
     */
    public static final String uploadGPSPosition = "/PestCeBaoAdmin/UploadGPSPosition";
    /**
     * 查询国家库
     */
    public static final String getQueryMorbidityCountry = "/PestCeBaoAdmin/selectMorbidityPoint";

    /**
     * Belongs to the /PestCeBaoAdmin/ group of admin queries. The New suffix is part of the
     * server's action name, so it has to stay exactly as written, case included.
     */
    public static final String findCeBaoCountryAllNew = "/PestCeBaoAdmin/findCeBaoCountryAllNew";

    /**
     * 遍历所有轨迹
     */
    public static final String selectTrack = "/PestCeBaoAdmin/selectTrack";

    /**
     * 修改更多信息
     */
    public static final String updateInfo = "/PestCeBaoAdmin/updateInfo";
    /**
     * 轨迹回溯
     */
    public static final String selectTrackDate = "/PestCeBaoAdmin/selectTrackDate";

    /**
     * 全部检疫性病虫害查询
     */
    public static final String allQuarantineQuery = "/PestCeBaoAdmin/allQuarantineQuery";
    /**
     * 未上报网格
     */
    public static final String notReportNet = "/PestCeBaoAdmin/notReportNet";
    /**
     * 物联网设备统计
     */
    public static final String ioTDeviceStatistics = "/PestCeBaoAdmin/ioTDeviceStatistics";

    /**
     * 上报历史记录
     */
    public static final String selectMorbidityStatistics = "/PestCeBaoAdmin/selectMorbidityStatistics";

    /**
     * 获取监测调查人员信息
     */
    public static final String selectSurveyPeopleInfo = "/PestCeBaoAdmin/selectSurveyPeopleInfo";
    /**
     * 获取输入的病虫名称
     */
    public static final String selectPlantName = "/PestCeBaoAdmin/selectPlantName";
    /**
     * 全部转发信息查询
     */
    public static final String allForwardsToQuery = "/PestCeBaoAdmin/allForwardsToQuery";
    /**
     * 病虫采集样本
     */
    public static final String collectionOfInsectAndDiseaseSamples = "/PestCeBaoAdmin/collectionOfInsectAndDiseaseSamples";

    /**
     * 总监测面积/目标农田
     */
    public static final String countAllMonitorArea = "/ceBaoFunction/countAllMonitorArea";

    /**
     * 上传虫害标注
     */
    public static final String uploadMarkPoint = "/ceBaoFunctionSc/uploadMarkPoint";

    /**
     * 查询虫害标注
     */
    public static final String selectMarkPoint = "/ceBaoFunctionSc/selectMarkPoint";

    /**
     * 上传多媒体文件
     */
    public static final String uploadFilesSC = "/ceBaoFunctionSc/uploadFiles";

    /**
     * 上报数据提交服务器
     */
    public static final String insertDataSC = "/ceBaoFunctionSc/insertData";


    /**
     * 标注删除
     */
    public static final String deleteData = "/ceBaoFunctionSc/deleteData";

    /**
     * Shares the /ceBaoFunctionSc/ module with the mark-point upload, query and delete paths
     * above. Only the last segment tells it apart from them.
     */
    public static final String getNormativeContent = "/ceBaoFunctionSc/getNormativeContent";


    /**
     * 其他灾害上传
     */
    public static final String insertData = "/PestReportSurvey/insertData";

    /**
     * 上报数据提交服务器
     */
    public static final String updateUploadRecord = "/ceBaoFunction/updateUploadRecord";

    /**
     * 更换tabName
     */
    public static final String updateUploadRecordChangeTable = "/ceBaoFunction/updateUploadRecordChangeTable";

    /**
     * 单独上传多媒体
     */
    public static final String uploadFiles = "/common/uploadFiles";

    /**
     * Sits beside selectLastReportByMoreTabName below, also under /ceBaoFunction/. The two are
     * separate server actions, not one path with an optional part.
     */
    public static final String selectLastReport = "/ceBaoFunction/selectLastReport";

    /**
     * The whole final segment is a plain literal, so it is not formed at runtime by adding a
     * suffix to selectLastReport. Editing one of the two constants leaves the other unchanged.
     */
    public static final String selectLastReportByMoreTabName = "/ceBaoFunction/selectLastReportByMoreTabName";


    /**
     * 修改之前查询
     */
    public static final String selectSingleDetail = "/ceBaoFunction/selectSingleDetail";

    /**
     * 标注修改前查询
     */
    public static final String selectSingleDetailOne = "/ceBaoFunctionSc/selectSingleDetailOne";


    /**
     * 标注修改前查询
     */
    public static final String selectSingleDetailSC = "/ceBaoFunctionSc/selectSingleDetail";

    /**
     * The field name and the path don't match: the field says getMissionTaskTab, but the path ends
     * in selectMissionTaskTab under /tbMissonnew/. When matching this to server code, search for
     * the path literal, not the field name.
     */
    public static final String getMissionTaskTab = "/tbMissonnew/selectMissionTaskTab";

    /**
     * 归档删除
     */
    public static final String deleteSingleUploadRecord = "/ceBaoFunction/deleteSingleUploadRecord";


    /**
     * 查询网格化表
     */
    public static final String zoneNetList = "/zoneCityCode/zoneNetList";

    /**
     * 查询类型
     */
    public static final String findType = "/periodPoint/findType";


    /**
     * 查询监测点
     */
    public static final String selectPoint = "/periodPoint/selectPoint";

    /**
     * One of the /periodPoint/ actions, together with findType, selectPoint,
     * selectFiltrateByCityCode and selectFiltrate, which all use the same module prefix.
     */
    public static final String selectDetail = "/periodPoint/selectDetail";

    /**
     * The path has no placeholder, so a table name can't be carried in this string even though the
     * action is named ByTableName.
     */
    public static final String selectInfoByTableName = "/periodPoint/selectInfoByTableName";

    /**
     * 删除表格数据
     */
    public static final String deleteTbPointlocationinformation = "/common/deleteTbPointlocationinformation";

    /**
     * 选择监测点
     */
    public static final String selectFiltrateByCityCode = "/periodPoint/selectFiltrateByCityCode";


    /**
     * 物联网
     */
    public static final String selectFiltrate = "/periodPoint/selectFiltrate";

    /**
     * 记录上传时间
     */
    public static final String addTbPointlocationinformation = "/common/addTbPointlocationinformation";


    /**
     * 查站点名字
     */
    public static final String findOrchardName = "/common/findOrchardName";

    /**
     * 更新果园名字
     */
    public static final String updateTbPointlocationinformation = "/common/updateTbPointlocationinformation";

    /**
     * A /common/ lookup. That module is the most used prefix in this class and also covers
     * selectDisType, selectDictionaryData and the gauge-point paths.
     */
    public static final String selectTableName = "/common/selectTableName";

    /**
     * First of four consecutive /PestTrendManagement/ paths. getMonitorDiseasesInfo and its batch
     * and detail variants further down use the same module.
     */
    public static final String getDeviceDetail = "/PestTrendManagement/getDeviceDetail";

    /**
     * Shares the /PestTrendManagement/ prefix with getDeviceDetail above. The field name and the
     * action segment are identical here, so either one can be searched.
     */
    public static final String getEquipmentList = "/PestTrendManagement/getEquipmentList";

    /**
     * A further /PestTrendManagement/ action. Its find prefix differs from the get prefix of its
     * neighbours, and the literal must keep that spelling.
     */
    public static final String findDiseasesType = "/PestTrendManagement/findDiseasesType";

    /**
     * Last path in this /PestTrendManagement/ run. The action name is used as written, including
     * its lower-case first letter.
     */
    public static final String judgementOfPestControl = "/PestTrendManagement/judgementOfPestControl";

    /**
     * 保存测报点信息
     */
    public static final String saveGaugePointList = "/common/saveGaugePointList";

    /**
     * 查询测报点信息
     */
    public static final String selectGaugePointList = "/common/selectGaugePointList";

    /**
     * 删除测报点信息
     */
    public static final String deleteGaugePointById = "/common/deleteGaugePointById";

    /**
     * Goes to /PestCeBaoAdmin/, while the rice blast variety paths below go to
     * /tbRiceblastmonitorinfo/. By name it pairs with selectVarietyName in the same admin module.
     */
    public static final String addVarietyName = "/PestCeBaoAdmin/addVarietyName";

    /**
     * The field says save, but the path action is addVarietys under /tbRiceblastmonitorinfo/.
     * Match it to the server by the literal.
     */
    public static final String saveTbRiceblastmonitorinfo = "/tbRiceblastmonitorinfo/addVarietys";

    /**
     * 测报点选择查询品种
     */
    public static final String selectVarietyName = "/PestCeBaoAdmin/selectVarietyName";

    /**
     * The field name and the path differ again: the action is getHoleldInfoList, spelled exactly
     * as written.
     */
    public static final String selectTbRiceblastmonitorinfo = "/tbRiceblastmonitorinfo/getHoleldInfoList";

    /**
     * Targets addAndUpdateHoleldInfo in the same module as the previous path. A single action
     * segment is named for both adding and updating, while the field starts with update only.
     */
    public static final String updateTbRiceblastmonitorinfo = "/tbRiceblastmonitorinfo/addAndUpdateHoleldInfo";

    /**
     * The action here is selectVarietysList, not selectVariety, so the field name is shorter than
     * the path it holds.
     */
    public static final String selectVariety = "/tbRiceblastmonitorinfo/selectVarietysList";

    /**
     * Maps a long descriptive field name to the short action selectVarietysPT. The two share no
     * wording beyond select.
     */
    public static final String selectRiceBlastMonitorInfoRecord = "/tbRiceblastmonitorinfo/selectVarietysPT";

    /**
     * The field refers to a record name, but the path action is updateDiseaseName under
     * /tbRiceblastmonitorinfo/.
     */
    public static final String updateRiceBlastRecordName = "/tbRiceblastmonitorinfo/updateDiseaseName";

    /**
     * Holds deleteVariety. The next constant holds deleteDiseaseName in the same module. The field
     * names are similar, so check the literal before using either one.
     */
    public static final String deleteRiceBlastAndHoldInfo = "/tbRiceblastmonitorinfo/deleteVariety";

    /**
     * Removes by the deleteDiseaseName action. It is a different path from deleteVariety above,
     * even though both field names start with deleteRiceBlast.
     */
    public static final String deleteRiceBlastRecord = "/tbRiceblastmonitorinfo/deleteDiseaseName";
    /**
     * 表格查询测报点信息
     */
    public static final String selectTbPointlocationinformation = "/common/selectTbPointlocationinformation";

    /**
     * A /common/ query whose Tb prefix is kept in the path action as written.
     */
    public static final String  selectTbAddtab= "/common/selectTbAddtab";

    /**
     * Near-twin of the next constant: this one is selectTbEquipmentrelationallisttable, and the
     * next is selectEquipmentRelationalListTable, without Tb and with different capitals. Both are
     * under /common/, they are distinct strings, and they can't be swapped for each other.
     */
    public static final String selectTbEquipmentrelationallisttable = "/common/selectTbEquipmentrelationallisttable";

    /**
     * Second of the two equipment relational list paths. Its capitalised action segment is the
     * only thing that separates it from the Tb form above.
     */
    public static final String selectEquipmentRelationalListTable = "/common/selectEquipmentRelationalListTable";


    /**
     * 查询最近一个测报点信息
     */
    public static final String selectAppCode = "/common/selectAppCode";

    /**
     * 遍历字符编码
     */
    public static final String findDistinctAppCode = "/common/findDistinctAppCode";

    /**
     * Differs from uploadGPSPosition in both module and case: here it is
     * /ceBaoFunctionSc/uploadGPSPosition, there it is /PestCeBaoAdmin/UploadGPSPosition with an
     * upper-case U.
     */
    public static final String uploadGPSPositionSc = "/ceBaoFunctionSc/uploadGPSPosition";

    /**
     * Sits in /common/ with uploadFiles. The two are separate actions, one for uploading and one
     * named for updating.
     */
    public static final String updateUploadFiles = "/common/updateUploadFiles";

    /**
     * 查询图库
     */
    public static final String getPestAlbumList = "/common/getPestAlbumList";

    /**
     * 删除图库
     */
    public static final String removeMediaByPath = "/common/removeMediaByPath";

    /**
     * In this class the /predictedycstablename/ module is used only by this path and
     * selectTypeAndTypeName below.
     */
    public static final String selectForecast = "/predictedycstablename/selectForecast";

    /**
     * Second /predictedycstablename/ action. Its segment joins two names, Type and TypeName, into
     * one action.
     */
    public static final String selectTypeAndTypeName = "/predictedycstablename/selectTypeAndTypeName";

    /**
     * 不需要上报
     */
    public static final String updateStatus = "/pushHappenView/updateStatus";

    /**
     * 查询病虫名称
     */
    public static final String selectDisType = "/common/selectDisType";

    /**
     * 查询大类
     */
    public static final String selectDisTypeNew = "/common/selectDisTypeNew";

    /**
     * 查询病虫名称中类
     */
    public static final String selectTypeNumNew = "/HappenView/selectTypeNumNew";


    /**
     * 查询字典表
     */
    public static final String selectDictionaryData = "/common/selectDictionaryData";

    /**
     * Spells TB in upper case, unlike the Tb in other /common/ actions, so the literal has to be
     * kept exactly. selectDictionaryData above is a separate path.
     */
    public static final String selectTBDictionaryDataNew = "/common/selectTBDictionaryDataNew";



    /**
     * 查询关联表格
     */
    public static final String selectRelationTableName = "/HappenView/selectRelationTableName";

    /**
     * 查询关联表格
     */
    public static final String selectRelationTableNameNew = "/HappenView/selectRelationTableNameNew";


    /**
     * 查询上报
     */
    public static final String selectUploadRecordByTab = "/ceBaoFunction/selectUploadRecordByTab";


    /**
     * 查询图片
     */
    public static final String getImageList = "/HappenView/getImageList";

    /**
     * 查询上传审核记录
     */
    public static final String selectAuditRecord = "/HappenView/selectAuditRecord";

    /**
     * 查询草地贪夜蛾审核记录
     */
    public static final String selectNoHappenAuditRecord = "/HappenView/selectNoHappenAuditRecord";

    /**
     * A /HappenView/ action that sits next to the audit-record queries, selectAuditRecord and
     * selectNoHappenAuditRecord, and next to the backup and restore paths below.
     */
    public static final String checkCeBaoList = "/HappenView/checkCeBaoList";

    /**
     * 审核备份历史记录
     */
    public static final String backupTbCheckCebao = "/HappenView/backupTbCheckCebao";


    /**
     * Follows backupTbCheckCebao in /HappenView/. Both are independent constants, and nothing in
     * this class links a restore to an earlier backup.
     */
    public static final String restoreData = "/HappenView/restoreData";

    /**
     * 管理员其他调查中更换数据数据
     */
    public static final String tbUploadRecordBackListForPage = "/HappenView/tbUploadRecordBackListForPage";

    /**
     * 管理员更新是否已读字段
     */
    public static final String updateTbUploadRecordBackState = "/HappenView/updateTbUploadRecordBackState";

    /**
     * 管理员更新是否已读字段
     */
    public static final String updateTbUploadRecordBackStateBatch = "/HappenView/updateTbUploadRecordBackStateBatch";


    /**
     * A /ceBaoFunctionSc/ query. The next constant uses the same action name with a Collect
     * suffix, so the two strings differ only at their end.
     */
    public static final String selectReportedData = "/ceBaoFunctionSc/selectReportedData";

    /**
     * Same module and stem as selectReportedData, with Collect appended. It is a separate literal,
     * not formed from the previous constant.
     */
    public static final String selectReportedDataCollect = "/ceBaoFunctionSc/selectReportedDataCollect";


    /*********************************************
     * 随手拍 [使用tabname]
     *******************/
    public static final String cebaoPopup = "/ceBaoFunction/cebaoPopup";


    /*********************************************
     * 市县用户数据查询
     *******************/

    public static final String selectPlantInfo = "/plantarea2020/selectPlantInfo";

    // 获取用户是否为市级管理员
    public static final String getIsAdmin = "/PartitionedManagement/getIsAdmin";

    // 获取县级管理员信息
    public static final String selectAdminAndPlantProtector = "/PartitionedManagement/selectAdminAndPlantProtector";

    // 数据上报-市县专用
    public static final String updatePlantInfo = "/plantarea2020/updatePlantInfo";

    // 网格化监测-市县专用
    public static final String selectDetailsList = "/PartitionedManagement/selectDetailsList";

    // 推送历史虫害信息
    public static final String getMonitorDiseasesInfo = "/PestTrendManagement/getMonitorDiseasesInfo";

    // 推送历史虫害信息(批量推送使用)
    public static final String getMonitorDiseasesInfoByBatch = "/PestTrendManagement/getMonitorDiseasesInfoByBatch";

    // 推送历史虫害信息详情
    public static final String getMonitorDiseasesInfoDetail= "/PestTrendManagement/getMonitorDiseasesInfoDetail";


    // 其他标准化数据查询
    public static final String getOtherDiseaseData= "/HappenView/getOtherDiseaseData";

    // 其他标准化病虫名查询
    public static final String getOtherDiseaseType= "/HappenView/getOtherDiseaseType";

            /*******
     * 省级川鄂赣皖数据上报
     ****************/
    // 查询标准化病虫
    public static final String getChangeTableName = "/ceBaoFunction/getChangeTableName";

    // 监测区域地图
    public static final String getMonitorMapArea = "/EntityPackage/tbCoveredvillageinfo/getMonitorMapArea";

    // 虫害图片
    public static final String getSamplePestMedia= "/PestCeBaoAdmin/getSamplePestMedia";

    // 插虫害
    public static final String getSamplePest= "/PestCeBaoAdmin/getSamplePest";
    //查询测报点
    public static final String listWlwEppoAssetss = "/wlwEppController/listWlwEppoAssetss";
    //查询该区域下的诱虫插
    public static final String getLightEquipWormType = "/EntityPackage/wlw-equipment-type/getLightEquipWormType";
    //查找市型
    public static final String selectWlwZbgcCity = "/EntityPackage/wlw-equipment-type/selectWlwZbgcCity";
    //查找设备名称
    public static final String findZbgcEquipment = "/EntityPackage/wlw-equipment-type/findZbgcEquipment";
    //查找虫种
    public static final String findwormNmByEquipment = "/EntityPackage/wlw-equipment-type/findwormNmByEquipment";

    //查找虫种编码
    public static final String selectWormNumTemHum = "/EntityPackage/wlw-equipment-type/selectWormNumTemHum";

    //查询监测图
    public static final String getLightEquipImg = "/EntityPackage/wlw-equipment-type/getLightEquipImg";

    //查询计划
    public static final String seleteTaskByNeId = "/ceBaoFunctionSc/selectTaskByNeId";


    /**  病害  复检  * **/
    // 查询上报
    public static final String getCheckPoint = "/PestCeBao/recheckSoybean/getCheckPoint";

    //查询设备名称
    public static final String getHsjdInfect = "/EntityPackage/wlw-equipment-type/getHsjdInfect";

    //查询设备
    public static final String findEquipmentType = "/EntityPackage/wlw-equipment-type/findEquipmentType";

    //查询设备
    public static final String findEquipment = "/EntityPackage/wlw-equipment-type/findEquipment";

    /**
     * The field says get, but the action is selectLandInfo, in the same /tbMissonnew/ module as
     * getMissionTaskTab.
     */
    public static final String getLandInfo = "/tbMissonnew/selectLandInfo";

    /**
     * Uses the deeper /EntityPackage/wlw-equipment-type/ prefix shared by the device and worm
     * lookups above. The hyphenated segment is part of the path and has to stay as written.
     */
    public static final String findMediaByGuid = "/EntityPackage/wlw-equipment-type/findMediaByGuid";

    // 农户管理列表
    public static final String peasantHouseholdList = "/PeasantHousehold/peasantHousehold/peasantHouseholdList";
    // 农户管理添加
    public static final String peasantHouseholdAdd = "/PeasantHousehold/peasantHousehold/peasantHouseholdAdd";
    // 农户管理修改
    public static final String peasantHouseholdUpdate = "/PeasantHousehold/peasantHousehold/peasantHouseholdUpdate";
    // 农户管理删除
    public static final String peasantHouseholdDelete = "/PeasantHousehold/peasantHousehold/peasantHouseholdDelete";


    // 种植农作物列表
    public static final String cropPlantingList = "/PeasantHousehold/cropPlanting/cropPlantingList";
    // 种植农作物添加
    public static final String cropPlantingAdd = "/PeasantHousehold/cropPlanting/cropPlantingAdd";
    // 种植农作物修改
    public static final String cropPlantingUpdate = "/PeasantHousehold/cropPlanting/cropPlantingUpdate";
    // 种植农作物删除
    public static final String cropPlantingDelete = "/PeasantHousehold/cropPlanting/cropPlantingDelete";
    // 获取种植农作物字典数据
    public static final String getPlantingCrop = "/PeasantHousehold/cropPlanting/getCrop";


    // 农药包装使用列表
    public static final String pesticidePackagingList = "/PeasantHousehold/pesticidePackaging/pesticidePackagingList";
    // 农药包装使用添加
    public static final String pesticidePackagingAdd = "/PeasantHousehold/pesticidePackaging/pesticidePackagingAdd";
    // 农药包装使用修改
    public static final String pesticidePackagingUpdate = "/PeasantHousehold/pesticidePackaging/pesticidePackagingUpdate";
    // 农药包装使用删除
    public static final String pesticidePackagingDelete = "/PeasantHousehold/pesticidePackaging/pesticidePackagingDelete";


    // 农药用药记录列表
    public static final String pesticideApplicationList = "/PeasantHousehold/pesticideApplication/pesticideApplicationList";
    // 农药用药记录添加
    public static final String pesticideApplicationAdd = "/PeasantHousehold/pesticideApplication/pesticideApplicationAdd";
    // 农药用药记录修改
    public static final String pesticideApplicationUpdate = "/PeasantHousehold/pesticideApplication/pesticideApplicationUpdate";
    // 农药用药记录删除
    public static final String pesticideApplicationDelete = "/PeasantHousehold/pesticideApplication/pesticideApplicationDelete";


    // 农药农资采购列表
    public static final String pesticidePurchaseList = "/PeasantHousehold/pesticidePurchase/pesticidePurchaseList";
    // 农药农资采购添加
    public static final String pesticidePurchaseAdd = "/PeasantHousehold/pesticidePurchase/pesticidePurchaseAdd";
    // 农药农资采购修改
    public static final String pesticidePurchaseUpdate = "/PeasantHousehold/pesticidePurchase/pesticidePurchaseUpdate";
    // 农药农资采购删除
    public static final String pesticidePurchaseDelete = "/PeasantHousehold/pesticidePurchase/pesticidePurchaseDelete";

    // 查询集团平台服务委托单
    public static final String carRecord = "/wlwCarController/carRecord";
    //修改用车状态
    public static final String morecarRecord = "/wlwCarController/morecarRecord";
}
