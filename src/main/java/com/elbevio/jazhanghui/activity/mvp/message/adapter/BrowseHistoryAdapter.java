/*
 * Binds browse-history course rows, each showing a class info view, an optional time header, a
 * price block and a horizontal strip of teachers. A tap on a row turns the course into two
 * outputs: a rich-text message ending in a hidden JSON copy of a BrowseHistorySimple, and a
 * CourseCard. Both are put into the hosting Activity's intent, which is returned with RESULT_OK
 * before the activity finishes. The adapter also answers LSchoolProcesser queries from a single
 * classType field. bindItemView overwrites that field on every bind, so it always holds the class
 * type of the row bound last.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.business.util.CommonDataHandleUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;
import com.elbevio.jazhanghui.activity.utils.BrowseHistorySimple;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

import java.util.List;

/**
 * The adapter itself is the LSchoolProcesser, so its answers depend on the row most recently bound
 * rather than on a particular row.
 */
public class BrowseHistoryAdapter extends BaseRecycleAdapter<BrowseHistoryInfoResult.BrowseHistory> implements LSchoolProcesser {

    public BrowseHistoryAdapter(Context context, List<BrowseHistoryInfoResult.BrowseHistory> list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new BrowseHistoryAdapter.SelectCourseViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_browse_history;
    }

    @Override
    protected void bindItemView(BaseHolder holder, BrowseHistoryInfoResult.BrowseHistory browseHistory, int position) {
        SelectCourseViewHolder viewHolder = (SelectCourseViewHolder) holder;
        viewHolder.mPyClassinfo.bindData(browseHistory);

        // This stores the type in the adapter-wide field that isLSchoolDual reads. A later bind of
        // another row replaces it.
        setClassType(browseHistory.class_type);

        if (TextUtils.isEmpty(browseHistory.titleName)) {
            viewHolder.tvBrowseTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvBrowseTime.setVisibility(View.VISIBLE);
            viewHolder.tvBrowseTime.setText(browseHistory.titleName);
            // Only the first row gets the larger top gap, 16dp instead of 12dp. Left padding is
            // 14dp and bottom is 13dp in both cases.
            if (position == 0) {
                viewHolder.tvBrowseTime.setPadding(ScreenUtil.dip2px(mContext, 14), ScreenUtil.dip2px(mContext, 16), 0, ScreenUtil.dip2px(mContext, 13));
            } else {
                viewHolder.tvBrowseTime.setPadding(ScreenUtil.dip2px(mContext, 14), ScreenUtil.dip2px(mContext, 12), 0, ScreenUtil.dip2px(mContext, 13));
            }

        }

        // Price is shown for type 1 entries and for any class type the ValueMap check does not
        // treat as jingpin. Jingpin classes of other types hide the whole price layout.
        if (browseHistory.type == 1||!ValueMap.ZKClassType.isJingPinClass(browseHistory.class_type)) {
            viewHolder.mShoppingPriceLayout.setVisibility(View.VISIBLE);
            double price = 0;
            try {
                // A null price throws NullPointerException and text such as "abc" throws
                // NumberFormatException. The broad catch covers both, leaving price at 0, which is
                // then formatted as usual.
                price = Double.parseDouble(browseHistory.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.mClassPrice.setText(PriceUtils.formatDoublePrice(price));
        } else {
            viewHolder.mShoppingPriceLayout.setVisibility(View.GONE);
        }
        //获取合并后老师列表
        List<BrowseHistoryInfoResult.TeacherBean> allTeacherList = browseHistory.getAllTeacherList();
        if (!ListUtils.isEmpty(allTeacherList)) {
            viewHolder.rvTeacher.setVisibility(View.VISIBLE);
            // A new adapter is built per bind over the merged list. Each teacher cell shows the
            // type name, the name and a circular avatar, with a default avatar resource passed to
            // the loader.
            CommonAdapter<BrowseHistoryInfoResult.TeacherBean> teacherBeanCommonAdapter = new CommonAdapter<BrowseHistoryInfoResult.TeacherBean>(mContext, R.layout.item_browse_history_class_teacher, allTeacherList) {
                @Override
                protected void convert(ViewHolder holder, BrowseHistoryInfoResult.TeacherBean item, int position) {
                    holder.setText(R.id.tv_browse_history_class_teacher_type, item.teacherTypeName);
                    holder.setText(R.id.tv_browse_history_class_teacher_name, item.name);
                    ImageView teacherIcon = holder.getView(R.id.iv_browse_history_class_teacher);
                    ImageLoaderManager.getInstance().loadCircleBorderTopImage(item.picture_url, R.mipmap.common_ktx_teacher_defalut_avatar,
                            teacherIcon, 1f, 0);
                }
            };
            LinearLayoutManager mTeacherLayoutManager = new LinearLayoutManager(mContext);
            mTeacherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rvTeacher.setLayoutManager(mTeacherLayoutManager);
            viewHolder.rvTeacher.setAdapter(teacherBeanCommonAdapter);
            // Nested scrolling is turned off so the horizontal strip does not take part in the
            // outer list's nested scrolling.
            viewHolder.rvTeacher.setNestedScrollingEnabled(false);
            teacherBeanCommonAdapter.notifyDataSetChanged();
        } else {
            // With no teachers the strip is hidden, so a recycled row never shows the previous
            // row's teachers.
            viewHolder.rvTeacher.setVisibility(View.GONE);
        }

        viewHolder.mLayoutall.setOnClickListener(view -> {
            String needSendMsg = "";

            // For type 1, the course type text is the second-classroom label when
            // isSecondClassRoom() holds, else tagName when it is non-null, else empty.
            if (browseHistory.type == 1) {
                if (browseHistory.isSecondClassRoom()) {
                    needSendMsg = mContext.getResources().getString(R.string.second_classroom);
                } else if (browseHistory.tagName != null) {
                    needSendMsg = browseHistory.tagName;
                }
            } else {
                // class_type is read as a decimal integer here. A null or non-numeric value, or
                // an id not listed below, leaves the course type empty.
                int classTypeId = 0;
                try {
                    classTypeId = Integer.parseInt(browseHistory.class_type);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Each listed id picks one localized type name; for example a class_type of "103"
                // yields the hk_8_persons_class string.
                switch (classTypeId) {
                    case 2:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_group_class);
                        break;
                    case 3:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_daban_class);
                        break;
                    case 8:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_dianbo_class);
                        break;
                    case 101:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_v1v1_class);
                        break;
                    case 7:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_private_class);
                        break;
                    case 102:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_jingpin_class);
                        break;
                    case 103:
                        needSendMsg = mContext.getResources().getString(R.string.hk_8_persons_class);
                        break;
                    case 104:
                        needSendMsg = mContext.getResources().getString(R.string.zhk_cource_duanqi_class);
                        break;
                }
            }

