/*
 * Click callback passing a place, a head-picture URL, a brief, a social type and a CityEntity
 * list.
 */
package com.android.farming.interfaces;

import com.android.farming.entity.CityEntity;

import java.util.List;

public interface ItemClickSocial {
    void onItemClick(String mapPlace, String picHeadUrl, String newsBrief, int socialType, List<CityEntity> cityList);
}
