/*
 * Binds exchange-class cards into item_exchange_class rows through BaseQuickAdapter. convert fills
 * in the class-type label, a title prefixed with that label's text, a date-and-time line, a
 * two-size price, and a nested horizontal teacher list. setClassType must run before
 * setCourseTitle because the title reads the text the label was just given.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.DisciplineLabelView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeDataBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;
import com.elbevio.jazhanghui.activity.widget.TextParser;

import java.util.List;

public class ExChangeClassAdapter extends BaseQuickAdapter<ExChangeDataBean, BaseViewHolder> {

    public ExChangeClassAdapter(List<ExChangeDataBean> data) {
        super(R.layout.item_exchange_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExChangeDataBean itemData) {

        DisciplineLabelView disciplineLabelView = helper.getView(R.id.course_subject_label);
        // Must come before the title step below, which reads this label's text.
        setClassType(disciplineLabelView, itemData.class_type);

        TextView course_title = helper.getView(R.id.course_title);
        setCourseTitle(course_title, disciplineLabelView.getText().toString().trim(), itemData.course_name);

        // Example: date "D" with times ["T1", "T2"] shows "D · T1 T2 ", including the trailing
        // space added by getCourseTime.
        helper.setText(R.id.course_date_time, itemData.course_date + " · " + getCourseTime(itemData.course_time));

        // The price label is drawn at 12dp and the amount at 18dp, both in the same orange.
        new TextParser().
                append(InternationalizeUtils.priceLabel(), DensityUtil.dip2px(12), ContextCompat.getColor(mContext, R.color.COLOR_FF6F0C)).
                append(itemData.price, DensityUtil.dip2px(18), ContextCompat.getColor(mContext, R.color.COLOR_FF6F0C)).
                parse((TextView) helper.getView(R.id.course_price));


        RecyclerView teacherRecycleview = helper.getView(R.id.teacherRecycleview);
        // A new layout manager and teacher adapter are created on every bind, so the nested list
        // always shows the current item's teachers.
        teacherRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ExchangeTeacherAdapter roomAdapter = new ExchangeTeacherAdapter(itemData.teacher);
        teacherRecycleview.setAdapter(roomAdapter);
    }

    private String getCourseTime(List<String> course_time) {
        StringBuilder stringBuilder = new StringBuilder();
        // Every entry is followed by a space, the last one included; an empty list gives an empty
        // string.
        for (String s : course_time) {
            stringBuilder.append(s + " ");
        }

        return stringBuilder.toString();
    }

    public void setCourseTitle(TextView textView, String type, String courseTitle) {
        // Plain text is used when the label is empty, which happens for unknown class types, or
        // when the title is empty; otherwise SpannableStringUtil combines both.
        if ((TextUtils.isEmpty(type) || TextUtils.isEmpty(courseTitle))) {
            textView.setText(courseTitle);
        } else {
            textView.setText(SpannableStringUtil.getSpannableString(type, courseTitle));
        }
    }

    private void setClassType(DisciplineLabelView disciplineLabelView, String classType) {

        // Class type "4" maps to label type 4, "1" to 5 and "2" to 6. Any other value, null
        // included, sets label type 0, clears the text and hides the label.
        if (disciplineLabelView != null) {
            disciplineLabelView.setVisibility(View.VISIBLE);
            if ("4".equals(classType)) {
                disciplineLabelView.setLabelType(4);
                disciplineLabelView.setText(mContext.getString(R.string.class_type_mianshou));
            } else if ("1".equals(classType)) {
                disciplineLabelView.setLabelType(5);
                disciplineLabelView.setText(mContext.getString(R.string.py_cource_online));
            } else if ("2".equals(classType)) {
                disciplineLabelView.setLabelType(6);
                disciplineLabelView.setText(mContext.getString(R.string.py_cource_shuangshi));
            } else {
                disciplineLabelView.setLabelType(0);
                disciplineLabelView.setText("");
                disciplineLabelView.setVisibility(View.GONE);
            }

        }
    }
}
