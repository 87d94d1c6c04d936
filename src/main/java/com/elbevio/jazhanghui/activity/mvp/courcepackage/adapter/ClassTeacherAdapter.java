/*
 * Shows a vertical list of teacher choices and reports taps back through IOnTeacherClick; after
 * any row tap exactly one bean is marked selected. Each ConvertTeacherBean becomes either a
 * single-teacher row or, for a group with two or more members, a row holding a horizontal inner
 * list built by TeacherGroupAdapter. Callers must pass the list through setTeacher before rows
 * bind. Selection is written straight into the select flags of the beans in that list, so the
 * caller sees it. The mode given at construction picks the role label shown on every teacher, in
 * both row kinds.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassSelectConditionBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ConvertTeacherBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller through setTeacher; it is null until then, which getItemCount treats
     * as an empty list.
     */
    private List<ConvertTeacherBean> mTeacher;
    private LayoutInflater mLayoutInflater;
    private IOnTeacherClick mOnTeacherClick;
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SINGLE = 1;
    public static final int TEACHING = 1;
    public static final int INSTRUCT = 2;
    /**
     * TEACHING shows the teaching label; any other value, INSTRUCT included, shows the instruct
     * label.
     */
    private int mMode;
    /**
     * Press start time for the group touch filter, in epoch milliseconds. One field serves every
     * group row, and a move sets it to -2000 so the following release cannot count as a tap.
     */
    private long time = 0;


    public ClassTeacherAdapter(Context context, int mode) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mMode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // A group bean with two or more members gets the group layout. A one-member group, or any
        // other bean, falls to the single layout, which then shows that lone member from
        // mSelectTeacherBean; for example, a group of size 1 returns TYPE_SINGLE.
        return mTeacher.get(position).type == ConvertTeacherBean.GROUP_TEACHER && mTeacher.get(position).mSelectTeacherBean.size() > 1 ?
                TYPE_GROUP : TYPE_SINGLE;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns, so in
        // practice a holder is always built.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_GROUP:
                view = mLayoutInflater.inflate(R.layout.item_class_group_teacher, parent, false);
                viewHolder = new TeacherGroupViewHolder(view);
                break;
            case TYPE_SINGLE:
                view = mLayoutInflater.inflate(R.layout.item_class_teacher, parent, false);
                viewHolder = new TeacherViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConvertTeacherBean teacherBean = mTeacher.get(position);
        switch (getItemViewType(position)) {
            case TYPE_GROUP:
                TeacherGroupViewHolder teacherGroupViewHolder = (TeacherGroupViewHolder) holder;
                // A new inner adapter and layout manager are built on every bind, so a recycled
                // holder shows the members of the bean now at this position.
                LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                TeacherGroupAdapter adapter = new TeacherGroupAdapter(mContext, teacherBean.mSelectTeacherBean, mMode);
                // The group check mark follows the bean's select flag, which the whole-row click
                // below maintains.
                teacherGroupViewHolder.tvCheckGroupTeacher.setSelected(teacherBean.select);
                teacherGroupViewHolder.rvTeacherGroup.setLayoutManager(manager);
                teacherGroupViewHolder.rvTeacherGroup.setAdapter(adapter);
                // A short tap on the inner list selects the whole item; a drag does not
                teacherGroupViewHolder.rvTeacherGroup.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        time = System.currentTimeMillis();
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        time = -2000;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Worked case: down at t and up at t+300 gives 300 < 2000, so the row is
                        // clicked and the release is consumed. After any move, time is -2000 and
                        // now minus -2000 is far above 2000, so no tap is counted.
                        if (System.currentTimeMillis() - time < 2000) {
                            holder.itemView.performClick();
                            return true;
                        }
                    }
                    // Returning false leaves down, move and slow releases to the inner
                    // RecyclerView, so it can still scroll sideways; a press held 2000 ms or more
                    // does not select the row.
                    return false;
                });
                break;
            case TYPE_SINGLE:
                TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
                teacherViewHolder.tvCheckTeacher.setSelected(teacherBean.select);
                // A null member list marks a plain teacher whose own fields are shown. Otherwise
                // the first member stands in for the whole bean, which covers the one-member group
                // case from getItemViewType.
                if (teacherBean.mSelectTeacherBean == null) {
                    ImageLoaderManager.getInstance().loadCircleBorderTopImage(teacherBean.picture_url, R.mipmap.xesapp_mine,
                            teacherViewHolder.teacherPhoto, 1, 0);
                    teacherViewHolder.tvTeacherName.setText(teacherBean.name);
                    // Old tags are removed first, so a reused holder shows only this teacher's
                    // tags.
                    teacherViewHolder.teacherTag.removeAllViews();
                    if (teacherViewHolder.teacherTag.getChildCount() == 0) {
                        // Tags are added in this order: degree if non-empty, years of teaching if
                        // above zero (formatted through R.string.teach_year), then school unless
                        // StringUtil.isSpace rejects it.
                        if (!StringUtil.isEmpty(teacherBean.school_degree_name)) {
                            teacherViewHolder.teacherTag.addView(createTextView(teacherBean.school_degree_name));
                        }
                        if (teacherBean.tea_age > 0) {
                            teacherViewHolder.teacherTag.addView(createTextView(mContext.getString(R.string.teach_year, teacherBean.tea_age)));
                        }
                        if (!StringUtil.isSpace(teacherBean.graduation_school)) {
                            teacherViewHolder.teacherTag.addView(createTextView(teacherBean.graduation_school));
                        }
                    }
                    // The FlowLayout is set to GONE when no tag was added, so a teacher without
                    // tags leaves no empty gap.
                    teacherViewHolder.teacherTag.setVisibility(teacherViewHolder.teacherTag.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    // Only the first member is read. For a group bean that reaches this layout, it
                    // is the sole member.
                    ClassSelectConditionBean.TeacherBean selectTeacher = teacherBean.mSelectTeacherBean.get(0);
                    ImageLoaderManager.getInstance().loadCircleBorderTopImage(selectTeacher.picture_url, R.mipmap.xesapp_mine,
                            teacherViewHolder.teacherPhoto, 1, 0);
                    teacherViewHolder.tvTeacherName.setText(selectTeacher.name);
                    teacherViewHolder.teacherTag.removeAllViews();
                    if (teacherViewHolder.teacherTag.getChildCount() == 0) {
                        if (!StringUtil.isEmpty(selectTeacher.school_degree_name)) {
                            teacherViewHolder.teacherTag.addView(createTextView(selectTeacher.school_degree_name));
                        }
                        if (selectTeacher.tea_age > 0) {
                            teacherViewHolder.teacherTag.addView(createTextView(mContext.getString(R.string.teach_year, selectTeacher.tea_age)));
                        }
                        if (!StringUtil.isSpace(selectTeacher.graduation_school)) {
                            teacherViewHolder.teacherTag.addView(createTextView(selectTeacher.graduation_school));
                        }
                        teacherViewHolder.teacherTag.setVisibility(teacherViewHolder.teacherTag.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
                // The role label depends only on the adapter mode, not on the bean.
                teacherViewHolder.tvTeacherMode.setText(mMode == TEACHING ? mContext.getString(R.string.teaching) : mContext.getString(R.string.instruct));
                // throttleFirst passes only the first click in each one-second window, so two taps
                // 300 ms apart report the teacher once. Photo and name report the same id.
                RxView.clicks(teacherViewHolder.teacherPhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                    if (mOnTeacherClick != null) {
                        // Group beans report their first member's id, and plain beans report their
                        // own teacher_id.
                        if (teacherBean.type == ConvertTeacherBean.GROUP_TEACHER) {
                            mOnTeacherClick.onTeacherPhotoClicked(teacherBean.mSelectTeacherBean.get(0).teacher_id);
                        } else {
                            mOnTeacherClick.onTeacherPhotoClicked(teacherBean.teacher_id);
                        }
                    }
                });
                RxView.clicks(teacherViewHolder.tvTeacherName).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                    if (mOnTeacherClick != null) {
                        if (teacherBean.type == ConvertTeacherBean.GROUP_TEACHER) {
                            mOnTeacherClick.onTeacherPhotoClicked(teacherBean.mSelectTeacherBean.get(0).teacher_id);
                        } else {
                            mOnTeacherClick.onTeacherPhotoClicked(teacherBean.teacher_id);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // The whole-row click applies to both row kinds. For group rows it is also reached through
        // performClick from the touch filter above.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Tapping the row that is already selected does nothing, so the listener is not told
            // twice.
            if (!teacherBean.select) {
                // Every flag is cleared before this one is set, which keeps a single selection.
                // notifyDataSetChanged then rebinds all rows so each check mark matches its flag.
                for (ConvertTeacherBean tb : mTeacher) {
                    tb.select = false;
                }
                teacherBean.select = true;
                notifyDataSetChanged();
                if (mOnTeacherClick != null) {
                    mOnTeacherClick.onTeacherClick(teacherBean);
                }
            }
        });
    }

    /**
     * Builds one tag chip: a single line, 20dp tall, with a 5dp gap to its right, 6dp side padding
     * and centred 11sp text on a rounded background. Sizes are converted through ScreenUtil.dip2px
     * for this context.
     */
    private TextView createTextView(String info) {
        TextView tv = new TextView(mContext);
        tv.setText(info);
        tv.setLines(1);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(mContext, 20));
        marginLayoutParams.setMargins(0, 0, ScreenUtil.dip2px(mContext, 5), 0);
        tv.setLayoutParams(marginLayoutParams);
        tv.setPadding(ScreenUtil.dip2px(mContext, 6), 0, ScreenUtil.dip2px(mContext, 6), 0);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_d8d8d8));
        tv.setTextSize(11);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_ff666666));
        return tv;
    }

    @Override
    public int getItemCount() {
        return mTeacher == null ? 0 : mTeacher.size();
    }

    /**
     * Keeps the caller's list reference itself and rebinds every row; later selection writes into
     * these same beans.
     */
    public void setTeacher(List<ConvertTeacherBean> teacher) {
        mTeacher = teacher;
        notifyDataSetChanged();
    }

    public void setOnTeacherClick(IOnTeacherClick onTeacherClick) {
        mOnTeacherClick = onTeacherClick;
    }

    /**
     * onTeacherClick fires only on a new selection. onTeacherPhotoClicked fires from photo or name
     * taps, in single rows and in inner group members, with that teacher's id.
     */
    public interface IOnTeacherClick {
        void onTeacherClick(ConvertTeacherBean teacherBean);

        void onTeacherPhotoClicked(String teacher_id);
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        TextView tvCheckTeacher;
        ImageView teacherPhoto;
        TextView tvTeacherName;
        TextView tvTeacherMode;
        FlowLayout teacherTag;
        ConstraintLayout teacherInfo;

        public TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCheckTeacher = itemView.findViewById(R.id.tvCheckTeacher);
            teacherPhoto = itemView.findViewById(R.id.teacherPhoto);
            tvTeacherName = itemView.findViewById(R.id.tvTeacherName);
            tvTeacherMode = itemView.findViewById(R.id.tvTeacherMode);
            teacherTag = itemView.findViewById(R.id.teacherTag);
            teacherInfo = itemView.findViewById(R.id.teacherInfo);
        }
    }

    class TeacherGroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvCheckGroupTeacher;
        RecyclerView rvTeacherGroup;

        public TeacherGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCheckGroupTeacher = itemView.findViewById(R.id.tvCheckGroupTeacher);
            rvTeacherGroup = itemView.findViewById(R.id.rvTeacherGroup);
        }
    }

    /**
     * Binds each member of a multi-teacher group into the horizontal inner list with the same
     * photo, name, role label and tag chips as a single row, but without a selection mark.
     */
    class TeacherGroupAdapter extends BaseRecycleAdapter<ClassSelectConditionBean.TeacherBean> {

        private int mMode;

        public TeacherGroupAdapter(Context context, List<ClassSelectConditionBean.TeacherBean> mDatas, int mode) {
            super(context, mDatas);
            mMode = mode;
        }

        @Override
        protected BaseHolder getViewholder(View view) {
            // Returns the inner TeacherGroupViewHolder declared below, which shadows the outer
            // class of the same name inside this adapter.
            return new TeacherGroupViewHolder(view);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_group_teacher;
        }

        @Override
        protected void bindItemView(BaseHolder holder, ClassSelectConditionBean.TeacherBean data, int position) {
            TeacherGroupViewHolder teacherGroupViewHolder = (TeacherGroupViewHolder) holder;
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(data.picture_url, R.mipmap.xesapp_mine,
                    teacherGroupViewHolder.teacherGroupPhoto, 1, 0);
            teacherGroupViewHolder.tvTeacherGroupMode.setText(mMode == TEACHING ? mContext.getString(R.string.teaching) : mContext.getString(R.string.instruct));
            teacherGroupViewHolder.tvTeacherGroupName.setText(data.name);
            // Same rule as single rows: old tags are removed before this member's are added.
            teacherGroupViewHolder.teacherGroupTag.removeAllViews();
            if (teacherGroupViewHolder.teacherGroupTag.getChildCount() == 0) {
                if (!StringUtil.isEmpty(data.school_degree_name)) {
                    teacherGroupViewHolder.teacherGroupTag.addView(createTextView(data.school_degree_name));
                }
                if (data.tea_age > 0) {
                    teacherGroupViewHolder.teacherGroupTag.addView(createTextView(mContext.getString(R.string.teach_year, data.tea_age)));
                }
                if (!StringUtil.isSpace(data.graduation_school)) {
                    teacherGroupViewHolder.teacherGroupTag.addView(createTextView(data.graduation_school));
                }
            }
            teacherGroupViewHolder.teacherGroupTag.setVisibility(teacherGroupViewHolder.teacherGroupTag.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            // Member taps go to the outer adapter's listener with this member's own id, throttled
            // to one per second like single rows.
            RxView.clicks(teacherGroupViewHolder.teacherGroupPhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                if (mOnTeacherClick != null) {
                    mOnTeacherClick.onTeacherPhotoClicked(data.teacher_id);
                }
            });
            RxView.clicks(teacherGroupViewHolder.tvTeacherGroupName).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                if (mOnTeacherClick != null) {
                    mOnTeacherClick.onTeacherPhotoClicked(data.teacher_id);
                }
            });
        }

        class TeacherGroupViewHolder extends BaseHolder {
            ImageView teacherGroupPhoto;
            TextView tvTeacherGroupName;
            TextView tvTeacherGroupMode;
            FlowLayout teacherGroupTag;

            public TeacherGroupViewHolder(View itemView) {
                super(itemView);
                teacherGroupPhoto = itemView.findViewById(R.id.teacherGroupPhoto);
                tvTeacherGroupName = itemView.findViewById(R.id.tvTeacherGroupName);
                tvTeacherGroupMode = itemView.findViewById(R.id.tvTeacherGroupMode);
                teacherGroupTag = itemView.findViewById(R.id.teacherGroupTag);
            }
        }
    }
}
