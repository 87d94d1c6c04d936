/*
 * Holds one emblem: whether it is drawn greyed, its level, its image URL and its type key, with a
 * toString for logging.
 */
package com.garrora.saas.climbgame.bean;

public class EmblemModel {
	//true 未取得称号 false 取得称号
	private boolean gray;
	private int level;
	private String emblemUrl;
	private String type;  //称号类型:类型:素养;单科成就;知识局;历史排名，跳转地址key
	
	public boolean isGray() {
		return gray;
	}
	
	public void setGray(boolean gray) {
		this.gray = gray;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public String getEmblemUrl() {
		return emblemUrl;
	}
	
	public void setEmblemUrl(String emblemUrl) {
		this.emblemUrl = emblemUrl;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Quotes the string fields and prints a null field as null.
	 */
	@Override
	public String toString() {
		return "EmblemModel{" +
				"gray=" + gray +
				", level=" + level +
				", emblemUrl='" + emblemUrl + '\'' +
				", type='" + type + '\'' +
				'}';
	}
}
