/*
 * Plain holder of three public string fields that start empty, so one that was never set reads as
 * "" and not null.
 */
package com.android.farming.entity.store;

import java.io.Serializable;

/**
 * 服务内容 of a social service organisation: a service name, its type (the group it is listed
 * under) and its number.
 */
public class TbSocialorganizationDetail implements Serializable {
    public String type = "";
    public String name = "";
    public String num = "";
}
