/*
 * Carries a conflict flag, the type of the button that caused it, a date string, registration and
 * class ids, and a list of selected classes between Android components as a Parcelable. Each
 * selected class is itself a Parcelable holding two ids and a list of stage numbers. Each Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. The nested list goes
 * through the generic list methods, so SelectedClassBean's CREATOR and class loader rebuild its
 * elements.
 */
package com.elbevio.classroom.mvp.schedule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 一对一冲突数据实体
 */

public class FutureClassInfo implements Parcelable {
	/**
	 * 是否重复
	 */
	public boolean conflict;
	/**
	 * 点击哪个按钮产生的重复
	 */
	public int fromType;
	/**
	 * 上课重复日期
	 */
	public String conflictDate;
	/**
	 * 报班成功报班ID
	 */
	public String registerId;
	/**
	 * 原始班次ID
	 */
	public String originClassId;
	/**
	 * 选择的必上班课
	 */
	public List<SelectedClassBean> classInfo;
	
	public FutureClassInfo() {
	}
	
	protected FutureClassInfo(Parcel in) {
		// The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel; any
		// other byte reads as false.
		conflict = in.readByte() == 1;
		fromType = in.readInt();
		conflictDate = in.readString();
		registerId = in.readString();
		originClassId = in.readString();
		// A fresh list is created first because readList appends into the list it is given.
		classInfo = new ArrayList<>();
		in.readList(classInfo, SelectedClassBean.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the wire format: a byte, an int, three strings, then the list.
		// Changing it on one side alone shifts every later field.
		dest.writeByte((byte) (conflict ? 1 : 0));
		dest.writeInt(fromType);
		dest.writeString(conflictDate);
		dest.writeString(registerId);
		dest.writeString(originClassId);
		dest.writeList(classInfo);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String toString() {
		return "{" +
				"fromType=" + fromType +
				", conflictDate='" + conflictDate + '\'' +
				", classInfo=" + classInfo +
				", registerId='" + registerId + '\'' +
				", originClassId='" + originClassId + '\'' +
				'}';
	}
	
	public static final Creator<FutureClassInfo> CREATOR = new Creator<FutureClassInfo>() {
		@Override
		public FutureClassInfo createFromParcel(Parcel in) {
			return new FutureClassInfo(in);
		}
		
		@Override
		public FutureClassInfo[] newArray(int size) {
			return new FutureClassInfo[size];
		}
	};
	
	public static class SelectedClassBean implements Parcelable {
		/**
		 * 选择班次
		 */
		public String       classId;
		/**
		 * 绑定班次
		 */
		public String       bindingClassId;
		/**
		 * 阶段
		 */
		public List<Integer> stageNums;
		
		public SelectedClassBean() {
		}
		
		protected SelectedClassBean(Parcel in) {
			classId = in.readString();
			bindingClassId = in.readString();
			stageNums = new ArrayList<>();
			// Stage numbers are boxed Integers, so Integer's class loader is enough for readList.
			in.readList(stageNums, Integer.class.getClassLoader());
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(classId);
			dest.writeString(bindingClassId);
			dest.writeList(stageNums);
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public String toString() {
			return "{" +
					"classId='" + classId + '\'' +
					", stageNums=" + stageNums +
					'}';
		}
		
		public static final Creator<SelectedClassBean> CREATOR = new Creator<SelectedClassBean>() {
			@Override
			public SelectedClassBean createFromParcel(Parcel in) {
				return new SelectedClassBean(in);
			}
			
			@Override
			public SelectedClassBean[] newArray(int size) {
				return new SelectedClassBean[size];
			}
		};
	}
}
