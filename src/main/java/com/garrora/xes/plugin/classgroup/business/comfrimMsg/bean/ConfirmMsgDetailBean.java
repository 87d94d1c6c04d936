/*
 * The Gson-mapped detail of one confirmation message: its text, its send time, confirmed and
 * unconfirmed counts, and the students in each group. If a list key is missing from the JSON, Gson
 * leaves that list null rather than empty, so callers should check for null.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmMsgDetailBean implements Serializable {
	private static final long serialVersionUID = 8470721756765069975L;

	// 消息内容
	@SerializedName("msgContent")
	public String msgContent;
	// 发送消息的时间
	@SerializedName("sendMsgDate")
	public String sendMsgDate;
	// 已读数
	@SerializedName("confirmCount")
	public String confirmCount;
	// 未读数
	@SerializedName("noConfirmCount")
	public String noConfirmCount;
	// 已查看的学生列表
	@SerializedName("confirmReceiverList")
	public List<StudentConfirmInfo> confirmReceiverList;
	// 未查看的学生列表
	@SerializedName("noConfirmReceiverList")
	public List<StudentConfirmInfo> noConfirmReceiverList;

}
