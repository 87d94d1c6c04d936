/*
 * Shows a grid of selectable filter chips for several kinds of filter model, each with a title and
 * a selected flag. The untyped list from setList is read at bind time by checking each entry's
 * class for its title and flag. Each chip gets an equal column width worked out when holders are
 * created. A tap goes through onItemClick, which marks only the entries whose id matches the
 * tapped one, reports it to the FilterImpl callback and redraws; the list must hold one model type
 * at a time.
 */
package com.elbevio.classroom.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomTimeFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusFilterBean;
import com.elbevio.classroom.view.inter.FilterImpl;
import com.elbevio.classroom.view.model.ClassProductTypeModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.classroom.view.model.ClassYearModel;

import java.util.List;

public class ClassFilterAdapter extends RecyclerView.Adapter<ClassFilterAdapter.FilterHolder> {

    /**
     * Shared by reference with the caller: onItemClick writes the selected flags straight into
     * these objects, so the caller's models reflect the choice too.
     */
    private List list;

    private int mSpanCount;
    /**
     * Width in pixels given to every chip; it stays 0 until onCreateViewHolder runs, which always
     * happens before a holder is bound.
     */
    private int mSpanWidth = 0;//条目宽度

    public ClassFilterAdapter(Context context, int spanCount) {
        this.mSpanCount = spanCount;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_item_filter, parent, false);
        // Splits the screen width among the columns after reserving (spanCount - 1) * 14 + 40 dp
        // for gaps and edges. With spanCount 3 that is 68 dp; if dip2px turns it into 204 px on a
        // 1080 px screen, each chip gets (1080 - 204) / 3 = 292 px. It is recomputed for every new
        // holder.
        mSpanWidth = (ScreenUtil.getScreenWidth(parent.getContext()) - ScreenUtil.dip2px(parent.getContext(), (mSpanCount - 1) * 14 + 40)) / mSpanCount;
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        // Sizing runs before the null check, so even a null entry fills a correctly sized cell.
        initViewSize(holder, position);
        Object item = list.get(position);
        if (item == null) {
            return;
        }
        // An entry of a type not matched below keeps a null title and false, so it shows as a
        // blank, unselected chip.
        String title = null;
        boolean selected = false;
        if (item instanceof ClassSubjectModel) {//分类信息
            title = ((ClassSubjectModel) item).subjectName;
            selected = ((ClassSubjectModel) item).selected;
        } else if (item instanceof ClassProductTypeModel) {//类型信息
            title = ((ClassProductTypeModel) item).productTypeName;
            selected = ((ClassProductTypeModel) item).selected;
        } else if (item instanceof ClassYearModel) {//年份信息
            title = ((ClassYearModel) item).yearTypeName;
            selected = ((ClassYearModel) item).selected;
        } else if (item instanceof ClassRoomCourseFilterBean) {//课程筛选(上课周期)
            title = ((ClassRoomCourseFilterBean) item).courseTermName;
            selected = ((ClassRoomCourseFilterBean) item).selected;
        } else if (item instanceof ClassRoomSubjectFilterBean) {//课程筛选(学科)
            title = ((ClassRoomSubjectFilterBean) item).subjectName;
            selected = ((ClassRoomSubjectFilterBean) item).selected;
        } else if (item instanceof ClassRoomTimeFilterBean) {//课程筛选(上课时间)
            title = ((ClassRoomTimeFilterBean) item).timeName;
            selected = ((ClassRoomTimeFilterBean) item).selected;
        } else if (item instanceof ClassRoomWorkStatusFilterBean) {//课程筛选(上课状态)
            title = ((ClassRoomWorkStatusFilterBean) item).statusName;
            selected = ((ClassRoomWorkStatusFilterBean) item).selected;
        }
        // An empty title is written as an empty string so a recycled holder never keeps its
        // previous item's text.
        if (!TextUtils.isEmpty(title)) {
            holder.textView.setText(title);
        } else {
            holder.textView.setText("");
        }
        // Selected chips get the highlighted background, bold text and COLOR_FIRST, others the
        // grey background, normal weight and COLOR_565D66; all three are set on every bind so
        // recycled holders carry no stale state.
        holder.textView.setBackgroundResource(selected ? R.drawable.classroom_shape_solid_08fa9e00_corners_4 : R.drawable.classroom_radius_4_f5f6f7);
        holder.textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.textView.setTextColor(holder.itemView.getContext().getResources().getColor(selected ? R.color.COLOR_FIRST : R.color.COLOR_565D66));
        // The listener is replaced on every bind, so it always refers to the item now at this
        // position.
        Object finalItem = item;
        holder.rootView.setOnClickListener(v -> onItemClick(finalItem));
    }

    /**
     * Receiver of tap callbacks; while it is null, taps change nothing, not even the selection.
     */
    private FilterImpl iFilter;

    public void setiFilter(FilterImpl iFilter) {
        this.iFilter = iFilter;
    }

    /**
     * Casts the whole list to the tapped item's type and marks each entry selected only when its
     * id equals the tapped id, so entries sharing that id all light up. Flags are written before
     * the callback so the listener reads the new state. The tapped item's id must be non-null
     * because equals is called on it.
     */
    private void onItemClick(Object object) {
        if (iFilter == null) {
            return;
        }
        if (object instanceof ClassSubjectModel) {
            for (ClassSubjectModel subjectModel : (List<ClassSubjectModel>) this.list) {
                subjectModel.selected = ((ClassSubjectModel) object).subjectId.equals(subjectModel.subjectId);
            }
            iFilter.classClick((ClassSubjectModel) object);
            notifyDataSetChanged();
        } else if (object instanceof ClassProductTypeModel) {
            for (ClassProductTypeModel productTypeModel : (List<ClassProductTypeModel>) this.list) {
                productTypeModel.selected = ((ClassProductTypeModel) object).productType.equals(productTypeModel.productType);
            }
            iFilter.typeClick((ClassProductTypeModel) object);
            notifyDataSetChanged();
        } else if (object instanceof ClassYearModel) {
            for (ClassYearModel yearModel : (List<ClassYearModel>) this.list) {
                yearModel.selected = ((ClassYearModel) object).year.equals(yearModel.year);
            }
            iFilter.yearClick((ClassYearModel) object);
            notifyDataSetChanged();
        } else if (object instanceof ClassRoomSubjectFilterBean) {
            for (ClassRoomSubjectFilterBean subjectBean : (List<ClassRoomSubjectFilterBean>) this.list) {
                subjectBean.selected = ((ClassRoomSubjectFilterBean) object).subjectId.equals(subjectBean.subjectId);
            }
            iFilter.onClassRoomSubjectClick((ClassRoomSubjectFilterBean) object);
            notifyDataSetChanged();
        } else if (object instanceof ClassRoomCourseFilterBean) {
            for (ClassRoomCourseFilterBean subjectBean : (List<ClassRoomCourseFilterBean>) this.list) {
                subjectBean.selected = ((ClassRoomCourseFilterBean) object).courseTermType.equals(subjectBean.courseTermType);
            }
            iFilter.onClassRoomCourseTypeClick((ClassRoomCourseFilterBean) object);
            notifyDataSetChanged();
        } else if (object instanceof ClassRoomTimeFilterBean) {
            for (ClassRoomTimeFilterBean subjectBean : (List<ClassRoomTimeFilterBean>) this.list) {
                subjectBean.selected = ((ClassRoomTimeFilterBean) object).timeType.equals(subjectBean.timeType);
            }
            iFilter.onClassRoomTimeClick((ClassRoomTimeFilterBean) object);
            notifyDataSetChanged();
        } else if (object instanceof ClassRoomWorkStatusFilterBean) {
            for (ClassRoomWorkStatusFilterBean subjectBean : (List<ClassRoomWorkStatusFilterBean>) this.list) {
                subjectBean.selected = ((ClassRoomWorkStatusFilterBean) object).statusType.equals(subjectBean.statusType);
            }
            iFilter.onClassRoomWorkStatusClick((ClassRoomWorkStatusFilterBean) object);
            notifyDataSetChanged();
        }
    }

    /**
     * Column is position % mSpanCount: column 0 gets 20 dp left and 0 right, the last column the
     * reverse, middle columns 12 dp each side. With spanCount 3, position 4 is column 1 (12/12)
     * and position 5 is column 2 (0/20); with spanCount 1 every position takes the first branch.
     */
    private void initViewSize(FilterHolder holder, int position) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.textView.getLayoutParams();
        int left;
        int right;
        if (position % mSpanCount == 0) {//首位
            left = ScreenUtil.dip2px(holder.itemView.getContext(), 20);
            right = ScreenUtil.dip2px(holder.itemView.getContext(), 0);
        } else if (position % mSpanCount == mSpanCount - 1) {//最后一列
            left = ScreenUtil.dip2px(holder.itemView.getContext(), 0);
            right = ScreenUtil.dip2px(holder.itemView.getContext(), 20);
        } else {//中间的item
            left = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
            right = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
        }
        lp.leftMargin = left;
        lp.rightMargin = right;
        lp.width = mSpanWidth;
        holder.textView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ConstraintLayout rootView;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.class_item);
            rootView = itemView.findViewById(R.id.root_filter_view);
        }
    }

    /**
     * Only stores the reference without notifying, so new data is drawn after the adapter is
     * refreshed.
     */
    public void setList(List list) {
        this.list = list;
    }
}
