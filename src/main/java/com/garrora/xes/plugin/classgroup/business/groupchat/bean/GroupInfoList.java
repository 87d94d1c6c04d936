/*
 * Wraps the member list under the groupInfos JSON key. The list stays null if the key is absent.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfoList implements Serializable {

	@SerializedName("groupInfos")
	public ArrayList<GroupInfo> groupInfos;

}
