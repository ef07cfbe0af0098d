/*
 * Serializable pair of a name and a message, set through the only constructor.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class CheckEntity implements Serializable {
    public CheckEntity(String name,String message){
        this.name=name;
        this.message=message;
    }
    public String name;
    public String message;
}
