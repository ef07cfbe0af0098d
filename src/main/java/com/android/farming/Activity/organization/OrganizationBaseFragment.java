/*
 * Drives the first registration tab: a form built from a TaskEntity by AddTabViewUtil, plus two
 * photo slots that store their paths in the shared Organization's socialCreditPath and photoPath.
 * The host activity must call setActivity before any photo click and setData only after initView
 * has bound the views. Picking a photo goes through TakePhoto, and addPhotoType remembers which
 * slot is waiting. The activity's onActivityResult passes results back into setPhotoResult or
 * setLocationResult, which update the Organization and redraw through addImg. initValue is the
 * validation gate that the activity calls before it submits.
 */
package com.android.farming.Activity.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.Activity.organization.entity.Organization;
import com.android.farming.R;
import com.android.farming.entity.Location;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.photo.TakePhoto;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;

public class OrganizationBaseFragment extends BaseFragment {

    /**
     * Null until setActivity runs. Every dialog, toast and coordinate conversion here, and the
     * TakePhoto helper, go through it.
     */
    OrganizationRegisterActivity activity;

    AddTabViewUtil addTabView;
    LinearLayout llContent;

    /**
     * Placeholder only; setData replaces it with the activity's parsed non-group fields.
     */
    TaskEntity data = new TaskEntity();
    Organization organization;
    Location locationEntity;

    @Override
    protected void initListener() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_organization_base, container, false);
    }

    @Override
    protected void viewLoad() {

    }

    ImageView image1;
    RelativeLayout ivDelete1;
    ImageView image2;
    RelativeLayout ivDelete2;
    ScrollView scrollView;

    @Override
    protected void initView(View view) {
        // All four views share one listener, which switches on the view id.
        view.findViewById(R.id.image1).setOnClickListener(listener);
        view.findViewById(R.id.iv_delete1).setOnClickListener(listener);
        view.findViewById(R.id.image2).setOnClickListener(listener);
        view.findViewById(R.id.iv_delete2).setOnClickListener(listener);
        llContent = view.findViewById(R.id.ll_content);
        image1 = view.findViewById(R.id.image1);
        ivDelete1 = view.findViewById(R.id.iv_delete1);
        image2 = view.findViewById(R.id.image2);
        ivDelete2 = view.findViewById(R.id.iv_delete2);
        scrollView = view.findViewById(R.id.scrollView);
        // Kept hidden until setData has built the form, so an empty layout never shows.
        scrollView.setVisibility(View.GONE);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image1:
                    // Records which slot the pending pick fills; setPhotoResult reads it once the
                    // activity relays the result.
                    addPhotoType = 1;
                    takePhoto.select();
                    break;
                case R.id.iv_delete1:
                    activity.showAlertDialog("确定删除?", "删除", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            // Clearing to "" makes addImg show the add-camera icon and hide the
                            // delete button, and initValue will then refuse submission.
                            organization.socialCreditPath = "";
                            addImg();
                        }
                    });
                    break;
                case R.id.image2:
                    addPhotoType = 2;
                    takePhoto.select();
                    break;
                case R.id.iv_delete2:
                    activity.showAlertDialog("确定删除?", "删除", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            organization.photoPath = "";
                            addImg();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * TakePhoto is bound to the activity, so this must run before image1 or image2 can be clicked.
     */
    public void setActivity(OrganizationRegisterActivity activity) {
        this.activity = activity;
        takePhoto = new TakePhoto(this.activity);
    }

    /**
     * Needs initView to have run, since llContent and scrollView are used. addTabView stays null
     * until here, so initValue and setLocationResult must come after this call.
     */
    public void setData(TaskEntity data, Organization organization) {
        this.data = data;
        this.organization = organization;
        addImg();
        addTabView = new AddTabViewUtil(activity, llContent, data);
        // The city code is copied before addTabView() builds the views.
        addTabView.cityCode = organization.cityCode;
        addTabView.addTabView();
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. A zero x or y
     * counts as no location chosen, so lng 106.7 with lat 0 is rejected.
     */
    public boolean initValue() {
        if (!addTabView.bindValue()) return false;
        if(organization.x == 0 || organization.y == 0){
            activity.makeToast("请点击红色添加图标,添加所在位置");
            return false;
        }

        if(organization.socialCreditPath.equals("")){
            activity.makeToast("请上传营业执照");
            return false;
        }
        if(organization.photoPath.equals("")){
            activity.makeToast("请上传门店照片");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private TakePhoto takePhoto;
    int addPhotoType;

    /**
     * Redraws both slots from the current paths. An empty path shows the add-camera icon with
     * delete hidden; any other path is loaded with a default placeholder and delete shown.
     */
    private void addImg() {

        if (organization.socialCreditPath.equals("")) {
            ivDelete1.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_add_camera).into(image1);
        } else {
            Glide.with(this).load(organization.socialCreditPath)
                    .placeholder(R.mipmap.icon_default_image).into(image1);
            ivDelete1.setVisibility(View.VISIBLE);
        }
        if (organization.photoPath.equals("")) {
            ivDelete2.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_add_camera).into(image2);
        } else {
            Glide.with(this).load(organization.photoPath)
                    .placeholder(R.mipmap.icon_default_image).into(image2);
            ivDelete2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty path from getPhotoPath means nothing was picked, so the current state stays. Any
     * addPhotoType other than 1 writes photoPath.
     */
    public void setPhotoResult(Intent data) {
        String photoPath = takePhoto.getPhotoPath(data);
        if (photoPath.equals("")) return;
        if (addPhotoType == 1) {
            organization.socialCreditPath = photoPath;
        } else {
            organization.photoPath = photoPath;
        }
        addImg();
    }

    /**
     * A missing "Location" extra leaves everything unchanged. Otherwise the address goes into the
     * form, lng becomes x and lat becomes y.
     */
    public void setLocationResult(Intent data) {
        locationEntity = (Location) data.getSerializableExtra("Location");
        if (locationEntity != null) {
            addTabView.upateLocation(locationEntity.address);
            organization.x = activity.convertDouble(locationEntity.lng);
            organization.y = activity.convertDouble(locationEntity.lat);
        }
    }
}
