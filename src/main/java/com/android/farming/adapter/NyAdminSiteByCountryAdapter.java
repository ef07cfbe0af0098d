/*
 * Lists NyRecoveryUser records, where each row is either a region summary or a single recovery
 * unit. A row whose user type is "Z" and whose city code ends in "00" shows the area name and the
 * bottle and bag recovery totals. Every other row shows the unit's name, address, creation time, a
 * coloured type label and a round image. Tapping uses the same test: summary rows reopen
 * NyAdminSiteActivity for that city code, and unit rows open NyAdminSiteMessageByCountryActivity
 * with the whole record.
 */
package com.android.farming.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.pesticidewast.NyAdminSiteActivity;
import com.android.farming.Activity.pesticidewast.NyAdminSiteMessageByCountryActivity;
import com.android.farming.R;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.xml.ReadXMLOpt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 农药管理站瓶子回收信息
 */
public class NyAdminSiteByCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<NyRecoveryUser> list;
    /**
     * Built once per adapter and reused on every bind to turn a user type code into its display
     * name.
     */
    ReadXMLOpt readXMLOpt;
    public NyAdminSiteByCountryAdapter(Activity activity, List<NyRecoveryUser> list) {
        this.list = list;
        this.activity=activity;
        readXMLOpt = new ReadXMLOpt(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_nognyaohuishouzhanxinxitwo, parent, false);
        return new ViewContentHolder(root);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final NyRecoveryUser data = list.get(position);
        ViewContentHolder viewContentHolder= (ViewContentHolder) holder;
        // For example, type "Z" with city code "123400" takes the summary branch, while "Z" with
        // "123456", or any other type, takes the unit branch. The city code is read only for type
        // "Z", and then it must be non-null and at least two characters long, since substring
        // takes its last two characters.
        if("Z".equals(data.getUserType())  && "00".equals(data.getCityCode().substring(data.getCityCode().length()-2,data.getCityCode().length()))){
            // Each branch shows its own section and hides the other, so a recycled holder never
            // keeps sections showing from an earlier row.
            viewContentHolder.name.setVisibility(View.GONE);
            viewContentHolder.item_address.setVisibility(View.GONE);
            viewContentHolder.item_time.setVisibility(View.GONE);
            viewContentHolder.tv_type.setVisibility(View.GONE);
            viewContentHolder.image.setVisibility(View.GONE);
            viewContentHolder.city_name.setVisibility(View.VISIBLE);
            viewContentHolder.city_name.setText(data.getCityArea());
            viewContentHolder.ll_kucun.setVisibility(View.VISIBLE);

            // The empty-string prefix makes each value a String before setText, whatever its type.
            viewContentHolder.tv_weight.setText(data.bottleWeightRecovery+"");
            viewContentHolder.tv_weight2.setText(data.bagWeightRecovery+"");
            viewContentHolder.tv_count.setText(data.bottleNumberRecovery+"");
            viewContentHolder.tv_count2.setText(data.bagNumberRecovery+"");
        }else{
            viewContentHolder.city_name.setVisibility(View.GONE);
            viewContentHolder.ll_kucun.setVisibility(View.GONE);
            viewContentHolder.name.setVisibility(View.VISIBLE);
            viewContentHolder.name.setText(data.getUnitName());
            viewContentHolder.item_address.setVisibility(View.VISIBLE);
            viewContentHolder.dizhi.setText(data.getAddress());
            viewContentHolder.item_time.setVisibility(View.VISIBLE);
            viewContentHolder.create_time.setText(data.getCreateTime());

            //回收商标签
            viewContentHolder.tv_type.setVisibility(View.VISIBLE);
            // Looks up the display name of this type code in the recovery user type list of the
            // XML data.
            String userType = readXMLOpt.getNameById("农药回收用户类型",data.getUserType());
            viewContentHolder.tv_type.setText(userType);
            viewContentHolder.image.setVisibility(View.VISIBLE);
            // The label stays only when the lookup gave a non-empty name that differs from the raw
            // code. For example, a lookup that returns "C" for code "C" hides it.
            if(!"".equals(userType) && !userType.equals(data.getUserType())){
                viewContentHolder.tv_type.setVisibility(View.VISIBLE);
            }else{
                viewContentHolder.tv_type.setVisibility(View.GONE);
            }
            // Types C, D and E each get their own text colour and background box. The hex ints are
            // fully opaque ARGB colours.
            if(data.getUserType().equals("C")){
                viewContentHolder.tv_type.setTextColor(0xFF39D4B8);
                viewContentHolder.tv_type.setBackgroundResource(R.drawable.box_base_color3);
            }
            if(data.getUserType().equals("D")){
                viewContentHolder.tv_type.setTextColor(0xFFFFA600);
                viewContentHolder.tv_type.setBackgroundResource(R.drawable.box_yellow);
            }
            if(data.getUserType().equals("E")){
                viewContentHolder.tv_type.setTextColor(0xFFF75353);
                viewContentHolder.tv_type.setBackgroundResource(R.drawable.box_red);
            }

            // Only the first media entry is used. The url stays empty when the list is null or
            // empty, and the placeholder fills the image spot while loading.
            String url="";
            if(data.getTbFarmmediaList()!=null && data.getTbFarmmediaList().size()>0){
                url=data.getTbFarmmediaList().get(0);
            }
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.mipmap.icon_nyfqw_unit_default)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewContentHolder.image);
        }

        //点击事件
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Must stay the same test as in the bind above, so a tap opens the screen that
                // matches what the row shows.
                if("Z".equals(data.getUserType()) && "00".equals(data.getCityCode().substring(data.getCityCode().length()-2,data.getCityCode().length()))){
                    //跳转一级页面
                    intent=new Intent(activity, NyAdminSiteActivity.class);
                    intent.putExtra("cityCode",data.getCityCode());
                }else{
                    intent=new Intent(activity, NyAdminSiteMessageByCountryActivity.class);
                    intent.putExtra("nyRecoveryUser",data);
                }
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of both sections, and the bind toggles which group is visible.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView name;
        public TextView dizhi;
        public TextView create_time;

        public ImageView image;
        public TextView tv_type;
        public LinearLayout ll_kucun;
        public TextView city_name;
        public LinearLayout item_address;
        public LinearLayout item_time;

        public TextView tv_weight;
        public TextView tv_count;
        public TextView tv_weight2;
        public TextView tv_count2;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            name = (TextView) rootView.findViewById(R.id.name);
            dizhi = (TextView) rootView.findViewById(R.id.dizhi);
            create_time = (TextView) itemView.findViewById(R.id.create_time);
            image = (ImageView) rootView.findViewById(R.id.image);
            tv_type = (TextView) rootView.findViewById(R.id.tv_type);
            ll_kucun = (LinearLayout) rootView.findViewById(R.id.ll_kucun);
            city_name = (TextView) rootView.findViewById(R.id.city_name);

            item_address = (LinearLayout) rootView.findViewById(R.id.item_address);
            item_time = (LinearLayout) rootView.findViewById(R.id.item_time);
            tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_weight2 = (TextView) itemView.findViewById(R.id.tv_weight2);
            tv_count2 = (TextView) itemView.findViewById(R.id.tv_count2);

        }

    }



}
