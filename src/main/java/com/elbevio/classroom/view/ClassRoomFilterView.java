/*
 * A filter bar for a class list: a horizontal row of course-type tabs sits above three dropdown
 * labels for subject, learning status and year. setSourceData fills the lists and picks a default
 * for each dropdown. Tapping a label opens one shared popup grid for that list. A pick in the
 * grid, or a tap on a different type tab, updates the selection fields, resets the dependent
 * filters to their first entries and then notifies the OnSelectChangedListener. The dropdown
 * labels are always redrawn through the setSelected* methods, which keep label text, colour, icon
 * and visibility in step with the selected item.
 */
package com.elbevio.classroom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.popwindow.CommonPopupWindow;
import com.elbevio.classroom.R;
import com.elbevio.classroom.view.adapter.ClassFilterPopupAdapter;
import com.elbevio.classroom.view.model.ClassFilterModel;
import com.elbevio.classroom.view.model.ClassStatusModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.classroom.view.model.ClassTermModel;
import com.elbevio.classroom.view.model.ClassYearModel;
import com.elbevio.classroom.view.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的班级筛选控件，包含类型tab列表，科目、学习中、年份筛选
 * </p>
 */
public class ClassRoomFilterView extends FrameLayout {

    protected RecyclerView mTypeList;    //上面的类型列表
    protected TextView mTvSubject;       //筛选科目
    protected TextView mTvClassState;    //筛选学习中
    protected TextView mTvYear;          //筛选年份
    private final List<ClassSubjectModel> mSubjectList = new ArrayList<>();      //科目数据
    private final List<ClassStatusModel> mClassStatusList = new ArrayList<>();  //学习中数据
    private final List<ClassYearModel> mYearList = new ArrayList<>();           //年份数据
    private ClassSubjectModel mSelectedSubject = null;      //当前选中的科目
    private ClassStatusModel mSelectedStatus = null;        //当前选中的班级学习状态
    private ClassTermModel mSelectedType = null;            //当前选中的课程类型
    private ClassYearModel mSelectedYear = null;            //当前选中的年份
    private boolean isLightStyle = false;                   //是否是浅色模式

    /**
     * Holds the same list object passed in through setSourceData; it is assigned, not copied, and
     * stays null until data arrives.
     */
    private List<ClassTermModel> mClassTypeList;
    /**
     * Created on the first dropdown tap and then reused by all three labels; only its list
     * contents and selection change between opens.
     */
    private CommonPopupWindow mSelectPopupWindow;
    /**
     * May be null; every callback site checks for null before calling it.
     */
    private OnSelectChangedListener mOnSelectChangedListener;

    /**
     * The flag is read only when the popup is first built, so it must be set before the first
     * dropdown tap to take effect.
     */
    public void setLightStyle(boolean isLightStyle) {
        this.isLightStyle = isLightStyle;
    }

    /**
     * Every constructor calls init, so the view is inflated and wired whichever constructor the
     * framework uses.
     */
    public ClassRoomFilterView(Context context) {
        super(context);
        init();
    }

    public ClassRoomFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClassRoomFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children to this FrameLayout, which is
        // what lets the findViewById calls below resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.classroom_view_class_room_filter, this);

