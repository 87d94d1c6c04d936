/*
 * The Gson model of one received notice. The server uses snake_case keys such as
 * "net_easy_msg_id", and @SerializedName maps them onto camelCase fields. The two image lists have
 * no annotation, so Gson matches them by their exact field names.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotifyInfo implements Serializable {
	@SerializedName("net_easy_msg_id")
	public String netEasyMsgId;
	@SerializedName("msg_content")
	public String msgContent;
	@SerializedName("is_confirm")
	public String isConfirm;
	@SerializedName("send_msg_date")
	public String sendMsgDate;
	@SerializedName("from_user_name")
	public String userName;
	@SerializedName("from_user_avatar")
	public String avatarUrl;
	@SerializedName("from_user_id")
	public String userId;
	//图片
	public List<String> img_url_list;
	public List<String> img_list;
}