            // The price is parsed again with the same fallback as in binding, so a bad value
            // becomes 0 here too.
            double price = 0;
            try {
                price = Double.parseDouble(browseHistory.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This compact copy of the row is what gets serialized into the hidden JSON part of
            // the message.
            BrowseHistorySimple historySimple = new BrowseHistorySimple();
            historySimple.class_id = browseHistory.class_id;
            historySimple.course_id = browseHistory.course_id;
            historySimple.type = browseHistory.type;
            historySimple.class_type = browseHistory.class_type;
            historySimple.class_name = browseHistory.class_name;
            historySimple.skip_url = browseHistory.skip_url;
            historySimple.subject = browseHistory.subject;
            historySimple.claBizType = browseHistory.claBizType;
            historySimple.tagId = browseHistory.tagId;
            historySimple.tagName = browseHistory.tagName;
            historySimple.location = browseHistory.location;
            historySimple.classCapacityLabel = browseHistory.classCapacityLabel;
            historySimple.classCapacityTypeName = browseHistory.classCapacityTypeName;
            historySimple.classCapacityLabelName = browseHistory.classCapacityLabelName;
            // The custom class time takes precedence over class_date whenever it is non-empty.
            historySimple.classDate = TextUtils.isEmpty(browseHistory.cst_class_time) ? browseHistory.class_date : browseHistory.cst_class_time;

            // Names are joined with two tabs after each one, including the last. The type label is
            // the first non-empty teacherTypeName in the list. For example, A with no type and B
            // typed "Lead" give "Lead" and "A\t\tB\t\t". An empty list leaves teacher unset.
            StringBuilder teacher = new StringBuilder();
            if (!ListUtils.isEmpty(browseHistory.teacherList)) {
                String teacherType = "";
                for (BrowseHistoryInfoResult.TeacherBean teacherBean : browseHistory.teacherList) {
                    if (TextUtils.isEmpty(teacherType)) {
                        teacherType = teacherBean.teacherTypeName;
                    }
                    teacher.append(teacherBean.name).append("\t\t");
                }
                historySimple.teacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(teacherType, teacher.toString());
            }

            // This repeats the teacher logic for tutors. The raw tutor text without its label also
            // goes into the CourseCard, so it is the empty string when there are no tutors.
            StringBuilder tutor = new StringBuilder();
            if (!ListUtils.isEmpty(browseHistory.tutorTeacherList)) {
                String tutorType = "";
                for (BrowseHistoryInfoResult.TeacherBean teacherBean : browseHistory.tutorTeacherList) {
                    if (TextUtils.isEmpty(tutorType)) {
                        tutorType = teacherBean.teacherTypeName;
                    }
                    tutor.append(teacherBean.name).append("\t\t");
                }
                historySimple.tutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(tutorType, tutor.toString());
            }

            historySimple.price = PriceUtils.formatDoublePrice(price);
            StringBuffer buffer = new StringBuffer(mContext.getString(R.string
                    .hk_course_info) + "：" + "<br/>[班级名称]:");
            buffer.append(browseHistory.class_name);
            buffer.append("<br/>[" + mContext.getString(R.string.hk_course_type) + "]:");
            buffer.append(needSendMsg);
            // The price line is added only when the formatted price is non-empty and not exactly
            // "0".
            if (StringUtil.isEmpty(historySimple.price) == false && !"0".equals(historySimple.price)) {
                buffer.append("<br/>[" + mContext.getString(R.string.hk_price) + "]:");
                buffer.append(PriceUtils.formatDoublePrice(price));
            }
            buffer.append("<br/>[" + mContext.getString(R.string.hk_city) + "]:");
            // The city is the user's current city from XesCityUtils, not a field of the course.
            buffer.append(XesCityUtils.getUserCity().getCityName());
            if (!StringUtil.isEmpty(browseHistory.skip_url)) {
                buffer.append("<br/>[" + mContext.getString(R.string.hk_address) + "]:");
                buffer.append(browseHistory.skip_url);
            }
            // The hidden paragraph carries the JSON of historySimple after the visible lines.
            buffer.append("<br/><p hidden>");
            String result = new Gson().toJson(historySimple);
            buffer.append(result);
            buffer.append("</p>");

            // The context must be an Activity, since the result is set on it and it is finished.
            Activity activity = (Activity) mContext;
            Intent intent = activity.getIntent();
            intent.putExtra("need_send_message", buffer.toString());
            // The card mirrors most of historySimple but keeps the raw class_date and the
            // unlabelled tutor text. It has no teacher field here.
            CourseCard courseCard = new CourseCard();
            courseCard.claBizType = browseHistory.claBizType;
            courseCard.classId = browseHistory.class_id;
            courseCard.classType = browseHistory.class_type;
            courseCard.courseId = browseHistory.course_id;
            courseCard.className = browseHistory.class_name;
            courseCard.classCapacityLabel = browseHistory.classCapacityLabel;
            courseCard.classCapacityLabelName = browseHistory.classCapacityLabelName;
            courseCard.classCapacityTypeName = browseHistory.classCapacityTypeName;
            courseCard.tagId = browseHistory.tagId;
            courseCard.tagName = browseHistory.tagName;
            courseCard.location = browseHistory.location;
            courseCard.classDate = browseHistory.class_date;
            courseCard.tutor = tutor.toString();
            courseCard.price = PriceUtils.formatDoublePrice(price);
            intent.putExtra("CourseCard", courseCard);

            // The launching intent, now holding both extras, is returned as the result.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }

    /**
     * Caches the views of one item_browse_history layout; viewCutline is looked up but never
     * changed in bindItemView.
     */
    public class SelectCourseViewHolder extends BaseHolder {
        PYClassInfoView mPyClassinfo;
        LinearLayout mLayoutall;
        TextView tvBrowseTime;
        View viewCutline;
        TextView mClassPrice;
        ConstraintLayout mShoppingPriceLayout;
        RecyclerView rvTeacher;

        public SelectCourseViewHolder(View view) {
            super(view);
            mPyClassinfo = (PYClassInfoView) view.findViewById(R.id.py_class_info);
            mLayoutall = view.findViewById(R.id.layoutall);
            tvBrowseTime = (TextView) view.findViewById(R.id.tv_browse_time);
            viewCutline = view.findViewById(R.id.view_cutline);
            mClassPrice = view.findViewById(R.id.tv_class_price_shopping);
            mShoppingPriceLayout = view.findViewById(R.id.csl_price_layout);
            rvTeacher = view.findViewById(R.id.rv_browse_history_teacher);
        }
    }

    /**
     * This is the only state behind the LSchoolProcesser answers. It is null until the first bind.
     */
    private String classType;

    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Returns the school-level appellation in place of the given name when isLSchoolDual() holds,
     * and otherwise returns the input unchanged.
     */
    @Override
    public String getTeacherName(String s) {
        if(isLSchoolDual()){
            return SchoolLevelUtils.getTeacherAppellation();
        }
        return s;
    }

    /**
     * True only when SchoolLevelUtils reports an L school and the last bound class type counts as
     * a dual class.
     */
    @Override
    public boolean isLSchoolDual() {
        return SchoolLevelUtils.isLSchool()&&SchoolLevelUtils.isDualClass(classType);
    }
}
