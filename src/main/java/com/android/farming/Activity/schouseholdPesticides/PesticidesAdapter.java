/*
 * Shows one list of pesticide survey records in a RecyclerView. The dataType given to the
 * constructor decides which of five entity classes every element of the Object list is cast to.
 * onBindViewHolder fills one shared row layout with titles and values for that type, and hides the
 * third row or the button row when a type has fewer fields. Tapping a row opens
 * HouseHoldPesticideActivity for a result, passing the record's value string. The delete icon
 * passes the position to ItemClick. For household and purchase rows, the two buttons open
 * HouseHoldListActivity one level down, passing guid, headHumber and year so the child list is
 * tied to its parent record.
 */
package com.android.farming.Activity.schouseholdPesticides;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.schouseholdPesticides.entity.HouseHold;
import com.android.farming.Activity.schouseholdPesticides.entity.Packaging;
import com.android.farming.Activity.schouseholdPesticides.entity.PesApplication;
import com.android.farming.Activity.schouseholdPesticides.entity.Planting;
import com.android.farming.Activity.schouseholdPesticides.entity.Purchase;
import com.android.farming.Activity.schouseholdPesticides.util.PesticideDataType;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;

import java.util.ArrayList;

public class PesticidesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and start activities; the button handlers cast it to BaseActivity, so
     * the host must be one.
     */
    Activity activity;
    /**
     * Every element must be an instance of the class that dataType selects, because binding and
     * the click handlers cast without checking; the row count is its size.
     */
    ArrayList<Object> dataList;
    /**
     * One of the PesticideDataType constants, set only in the constructor and compared in every
     * bind and click handler.
     */
    int dataType;

    /**
     * Gets the position when a row's delete icon is tapped; the adapter does not remove the item
     * itself.
     */
    ItemClick itemClick;

    public PesticidesAdapter(Activity activity, int dataType, ArrayList<Object> dataList, ItemClick itemClick) {
        this.activity = activity;
        this.dataList = dataList;
        this.dataType = dataType;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All data types share the sc_item_pesticide layout, so viewType is ignored and only one
        // holder type exists.
        final ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.sc_item_pesticide, parent, false);
        return new ViewContentHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only one of the following if blocks can match, so together they act as an else-if chain.
        // Because dataType never changes, a recycled holder is always rebound by the same block,
        // so views set to GONE never need to be made visible again.
        ViewContentHolder contentHolder = (ViewContentHolder) holder;
        // Household rows show type, area and address, and label both buttons for moving down into
        // the planting and purchase lists.
        if (dataType == PesticideDataType.houseHold) {
            HouseHold data = (HouseHold) dataList.get(position);
            contentHolder.image.setImageResource(R.drawable.ic_lusefangxiang);
            contentHolder.name.setText(data.name);
            contentHolder.tv_title1.setText("农户类型");
            contentHolder.tv_title2.setText("种植面积(亩)");
            contentHolder.tv_title3.setText("联系地址");
            contentHolder.tv_value1.setText(data.typeHousehold);
            contentHolder.tv_value2.setText(data.cultivatedArea);
            contentHolder.tv_value3.setText(data.contactAddress);
            contentHolder.tv_button1.setText("农作物种植情况");
            contentHolder.tv_button2.setText("农药购买情况");
        }
        if (dataType == PesticideDataType.planting) {
            contentHolder.image.setImageResource(R.drawable.ic_huangsefangxiang);
            Planting data = (Planting) dataList.get(position);
            contentHolder.name.setText(data.cropType);
            contentHolder.tv_title1.setText("种植面积(亩)");
            contentHolder.tv_title2.setText("施药药械");
            contentHolder.tv_value1.setText(data.cultivatedArea);
            contentHolder.tv_value2.setText(data.pesticideSprayingMachinery);
            // Planting has only two shown fields and no child lists, so the third row and the
            // button row are hidden.
            contentHolder.llview3.setVisibility(View.GONE);
            contentHolder.ll_button.setVisibility(View.GONE);
        }
        if (dataType == PesticideDataType.purchase) {
            contentHolder.image.setImageResource(R.drawable.ic_blue_square);
            Purchase data = (Purchase) dataList.get(position);
            contentHolder.name.setText(data.commonName);
            contentHolder.tv_title1.setText("登记证号");
            contentHolder.tv_title2.setText("购买时间");
            contentHolder.tv_title3.setText("购买费用(元)");
            contentHolder.tv_value1.setText(data.registrationCertificateNumber);
            // A value ending in " 00:00:00" is shown as its date part alone. Other times stay as
            // they are. The trimmed string is written back into the entity, so later binds have
            // nothing left to strip.
            data.timeBuying = data.timeBuying.replace(" 00:00:00", "");
            contentHolder.tv_value2.setText(data.timeBuying);
            contentHolder.tv_value3.setText(data.buyingExpenses);
            contentHolder.tv_button1.setText("农药使用情况");
            contentHolder.tv_button2.setText("农药包装物产生情况");
        }
        if (dataType == PesticideDataType.application) {
            contentHolder.image.setImageResource(R.drawable.ic_blue_square);
            PesApplication data = (PesApplication) dataList.get(position);
            contentHolder.name.setText(data.cropType);
            contentHolder.tv_title1.setText("防治对象");
            contentHolder.tv_title2.setText("防治面积(亩)");
            contentHolder.tv_title3.setText("用药量");
            // Puts the crop name in front of the prevention object unless the crop string already
            // contains it. For example, crop "A" with object "B" shows "AB", while crop "AB" with
            // object "B" shows "B".
            String prevention = data.preventionObject;
            if (!data.cropType.contains(data.preventionObject)) {
                prevention = data.cropType + prevention;
            }
            contentHolder.tv_value1.setText(prevention);
            contentHolder.tv_value2.setText(data.preventionArea);
            // Dosage and specification are joined with no separator between them.
            contentHolder.tv_value3.setText(data.dosage + data.specification);
            // Application rows keep all three value rows but have no child lists, so only the
            // buttons are hidden.
            contentHolder.ll_button.setVisibility(View.GONE);
        }

        if (dataType == PesticideDataType.packaging) {
            contentHolder.image.setImageResource(R.drawable.ic_blue_square);
            Packaging data = (Packaging) dataList.get(position);
            contentHolder.name.setText(data.type);
            contentHolder.tv_title1.setText("农药包装数(个)");
            contentHolder.tv_title2.setText("农药包装物重量(克)");
            contentHolder.tv_value1.setText(data.pesticideNumber);
            contentHolder.tv_value2.setText(data.pesticideWeight);
            // Packaging has two shown fields and no children, the same as planting.
            contentHolder.llview3.setVisibility(View.GONE);
            contentHolder.ll_button.setVisibility(View.GONE);
        }

        // Tapping anywhere on the row opens the detail screen with request code 1001, sending the
        // type and the record's value string under "json".
        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(activity, HouseHoldPesticideActivity.class);
                in.putExtra("dataType", dataType);
                // Each case casts to the class named by dataType; a dataType not listed sends no
                // "json" extra.
                switch (dataType) {
                    case PesticideDataType.houseHold:
                        in.putExtra("json", ((HouseHold) dataList.get(position)).value);
                        break;
                    case PesticideDataType.planting:
                        in.putExtra("json", ((Planting) dataList.get(position)).value);
                        break;
                    case PesticideDataType.purchase:
                        in.putExtra("json", ((Purchase) dataList.get(position)).value);
                        break;
                    case PesticideDataType.application:
                        in.putExtra("json", ((PesApplication) dataList.get(position)).value);
                        break;
                    case PesticideDataType.packaging:
                        in.putExtra("json", ((Packaging) dataList.get(position)).value);
                        break;
                }
                activity.startActivityForResult(in, 1001);
            }
        });

        // Deleting is left to the ItemClick callback, which receives only the bound position.
        contentHolder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(position);
            }
        });
        contentHolder.tv_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when the host's isDoubleClick reports true, before any Intent is
                // built.
                if (((BaseActivity) activity).isDoubleClick()) return;
                Intent in = new Intent();
                in.setClass(activity, HouseHoldListActivity.class);
                // A household row opens its planting list, using the household's guid as
                // headHumber along with its year; a purchase row opens its application list.
                switch (dataType) {
                    case PesticideDataType.houseHold: {
                        in.putExtra("dataType", PesticideDataType.planting);
                        HouseHold household = (HouseHold) dataList.get(position);
                        in.putExtra("title", "农作物种植情况");
                        in.putExtra("headHumber", household.guid);
                        in.putExtra("year", household.year);
                        activity.startActivity(in);
                        break;
                    }
                    case PesticideDataType.purchase: {
                        in.putExtra("dataType", PesticideDataType.application);
                        Purchase purchase = (Purchase) dataList.get(position);
                        in.putExtra("title", "农药使用情况");
                        // Purchase has no headHumber or year, so both are copied from this
                        // activity's own intent; the purchase guid goes as recordId.
                        in.putExtra("headHumber", activity.getIntent().getStringExtra("headHumber"));
                        in.putExtra("year", activity.getIntent().getStringExtra("year"));
                        in.putExtra("recordId", purchase.guid);
                        activity.startActivity(in);
                    }
                    break;
                    default:
                        break;
                }


            }
        });

        // Mirrors the first button: a household row opens its purchase list, and a purchase row
        // opens its packaging list, with the same extras.
        contentHolder.tv_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).isDoubleClick()) return;
                Intent in = new Intent();
                in.setClass(activity, HouseHoldListActivity.class);
                switch (dataType) {
                    case PesticideDataType.houseHold: {
                        in.putExtra("dataType", PesticideDataType.purchase);
                        HouseHold household = (HouseHold) dataList.get(position);
                        in.putExtra("title", "农药购买情况");
                        in.putExtra("headHumber", household.guid);
                        in.putExtra("year", household.year);
                        activity.startActivity(in);
                        break;
                    }
                    case PesticideDataType.purchase: {
                        in.putExtra("dataType", PesticideDataType.packaging);
                        Purchase purchase = (Purchase) dataList.get(position);
                        in.putExtra("title", "农药包装物产生情况");
                        in.putExtra("headHumber", activity.getIntent().getStringExtra("headHumber"));
                        in.putExtra("year", activity.getIntent().getStringExtra("year"));
                        in.putExtra("recordId", purchase.guid);
                        activity.startActivity(in);
                    }
                    break;
                    default:
                        break;
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Rows map one-to-one to dataList elements.
        return dataList.size();
    }


    /**
     * Looks up every child view once when a row is inflated, so binding only sets text, images,
     * visibility and listeners.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView tv_title1;
        TextView tv_title2;
        TextView tv_title3;
        TextView tv_value1;
        TextView tv_value2;
        TextView tv_value3;
        TextView tv_button1;
        TextView tv_button2;
        /**
         * Row-wide taps are attached here from onBindViewHolder.
         */
        public View rootView;
        /**
         * Hidden for types with only two value rows.
         */
        LinearLayout llview3;
        /**
         * Hidden for types that have no child lists.
         */
        LinearLayout ll_button;
        ImageView imageDelete;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            image = (ImageView) rootView.findViewById(R.id.image);
            name = (TextView) rootView.findViewById(R.id.name);
            imageDelete = (ImageView) rootView.findViewById(R.id.image_delete);
            tv_title1 = (TextView) rootView.findViewById(R.id.tv_title1);
            tv_title2 = (TextView) rootView.findViewById(R.id.tv_title2);
            tv_title3 = (TextView) rootView.findViewById(R.id.tv_title3);
            tv_value1 = (TextView) rootView.findViewById(R.id.tv_value1);
            tv_value2 = (TextView) rootView.findViewById(R.id.tv_value2);
            tv_value3 = (TextView) rootView.findViewById(R.id.tv_value3);
            tv_button1 = (TextView) rootView.findViewById(R.id.tv_button1);
            tv_button2 = (TextView) rootView.findViewById(R.id.tv_button2);
            llview3 = (LinearLayout) rootView.findViewById(R.id.llview3);
            ll_button = (LinearLayout) rootView.findViewById(R.id.ll_button);
        }
    }

}
