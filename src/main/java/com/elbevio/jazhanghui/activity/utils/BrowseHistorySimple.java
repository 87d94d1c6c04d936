/*
 * Data holder for a browsed class or course entry that can be passed between Android components as
 * a Parcel. writeToParcel and the Parcel constructor are mirror images, and CREATOR is how the
 * platform rebuilds instances from a Parcel.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class BrowseHistorySimple implements Parcelable {

    public String class_id;
    public String course_id;
    public int type;

    public String class_type;
    public String class_name;
    public String skip_url;
    public String price;
    public String subject;
    public String claBizType;
    public String tagId;
    public String tagName;
    public String location;
    public String classDate;
    public String teacher;
    public String tutor;
    public String classCapacityLabel;
    public String classCapacityTypeName;
    public String classCapacityLabelName;
    public String teacher_id;
    public String activity_id;
    public String grade;


    /**
     * Leaves every field at its default, null or 0, for callers that fill the fields directly.
     */
    public BrowseHistorySimple() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * inserting or reordering a field on one side only shifts every later value into the wrong
     * field.
     */
    protected BrowseHistorySimple(Parcel in) {
        class_id = in.readString();
        course_id = in.readString();
        type = in.readInt();
        class_type = in.readString();
        class_name = in.readString();
        skip_url = in.readString();
        price = in.readString();
        subject = in.readString();
        claBizType = in.readString();
        tagId = in.readString();
        tagName = in.readString();
        location = in.readString();
        classDate = in.readString();
        teacher = in.readString();
        tutor = in.readString();
        classCapacityLabel = in.readString();
        classCapacityTypeName = in.readString();
        classCapacityLabelName = in.readString();
        teacher_id = in.readString();
        activity_id = in.readString();
    }



    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_id);
        dest.writeString(course_id);
        // type is the only int; the matching read must use readInt at the same position.
        dest.writeInt(type);
        dest.writeString(class_type);
        dest.writeString(class_name);
        dest.writeString(skip_url);
        dest.writeString(price);
        dest.writeString(subject);
        dest.writeString(claBizType);
        dest.writeString(tagId);
        dest.writeString(tagName);
        dest.writeString(location);
        dest.writeString(classDate);
        dest.writeString(teacher);
        dest.writeString(tutor);
        dest.writeString(classCapacityLabel);
        dest.writeString(classCapacityTypeName);
        dest.writeString(classCapacityLabelName);
        dest.writeString(teacher_id);
        dest.writeString(activity_id);

    }

    /**
     * Required by Parcelable: the platform looks up this static field to unmarshal the object, and
     * newArray lets it build typed arrays.
     */
    public static final Creator<BrowseHistorySimple> CREATOR = new Creator<BrowseHistorySimple>() {
        @Override
        public BrowseHistorySimple createFromParcel(Parcel in) {
            return new BrowseHistorySimple(in);
        }

        @Override
        public BrowseHistorySimple[] newArray(int size) {
            return new BrowseHistorySimple[size];
        }
    };


}
