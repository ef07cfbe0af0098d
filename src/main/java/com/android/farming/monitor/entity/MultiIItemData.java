/*
 * Keeps two lists together: view descriptions and field values for one multi-item form.
 */
package com.android.farming.monitor.entity;

import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.List;

public class MultiIItemData {
    /**
     * Both lists start empty, never null.
     */
    public List<ViewEntity> viewList = new ArrayList<>();
    public List<FieldEntity> entityList = new ArrayList<>();

}
