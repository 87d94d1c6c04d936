/*
 * Fills one course card, inflated from a single layout, either from a course-list entry or from a
 * studied class. Both bindData overloads write into the same child views, which init looks up
 * once. The list overload sets the separate type icon and the venue row. The class overload hides
 * those two, builds a teacher and tutor line, and draws the type icon inside the title through
 * getSymbolIconSpanString.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.StudyCourseBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseListDataBean;
import com.elbevio.jazhanghui.activity.widget.CenterImageSpan;

import java.util.ArrayList;

public class PYNewClassInfoView extends LinearLayout {

    View rootview;
    ImageView courseType;
    TextView title;
    TextView data;
    TextView time;
    TextView address;
    TextView teacher;
    LinearLayout addressLayout;
    /**
     * Kept for building the title span in the class overload of bindData.
     */
    private Context mContext;

    public PYNewClassInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PYNewClassInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout with this view as parent, so its children attach directly to this
     * LinearLayout. It then caches the child views that every bindData call writes to. Both
     * constructors call it, so the fields are set before any binding.
     */
    public void init() {
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.include_new_classinfo_item,this);
        courseType = (ImageView) rootview.findViewById(R.id.short_icon);
        title = (TextView) rootview.findViewById(R.id.short_course_title);
        time = (TextView) rootview.findViewById(R.id.short_course_time);
        data = (TextView) rootview.findViewById(R.id.short_course_date);
        teacher = (TextView) rootview.findViewById(R.id.short_course_teacher);
        address = (TextView) rootview.findViewById(R.id.short_course_address);

        addressLayout = (LinearLayout) rootview.findViewById(R.id.short_course_address_layout);
    }


    /**
     * Binds a course-list entry. Type codes "1", "2" and "4" each pick an icon; any other code
     * leaves the icon's background as it was. The teacher line is not touched here.
     */
    public void bindData(NewCourseListDataBean courseBean) {
        if ("1".equals(courseBean.cla_type)) {
            courseType.setBackgroundResource(R.mipmap.xesapp_xuanke_label_zaixian);
        }
        if ("2".equals(courseBean.cla_type)) {
            courseType.setBackgroundResource(R.mipmap.xesapp_xuanke_label_shuangshi);
        }
        if ("4".equals(courseBean.cla_type)) {
            courseType.setBackgroundResource(R.mipmap.xesapp_xuanke_label_mianshou);
        }
        //课程名称
        title.setText(courseBean.cla_name);

        // The venue row shows only for a non-empty venue on a type other than "1". For example,
        // type "4" with a venue shows it, while type "1" with the same venue hides it.
        if (!TextUtils.isEmpty(courseBean.cla_venue_name) && !"1".equals(courseBean.cla_type)) {
            //上课地点
            addressLayout.setVisibility(VISIBLE);
            address.setText(courseBean.cla_venue_name);
        } else {
            addressLayout.setVisibility(GONE);
        }

        // The date line needs both ends; if either is empty the whole line is hidden rather than
        // showing half a range.
        if (!TextUtils.isEmpty(courseBean.cla_start_date) && !TextUtils.isEmpty(courseBean.cla_end_date)) {
            //日期
            time.setText(courseBean.cla_start_date + " - " + courseBean.cla_end_date);
            time.setVisibility(VISIBLE);
        } else {
            time.setVisibility(GONE);
        }

        //上课班次时间列表
        if (!TextUtils.isEmpty(courseBean.cla_time_names)) {
            data.setText(courseBean.cla_time_names);
            data.setVisibility(VISIBLE);
        } else {
            data.setVisibility(GONE);
        }
    }


    /**
     * Binds a class from the study list. The separate icon view and the venue row are hidden, and
     * the type icon is drawn inside the title instead. The teacher line is always made visible,
     * even when both lists are empty and its text is blank.
     */
    public void bindData(StudyCourseBean.ClassBean classBean){
        courseType.setVisibility(GONE);
        title.setText(getSymbolIconSpanString(mContext, classBean.cla_name, classBean.class_type));
        addressLayout.setVisibility(GONE);

        //教师列表
        StringBuffer sb = new StringBuffer();
        ArrayList<StudyCourseBean.ClassBean.TeachersBean> teachers = classBean.teachers;
        if (teachers != null && teachers.size() > 0) {
            sb.append("授课：");
            for(int i = 0; i < teachers.size(); i++) {

                if(teachers.get(i).teacher_name != null) {
                    // A name longer than four characters keeps its first three plus "...". A
                    // five-character name "abcde" becomes "abc...", while a four-character name
                    // stays whole.
                    if(teachers.get(i).teacher_name.length() > 4) {
                        sb.append(teachers.get(i).teacher_name.substring(0, 3) + "...");
                    } else {
                        sb.append(teachers.get(i).teacher_name);
                    }
                    // Stops after the second entry. A comma follows the first name only when the
                    // list has a second entry with a name.
                    if (i >= 1) break;
                    if (teachers.size() > 1 && teachers.get(i + 1).teacher_name != null) {
                        sb.append("，");
                    }
                }
            }

        }

        //辅导老师列表
        ArrayList<StudyCourseBean.ClassBean.ToturTeacher> tutor_teachers = classBean.tutor_teachers;
        if (tutor_teachers != null && tutor_teachers.size() > 0) {
            // The tutor part is added even when no teacher was written; in that case the text
            // begins with the spaces.
            sb.append("   辅导：");
            // Same rules as the teacher loop: entries with a null name are skipped, at most two
            // names are written, and names over four characters are cut to three plus "...".
            for(int i = 0; i < tutor_teachers.size(); i++){

                if(tutor_teachers.get(i).tutor_name != null) {
                    if(tutor_teachers.get(i).tutor_name.length() > 4) {
                        sb.append(tutor_teachers.get(i).tutor_name.substring(0, 3) + "...");
                    } else {
                        sb.append(tutor_teachers.get(i).tutor_name);
                    }
                    if (i >= 1) break;
                    if (tutor_teachers.size() > 1 && tutor_teachers.get(i + 1).tutor_name != null) {
                        sb.append("，");
                    }
                }
            }

        }
        teacher.setText(sb);
        teacher.setVisibility(VISIBLE);




        if (!TextUtils.isEmpty(classBean.cla_start_date) && !TextUtils.isEmpty(classBean.cla_end_date)) {
            //日期
            time.setText(classBean.cla_start_date + " - " + classBean.cla_end_date);
            time.setVisibility(VISIBLE);
        } else {
            time.setVisibility(GONE);
        }

        //上课班次时间列表
        if(!TextUtils.isEmpty(classBean.cla_classtime_names)) {
            data.setText(classBean.cla_classtime_names);
            data.setVisibility(VISIBLE);
        } else {
            data.setVisibility(GONE);
        }
    }

    /**
     * Builds the title with a type icon in front. Two spaces are prepended and an image span
     * covers the first one, so the second space separates the icon from the name. Null content
     * yields just the two spaces, and a null class_type leaves both spaces plain with no icon.
     */
    public static SpannableString getSymbolIconSpanString(Context context, String content, String class_type) {
        SpannableString msp = null;
        if(content != null) {
            msp = new SpannableString("  "+content);
        } else {
            msp = new SpannableString("  ");
        }
        if (class_type != null) {

            Drawable drawable = null;
            // Codes "1", "2" and "4" choose an icon; any other non-null code falls back to the
            // same icon as "1".
            if (String.valueOf(1).equals(class_type)) {
                drawable = context.getResources().getDrawable(R.mipmap.xesapp_xuanke_label_zaixian);
            }else if (String.valueOf(2).equals(class_type)) {
                drawable = context.getResources().getDrawable(R.mipmap.xesapp_xuanke_label_shuangshi);
            }else if (String.valueOf(4).equals(class_type)) {
                drawable = context.getResources().getDrawable(R.mipmap.xesapp_xuanke_label_mianshou);
            }else {
                drawable = context.getResources().getDrawable(R.mipmap.xesapp_xuanke_label_zaixian);
            }
            // The drawable gets its minimum width and height as bounds, which sets the size it is
            // drawn at in the span.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterImageSpan span = new CenterImageSpan(drawable);
            msp.setSpan(span, 0, 1, 1);
        }
        return msp;
    }

}
