/*
 * RecyclerView adapter that shows one of five kinds of rows: per-equipment-type device counts,
 * per-insect-type device counts with catch totals, single monitoring devices, vehicles, or assets.
 * The constructor reads the activity's state once, picks the mode into dataType and fills
 * dataList, either with the caller's list as given or with grouped DeviceCount entries.
 * onCreateViewHolder, the holder constructors and onBindViewHolder all branch on that same
 * dataType, so every row in one adapter uses one layout. Row clicks lead to toDetail, to a reused
 * dialog listing a group's devices, to the vehicle track screen, or to the asset detail dialog.
 */
package com.android.farming.monitor.manage.equipment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.MapEntity;
import com.android.farming.monitor.entity.Vehicle;
import com.android.farming.monitor.manage.equipment.entity.Assets;
import com.android.farming.monitor.manage.equipment.entity.DeviceCount;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.util.SharedPreUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every item in dataList has the class the current dataType expects: DeviceCount for modes 1 and
 * 2, WlwZbgcDevice for 3, Vehicle for 4 and Assets for 5.
 */
public class EquipmentListAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the shared state the adapter reads: diseasesInfo, type, zctzName, pestNam, the
     * date range, and the double-click guard.
     */
    private EquipmentActivity activity;
    private List<Object> dataList;
    DecimalFormat df ;
    /**
     * Mode from 1 to 5, set once in the constructor; the view holders and binding read it to
     * choose layouts and views.
     */
    int dataType;
    /**
     * Longest district and manufacturer strings seen in mode 3. In the other modes they stay
     * empty, including for the rows built in showDeviceListDialog.
     */
    String maxCountry,maxFacturers;

    public EquipmentListAdapterTwo(EquipmentActivity activity, List<Object> dataList) {
        // A fresh list is needed for modes 1 to 3, which add to it; modes 4 and 5 replace it with
        // the caller's own list reference.
        this.dataList = new ArrayList<>();
        df = new DecimalFormat("#.###");
        maxCountry = "";
        maxFacturers = "";
        showEquipmentDetailDialog = new ShowEquipmentDetailDialog(activity);
        this.activity = activity;
        // Branch order decides the mode when several conditions hold: recordId "8" wins over
        // everything, then the asset type check, then pestNam "全部", and only then the insect case.
        if(activity.diseasesInfo.recordId.equals("8")){
            this.dataList = dataList;
            dataType = 4;
        }else if(activity.type.contains(activity.zctzName)){
            this.dataList = dataList;
            dataType = 5;
        }else if(activity.pestNam.equals("全部")){
            dataType = 1;
            setEquipmentCount(dataList);
        }else if(activity.diseasesInfo.isWorm.equals("1") && activity.diseasesInfo.recordId.equals("5")){
            dataType = 2;
            setEquipmentInsect(dataList);
        }else{
            // Starting from the header labels means a value replaces them only when strictly
            // longer. For example, a district "某某县" (3 chars) replaces "区县" (2 chars), but another
            // 2-char name does not. On ties the earlier value is kept.
            maxCountry = "区县";
            maxFacturers = "设备厂家";
            for (int i = 0; i < dataList.size(); i++) {
                // In this branch every item must be a WlwZbgcDevice, or the cast throws
                // ClassCastException.
                WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) dataList.get(i);
                if(wlwZbgcDevice.country != null){
                    if(maxCountry.length() < wlwZbgcDevice.country.length()){
                        maxCountry = wlwZbgcDevice.country;
                    }
                }
                if(wlwZbgcDevice.manufacturersType != null){
                    if(maxFacturers.length() < wlwZbgcDevice.manufacturersType.length()){
                        maxFacturers = wlwZbgcDevice.manufacturersType;
                    }
                }
                this.dataList.add(wlwZbgcDevice);
            }
            dataType = 3;
        }
    }

    /**
     * Groups devices by equipmentId into DeviceCount rows. For example, ids "2", "2", "5" with
     * wormNum 0, 3, 0 give row "2" with count 2 and disCount 1, and row "5" with count 1 and
     * disCount 0. equipmentSort and icons come from the first device of each group. Row order
     * follows HashMap iteration, not input order.
     */
    private void setEquipmentCount(List<Object> dataList) {
        Map<String, DeviceCount> deviceCountMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) dataList.get(i);
            DeviceCount deviceCount = new DeviceCount();
            // An existing group is taken out of the map and put back at the end of the loop body;
            // a new group is stored there as well.
            if (deviceCountMap.containsKey(wlwZbgcDevice.equipmentId)){
                deviceCount = deviceCountMap.get(wlwZbgcDevice.equipmentId);
                deviceCount.count++;
                deviceCountMap.remove(wlwZbgcDevice.equipmentId);
            }else{
                deviceCount.equipmentSort = wlwZbgcDevice.equipmentSort;
                deviceCount.count = 1;
                //设置图标
                setWlwZbgcImag(deviceCount,wlwZbgcDevice.equipmentId);
            }
            deviceCount.wlwZbgcDeviceList.add(wlwZbgcDevice);
            // disCount counts devices with at least one caught insect, not the insects themselves.
            if(wlwZbgcDevice.wormNum > 0){
                deviceCount.disCount++;
            }
            deviceCountMap.put(wlwZbgcDevice.equipmentId,deviceCount);
        }
        for (String equipmentId : deviceCountMap.keySet()){
            DeviceCount deviceCount = deviceCountMap.get(equipmentId);
            this.dataList.add(deviceCount);
        }
    }

    //按虫种（去掉空白）分组统计设备
    private void setEquipmentInsect(List<Object> dataList) {
        Map<String, DeviceCount> deviceCountMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) dataList.get(i);
            DeviceCount deviceCount = new DeviceCount();
            String equipmentId = wlwZbgcDevice.wormType.replaceAll("\\s+","");
            if (deviceCountMap.containsKey(equipmentId)){
                deviceCount = deviceCountMap.get(equipmentId);
                deviceCount.count++;
                deviceCountMap.remove(equipmentId);
            }else{
                deviceCount.wormType = wlwZbgcDevice.wormType;
                deviceCount.count = 1;
                //设置图标
                setWlwZbgcImag(deviceCount,wlwZbgcDevice.equipmentId);
            }
            deviceCount.wlwZbgcDeviceList.add(wlwZbgcDevice);
            if(wlwZbgcDevice.wormNum > 0){
                deviceCount.disCount++;
            }
            // wormNum here is the sum over the group, shown in the row and in the dialog summary.
            deviceCount.wormNum += wlwZbgcDevice.wormNum;
            deviceCountMap.put(equipmentId,deviceCount);
        }
        for (String wormType : deviceCountMap.keySet()){
            DeviceCount deviceCount = deviceCountMap.get(wormType);
            this.dataList.add(deviceCount);
        }
    }

    /**
     * Maps an equipmentId to icon resources. Ids "4" to "7" and "22" also get a second icon. "1"
     * to "3" set only icon1, and other ids leave both icons unset. Binding shows iv_image2 only
     * when icon2 is above zero.
     */
    private void setWlwZbgcImag(DeviceCount deviceCount,String equipmentId) {
        switch (equipmentId){
            case "1":
                deviceCount.icon1 = R.mipmap.icon_bingchonghai;
                break;
            case "2": //视频监控
                deviceCount.icon1 = R.mipmap.icon_shipin;
                break;
            case "3": //气象站
                deviceCount.icon1 = R.mipmap.icon_qi_xiang_zhan;
                break;
            case "4":
                deviceCount.icon1 = R.mipmap.icon_gaokong;
                deviceCount.icon2 = R.mipmap.icon_gaokong_false;
                break;
            case "5": //性诱器
                deviceCount.icon1 = R.mipmap.icon_xingyou;
                deviceCount.icon2 = R.mipmap.icon_xingyou_false;
                break;
            case "6": //智能虫情测报灯
                deviceCount.icon1 = R.mipmap.icon_zhineng_chongqing;
                deviceCount.icon2 = R.mipmap.icon_zhineng_chongqing_false;
                break;
            case "7": //自动虫情测报灯
            case "22": //自动虫情测报灯
                deviceCount.icon1 = R.mipmap.icon_zidong_chongqing;
                deviceCount.icon2 = R.mipmap.icon_zidong_chongqing_false;
                break;
        }
    }

    /**
     * These dialog views are built on the first showDeviceListDialog call and reused afterwards,
     * so later calls only refill llContainer and tv_total.
     */
    TextView tv_total;
    Dialog dialog;
    LinearLayout llContainer;
    /**
     * viewType is ignored, so every row gets the layout for dataType. The constructor sets a value
     * from 1 to 5 in every branch, so one of the inflations runs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        if(dataType == 1){
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.item_equipment_count, parent, false);
            return new ViewCountHolder(itemView);
        }else if(dataType == 2){
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.item_equipment_sex, parent, false);
            return new ViewCountHolder(itemView);
        }else if(dataType == 3){
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.item_equipments, parent, false);
            return new ViewContentHolder(itemView);
        }else if(dataType == 4){
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.item_vehicle, parent, false);
            return new ViewVehicleHolder(itemView);
        }else if(dataType == 5){
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.item_assets, parent, false);
            return new ViewAssetsHolder(itemView);
        }
        return null;
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(dataType == 1 || dataType == 2){
            ViewCountHolder viewCountHolder = (ViewCountHolder) holder;
            DeviceCount deviceCount = (DeviceCount) dataList.get(position);
            // The insect-count block is hidden for groups with no device that caught anything.
            viewCountHolder.ll_discount.setVisibility(deviceCount.disCount > 0 ? View.VISIBLE : View.GONE);
            if(dataType == 1){
                viewCountHolder.iv_image2.setVisibility(deviceCount.icon2 > 0 ? View.VISIBLE : View.GONE);
                viewCountHolder.iv_image1.setImageResource(deviceCount.icon1);
                if(deviceCount.icon2 > 0){
                    viewCountHolder.iv_image2.setImageResource(deviceCount.icon2);
                }
                viewCountHolder.tv_name.setText(deviceCount.equipmentSort);
            }else{
                viewCountHolder.tv_name.setText(deviceCount.wormType);
                viewCountHolder.tv_worm_count.setText(deviceCount.wormNum + "");
                viewCountHolder.tv_worm_count.setSelected(deviceCount.wormNum > 0);
            }
            // Each item layout holds its own header, and only the first row shows it, so the list
            // reads as one table.
            viewCountHolder.ll_title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewCountHolder.tv_count.setText(deviceCount.count + "台");
            viewCountHolder.tv_dis_count.setText(deviceCount.disCount + "");
            // Even rows get all_trans and odd rows get top_title, giving alternating stripes; the
            // dialog rows repeat this with their loop index.
            if (position % 2 == 0) {
                int color = activity.getResources().getColor(R.color.all_trans);
                viewCountHolder.ll_data.setBackgroundColor(color);
            }else{
                int color = activity.getResources().getColor(R.color.top_title);
                viewCountHolder.ll_data.setBackgroundColor(color);
            }
            // Only mode 2 reacts to clicks. A group with a single device opens its detail screen
            // directly, and a larger group opens the device list dialog. Mode 1 rows do nothing.
            viewCountHolder.ll_data.setOnClickListener(view -> {
                if(dataType == 2){
                    if(deviceCount.wlwZbgcDeviceList.size() == 1){
                        toDetail(deviceCount.wlwZbgcDeviceList.get(0));
                    }else{
                        showDeviceListDialog(deviceCount,deviceCount.wlwZbgcDeviceList);
                    }
                }
            });
        }else if(dataType == 3){
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) dataList.get(position);
            // Title and value cells of the same column get the same hint, the longest string found
            // in the constructor.
            viewContentHolder.tv_title1.setHint(maxCountry);
            viewContentHolder.tv_value1.setHint(maxCountry);
            viewContentHolder.tv_title2.setHint(maxFacturers);
            viewContentHolder.tv_value2.setHint(maxFacturers);

            // The district column is shown only when the stored "cityCode" equals "230000";
            // otherwise both its title and value cells are gone.
            if(SharedPreUtil.read("cityCode").equals("230000")){
                viewContentHolder.tv_title1.setVisibility(View.VISIBLE);
                viewContentHolder.tv_value1.setVisibility(View.VISIBLE);
            }else{
                viewContentHolder.tv_title1.setVisibility(View.GONE);
                viewContentHolder.tv_value1.setVisibility(View.GONE);
            }
            viewContentHolder.tv_value1.setText(wlwZbgcDevice.country);
            viewContentHolder.tv_value2.setText(wlwZbgcDevice.manufacturersType);
            viewContentHolder.tv_value3.setText(wlwZbgcDevice.equipmentName);

            // The catch-count column depends on the activity-wide isWorm flag, not on the device.
            viewContentHolder.tv_title4.setVisibility(activity.diseasesInfo.isWorm.equals("1") ? View.VISIBLE : View.GONE);
            viewContentHolder.tv_value4.setVisibility(activity.diseasesInfo.isWorm.equals("1") ? View.VISIBLE : View.GONE);
            viewContentHolder.tv_value4.setText(wlwZbgcDevice.wormNum + "");
            // The selected state is set only for counts above zero, so the layout can style
            // devices that caught insects.
            viewContentHolder.tv_value4.setSelected(wlwZbgcDevice.wormNum > 0);

            viewContentHolder.ll_title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (position % 2 == 0) {
                int color = activity.getResources().getColor(R.color.all_trans);
                viewContentHolder.ll_data.setBackgroundColor(color);
            }else{
                int color = activity.getResources().getColor(R.color.top_title);
                viewContentHolder.ll_data.setBackgroundColor(color);
            }
            viewContentHolder.ll_data.setOnClickListener(view -> {
                toDetail(wlwZbgcDevice);
            });
        }
        // Modes 4 and 5 use separate if blocks rather than else-if. Only one block runs, because
        // dataType holds a single value.
        if(dataType == 4){
            ViewVehicleHolder viewVehicleHolder = (ViewVehicleHolder) holder;
            Vehicle vehicle = (Vehicle) dataList.get(position);
            viewVehicleHolder.tv_value1.setText(vehicle.name);

            if(vehicle.hasTrack){
                viewVehicleHolder.tv_value2.setText("有轨迹");
                viewVehicleHolder.tv_value2.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }else{
                viewVehicleHolder.tv_value2.setText("无轨迹");
                viewVehicleHolder.tv_value2.setTextColor(activity.getResources().getColor(R.color.base_color));
            }
            viewVehicleHolder.tv_value3.setText(vehicle.carStatus);
            // df uses "#.###", so 12.34567 becomes "12.346" and 5.0 becomes "5".
            viewVehicleHolder.tv_value4.setText(df.format(vehicle.distance));
            // Statuses other than the four listed keep white and empty text.
            int color = activity.getResources().getColor(R.color.white);
            String text = "";
            switch (vehicle.status){
                case "Move": //运行
                    color = activity.getResources().getColor(R.color.gradeone);
                    text = "运行";
                    break;
                case "Stop": //停车
                    color = activity.getResources().getColor(R.color.text_color_black);
                    text = "停止";
                    break;
                case "Offline": //离线
                    color = activity.getResources().getColor(R.color.button_yellow);
                    text = "离线";
                    break;
                case "LoggedOff": //注销
                    color = activity.getResources().getColor(R.color.red);
                    text = "设备异常";
                    break;
            }
            viewVehicleHolder.tv_value5.setText(text);
            viewVehicleHolder.tv_value5.setTextColor(color);
            // The card gets the status colour but is then hidden, so only the text colour shows
            // it.
            viewVehicleHolder.cardView.setCardBackgroundColor(color);
            viewVehicleHolder.cardView.setVisibility(View.GONE);
            viewVehicleHolder.rootView.setOnClickListener(view -> {
                // isDoubleClick guards against opening the track screen twice from quick taps; the
                // Vehicle goes along as the "Vehicle" extra.
                if (!activity.isDoubleClick()){
                    Intent intent = new Intent(activity,VehicleTrackActivity.class);
                    intent.putExtra("Vehicle",vehicle);
                    activity.startActivity(intent);
                }
            });
        }
        //资产设备
        if(dataType == 5){
            ViewAssetsHolder viewHolder = (ViewAssetsHolder) holder;
            Assets asset = (Assets) dataList.get(position);
            String name = asset.devicename;
            // Assets whose cityCode differs from the stored "cityCodeNet" get their district
            // prefixed. For example, "喷雾器" becomes "某县 - 喷雾器".
            if(!asset.cityCode.equals(SharedPreUtil.read("cityCodeNet"))){
                name = asset.country + " - " + name;
            }
            viewHolder.tv_name.setText(name);
            viewHolder.tv_num.setText(asset.numbers);
            viewHolder.tv_user.setText(asset.name);
            viewHolder.tv_manufactor.setText(asset.manufacturers);
            viewHolder.tv_size.setText(asset.model);
            viewHolder.tv_tel.setText(asset.phone);
            viewHolder.tv_address.setText(asset.address);

            // The click builds label and value pairs in a fixed display order for
            // ShowEquipmentDetailDialog; the number of units gets the "台" suffix.
            viewHolder.rootView.setOnClickListener(view -> {
                List<MapEntity> list = new ArrayList<>();
                list.add(new MapEntity("区县:",asset.country));
                list.add(new MapEntity("资产设备名称:",asset.devicename));
                list.add(new MapEntity("地址:",asset.address));
                list.add(new MapEntity("使用人(单位):",asset.name));
                list.add(new MapEntity("电话:",asset.phone));
                list.add(new MapEntity("数量:",asset.numbers + "台"));
                list.add(new MapEntity("厂家:",asset.manufacturers));
                list.add(new MapEntity("型号:",asset.model));
                list.add(new MapEntity("下发日期:",asset.addTime));
                list.add(new MapEntity("产品参数:",asset.parameter));
                showEquipmentDetailDialog.showDialog(list);
            });
        }
    }

    /**
     * Returns early on a repeated tap. Otherwise it opens the device detail screen with the
     * device, the activity's diseasesInfo and its start and end dates, so the detail screen uses
     * the same filter.
     */
    private void toDetail(WlwZbgcDevice wlwZbgcDevice) {
        if(activity.isDoubleClick()){
            return;
        }
        Intent intent = new Intent(activity,ProjectDeviceDetailActivity.class);
        intent.putExtra("wlwZbgcDevice",wlwZbgcDevice);
        intent.putExtra("diseasesInfo",activity.diseasesInfo);
        intent.putExtra("start",activity.startDate);
        intent.putExtra("end",activity.endDate);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }



    /**
     * The dialog is built once and then reused. On each call the old rows are removed and one
     * item_equipments row per device is added, bound like mode 3 rows. The dataList parameter
     * hides the adapter's own field inside this method.
     */
    private void showDeviceListDialog(DeviceCount deviceCount,List<WlwZbgcDevice> dataList) {
        if(dialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_list,null);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_content);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                dialog.dismiss();
            });
            builder.setView(view);
            dialog = builder.create();
        }
        llContainer.removeAllViews();
        String total = "";
        // Summary parts are added only for non-zero values. For type "A" with 3 devices, disCount
        // 2 and wormNum 7, it reads "A设备总数3台，有虫设备2台，捕虫总数 7", with the numbers coloured through the
        // font tags.
        if(deviceCount.wlwZbgcDeviceList.size() > 0){
            total += deviceCount.wormType + "设备总数<font color='#39d4b8'>" + deviceCount.wlwZbgcDeviceList.size() + "</font>台";
        }
        if(deviceCount.disCount > 0){
            total += "，有虫设备<font color='#D81B60'>" + deviceCount.disCount + "</font>台";
        }
        if(deviceCount.wormNum > 0){
            total += "，捕虫总数 <font color='#D81B60'>" + deviceCount.wormNum + "</font>";
        }
        if(!total.equals("")){
            tv_total.setText(Html.fromHtml(total));
        }
        for (int i = 0; i < dataList.size(); i++) {
            final WlwZbgcDevice wlwZbgcDevice = dataList.get(i);
            View parent = View.inflate(activity, R.layout.item_equipments, null);
            TextView tv_title1 = (TextView) parent.findViewById(R.id.tv_title1);
            TextView tv_title4 = (TextView) parent.findViewById(R.id.tv_title4);
            TextView tv_title2 = (TextView) parent.findViewById(R.id.tv_title2);
            TextView tv_value1 = (TextView) parent.findViewById(R.id.tv_value1);
            TextView tv_value2 = (TextView) parent.findViewById(R.id.tv_value2);
            TextView tv_value3 = (TextView) parent.findViewById(R.id.tv_value3);
            TextView tv_value4 = (TextView) parent.findViewById(R.id.tv_value4);
            LinearLayout ll_title = parent.findViewById(R.id.ll_title);
            LinearLayout ll_data = parent.findViewById(R.id.ll_data);

            tv_title1.setHint(maxCountry);
            tv_value1.setHint(maxCountry);
            tv_title2.setHint(maxFacturers);
            tv_value2.setHint(maxFacturers);
            if(SharedPreUtil.read("cityCode").equals("230000")){
                tv_title1.setVisibility(View.VISIBLE);
                tv_value1.setVisibility(View.VISIBLE);
            }else{
                tv_title1.setVisibility(View.GONE);
                tv_value1.setVisibility(View.GONE);
            }
            tv_value1.setText(wlwZbgcDevice.country);
            tv_value2.setText(wlwZbgcDevice.manufacturersType);
            tv_value3.setText(wlwZbgcDevice.equipmentName);
            tv_title4.setVisibility(activity.diseasesInfo.isWorm.equals("1") ? View.VISIBLE : View.GONE);
            tv_value4.setVisibility(activity.diseasesInfo.isWorm.equals("1") ? View.VISIBLE : View.GONE);
            tv_value4.setText(wlwZbgcDevice.wormNum + "");
            tv_value4.setSelected(wlwZbgcDevice.wormNum > 0);
            // The loop index i plays the role of the adapter position: it shows the header on the
            // first row and drives the stripes.
            ll_title.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

            if (i % 2 == 0) {
                int color = activity.getResources().getColor(R.color.all_trans);
                ll_data.setBackgroundColor(color);
            }else{
                int color = activity.getResources().getColor(R.color.top_title);
                ll_data.setBackgroundColor(color);
            }
            ll_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row in the dialog opens the detail screen through toDetail, with
                    // the same double-click guard.
                    toDetail(wlwZbgcDevice);
                }
            });
            llContainer.addView(parent);
        }
        dialog.show();
    }

    /**
     * The holder's fields depend on the adapter's dataType: only mode 1 looks up the two images
     * and only mode 2 looks up the catch count. The fields not looked up stay null.
     */
    public class ViewCountHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iv_image1,iv_image2;
        public TextView tv_name, tv_count, tv_worm_count,tv_dis_count;
        LinearLayout ll_discount, ll_title, ll_data;
        public ViewCountHolder(View v) {
            super(v);
            rootView = v;
            if(dataType == 1){
                iv_image1 = (ImageView) v.findViewById(R.id.iv_image1);
                iv_image2 = (ImageView) v.findViewById(R.id.iv_image2);
            }
            if(dataType == 2){
                tv_worm_count = (TextView) v.findViewById(R.id.tv_worm_count);
            }
            ll_discount = (LinearLayout) v.findViewById(R.id.ll_discount);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_dis_count = (TextView) v.findViewById(R.id.tv_dis_count);
            tv_count = (TextView) v.findViewById(R.id.tv_count);

            ll_title = (LinearLayout) v.findViewById(R.id.ll_title);
            ll_data = (LinearLayout) v.findViewById(R.id.ll_data);
        }
    }

    /**
     * Holds the cells of one device row in mode 3; the dialog rows look up the same ids by hand.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_title1;
        public TextView tv_title4;
        public TextView tv_title2;
        public TextView tv_value1, tv_value2, tv_value3,tv_value4;
        LinearLayout ll_title, ll_data;

        public ViewContentHolder(View v) {
            super(v);
            rootView = v;
            ll_title = (LinearLayout) v.findViewById(R.id.ll_title);
            ll_data = (LinearLayout) v.findViewById(R.id.ll_data);
            tv_title1 = (TextView) v.findViewById(R.id.tv_title1);
            tv_title4 = (TextView) v.findViewById(R.id.tv_title4);
            tv_title2 = (TextView) v.findViewById(R.id.tv_title2);
            tv_value1 = (TextView) v.findViewById(R.id.tv_value1);
            tv_value2 = (TextView) v.findViewById(R.id.tv_value2);
            tv_value3 = (TextView) v.findViewById(R.id.tv_value3);
            tv_value4 = (TextView) v.findViewById(R.id.tv_value4);
        }
    }

    /**
     * Created in the constructor from the activity argument and shared by all asset rows' click
     * handlers.
     */
    ShowEquipmentDetailDialog showEquipmentDetailDialog;

    /**
     * 车辆
     */
    public class ViewVehicleHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_title1;
        public TextView tv_title4;
        public TextView tv_title2;
        public TextView tv_value1, tv_value2, tv_value3,tv_value4,tv_value5;
        /**
         * The status card; binding colours it and then hides it.
         */
        CardView cardView;

        public ViewVehicleHolder(View v) {
            super(v);
            rootView = v;
            tv_title1 = (TextView) v.findViewById(R.id.tv_title1);
            tv_title4 = (TextView) v.findViewById(R.id.tv_title4);
            tv_title2 = (TextView) v.findViewById(R.id.tv_title2);
            tv_value1 = (TextView) v.findViewById(R.id.tv_value1);
            tv_value2 = (TextView) v.findViewById(R.id.tv_value2);
            tv_value3 = (TextView) v.findViewById(R.id.tv_value3);
            tv_value4 = (TextView) v.findViewById(R.id.tv_value4);
            tv_value5 = (TextView) v.findViewById(R.id.tv_value5);
            cardView = (CardView) v.findViewById(R.id.card_view);
        }
    }

    /**
     * 资产设备
     */
    public class ViewAssetsHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tv_name,tv_num,tv_user,tv_manufactor,tv_size,tv_tel,tv_address;

        public ViewAssetsHolder(View v) {
            super(v);
            rootView = v;
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
            tv_user = (TextView) v.findViewById(R.id.tv_user);
            tv_manufactor = (TextView) v.findViewById(R.id.tv_manufactor);
            tv_size = (TextView) v.findViewById(R.id.tv_size);
            tv_tel = (TextView) v.findViewById(R.id.tv_tel);
            tv_address = (TextView) v.findViewById(R.id.tv_address);
        }
    }

}
