/*
 * Shared keys, request codes and state values used by the confirmation-message and group screens.
 * All of them are plain constants, so any code that compares against them must use the same
 * literal, including the spelling "comfirmNotifyKey".
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean;

/**
 * <p>
 * Description:通知确认常量
 * <br/>
 */
public class ConfirmConstant {
	//确认消息的CustomSysMsgType
	public final static String CONFIRMMSYTYPE = "1";
	//状态栏通知的key
	public final static String CONFIRM_NOTIFY_KEY = "comfirmNotifyKey";
	//请求跳转到班群页面的码
	public final static int REQUEST_CODE_TO_GROUP_CLASS = 1;
	public final static String GROUPINFO = "groupInfo";
	//从哪跳转的  普通的一问为空   通知确认的是IM
	public final static String FROMWHERE = "fromWhere";
	
	/**
	 * Both this and REQUEST_CODE_TO_GROUP_CLASS are 1. A result handler cannot tell them apart by
	 * request code alone.
	 */
	public static final int REQUSTCODE = 1;
	
	public static final String SENDMESSAGEID = "sendmessageid";
	public final static String  SENDCONTENT = "sendContent";
	/**
	 * Read and confirm states are compared as the strings "1" and "2", not as numbers.
	 */
	public static final String  HAVE_CONFIRM_STATE = "2";
	public static final String  HAVE_READ_STATE = "1";
	public final static String  FROMIM = "IM";

	public final static String  GROUPID = "groupid";
	public final static String  READEXTRAMESSAGEID = "messageId";
	public final static String  READEXTRATEAMID = "teamId";

	public final static String  NOTIFY_FILTER = "notify_filter";

	public final static String  NOTIFY_UPDATE_LIST = "notify_update_list";
}
