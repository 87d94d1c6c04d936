/*
 * Feeds a RecyclerView with the course's key-point rows, where each row's CourseImportantListData
 * type picks an interaction holder, a chapter holder or the plain base holder. All holders inflate
 * one shared layout and share the time label and click-to-seek; the subclasses add the name, icon,
 * colour and indicator state. Callers set the listener and the list first. They then drive row
 * state through the update methods, which change the shared items in place and refresh only the
 * one position affected. Text sizes are computed when the list is set and applied once as each
 * holder is built.
 */
package com.tormetra.lele.playback.courseimportant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.utility.TimeUtil;
import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantListData;
import com.tormetra.lele.playback.courseimportant.util.InteractResultUtil;
import com.tormetra.lele.playback.courseimportant.view.CourseImportantListIndicator;
import com.tormetra.lele.playback.courseimportant.view.CourseImportantView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseImportantListAdapter extends RecyclerView.Adapter<CourseImportantListAdapter.CourseImportantHolder> {

    private static final String TAG = "CourseImportantListAdapter";

    /**
     * Starts empty so getItemCount is 0 before any data arrives; a null list passed to the setter
     * would make getItemCount throw.
     */
    private List<CourseImportantListData> courseImportantListData = new ArrayList<>();
    private final LayoutInflater mInflater;
    private CourseImportantView.CourseImportantListener courseImportantListener;
    /**
     * Pixel text sizes read by each holder's constructor; they stay 0 until
     * setCourseImportantListData runs, which is before any holder can exist.
     */
    float namePx;
    float timePx;

    public CourseImportantListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setCourseImportantListData(List<CourseImportantListData> courseImportantListData){
        // The caller's list object is kept as is, so the update methods below change items the
        // caller also holds.
        this.courseImportantListData = courseImportantListData;
        namePx =  LayerSizeAdapterUtil.getInstance().getRatioViewPx(13f);
        timePx = LayerSizeAdapterUtil.getInstance().getRatioViewPx(11f);
        notifyDataSetChanged();
    }

    public void setCourseImportantListener(CourseImportantView.CourseImportantListener courseImportantListener){
        this.courseImportantListener = courseImportantListener;
    }

    /**
     * Out-of-range positions are ignored. Only the status is copied, and only when the row is an
     * interaction whose actId equals resp's; two null ids count as equal, and resp must not be
     * null.
     */
    public void updateInteractItemStatus(int position, CourseImportantListData.InteractData resp){
        if(position > -1 && position < getItemCount()){
            CourseImportantListData preItem = courseImportantListData.get(position);
            if(preItem.getType() == CourseImportantListData.TYPE_INTERACT){
                CourseImportantListData.InteractData preInteractItem = (CourseImportantListData.InteractData) preItem;
                String preItemActId = preInteractItem.getActId();
                if(TextUtils.equals(preItemActId, resp.getActId())){
                    preInteractItem.setStatus(resp.getStatus());
                    CourseImportantListAdapter.this.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * An index such as -1 is skipped, so callers can pass "no previous selection" safely. Both
     * flags are set on any row type.
     */
    public void updateSelectIndex(int preSelectIndex,boolean isSelected, boolean isSelectedLoading){
        if(preSelectIndex > -1 && preSelectIndex < getItemCount()){
            courseImportantListData.get(preSelectIndex).setSelected(isSelected);
            courseImportantListData.get(preSelectIndex).setSelectedLoading(isSelectedLoading);
            notifyItemChanged(preSelectIndex);
        }
    }

    /**
     * The index must point at a ChapterData row, or the cast throws ClassCastException.
     */
    public void updateChapterIndex(int preChapterIndex, boolean isInChapter){
        if(preChapterIndex > -1 && preChapterIndex < getItemCount()){
            ((CourseImportantListData.ChapterData) courseImportantListData.get(preChapterIndex)).setInChapter(isInChapter);
            notifyItemChanged(preChapterIndex);
        }
    }

    @NonNull
    @Override
    public CourseImportantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; only the holder subclass differs, and unknown
        // types get the base holder.
        View view = mInflater.inflate(R.layout.lele_playback_course_important_item, parent, false);
        switch (viewType){
            case CourseImportantListData.TYPE_INTERACT:
                    return (CourseImportantHolder)(new InteractViewHolder(view));
            case CourseImportantListData.TYPE_CHAPTER:
                return (CourseImportantHolder)(new ChapterViewHolder(view));
        }
        return new CourseImportantHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseImportantHolder holder, int position) {
        LogUtil.d(TAG, "onBindViewHolder:" + position);
        holder.bindData(courseImportantListData.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type becomes the view type, so a recycled holder is only ever bound to
        // rows of its own class; this keeps the casts in the subclasses' bindData valid.
        return courseImportantListData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return courseImportantListData.size();
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's namePx and timePx.
     */
    public class CourseImportantHolder extends RecyclerView.ViewHolder{

        protected ImageView mItemSelect;
        protected ImageView mItemIconPlaceHolder;
        protected ImageView mItemIcon;
        protected TextView mItemName;
        protected TextView mItemTime;
        protected CourseImportantListIndicator mItemIndicator;

        public CourseImportantHolder(@NonNull View itemView) {
            super(itemView);
            mItemSelect = (ImageView) itemView.findViewById(R.id.item_select);
            mItemIconPlaceHolder = (ImageView) itemView.findViewById(R.id.item_icon_placeholder);
            mItemIcon = (ImageView) itemView.findViewById(R.id.item_icon);
            mItemName = (TextView) itemView.findViewById(R.id.item_name);
            mItemTime = (TextView) itemView.findViewById(R.id.item_time);
            mItemIndicator = (CourseImportantListIndicator) itemView.findViewById(R.id.item_indicator);

            // Sizes are applied only here, so later changes to namePx or timePx reach only holders
            // created afterwards.
            mItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, namePx);
            mItemTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timePx);

            if(AppGlobal.getInstance().isPhoneDevice()){
                adapterPhoneLayout();
            }
        }

        /**
         * goneStartMargin takes effect only when the view that the icon's start is constrained to
         * is GONE. The placeholder instead gets a fixed 10 dp left margin.
         */
        private void adapterPhoneLayout(){
            ConstraintLayout.LayoutParams itemIconParams = (ConstraintLayout.LayoutParams) mItemIcon.getLayoutParams();
            itemIconParams.goneStartMargin = DensityUtil.dip2px(itemView.getContext(),10);
            mItemIcon.setLayoutParams(itemIconParams);

            ConstraintLayout.LayoutParams itemIconPlaceHolderParams = (ConstraintLayout.LayoutParams) mItemIconPlaceHolder.getLayoutParams();
            itemIconPlaceHolderParams.leftMargin = DensityUtil.dip2px(itemView.getContext(),10);
            mItemIconPlaceHolder.setLayoutParams(itemIconPlaceHolderParams);

        }

        public void bindData(CourseImportantListData data, int position){
            mItemTime.setText(TimeUtil.getStringForTime(data.getStartOffset()));
            // A new listener is made on each bind so that it captures the row now shown, not the
            // one the holder was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // Both MethodAgent calls always run; when trackSwitch is on, the click stops
                    // here and no seek happens.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // setCourseImportantListener must have been called before any click, or this
                    // call has no target.
                    courseImportantListener.seekToPosition(data.getStartOffset(), false);

                    LogUtil.d("CourseImportant", "点击");
                }
            });
        }
    }

    public class InteractViewHolder extends CourseImportantHolder{

        public InteractViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only interaction rows show the icon placeholder; other holders keep whatever
            // visibility the layout gives it.
            mItemIconPlaceHolder.setVisibility(View.VISIBLE);
        }

        @Override
        public void bindData(CourseImportantListData data,int position) {
            super.bindData(data,position);

            CourseImportantListData.InteractData interactData = (CourseImportantListData.InteractData) data;
            mItemName.setText(interactData.getName());

            InteractResultUtil.bindResultMarkImageView(mItemIcon, interactData.getStatus());
            // A "BLANK" status dims the name to 40%, and any other status resets it to full,
            // because holders are reused between rows.
            if(TextUtils.equals(interactData.getStatus(), "BLANK")){
                mItemName.setAlpha(0.4f);
            }else{
                mItemName.setAlpha(1f);
            }

            // Selected wins over loading: a selected row shows the select mark and hides the
            // indicator. A loading, unselected row shows the indicator only, and a row with
            // neither flag hides both.
            if(data.isSelected()){
                mItemSelect.setVisibility(View.VISIBLE);
                mItemIndicator.hideView(position);
            }else{
                if(data.isSelectedLoading()){
                    mItemIndicator.showView(position);
                    mItemSelect.setVisibility(View.GONE);
                }else{
                    mItemSelect.setVisibility(View.GONE);
                    mItemIndicator.hideView(position);
                }

            }

        }
    }

    public class ChapterViewHolder extends CourseImportantHolder{

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);

            // Forces a square icon for chapter rows, since they all show one fixed chapter
            // drawable.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mItemIcon.getLayoutParams();
            params.dimensionRatio = "1:1";
            mItemIcon.setLayoutParams(params);

        }

        @Override
        public void bindData(CourseImportantListData data, int position) {
            super.bindData(data, position);

            CourseImportantListData.ChapterData chapterData = (CourseImportantListData.ChapterData) data;
            mItemIcon.setImageResource(R.drawable.lele_playback_course_important_chapter);
            mItemName.setText(chapterData.getName());
            // Both colours are set on every bind so that a recycled chapter holder never keeps
            // another row's highlight.
            if(chapterData.isInChapter()){
                mItemName.setTextColor(Color.parseColor("#FA954D"));
                mItemTime.setTextColor(Color.parseColor("#FA954D"));
            }else{
                mItemName.setTextColor(Color.WHITE);
                mItemTime.setTextColor(Color.WHITE);
            }
            
            // The indicator shows only when the row is both selected and inside the current
            // chapter; a selected row outside it stays hidden.
            if(data.isSelected() && chapterData.isInChapter()){
                mItemIndicator.showView(position);
            }else{
                mItemIndicator.hideView(position);
            }

        }
    }

}
