/*
 * Serializable expert profile mapped by Gson, with the JSON keys Name, Description and UserID
 * bound to name, description and userId.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Expert implements Serializable {
    @SerializedName("Name")
    public String name ="";
  public String Province ="";
   public String City ="";
    public String Country ="";
    public String Telphone ="";
    public String Profession ="";
    public String headUrl = "";
    @SerializedName("Description")
    public String description = "";
    public String position = "";
    public String unit = "";
  @SerializedName("UserID")
    public String  userId;
    public boolean followed;
    /**
     * Because sex is an int, it is 0 unless set, which the existing note reads as female.
     */
    public int sex;//女：0 未知：-1
}
