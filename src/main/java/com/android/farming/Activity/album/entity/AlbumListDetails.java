/*
 * Holds one group of album entries under a time label, with the list starting empty so callers can
 * add entries without a null check.
 */
package com.android.farming.Activity.album.entity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListDetails {
    private String time;
    private List<AlbumDetails> list = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public List<AlbumDetails> getList() {
        return list;
    }

    public void setList(List<AlbumDetails> list) {
        this.list = list;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
