/*
 * A serializable holder for one confirmation notice: details of the teacher who sent it, message
 * identifiers, two separate text fields and the IM SDK CustomNotification object that goes with
 * them. It has no logic of its own. Each getter returns exactly the value that the matching setter
 * stored, and a field stays null until its setter is called.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.Serializable;

public class ConfimNotification implements Serializable {
	private String teacherImg;
	private String messageType;
	private String teacherId;
	private String teacherName;
	private String teacherType;
	private String messageId;
	private String confirmContent;
	private String content;
	/**
	 * The raw SDK notification is kept next to the values taken from it, so code that later needs
	 * the original notification does not have to rebuild it.
	 */
	private CustomNotification customNotification;
	
	
	public CustomNotification getCustomNotification() {
		return customNotification;
	}
	public void setCustomNotification(CustomNotification customNotification) {
		this.customNotification = customNotification;
	}
	public String getTeacherImg() {
		return teacherImg;
	}
	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getTeacherType() {
		return teacherType;
	}
	public void setTeacherType(String teacherType) {
		this.teacherType = teacherType;
	}
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	/**
	 * The "Confim" getter and setter pair reads and writes the confirmContent field, which is
	 * separate from content. Setting one of these two fields does not change the other.
	 */
	public String getConfimContent() {
		return confirmContent;
	}
	public void setConfimContent(String conContent) {
		this.confirmContent = conContent;
	}
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
	
}
