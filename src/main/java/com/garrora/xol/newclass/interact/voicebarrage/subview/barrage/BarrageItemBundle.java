/*
 * Holds one barrage row, a student with an avatar, frame tier and text, and is Serializable so it
 * can be passed between components. name and content are the fields shown on screen. stuName and
 * answerContent carry the actor endpoint's data and are copied into them by
 * VoiceBarrageLogic.getActorBarrages. BarrageLayout sets isClicked to true when an item is shown
 * and clears it on the first tap.
 */
package com.garrora.xol.newclass.interact.voicebarrage.subview.barrage;

import java.io.Serializable;

public class BarrageItemBundle implements Serializable {
	/**
	 * 学员id
	 */
	public String stuId;
	/**
	 * 头像链接
	 */
	public String avatar;
	/**
	 * 头像框
	 */
	public String totalWinPinYin;
	/**
	 * 姓名
	 */
	public String name;
	/**
	 * 姓名
	 */
	public String stuName;
	/**
	 * 是否是和同学作答的同一组人
	 */
	public boolean isGroupMember;
	/**
	 * 是否已点赞
	 */
	public boolean hasUpvoteMe;
	/**
	 * 弹幕内容
	 */
	public String content;
	/**
	 * 回答内容
	 */
	public String answerContent;
	/**
	 * 是否已经显示过了
	 */
	public boolean isShowed;
	/**
	 * 是否可以点击，点击后置为false
	 */
	public boolean isClicked;


	@Override
	public String toString() {
		// totalWinPinYin, stuName and answerContent are left out of this string.
		return "BarrageItemBundle{" +
				"stuId='" + stuId + '\'' +
				", avatar='" + avatar + '\'' +
				", name='" + name + '\'' +
				", isGroupMember=" + isGroupMember +
				", hasUpvoteMe=" + hasUpvoteMe +
				", content='" + content + '\'' +
				", isShowed=" + isShowed +
				", isClicked=" + isClicked +
				'}';
	}
}
