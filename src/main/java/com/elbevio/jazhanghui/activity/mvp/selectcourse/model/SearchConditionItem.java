/*
 * Filter condition option that can be flattened to text as an id#name pair and, through
 * cascadeData, as a comma-separated chain of such pairs, then rebuilt from that text. It also
 * travels by Parcel, which carries only id, name, itemType, yearType and sortType; position and
 * cascadeData are not written, so a rebuilt item has position 0 and a null cascadeData.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchConditionItem implements Serializable, Parcelable
{
	public static String DELIMETER_STRING = ",";
	public static String DELIMETER_ATTRIBUTE_STRING = "#";
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String name;
	public String itemType;
	public String yearType ;
	public int sortType;
	public int position = 0;
	
	public SearchConditionItem(){}

	private SearchConditionItem(Parcel in) {
		id = in.readString();
		name = in.readString();
		itemType = in.readString();
		yearType = in.readString();
		sortType = in.readInt();
	}

	public static final Creator<SearchConditionItem> CREATOR = new Creator<SearchConditionItem>() {
		@Override
		public SearchConditionItem createFromParcel(Parcel in) {
			return new SearchConditionItem(in);
		}

		@Override
		public SearchConditionItem[] newArray(int size) {
			return new SearchConditionItem[size];
		}
	};

	@Override
	public String toString() {
		// Example: id 12 and name Math give 12#Math.
		StringBuilder nameBuilder = new StringBuilder();	    
	    nameBuilder.append(id).append(DELIMETER_ATTRIBUTE_STRING).append(name);
		
	    return nameBuilder.toString();
	}

	public void fromString(String  string) {
		// split treats # literally, and the parts are used only when there are exactly two. So 12
		// or 1#a#b leave id and name unchanged, and so does 12#, because split drops the trailing
		// empty part.
		String[] nameList = string.split(DELIMETER_ATTRIBUTE_STRING);
		if(nameList != null && nameList.length == 2) {
			id = nameList[0];
			name = nameList[1];
		}
	}
	
    public ArrayList<SearchConditionItem> cascadeData;
    public String toCascadeString() {
		StringBuilder nameBuilder = new StringBuilder();
		
		if(cascadeData != null) {
			for(int i = 0; i < cascadeData.size(); i++) {
				SearchConditionItem conditionItem = cascadeData.get(i);
				// Entries whose id is null or "-1" are skipped; for example 1#A, -1#All and 2#B
				// give 1#A,2#B.
				if(conditionItem.id != null && !conditionItem.id.equals("-1")) {
					if(nameBuilder.length() > 0) {
						nameBuilder.append(DELIMETER_STRING);
					}
					nameBuilder.append(conditionItem.toString());
				}
			}
			
			return nameBuilder.toString();
		} 
		else {
			return "";
		}
	}
	
	public void fromCascadeString(String  string) {
		// Input made only of commas, such as a single comma, splits to an empty array and
		// cascadeData keeps its old value. Any other input replaces cascadeData with a new list,
		// and empty input yields one entry whose id and name stay null.
		String[] cascadeStringList = string.split(DELIMETER_STRING);
		if(cascadeStringList != null && cascadeStringList.length > 0) {
			cascadeData = new ArrayList<SearchConditionItem>();
			
			for(int i = 0; i < cascadeStringList.length; i++) {
				String cascadeString = cascadeStringList[i];
				
				SearchConditionItem conditionItem = new SearchConditionItem();
				conditionItem.fromString(cascadeString);
				cascadeData.add(conditionItem);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(itemType);
		dest.writeString(yearType);
		dest.writeInt(sortType);
	}
}
