/*
 * Pairs an AddTab with a TaskRule so both can travel together, for example through Serializable
 * extras.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class AddTabGroup implements Serializable {

    /**
     * Both members are created eagerly, so a new group never holds null parts.
     */
    public AddTab addTab=new AddTab();
    public TaskRule taskRule=new TaskRule();

}
