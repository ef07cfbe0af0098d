package com.android.farming.Activity.album.entity;

/**
 * A media file of an album record; only the type is used so far (MediumListActivity keeps a list
 * of them).
 */
public class AlbumMedia {
}
