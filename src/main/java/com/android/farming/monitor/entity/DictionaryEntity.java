/*
 * Holds one dictionary item, a display name with its id, plus an optional type and short name.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class DictionaryEntity implements Serializable {
    public String keyName = "";
    public String keyId = "";
    public String type = "";
    /**
     * Per the lookup rule, the local dictionary id is the English short name with "Id" appended.
     */
    public String simpleKeyName = "";  //昆虫传入英文简称查询本地对应的字典项id(本地所有昆虫英文简称后面加上Id,才是本地的正确字典项)
    public String otherIdName;        //TDiseaseNodes表中的字典项被新增了解决方案时，先查询原有表中数据，根据otherName字段查询对应的TDiseaseNodes表中的dictID,

    /**
     * Each constructor fills a longer prefix of keyName, keyId, type and simpleKeyName. Fields it
     * does not take keep "", and otherIdName stays null in every constructor.
     */
    public DictionaryEntity() {
    }

    public DictionaryEntity(String keyName, String keyId) {
        this.keyName = keyName;
        this.keyId = keyId;
    }

    public DictionaryEntity(String keyName, String keyId, String type) {
        this.keyName = keyName;
        this.keyId = keyId;
        this.type = type;
    }

    public DictionaryEntity(String keyName, String keyId, String type, String simpleKeyName) {
        this.keyName = keyName;
        this.keyId = keyId;
        this.type = type;
        this.simpleKeyName = simpleKeyName;
    }

}
