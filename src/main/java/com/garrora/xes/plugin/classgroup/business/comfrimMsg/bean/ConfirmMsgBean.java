/*
 * The Gson-mapped summary of one sent confirmation message. The counts and the date stay as the
 * strings the server sent, so callers must parse them before doing any arithmetic or sorting.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmMsgBean implements Serializable {
	private static final long serialVersionUID = -2454808536718590693L;
	
	// 通知消息id
	@SerializedName("netEasyMsgId")
	public String netEasyMsgId; 
	// 内容
	@SerializedName("msgContent")
	public String msgContent;
	// 班级数
	@SerializedName("classCount")
	public String classCount;
	// 未确认数
	@SerializedName("noCertainCount")
	public String noCertainCount;
	// 发送时间
	@SerializedName("sendMsgDate")
	public String sendMsgDate;

}
