/*
 * Parcelable holder of a permission flag, two strings and an int, all public fields that are
 * written and read back in one fixed order.
 */
package com.elbevio.business.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * < 模块间的跳转传递的信息>
 */

public class ModuleTurnInBean implements Parcelable {

	/**
	 * 跳转权限
	 */
	public boolean permission;
	/**
	 * 业务id
	 **/
	public String dev_id;
	/**
	 * 业务名称
	 **/
	public String  dev_name;
	/**
	 * 模块 id
	 **/
	public int     scene_type;


	protected ModuleTurnInBean(Parcel in) {
		// The read order must match writeToParcel exactly: byte, string, string, int; the boolean
		// travels as a byte, so any non-zero byte reads back as true.
		permission = in.readByte() != 0;
		dev_id = in.readString();
		dev_name = in.readString();
		scene_type = in.readInt();
	}

	public static final Creator<ModuleTurnInBean> CREATOR = new Creator<ModuleTurnInBean>() {
		@Override
		public ModuleTurnInBean createFromParcel(Parcel in) {
			return new ModuleTurnInBean(in);
		}

		@Override
		public ModuleTurnInBean[] newArray(int size) {
			return new ModuleTurnInBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (permission ? 1 : 0));
		dest.writeString(dev_id);
		dest.writeString(dev_name);
		dest.writeInt(scene_type);
	}
}
