/*
 * User record that can also turn a JSON array into a list of users. It deserializes each element
 * with Gson and renames one user type name.
 */
package com.android.farming.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetUser implements Serializable {

	public String name;
	public String nUserType; // 人员类型标识
	public String userTypeName; // 人员类型名称
	public String netName;
	public String Township;// 乡镇名称
	public String city;
	public String country;
	public String address;
	public String telphone;
	public String headUrl;
	public String netID;

	public NetUser() {
	}

	/**
	 * Parses the elements in order, each into a new NetUser, and never reads this object, so it
	 * can be called on an empty instance.
	 */
	public List<NetUser> parse(JSONArray jsonArray) {

		List<NetUser> userList = new ArrayList<NetUser>();

		try {
			Gson gson = new Gson();
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject mJsonObject = jsonArray.getJSONObject(i);
				NetUser mUser = gson.fromJson(mJsonObject.toString(),
						NetUser.class);
				// userTypeName is null if it is missing from the JSON.
				if("管理员".equals(mUser.userTypeName)){
					mUser.userTypeName = "植保站";
				}
				userList.add(mUser);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userList;
	}
}
