/*
 * Album list row with an item type, a date and an AlbumDetails that is never null when the row is
 * created.
 */
package com.android.farming.entity;

import com.android.farming.Activity.album.entity.AlbumDetails;

public class GroupPhoto {

    public int itemType;
    public String date="";
    public AlbumDetails albumDetails=new AlbumDetails();
}
