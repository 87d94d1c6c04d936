/*
 * Shows a list of MyChildCourseResultBean course records as RecyclerView rows inflated from
 * item_registration. Rows are bound in one of two modes, chosen by the isSuccess flag set through
 * setSuccess. Both modes fill the same fields: rank badge, labelled title, time, place, teachers,
 * pre-count and quota badge. The non-success mode wires the delete button to the IChild callback
 * with the record's preId. The success mode instead shows a status stamp and hides the delete and
 * drag views. Each bind first stores the row's claClassType in classType, which isLSchoolDual
 * reads, so the teacher text always follows the row being bound at that moment.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.TutorInfoBean;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

import java.util.List;

public class CrossPrepareAdapter extends RecyclerView.Adapter<CrossPrepareAdapter.SimpleViewHolder> implements LSchoolProcesser {

    /**
     * Context used for strings, colors and resources during binding; inflation uses the parent's
     * context instead.
     */
    private Context mContent;
    private List<MyChildCourseResultBean> classItemsBeans;
    /**
     * Holds the claClassType of the row most recently bound; it is overwritten at the start of
     * every bind.
     */
    private String classType;
    private IChild iChild;
    /**
     * Chooses the binding path; the default false gives the list with delete buttons.
     */
    private boolean isSuccess = false;

    public CrossPrepareAdapter(Context mContent) {
        this.mContent = mContent;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called before
        // setClassItemsBeans supplies data.
        return classItemsBeans == null ? 0 : classItemsBeans.size();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registration, parent, false);

        return new SimpleViewHolder(item);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        final MyChildCourseResultBean classItemsBean = classItemsBeans.get(position);
        // The flag is read at each bind, so a change through setSuccess only affects rows bound
        // afterwards.
        if(isSuccess){
            crossSuccessListBindView(holder, classItemsBean);
        }else {
            crossListBindView(holder, classItemsBean);
        }

    }

    /**
     * Binds one row in the non-success mode; the delete listener is the only wiring it adds beyond
     * the shared fields.
     */
    private void crossListBindView(SimpleViewHolder holder, final MyChildCourseResultBean classItemsBean) {
        // Must run before isLSchoolDual below, or the teacher layout would be decided by the class
        // type of the previously bound row.
        setClassType(classItemsBean.claClassType);
        // Holders are recycled, so the badge is cleared first; an index other than 1, 2 or 3 (for
        // example 4) leaves no badge.
        holder.mTvItemNum.setBackgroundResource(0);
        if(classItemsBean.index == 1){
            holder.mTvItemNum.setBackgroundResource(R.mipmap.xesapp_cross_label_1);
        }
        if(classItemsBean.index == 2){
            holder.mTvItemNum.setBackgroundResource(R.mipmap.xesapp_cross_label_2);
        }
        if(classItemsBean.index == 3){
            holder.mTvItemNum.setBackgroundResource(R.mipmap.xesapp_cross_label_3);
        }

        // The common style is cloned so that setting this row's background does not change the
        // style shared by other rows.
        LabelTextView.LabelStyle labelStyle = holder.mTvTitle.getCommonLabelStyle().clone();
        labelStyle.background = holder.mTvTitle.getContext().getResources().getDrawable(CourseLableUtils.getLabelBgResId(classItemsBean.tagId));
        holder.mTvTitle.setLabels(new LabelTextView.Label(classItemsBean.tagName, labelStyle));
        holder.mTvTitle.setText(classItemsBean.claName);

        // cst_class_time is preferred, and claStartEndTimeNames is used when it is null or empty.
        if(TextUtils.isEmpty(classItemsBean.cst_class_time)){
            holder.mTvDate.setText(classItemsBean.claStartEndTimeNames);
        }else {
            holder.mTvDate.setText(classItemsBean.cst_class_time);
        }
        holder.mTvAddress.setText(classItemsBean.claAreaName + classItemsBean.claClassroomName);
        // In dual mode only tutor names are shown, placed in the major-teacher view, and the
        // separate tutor view is hidden.
        if(isLSchoolDual()){
            String appendTeachers = getAppendTutorTeachers(classItemsBean.tutorInfos);
            if(!TextUtils.isEmpty(appendTeachers)){
                holder.teacherLayout.setVisibility(View.VISIBLE);
                holder.mTvTutor.setVisibility(View.GONE);
                // isLSchoolDual is true here, so getTeacherName returns
                // SchoolLevelUtils.getTeacherAppellation() and the hk_assist string is not shown.
                // The text becomes appellation + "：" + "A、B" for tutors A and B.
                holder.mTvMajorTeacher.setText(getTeacherName(mContent.getString(R.string.hk_assist)) + "："+appendTeachers);
            }else {
                holder.teacherLayout.setVisibility(View.GONE);
            }
        }else {
            if(!ListUtils.isEmpty(classItemsBean.teacherInfos)){
                // Names are joined with "、" and no trailing separator: teachers A, B and C give
                // "A、B、C".
                StringBuffer sb = new StringBuffer();
                for(int i = 0;i < classItemsBean.teacherInfos.size();i++){
                    sb.append(classItemsBean.teacherInfos.get(i).teacherName);
                    if(i != classItemsBean.teacherInfos.size()-1){
                        sb.append("、");
                    }
                }
                holder.teacherLayout.setVisibility(View.VISIBLE);
                // The major-teacher string is used as a prefix directly before the joined names.
                holder.mTvMajorTeacher.setText(mContent.getString(R.string.hk_main_teacher) + sb);
            }else {
                holder.teacherLayout.setVisibility(View.GONE);
            }
            if(!ListUtils.isEmpty(classItemsBean.tutorInfos)){
                StringBuffer sb = new StringBuffer();
                for(int i = 0;i < classItemsBean.tutorInfos.size();i++){
                    sb.append(classItemsBean.tutorInfos.get(i).tutorName);
                    if(i != classItemsBean.tutorInfos.size()-1){
                        sb.append("、");
                    }
                }
                // sb is empty only when every tutorName is an empty string, for example a single
                // tutor named "".
                if(!TextUtils.isEmpty(sb)){
                    holder.mTvTutor.setVisibility(View.VISIBLE);
                    holder.mTvTutor.setText(mContent.getString(R.string.hk_assistant_teacher) + sb);
                }else {
                    holder.mTvTutor.setVisibility(View.GONE);
                }
            }else {
                holder.mTvTutor.setVisibility(View.GONE);
            }
        }

        // The pre-count shows as the number followed by the hk_aleardy_yuxuan suffix, and is
        // hidden when empty.
        if(!TextUtils.isEmpty(classItemsBean.preNum)){
            holder.mTvLeftNum.setText(classItemsBean.preNum + mContent.getResources().getString(R.string.hk_aleardy_yuxuan));
            holder.mTvLeftNum.setVisibility(View.VISIBLE);
        }else {
            holder.mTvLeftNum.setVisibility(View.GONE);
        }
        holder.mTvStartTime.setText(classItemsBean.registTimeMsg);
        //剩余名额
        if(!TextUtils.isEmpty(classItemsBean.claQuotaNum)){
            // The raw quota text is shown first. It is then checked against the tag strings in
            // order, and the first match wins: zengkai gets green styling, while rebao, shengyu
            // and yiman get red.
            holder.mTvPreNum.setVisibility(View.VISIBLE);
            holder.mTvPreNum.setText(classItemsBean.claQuotaNum);
            if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_zengkai))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_20C0CE));
                holder.mTvPreNum.setBackgroundResource(R.drawable.zk_course_time_outline_green);
            }else if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_rebao))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
            }else if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_shengyu))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
            }else if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_yiman))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
            }else {
                // Text that matches no tag is parsed as an integer. "5" becomes the shengyu prefix
                // followed by "5" in red. Zero or a negative value keeps the raw text without
                // restyling. Non-numeric text throws, the exception is caught, and the raw text
                // stays.
                try {
                    int claQuotaNum = Integer.parseInt(classItemsBean.claQuotaNum);
                    if(claQuotaNum > 0){
                        holder.mTvPreNum.setText(mContent.getString(R.string.hk_tag_shengyu)+classItemsBean.claQuotaNum);
                        holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                        holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            holder.mTvPreNum.setVisibility(View.GONE);
        }
        // The listener captures this row's bean and is replaced on every bind. A tap does nothing
        // until setiChild has supplied a callback.
        holder.delete.setOnClickListener(v -> {
            if (iChild != null) {
                iChild.delete(classItemsBean.preId);
            }
        });
    }

    /**
     * Binds one row in the success mode: the same shared fields, plus the executeRes stamp, with
     * the row controls hidden.
     */
    private void crossSuccessListBindView(SimpleViewHolder holder, MyChildCourseResultBean classItemsBean) {
        // As in the other path, this must come before isLSchoolDual is consulted.
        setClassType(classItemsBean.claClassType);
        holder.mTvItemNum.setBackgroundResource(0);
        if(classItemsBean.index == 1){
            holder.mTvItemNum.setBackgroundResource(R.mipmap.xesapp_cross_label_1);
        }
        if(classItemsBean.index == 2){
            holder.mTvItemNum.setBackgroundResource(R.mipmap.xesapp_cross_label_2);
        }
        if(classItemsBean.index == 3){
            holder.mTvItemNum.setBackgroundResource(R.mipmap.xesapp_cross_label_3);
        }
        LabelTextView.LabelStyle labelStyle = holder.mTvTitle.getCommonLabelStyle().clone();
        labelStyle.background = holder.mTvTitle.getContext().getResources().getDrawable(CourseLableUtils.getLabelBgResId(classItemsBean.tagId));
        holder.mTvTitle.setLabels(new LabelTextView.Label(classItemsBean.tagName, labelStyle));
        holder.mTvTitle.setText(classItemsBean.claName);
        if(TextUtils.isEmpty(classItemsBean.cst_class_time)){
            holder.mTvDate.setText(classItemsBean.claStartEndTimeNames);
        }else {
            holder.mTvDate.setText(classItemsBean.cst_class_time);
        }
        holder.mTvAddress.setText(classItemsBean.claAreaName + classItemsBean.claClassroomName);
        if(isLSchoolDual()){
            String appendTeachers = getAppendTutorTeachers(classItemsBean.tutorInfos);
            if(!TextUtils.isEmpty(appendTeachers)){
                holder.teacherLayout.setVisibility(View.VISIBLE);
                holder.mTvTutor.setVisibility(View.GONE);
                // Here getTeacherName also returns the appellation, because the enclosing check is
                // the same isLSchoolDual result.
                holder.mTvMajorTeacher.setText(getTeacherName(mContent.getString(R.string.hk_assist)) + "："+appendTeachers);
            }else {
                holder.teacherLayout.setVisibility(View.GONE);
            }
        }else {
            if(!ListUtils.isEmpty(classItemsBean.teacherInfos)){
                // Joins teacher names with "、"; a single teacher gives just that name.
                StringBuffer sb = new StringBuffer();
                for(int i = 0;i < classItemsBean.teacherInfos.size();i++){
                    sb.append(classItemsBean.teacherInfos.get(i).teacherName);
                    if(i != classItemsBean.teacherInfos.size()-1){
                        sb.append("、");
                    }
                }
                holder.teacherLayout.setVisibility(View.VISIBLE);
                holder.mTvMajorTeacher.setText(mContent.getString(R.string.hk_main_teacher) + sb);
            }else {
                holder.teacherLayout.setVisibility(View.GONE);
            }
            if(!ListUtils.isEmpty(classItemsBean.tutorInfos)){
                StringBuffer sb = new StringBuffer();
                for(int i = 0;i < classItemsBean.tutorInfos.size();i++){
                    sb.append(classItemsBean.tutorInfos.get(i).tutorName);
                    if(i != classItemsBean.tutorInfos.size()-1){
                        sb.append("、");
                    }
                }
                if(!TextUtils.isEmpty(sb)){
                    holder.mTvTutor.setVisibility(View.VISIBLE);
                    holder.mTvTutor.setText(mContent.getString(R.string.hk_assistant_teacher) + sb);
                }else {
                    holder.mTvTutor.setVisibility(View.GONE);
                }
            }else {
                holder.mTvTutor.setVisibility(View.GONE);
            }
        }
        // registTimeMsg is shown as given, with no empty check.
        holder.mTvStartTime.setText(classItemsBean.registTimeMsg);
        //剩余名额
        if(!TextUtils.isEmpty(classItemsBean.claQuotaNum)){
            holder.mTvPreNum.setVisibility(View.VISIBLE);
            holder.mTvPreNum.setText(classItemsBean.claQuotaNum);
            // Uses the same tag order and colours as the non-success path, so the two modes style
            // a quota badge identically.
            if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_zengkai))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_20C0CE));
                holder.mTvPreNum.setBackgroundResource(R.drawable.zk_course_time_outline_green);
            }else if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_rebao))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
            }else if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_shengyu))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
            }else if(classItemsBean.claQuotaNum.contains(mContent.getString(R.string.hk_tag_yiman))){
                holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
            }else {
                // Only a positive integer gets the shengyu prefix; text that fails to parse is
                // left as it is.
                try {
                    int claQuotaNum = Integer.parseInt(classItemsBean.claQuotaNum);
                    if(claQuotaNum > 0){
                        holder.mTvPreNum.setText(mContent.getString(R.string.hk_tag_shengyu)+classItemsBean.claQuotaNum);
                        holder.mTvPreNum.setTextColor(mContent.getResources().getColor(R.color.COLOR_FA4250));
                        holder.mTvPreNum.setBackgroundResource(R.drawable.bg_red_small_corner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            holder.mTvPreNum.setVisibility(View.GONE);
        }
        // Pre-count is set after the quota here, but the two views are independent, so the result
        // matches the other mode.
        if (!TextUtils.isEmpty(classItemsBean.preNum)) {
            holder.mTvLeftNum.setText(classItemsBean.preNum + mContent.getResources().getString(R.string.hk_aleardy_yuxuan));
            holder.mTvLeftNum.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLeftNum.setVisibility(View.GONE);
        }

        // The success stamp is shown only when executeRes is true, and hidden otherwise.
        if(classItemsBean.executeRes){
            holder.mIvStatus.setVisibility(View.VISIBLE);
            holder.mIvStatus.setBackgroundResource(R.mipmap.xesapp_seal_success_icon);
        }else {
            holder.mIvStatus.setVisibility(View.GONE);
        }
        // GONE removes the delete button from the layout.
        holder.delete.setVisibility(View.GONE);
        // INVISIBLE hides the drag image but keeps its space, so the row layout does not shift.
        holder.dragLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Joins tutor names with "、" and returns "" when ListUtils.isEmpty reports the list empty;
     * callers treat "" as "hide the teacher layout".
     */
    private String getAppendTutorTeachers(List<TutorInfoBean> evaluateTutorInfos){
        if(!ListUtils.isEmpty(evaluateTutorInfos)){
            StringBuffer sb = new StringBuffer();
            for(int i = 0;i < evaluateTutorInfos.size();i++){
                sb.append(evaluateTutorInfos.get(i).tutorName);
                if(i != evaluateTutorInfos.size()-1){
                    sb.append("、");
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public void setClassType(String classType){
        this.classType = classType;
    }
    @Override
    public String getTeacherName(String name) {
        // Returns the school-level appellation in dual mode and otherwise returns the given name
        // unchanged.
        return isLSchoolDual() ? SchoolLevelUtils.getTeacherAppellation() : name;
    }

    @Override
    public boolean isLSchoolDual() {
        // The result depends on classType, which holds whatever the last setClassType call stored.
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }

    /**
     * Only stores the flag; rows already on screen keep their mode until they are rebound.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen at the next bind
     * or count.
     */
    public void setClassItemsBeans(List<MyChildCourseResultBean> classItemsBeans) {
        this.classItemsBeans = classItemsBeans;
    }

    /**
     * Returns the same list object the adapter reads from, not a copy.
     */
    public List<MyChildCourseResultBean> getDataList() {
        return classItemsBeans;
    }

    /**
     * Looks up every row view once, so binding only sets values.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRootView;
        ImageView mTvItemNum;
        LabelTextView mTvTitle;
        TextView mTvDate;
        TextView mTvAddress;
        TextView mTvMajorTeacher;
        TextView mTvTutor;
        TextView mTvStartTime;
        TextView mTvPreNum;
        TextView mTvLeftNum;
        ImageView mIvStatus;
        TextView delete;
        ImageView dragLayout;
        LinearLayout teacherLayout;
        LinearLayout timeLyout;

        SimpleViewHolder(View itemView) {
            super(itemView);
            mRootView = (RelativeLayout) itemView.findViewById(R.id.cross_root_view);
            mTvItemNum = (ImageView) itemView.findViewById(R.id.xes_item_text);
            mTvTitle = (LabelTextView) itemView.findViewById(R.id.xes_registration_title);
            mTvDate = (TextView) itemView.findViewById(R.id.xes_registration_time);
            mTvAddress = (TextView) itemView.findViewById(R.id.xes_registration_address);
            mTvMajorTeacher = (TextView) itemView.findViewById(R.id.xes_major_teacher);
            mTvTutor = (TextView) itemView.findViewById(R.id.xes_tutor_teacher);
            mTvStartTime = (TextView) itemView.findViewById(R.id.cross_start_time);
            mTvPreNum = (TextView) itemView.findViewById(R.id.xes_pre_numb);
            mTvLeftNum = (TextView) itemView.findViewById(R.id.xes_left_number_child);
            mIvStatus = (ImageView) itemView.findViewById(R.id.xes_report_status);
            delete = (TextView) itemView.findViewById(R.id.delete_course);
            dragLayout = (ImageView) itemView.findViewById(R.id.drag_img);
            teacherLayout = itemView.findViewById(R.id.teacher_layout);
            timeLyout = itemView.findViewById(R.id.view_time_layout);
        }
    }

    public void setiChild(IChild iChild) {
        this.iChild = iChild;
    }
    /**
     * Receives the preId of the row whose delete button was tapped.
     */
    public interface IChild {
        void delete(String id);
    }
}
