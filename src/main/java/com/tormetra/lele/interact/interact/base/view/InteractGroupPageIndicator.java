/*
 * Shows one tappable icon item for each entry of a list and keeps one item marked as selected.
 * Each item loads a group icon whose URL comes from the group id that the caller's IDataHandler
 * extracts. initView builds the item views and their holders in matching order, setPosition moves
 * the highlight by index, and a tap on an item reports its index to the registered
 * OnIndicatorClickListener. The holder list and currentIndex are the shared state, and an index
 * into the holder list equals the position of that item among this layout's children.
 */
package com.tormetra.lele.interact.interact.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 页面Group指示器
 **/
public class InteractGroupPageIndicator extends LinearLayout {
    private static final String TAG = "WorksWallPageIndicator";

    /**
     * Filled in the same order as the child views, so the holder at index i belongs to the item
     * built from groupDataList.get(i).
     */
    private List<IndicatorViewHolder> indicatorViewHolders = new ArrayList<>();
    /**
     * -1 means nothing is selected; it changes only when setPosition receives an index inside the
     * holder list.
     */
    private int currentIndex = -1;
    /**
     * May be null, in which case a tap is only logged.
     */
    private OnIndicatorClickListener onIndicatorClickListener;

    public InteractGroupPageIndicator(Context context) {
        super(context);
    }

    public InteractGroupPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractGroupPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds only when the list size differs from the current item count, so a new list of the
     * same size keeps the old items and icons even if the group ids changed. An empty list with
     * items present removes them all. A null list only logs. currentIndex keeps its value across a
     * rebuild.
     */
    public <T> void initView(List<T> groupDataList, IDataHandler<T> dataHandler) {
        if (groupDataList == null) {
            InteractLog.log(TAG, "initView: groupData == null");
            return;
        }

        if (groupDataList.size() != indicatorViewHolders.size()) {
            indicatorViewHolders.clear();
            removeAllViews();
            for (int i = 0; i < groupDataList.size(); i++) {
                // attachToRoot is false so that addView below can attach the item with the margin
                // params built here instead of the inflated ones.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_page_indicator, this,false);
                IndicatorViewHolder indicatorViewHolder = new IndicatorViewHolder(itemView);
                // The loop index is captured by bindData and becomes the position reported on tap.
                indicatorViewHolder.bindData(i,TeamGroupInfoUtils.getCurrentGroupIconUrl(dataHandler.groupID(groupDataList.get(i)), true));
                MarginLayoutParams itemViewparmas = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.MATCH_PARENT);
                // Each side gets 5 scaled units, so neighbouring items sit 10 scaled units apart;
                // the cast drops any fraction.
                itemViewparmas.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(5);
                itemViewparmas.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(5);
                addView(itemView,itemViewparmas);
                indicatorViewHolders.add(indicatorViewHolder);
            }
        }
    }

    /**
     * Rebuilds if needed and then selects position, which setPosition ignores if it is outside the
     * items.
     */
    public <T> void initView(List<T> groupDataList, IDataHandler<T> dataHandler, int position){
        initView(groupDataList, dataHandler);
        setPosition(position);
    }

    /**
     * Equal indexes return at once. Otherwise the old item is deselected if in range, and the new
     * one is selected and stored only if in range. For example, with 3 items and currentIndex 1,
     * setPosition(5) deselects item 1 but leaves currentIndex at 1, so a following setPosition(1)
     * returns early.
     */
    public void setPosition(int position) {
        if (currentIndex == position){
            return;
        }
        if (currentIndex > -1 && currentIndex < indicatorViewHolders.size()) {
            indicatorViewHolders.get(currentIndex).setSelected(false);
        }
        if (position > -1 && position < indicatorViewHolders.size()) {
            indicatorViewHolders.get(position).setSelected(true);
            currentIndex = position;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Supplies the group id used to look up each item's icon URL.
     */
    public interface IDataHandler<T>{
        int groupID(T t);
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener onIndicatorClickListener) {
        this.onIndicatorClickListener = onIndicatorClickListener;
    }

    public interface OnIndicatorClickListener{
        void onItemClick(int position);
    }

    private class IndicatorViewHolder {
        private View itemView;
        private ImageView indicatorIcon;
        private ImageView indicatorBg;

        public IndicatorViewHolder(View itemView) {
            this.itemView = itemView;
            // Starting alpha is 0.8, which differs from the 0.6 used once an item has been
            // deselected.
            itemView.setAlpha(0.8f);
            indicatorBg = itemView.findViewById(R.id.interact_group_indicator_bg);
            indicatorIcon = itemView.findViewById(R.id.interact_group_indicator_icon);

            // Phones get their own background drawable; other devices keep the one from the
            // layout.
            if (AppGlobal.getInstance().isPhoneDevice()) {
                indicatorBg.setImageResource(R.drawable.lele_interact_group_page_indicator_phone);
            }
        }

        public void bindData(int position, String groupIconUrl){
            ImageManager.getInstance(getContext()).showImage(indicatorIcon, groupIconUrl);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    // When MethodAgent.trackSwitch is true the click stops here, so the listener
                    // is not told.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    InteractLog.log(TAG,"OnClickListener: position:" + position);
                    if (onIndicatorClickListener != null){
                        onIndicatorClickListener.onItemClick(position);
                    }
                }
            });
        }

        /**
         * INVISIBLE keeps the background's layout space, so toggling selection does not shift the
         * item's size.
         */
        public void setSelected(boolean selected){
            if (selected){
                itemView.setAlpha(1f);
                indicatorBg.setVisibility(VISIBLE);
            }else{
                itemView.setAlpha(0.6f);
                indicatorBg.setVisibility(INVISIBLE);
            }
        }
    }
}
