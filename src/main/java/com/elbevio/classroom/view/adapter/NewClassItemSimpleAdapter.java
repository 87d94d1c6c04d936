/*
 * Renders a vertical list of class cards in three layouts: a regular course card, a local
 * accompany-study card and a self-built course card. getItemViewType maps each
 * ClassSimpleChildModel to a ClassType code, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder fills the holder, applies per-position margins and an optional
 * background through initViewHolderViews, and routes card taps to the IItemSimple callback. Data,
 * margins, background and callback come in through setters and are read at bind time.
 */
package com.elbevio.classroom.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomCalendarCourseAccompanyItemView;
import com.elbevio.classroom.view.ClassRoomCalendarCourseItemView;
import com.elbevio.classroom.view.inter.IItemSimple;
import com.elbevio.classroom.view.model.ClassSimpleChildModel;

import java.util.List;

public class NewClassItemSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; UNKNOWN
     * is produced only for an empty list or a position outside it.
     */
    interface ClassType {
        /**
         * 未知
         */
        int UNKNOWN = 0;
        /**
         * 普通课程
         */
        int COMMON = 1;
        /**
         * 自建课
         */
        int SELF_BUILT = 2;
        /**
         * 本校通陪学
         */
        int LOCAL_ACCOMPANY_STUDY = 3;
    }


    private List<ClassSimpleChildModel> list;//数据源
    /**
     * -1 keeps the background from the item layout; any other value is applied to the card view on
     * every bind.
     */
    private int itemBackgroundResId = -1;//item的背景
    /**
     * These four margins are in dp and converted to pixels at bind time.
     */
    private int firstItemTopMarginInDP = 20;//第一个item的顶部margin
    private int lastItemBottomMarginInDP = 20;//最后一个item的底部margin
    private int otherItemTopMarginInDP = 8;//其它item的顶部margin
    private int otherItemBottomMarginInDP = 8;//其它item的底部margin
    private IItemSimple iItemSimple;//itemClick

    /**
     * The context argument is not kept.
     */
    public NewClassItemSimpleAdapter(Context context) {
    }

    /**
     * Stores the reference without notifying the adapter.
     */
    public void setList(List<ClassSimpleChildModel> list) {
        this.list = list;
    }

    public void setItemBackgroundResource(@DrawableRes int itemBackgroundResId) {
        this.itemBackgroundResId = itemBackgroundResId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ClassType.COMMON:
                View itemSimple = LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_item_simple, parent, false);
                viewHolder = new ClassScheduleHolder(itemSimple);
                break;

            case ClassType.LOCAL_ACCOMPANY_STUDY:
                View itemAccompany = LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_item_accompany, parent, false);
                viewHolder = new ClassAccompanyScheduleHolder(itemAccompany);
                break;

            case ClassType.SELF_BUILT:
                View itemSelfBuilt = LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_view_calendar_selfbuilt_course_item, parent, false);
                viewHolder = new SelfBuiltClassViewHolder(itemSelfBuilt);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassSimpleChildModel cardModel = list.get(position);
        // Each branch sets a click listener that captures this position's model, so a recycled
        // holder always reports the item it currently shows.
        if (holder instanceof ClassScheduleHolder) {
            initViewHolderViews(holder, ((ClassScheduleHolder) holder).courseItemView, position);
            ((ClassScheduleHolder) holder).courseItemView.setData(cardModel);
            ((ClassScheduleHolder) holder).courseItemView.setOnClickListener(v -> {
                if (iItemSimple != null) {
                    iItemSimple.click(cardModel);
                }
            });
        } else if (holder instanceof SelfBuiltClassViewHolder) {
            SelfBuiltClassViewHolder viewHolder = (SelfBuiltClassViewHolder) holder;
            initViewHolderViews(holder, viewHolder.courseItemView, position);
            // Self-built cards hand text, entrance visibility and the tap handler to the holder
            // itself.
            viewHolder.bindViewHolder(cardModel, iItemSimple);
        } else if (holder instanceof ClassAccompanyScheduleHolder) {
            ClassAccompanyScheduleHolder accompanyScheduleHolder = (ClassAccompanyScheduleHolder) holder;
            initViewHolderViews(holder, accompanyScheduleHolder.courseItemView, position);
            accompanyScheduleHolder.courseItemView.setData(cardModel);
            accompanyScheduleHolder.courseItemView.setOnClickListener(v -> {
                if (iItemSimple != null) {
                    iItemSimple.click(cardModel);
                }
            });
        }

    }

    /**
     * Position 0 takes the first-item top margin, the last position the last-item bottom margin,
     * and other sides the 8 dp defaults. With defaults and 5 items: item 0 is 20 top / 8 bottom,
     * items 1 to 3 are 8/8, item 4 is 8/20. A single-item list takes the first branch, so it gets
     * 20 top and 8 bottom.
     */
    private void initViewHolderViews(RecyclerView.ViewHolder holder, View viewHolder, int position) {
        // The cast to RecyclerView.LayoutParams holds only while the card view is the item's root,
        // whose params the RecyclerView sets.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = ScreenUtil.dip2px(holder.itemView.getContext(), firstItemTopMarginInDP);
            layoutParams.bottomMargin = ScreenUtil.dip2px(holder.itemView.getContext(), otherItemBottomMarginInDP);
        } else if (position == list.size() - 1) {
            layoutParams.topMargin = ScreenUtil.dip2px(holder.itemView.getContext(), otherItemTopMarginInDP);
            layoutParams.bottomMargin = ScreenUtil.dip2px(holder.itemView.getContext(), lastItemBottomMarginInDP);
        } else {
            layoutParams.topMargin = ScreenUtil.dip2px(holder.itemView.getContext(), otherItemTopMarginInDP);
            layoutParams.bottomMargin = ScreenUtil.dip2px(holder.itemView.getContext(), otherItemBottomMarginInDP);
        }
        holder.itemView.setLayoutParams(layoutParams);
        if (itemBackgroundResId != -1) {
            viewHolder.setBackgroundResource(itemBackgroundResId);
        }
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (ListUtils.isEmpty(list) || position < 0 || position >= list.size()) {
            return ClassType.UNKNOWN;
        }

        ClassSimpleChildModel cardModel = list.get(position);
        // cardType 1 becomes an accompany card when accompanyStatus is non-null and a regular card
        // otherwise; cardType 2 is self-built; any other value falls back to the regular card. For
        // example cardType 1 with a null accompanyStatus gives COMMON.
        switch (cardModel.cardType) {
            case 1:
                if (cardModel.accompanyStatus != null) {
                    return ClassType.LOCAL_ACCOMPANY_STUDY;
                } else {
                    return ClassType.COMMON;
                }

            case 2:
                return ClassType.SELF_BUILT;

            default:
                return ClassType.COMMON;
        }
    }


    public static class ClassScheduleHolder extends RecyclerView.ViewHolder {
        ClassRoomCalendarCourseItemView courseItemView;

        public ClassScheduleHolder(@NonNull View itemView) {
            super(itemView);
            courseItemView = itemView.findViewById(R.id.item_root_view);
        }
    }

    public static class ClassAccompanyScheduleHolder extends RecyclerView.ViewHolder {
        ClassRoomCalendarCourseAccompanyItemView courseItemView;

        public ClassAccompanyScheduleHolder(@NonNull View itemView) {
            super(itemView);
            courseItemView = itemView.findViewById(R.id.item_root_view);
        }
    }

    /**
     * 自建课视图
     */
    public static class SelfBuiltClassViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout courseItemView;
        private TextView tvBeginTime;
        private LabelTextView tvTitle;
        private TextView tvGoToClass;
        private ImageView ivGoToClassArrow;

        public SelfBuiltClassViewHolder(@NonNull View itemView) {
            super(itemView);
            courseItemView = itemView.findViewById(R.id.item_root_view);
            tvBeginTime = itemView.findViewById(R.id.tvBeginTime);
            tvTitle = itemView.findViewById(R.id.courseLabelView);
            tvGoToClass = itemView.findViewById(R.id.tvGoToClass);
            ivGoToClassArrow = itemView.findViewById(R.id.ivGoToClassArrow);
        }

        /**
         * Shows the bold start time and class name, and shows the entrance text and arrow only
         * when displayBroadcastEntrance is true. Both are hidden otherwise, so a recycled holder
         * does not keep them visible. The click listener is replaced on each bind with one that
         * captures this model.
         */
        public void bindViewHolder(ClassSimpleChildModel childModel, IItemSimple itemSimple) {
            Typeface defaultFromStyle = Typeface.DEFAULT_BOLD;
            if (defaultFromStyle != null) {
                tvBeginTime.setTypeface(defaultFromStyle);
            }
            tvBeginTime.setText(childModel.startTimeFormat);
            tvTitle.setText(childModel.className);
            if (childModel.displayBroadcastEntrance) {
                tvGoToClass.setVisibility(View.VISIBLE);
                ivGoToClassArrow.setVisibility(View.VISIBLE);
                tvGoToClass.setText(childModel.broadcastEntranceName);
            } else {
                tvGoToClass.setVisibility(View.GONE);
                ivGoToClassArrow.setVisibility(View.GONE);
            }

            courseItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (itemSimple != null) {
                        itemSimple.click(childModel);
                    }
                }
            });
        }
    }

    public void setItemSimple(IItemSimple iItemSimple) {
        this.iItemSimple = iItemSimple;
    }

    /**
     * All four values are dp and take effect at the next bind, so items already on screen change
     * only after they are rebound.
     */
    public void setItemMargin(int firstItemTopMargin, int lastItemBottomMargin, int otherTopMargin, int otherBottomMargin) {
        this.firstItemTopMarginInDP = firstItemTopMargin;
        this.lastItemBottomMarginInDP = lastItemBottomMargin;
        this.otherItemTopMarginInDP = otherTopMargin;
        this.otherItemBottomMarginInDP = otherBottomMargin;
    }
}
