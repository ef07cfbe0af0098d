/*
 * Shows an album as one list in which date header rows and photo rows are mixed, all held as
 * GroupPhoto objects whose itemType picks the row kind. getItemViewType passes itemType straight
 * to onCreateViewHolder, so 1 builds a DateHolder and 2 a ViewPhotoHolder, and onBindViewHolder
 * casts the holder by the same value. Tapping a photo collects only the photo rows, in list order,
 * and opens AlbumDetailsActivity at the tapped photo's place among them, passing the owner's
 * UserEntity along.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AlbumDetailsActivity;
import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.GroupPhoto;
import com.android.farming.entity.UserEntity;
import com.android.farming.util.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

  public class PhotoGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      /**
       * Declared as Object, but every element is cast to GroupPhoto when it is typed, bound or
       * clicked, so any other element type throws ClassCastException.
       */
      List<Object> photoList;
      /**
       * These match the itemType values stored in GroupPhoto; onCreateViewHolder switches on the
       * same literals 1 and 2.
       */
      public static final int TYPE_DATE = 1;
      public static final int TYPE_IMG = 2;
      Activity activity;
      UserEntity userData;

      public PhotoGroupAdapter(Activity activity, List<Object> photoList,UserEntity userData) {
          this.activity = activity;
          this.photoList = photoList;
          this.userData = userData;
      }


      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          LayoutInflater layoutInflater= LayoutInflater.from(activity);
          // viewType is the itemType that getItemViewType returned for this position.
          switch (viewType) {
              case 2:
                  ViewGroup viewGroup = (ViewGroup)layoutInflater.inflate(R.layout.item_user_photo, parent, false);
                  ViewPhotoHolder photoHolder = new ViewPhotoHolder(viewGroup);
                  return photoHolder;
              case 1:
                  ViewGroup viewGroup1 = (ViewGroup)layoutInflater.inflate(R.layout.item_date_photo, parent, false);
                  DateHolder dateHolder = new DateHolder(viewGroup1);
                  return dateHolder;
              default:
                  return null;
          }
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            GroupPhoto groupPhoto = (GroupPhoto) photoList.get(i);
          // Any itemType other than 1 is bound as a photo row, so such a row must have been given
          // a ViewPhotoHolder.
          if( groupPhoto.itemType == 1){
              DateHolder dateHolder = (DateHolder)holder;
              dateHolder.tv_date.setText( groupPhoto.date );
          }else {
              ViewPhotoHolder photoHolder = (ViewPhotoHolder)holder;
              AlbumDetails photoInfo = ((GroupPhoto) photoList.get(i)).albumDetails;
              photoHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The host activity must be a BaseActivity for this cast; the tap is ignored
                      // when its isDoubleClick reports true.
                      if (((BaseActivity)activity).isDoubleClick())return;
                      // The index counts only photo rows, so date rows do not shift it. Example:
                      // rows [date, A, B, date, C], tapping C builds [A, B, C] with index 2.
                      // Matching is by getGuid, so if two photos share a guid the later one's
                      // index is used.
                      int index = 0;
                      List<AlbumDetails> list = new ArrayList();
                      for (GroupPhoto g : (List<GroupPhoto>) (List) photoList){
                          if( g.itemType == 2) {
                              list.add(g.albumDetails);
                              if( photoInfo.getGuid().equals(g.albumDetails.getGuid()))
                                  index = list.size()-1;
                          }
                      }
                      Intent intent = new Intent(activity, AlbumDetailsActivity.class);
                      intent.putExtra("currentPosition",index);
                      intent.putExtra("userData",userData);
                      Bundle bundle = new Bundle();
                      // ArrayList implements Serializable, so the cast holds for the list built
                      // above.
                      bundle.putSerializable("list", (Serializable) list);
                      intent.putExtras(bundle);
                      activity.startActivity(intent);
                  }
              });
              GlideUtil.thumb(activity, photoInfo.getImgSrc(), photoHolder.iv_photo);
          }
      }

      @Override
      public int getItemViewType(int position) {
          // Positions index photoList directly, because header rows are list items too and need no
          // offset.
          GroupPhoto groupPhoto = (GroupPhoto) photoList.get(position);
          return groupPhoto.itemType;
      }

      @Override
      public int getItemCount() {
          return photoList.size();
      }

      public class DateHolder extends  RecyclerView.ViewHolder {
          public View rootView;
          public TextView tv_date;


          public DateHolder(View view1) {
              super(view1);
              rootView = view1;
              tv_date = (TextView) view1.findViewById(R.id.tv_date);
          }
      }

      public class ViewPhotoHolder extends RecyclerView.ViewHolder {
          public View rootView;
          public ImageView iv_photo;

          public ViewPhotoHolder(View view1) {
              super(view1);
              rootView = view1;
              iv_photo = (ImageView) view1.findViewById(R.id.iv_photo);
          }
      }
  }