        mTypeList = findViewById(R.id.type_list);
        mTypeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTypeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Gives every tab except the first a 12dp left gap, so the row starts flush with
                // the view's left edge.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.left = ScreenUtil.dip2px(getContext(), 12);
                } else {
                    /** 第一个item 特殊处理 左边距为0 */
                    outRect.left = 0;
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });
        // The adapter reads mClassTypeList directly, so the row shows no tabs until setSourceData
        // supplies a list.
        mTypeList.setAdapter(new TypeListAdapter());

        mTvSubject = findViewById(R.id.tv_subject);
        mTvClassState = findViewById(R.id.tv_class_state);
        mTvYear = findViewById(R.id.tv_year);

        // Switches the label to its open look (pull icon, red text) before showing the popup; the
        // popup's dismiss listener puts the normal look back by calling the setters again.
        mTvSubject.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_icon_pull), null);
            ((TextView)v).setTextColor(getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
            showSelectPopWindow(mSubjectList, mSelectedSubject);
        });
        mTvYear.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_icon_pull), null);
            ((TextView)v).setTextColor(getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
            showSelectPopWindow(mYearList, mSelectedYear);
        });
        mTvClassState.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_icon_pull), null);
            ((TextView)v).setTextColor(getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
            showSelectPopWindow(mClassStatusList, mSelectedStatus);
        });
    }


    /**
     * Only repaints the tab row so the highlight moves; it does not reset the other filters or
     * notify the listener.
     */
    public final void setSelectedType(ClassTermModel type) {
        mSelectedType = type;
        mTypeList.getAdapter().notifyDataSetChanged();
    }

    /**
     * There are three display states: null hides the label, an item with an empty id shows the
     * placeholder text in dark colour, and any other item shows its own name in red with the red
     * triangle.
     */
    public final void setSelectedSubject(ClassSubjectModel subject) {
        mSelectedSubject = subject;
        if (subject == null) {
            mTvSubject.setVisibility(GONE);
        } else {
            // An empty id marks the placeholder "all" entry, so the label falls back to the
            // generic subject title instead of the item name.
            if (TextUtils.isEmpty(subject.getFilterItemId())) {
                mTvSubject.setVisibility(VISIBLE);
                mTvSubject.setText("科目");
                mTvSubject.setTextColor(getResources().getColor(R.color.COLOR_0F1114));
                mTvSubject.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_filter_triangle_down), null);
            } else {
                mTvSubject.setVisibility(VISIBLE);
                mTvSubject.setText(mSelectedSubject.getFilterItemName());
                mTvSubject.setTextColor(getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                mTvSubject.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_filter_triangle_down_red), null);
            }
        }
    }

    /**
     * Follows the same null, empty-id and named states as setSelectedSubject, using the status
     * label and placeholder text.
     */
    public final void setSelectedStatus(ClassStatusModel status) {
        mSelectedStatus = status;
        if (status == null) {
            mTvClassState.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(status.getFilterItemId())) {
                mTvClassState.setVisibility(VISIBLE);
                mTvClassState.setText("学习中");
                mTvClassState.setTextColor(getResources().getColor(R.color.COLOR_0F1114));
                mTvClassState.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_filter_triangle_down), null);
            } else {
                mTvClassState.setVisibility(VISIBLE);
                mTvClassState.setText(mSelectedStatus.getFilterItemName());
                mTvClassState.setTextColor(getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                mTvClassState.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_filter_triangle_down_red), null);
            }
        }
    }

    /**
     * Follows the same three states as setSelectedSubject, applied to the year label.
     */
    public final void setSelectedYear(ClassYearModel year) {
        mSelectedYear = year;
        if (year == null) {
            mTvYear.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(year.getFilterItemId())) {
                mTvYear.setVisibility(VISIBLE);
                mTvYear.setText("年份");
                mTvYear.setTextColor(getResources().getColor(R.color.COLOR_0F1114));
                mTvYear.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_filter_triangle_down), null);
            } else {
                mTvYear.setVisibility(VISIBLE);
                mTvYear.setText(mSelectedYear.getFilterItemName());
                mTvYear.setTextColor(getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                mTvYear.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.classroom_filter_triangle_down_red), null);
            }
        }

    }

    /**
     * Returns the live list reference, or null before any data has been set.
     */
    public final List<ClassTermModel> getClassTypeList() {
        return mClassTypeList;
    }

    public final ClassTermModel getSelectedType() {
        return mSelectedType;
    }

    public final ClassSubjectModel getSelectedSubject() {
        return mSelectedSubject;
    }

    public final ClassStatusModel getSelectedStatus() {
        return mSelectedStatus;
    }

    public final ClassYearModel getSelectedYear() {
        return mSelectedYear;
    }

    /**
     * 设置外部传入的筛选列表
     */
    public void setSourceData(ClassFilterModel data) {
        // A null model leaves every list and selection unchanged.
        if (data == null) {
            return;
        }
        //课程类型
        mClassTypeList = data.courseTermList;
        // The type tabs are rebuilt, but mSelectedType is not touched, so a stale selection stays
        // highlighted only if its courseTermType still matches a tab.
        mTypeList.getAdapter().notifyDataSetChanged();

        //科目
        mSubjectList.clear();
        // A null subject list hides the label. An empty but non-null list clears the choices and
        // keeps the current selection as it is.
        if (data.subjectList != null) {
            mSubjectList.addAll(data.subjectList);
            // An existing selection is kept even when it is absent from the new list; the first
            // entry is picked only when nothing is selected yet.
            if (getSelectedSubject() == null && !mSubjectList.isEmpty()) {
                setSelectedSubject(mSubjectList.get(0));
            }
        } else {
            setSelectedSubject(null);
        }

        //班级学习中
        mClassStatusList.clear();
        if (data.classStatusList != null) {
            mClassStatusList.addAll(data.classStatusList);
            if (getSelectedStatus() == null && !mClassStatusList.isEmpty()) {
                setSelectedStatus(mClassStatusList.get(0));
            }
        } else {
            setSelectedStatus(null);
        }

        //年份
        mYearList.clear();
        // Year differs from subject and status: an empty list also hides the label, because a
        // non-empty list is required before anything is added.
        if (data.completeYears != null && data.completeYears.size() > 0) {
            mYearList.addAll(data.completeYears);
            if (getSelectedYear() == null) {
                setSelectedYear(mYearList.get(0));
            }
        } else {
            setSelectedYear(null);
        }

        // If the popup is open, its grid is refreshed so it reflects the lists that were just
        // refilled.
        if (mSelectPopupWindow != null && mSelectPopupWindow.isShowing()) {
            RecyclerView list = (RecyclerView) mSelectPopupWindow.getContentView().findViewById(R.id.recyclerView_filter);
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    //弹出下拉选择功能
    private void showSelectPopWindow(List<? extends FilterItem> list, FilterItem onChecked) {
        // The popup, its decoration, adapter and listeners are built only once; later calls skip
        // this block and only swap data.
        if (mSelectPopupWindow == null) {
            mSelectPopupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1f)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(0)
                    .create();
            // A tap on the content view outside any grid item closes the popup.
            mSelectPopupWindow.getContentView().setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                mSelectPopupWindow.dismiss();
            });
            RecyclerView recyclerView = mSelectPopupWindow.getContentView().findViewById(R.id.recyclerView_filter);
            // The light background is applied only at creation, so changing isLightStyle later
            // does not restyle the existing popup.
            if (isLightStyle) {
                recyclerView.setBackgroundResource(R.drawable.classroom_shape_bottom_raduis_8_f5f6f7);
            }
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Column padding follows the same threshold as spanCount below. With more than
                    // two items there are three columns: column 0 gets 20dp left and 0 right,
                    // column 1 gets 12dp on each side, and column 2 gets 0 left and 20dp right.
                    // For example, position 4 gives 4 % 3 = 1, the middle column.
                    if (parent.getAdapter().getItemCount() > 2) {
                        int position = parent.getChildAdapterPosition(view);
                        if (position % 3 == 0) {
                            outRect.right = ScreenUtil.dip2px(getContext(), 0);
                            outRect.left = ScreenUtil.dip2px(getContext(), 20);
                        } else {
                            if (position % 3 == 1) {
                                outRect.right = ScreenUtil.dip2px(getContext(), 12);
                                outRect.left = ScreenUtil.dip2px(getContext(), 12);
                            } else {
                                outRect.right = ScreenUtil.dip2px(getContext(), 20);
                                outRect.left = ScreenUtil.dip2px(getContext(), 0);
                            }
                        }
                    } else {
                        // With two or fewer items there are two columns. Position 0 gets 20dp left
                        // and 6dp right; position 1 gets 6dp left and 20dp right.
                        int position = parent.getChildAdapterPosition(view);
                        if (position % 2 == 0) {
                            outRect.left = ScreenUtil.dip2px(getContext(), 20);
                            outRect.right = ScreenUtil.dip2px(getContext(), 6);
                        } else {
                            outRect.left = ScreenUtil.dip2px(getContext(), 6);
                            outRect.right = ScreenUtil.dip2px(getContext(), 20);
                        }
                    }
                }
            });
            // The adapter is built with the light flag read at creation time, so its item styling
            // is also fixed after the first open.
            ClassFilterPopupAdapter adapter = new ClassFilterPopupAdapter(isLightStyle);
            // The item's concrete type shows which filter changed, and each kind resets the
            // filters that depend on it.
            adapter.setOnItemClickListener((filterItem) -> {
                if (filterItem instanceof ClassYearModel) {
                    //更改了年份筛选
                    setSelectedYear((ClassYearModel) filterItem);
                } else if (filterItem instanceof ClassSubjectModel) {
                    //更改了科目筛选
                    setSelectedSubject((ClassSubjectModel) filterItem);
                    //年份切换到全部
                    if (mYearList.size() > 0) {
                        setSelectedYear(mYearList.get(0));
                    }
                    mYearList.clear();
                } else if (filterItem instanceof ClassStatusModel) {
                    //更改了状态筛选
                    setSelectedStatus((ClassStatusModel) filterItem);
                    //科目切换到全部
                    if (mSubjectList.size() > 0) {
                        // A status change resets the subject to its first entry, hides the year
                        // label by selecting null and empties the year list.
                        setSelectedSubject(mSubjectList.get(0));
                    }
                    //年份也切换到全部
                    setSelectedYear(null);
                    mYearList.clear();

                }
                // The listener is called after the selections are updated, so its getters already
                // return the new values.
                if (null != mOnSelectChangedListener) {
                    mOnSelectChangedListener.onSelectChanged(this, filterItem);
                }
                mSelectPopupWindow.dismiss();
            });
            recyclerView.setAdapter(adapter);
            // Calling each setter with its current value restores the closed-state icon and colour
            // that the label click had replaced.
            mSelectPopupWindow.setOnDismissListener(() -> {
                setSelectedStatus(getSelectedStatus());
                setSelectedSubject(getSelectedSubject());
                setSelectedYear(getSelectedYear());

            });
        }
        // This runs on every open: it sets a fresh grid, the list for the tapped label and the
        // item to show as checked.
        RecyclerView recyclerView = mSelectPopupWindow.getContentView().findViewById(R.id.recyclerView_filter);
        // Three columns for more than two items, otherwise two. For example, a two-item year list
        // gives spanCount 2, which matches the decoration's two-column padding.
        int spanCount = (list != null && list.size() > 2) ? 3 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        ClassFilterPopupAdapter adapter = (ClassFilterPopupAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setList(list);
            adapter.setSelectedItem(onChecked);
        }
        // The popup is anchored below this whole filter view, not below the tapped label.
        mSelectPopupWindow.showAsDropDown(this);
        // A failure in the colour overlay is only printed and does not stop the popup from
        // showing.
        try {
            EyeProtection.trySetEyeProtectionColor((View) mSelectPopupWindow.getContentView().findViewById(R.id.recyclerView_filter));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called after a type tab has already become the selected type; it moves each dropdown back to
     * its first entry and then reports the tab's item.
     */
    private void classTypeChanged(FilterItem item) {
        //课程类型 科目 切换到全部
        if (mSubjectList.size() > 0) {
            setSelectedSubject(mSubjectList.get(0));
        }
        //班级学习中 切换到全部
        if (mClassStatusList.size() > 0) {
            setSelectedStatus(mClassStatusList.get(0));
        }
        //年份 切换到全部
        if (mYearList.size() > 0) {
            setSelectedYear(mYearList.get(0));
        }

        if (mOnSelectChangedListener != null) {
            mOnSelectChangedListener.onSelectChanged(ClassRoomFilterView.this, item);
        }
    }


    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        mOnSelectChangedListener = onSelectChangedListener;
    }

    /**
     * Shows mClassTypeList as tabs and highlights the tab whose courseTermType matches
     * mSelectedType.
     */
    private class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeViewHolder> {

        @NonNull
        @Override
        public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = View.inflate(getContext(), R.layout.classroom_filter_item_classtype, null);
            return new TypeViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
            // Only called for positions below getItemCount, which is 0 while mClassTypeList is
            // null.
            holder.setData(mClassTypeList.get(position));
        }

        @Override
        public int getItemCount() {
            return mClassTypeList == null ? 0 : mClassTypeList.size();
        }

        /**
         * Holds the model of the item last bound to it, so a recycled row reacts with its current
         * item rather than the one it was created for.
         */
        class TypeViewHolder extends RecyclerView.ViewHolder {

            private final TextView classType;
            private final TextView classTypeNotice;
            private final View classTypeIndicator;

            public TypeViewHolder(View itemView) {
                super(itemView);
                classType = itemView.findViewById(R.id.class_type);
                classTypeNotice = itemView.findViewById(R.id.class_type_notice);
                classTypeIndicator = itemView.findViewById(R.id.class_type_indicator);

                // Reads classTermModel at click time. A tap on the already selected type does
                // nothing; any other tap selects it and resets the dropdowns.
                itemView.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    ClassTermModel type = getSelectedType();
                    if (type == null || !type.courseTermType.equals(classTermModel.courseTermType)) {
                        setSelectedType(classTermModel);
                        classTypeChanged(classTermModel);
                    }
                });
            }

            /**
             * Set by setData on each bind and read by the click listener.
             */
            private ClassTermModel classTermModel;

            /**
             * The reminder text is shown only when it is non-empty, and the selected tab hides it
             * again further down.
             */
            public void setData(ClassTermModel classTermModel) {
                this.classTermModel = classTermModel;
                classTypeNotice.setVisibility(View.INVISIBLE);
                if (classTermModel.curriculumRemind != null && !TextUtils.isEmpty(classTermModel.curriculumRemind.curriculumRemindText)) {
                    classTypeNotice.setText(classTermModel.curriculumRemind.curriculumRemindText);
                    classTypeNotice.setVisibility(View.VISIBLE);
                } else {
                    classTypeNotice.setVisibility(View.INVISIBLE);
                }

                classType.setText(classTermModel.getFilterItemName());

                // Types are matched by courseTermType, not object identity, so a new model with
                // the same type value still shows as selected.
                if (mSelectedType != null && TextUtils.equals(classTermModel.courseTermType, mSelectedType.courseTermType)) {
                    classTypeNotice.setVisibility(View.INVISIBLE);
                    classType.setTextColor(getResources().getColor(R.color.COLOR_0F1114));
                    classType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    classTypeIndicator.setVisibility(View.VISIBLE);
                } else {
                    // An unselected tab gets grey 16dp text and no indicator, against dark 18dp
                    // text with the indicator for the selected tab.
                    classType.setTextColor(Color.parseColor("#565D66"));
                    classType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    classTypeIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Fired both for dropdown picks and for type tab changes; item is the newly chosen model of
     * whichever kind changed.
     */
    public interface OnSelectChangedListener {
        /**
         * 选中的item改变
         *
         * @param item         选中的 ClassTermModel|ClassSubjectModel|ClassStatusModel|ClassYearModel 对象
         */
        void onSelectChanged(ClassRoomFilterView filterView, FilterItem item);
    }
}
