/*
 * Shows a stage's questions as a strip of answer-state cells in a RecyclerView fed by
 * StageAnswerPagerAdapter, with left and right arrow hints and an optional button for extension
 * practice. The constructors inflate the layout and wire the adapter and a scroll listener that
 * keeps the arrows current. updateData(list, showStageExt, parent) either shows only the extension
 * panel and returns when every question is blank, or picks one of two size and spacing setups by
 * item count before calling the one-argument updateData. That method numbers the items from 1,
 * keeps its own copy in data and pushes the list to the adapter. Cell clicks and extension-button
 * clicks both go to one OnActionListener, which may be null.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.history.stage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.enlighten.settlement.components.answer.history.CenterItemDecoration;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class StageAnswerHistoryListView extends ConstraintLayout
{
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Owned by this view and replaced by a fresh copy on every updateData, so after the first
     * update it is no longer the list the adapter received at construction; the convenience
     * methods mutate this copy.
     */
    private List<GradedQueEntity.ExtQueIdListDTO> data = new ArrayList<>();
    private StageAnswerPagerAdapter adapter;
    private ConstraintLayout arrLeft, arrRight;
    //去续航练习
    private TextView goStageExt;
    private ConstraintLayout goStageExtCl;

    public StageAnswerHistoryListView(Context context)
    {
        super(context);
        init(context);
    }

    public StageAnswerHistoryListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public StageAnswerHistoryListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化视图回调
     *
     * @param context
     */
    private void init(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search its inflated children.
        View view = inflater.inflate(R.layout.lele_settlement_answer_history_stage_view, this, true);
        arrLeft = view.findViewById(R.id.left_tip);
        arrRight = view.findViewById(R.id.right_tip);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter copies the still-empty list, so it starts with no items.
        adapter = new StageAnswerPagerAdapter(data);
        // The lambda parameter shadows the data field and is the clicked item. actionListener is
        // read at click time, so setActionListener may be called after construction.
        adapter.setListener(data -> {
            if (actionListener != null) {
                actionListener.onButtonClick(data);
            }

        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                updateArrowVisibility();
            }
        });

        //去续航练习按钮处理


        goStageExtCl = view.findViewById(R.id.go_stage_ext_cl);
        goStageExt = view.findViewById(R.id.go_stage_ext);
        TextView goStageExtTip = view.findViewById(R.id.go_stage_ext_tip);
        // Debounced so rapid taps do not fire twice; the listener is looked up on each click.
        goStageExt.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (actionListener != null) {
                actionListener.onActionStageExt();
            }
        }));

        // Phones get smaller fonts, 12sp for the button and 10sp for its tip; other devices keep
        // the layout's sizes.
        if (AppGlobal.getInstance().isPhoneDevice()){
            goStageExt.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
            goStageExtTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
        }
    }


    /**
     * 展示左右箭头tip
     *
     * @param show 左右两侧是否显示
     */
    private void arrIconTip(boolean show)
    {
        // Both arrows are null-checked because findViewById returns null when an id is absent from
        // the layout.
        if (arrLeft != null) {
            arrLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (arrRight != null) {
            arrRight.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Each decoration is created and attached at most once, on the first call of its layout path;
     * nothing here removes them.
     */
    private StageCenterItemDecoration centerItemDecoration;
    CenterItemDecoration centerItemDecoration4;

    /**
     * 内部初始化属性
     */
    private void innerSetLayoutParams()
    {
        // Setup for more than four items. Tablets use a 456:56 ratio at 56% of the parent's
        // height, and phones use 285:40 at 55.55% with a vertical bias of 0.625. The cast needs
        // the RecyclerView to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) recyclerView.getLayoutParams();
        layoutParams.dimensionRatio = "456:56";
        layoutParams.matchConstraintPercentHeight = 0.56f;
        // The fraction of the RecyclerView's width that StageCenterItemDecoration puts between
        // items: 0.0789 on tablets and 0.056 on phones.
        float instance = 0.0789f;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutParams.dimensionRatio = "285:40";
            layoutParams.matchConstraintPercentHeight = 0.5555f;
            layoutParams.verticalBias = 0.625f;
            instance = 0.056f;
        }
        recyclerView.setLayoutParams(layoutParams);

        if (centerItemDecoration == null) {
            centerItemDecoration = new StageCenterItemDecoration(getContext(), instance);
            recyclerView.addItemDecoration(centerItemDecoration);
        }

        // The scroll listener only fires on scrolling, so the arrows are refreshed here as well.
        // This runs before updateData hands the new list to the adapter, so it sees the previous
        // items' layout.
        updateArrowVisibility();
    }

    private void innerSetLayoutParams4()
    {
        // Setup for four or fewer items, which uses the shared CenterItemDecoration with a gap
        // fraction of 0.1304 on tablets and 0.1034 on phones. Arrows were already hidden by
        // arrIconTip(false), and they are not recomputed here.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) recyclerView.getLayoutParams();
        layoutParams.dimensionRatio = "368:56";
        layoutParams.matchConstraintPercentHeight = 0.56f;
        float instance = 0.1304f;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutParams.dimensionRatio = "232:40";
            layoutParams.matchConstraintPercentHeight = 0.5555f;
            layoutParams.verticalBias = 0.625f;
            instance = 0.1034f;
        }
        recyclerView.setLayoutParams(layoutParams);

        if (centerItemDecoration4 == null) {
            centerItemDecoration4 = new CenterItemDecoration(getContext(), instance);
            recyclerView.addItemDecoration(centerItemDecoration4);
        }

    }

    /**
     * 如果是续航，需要额外调整整体属性
     *
     * @param arayout
     */
    private void innerSetMyLayoutParams(ConstraintLayout arayout)
    {
        // Only phones adjust the caller's layout; on tablets it is left untouched.
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            return;
        }
        //找到parent 记得就在使用的地方去清除宽高比的问题
        if (arayout != null) {
            // The caller's layout must have ConstraintLayout.LayoutParams, or the cast throws.
            LayoutParams layoutParams = (LayoutParams) arayout.getLayoutParams();
            layoutParams.dimensionRatio = "285:47";
        }

    }

    /**
     * dataList must be non-null. Example: with showStageExt true and five items all BLANK, the
     * filtered size 5 equals 5, so the panel shows and the method returns, and the adapter keeps
     * its previous items. With three of five blank, the panel is hidden, and because 5 is greater
     * than 4 the arrow layout is used. An empty list with showStageExt true also shows the panel,
     * since 0 equals 0.
     */
    public void updateData(List<GradedQueEntity.ExtQueIdListDTO> dataList, boolean showStageExt, ConstraintLayout arayout)
    {
        //只有全部题目都未作答才显示续航
        if (showStageExt) {
            int originalSize = dataList.size();
             List<GradedQueEntity.ExtQueIdListDTO> filteredList = filterBlankQuestions(dataList);
            if (filteredList.size() == originalSize){
                goStageExtCl.setVisibility(View.VISIBLE);
                innerSetMyLayoutParams(arayout);
                return;
            }else {
                goStageExtCl.setVisibility(View.GONE);
            }

        } else {
            goStageExtCl.setVisibility(View.GONE);
        }
        // More than four items need the scrolling layout with arrows; four or fewer use the
        // centered layout.
        if (dataList.size() > 4) {
            arrIconTip(true);
            //横向CenterIemDecoration
            innerSetLayoutParams();
        } else {
            arrIconTip(false);

            innerSetLayoutParams4();
        }
        updateData(dataList);
    }

    /**
     * 筛选出未作答的题目
     * @param originalList
     * @return
     */
    private  List<GradedQueEntity.ExtQueIdListDTO> filterBlankQuestions(List<GradedQueEntity.ExtQueIdListDTO> originalList) {
        // Builds a new list and leaves the input unchanged; the caller compares only its size.
        List<GradedQueEntity.ExtQueIdListDTO> filteredList = new ArrayList<>();
        for (GradedQueEntity.ExtQueIdListDTO que : originalList) {
            StudentAnswerStateEnum stateEnum = StudentAnswerStateEnum.fromCode(que.getStudentAnswerState());
            if ( stateEnum == StudentAnswerStateEnum.BLANK ) {
                filteredList.add(que);
            }
        }
        return filteredList;
    }

    /**
     * 更新数据
     *
     * @param dataList
     */
    public void updateData(List<GradedQueEntity.ExtQueIdListDTO> dataList)
    {
        // Writes a 1-based index into the caller's own entries (the third entry gets 3), which the
        // adapter then displays.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).index = i + 1;
        }
        // The adapter makes its own copy too, so the two lists are separate, although they hold
        // the same entry objects.
        data = new ArrayList<>(dataList);
        adapter.updateData(dataList);
    }


    // 便捷方法
    public void addItem(GradedQueEntity.ExtQueIdListDTO item)
    {
        // This appends to the view's copy and renumbers, but it does not re-run the more-than-four
        // layout choice or the extension check.
        data.add(item);
        updateData(data);
    }

    public void removeItem(int position)
    {
        // An out-of-range position is ignored without error.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            updateData(data);
        }
    }

    public void clearData()
    {
        data.clear();
        updateData(data);
    }

    public List<GradedQueEntity.ExtQueIdListDTO> getData()
    {
        // Returns a new list, so the caller cannot change the view's list structure through it;
        // the entries themselves are shared.
        return new ArrayList<>(data);
    }

    /**
     * 设置翻书方向
     *
     * @param isHorizontal
     */
    public void setOrientation(boolean isHorizontal)
    {
        // Replaces the field that updateArrowVisibility and isItemFullyVisible read, so they
        // follow the new orientation. The attached decorations stay as they are.
        if (isHorizontal) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 按钮对外事件
     */
    public interface OnActionListener
    {
        /**
         * The default is empty, so an implementer only has to provide onButtonClick.
         */
        default void onActionStageExt()
        {

        }

        /**
         * 点击按钮
         *
         * @param data
         */
        void onButtonClick(GradedQueEntity.ExtQueIdListDTO data);
    }

    private OnActionListener actionListener;

    public void setActionListener(OnActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    private void updateArrowVisibility()
    {
        // Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out yet.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = recyclerView.getAdapter().getItemCount();

        boolean leftFullyVisible = isItemFullyVisible(firstVisibleItem); // 检查第一个项是否完全可见
        boolean rightFullyVisible = isItemFullyVisible(lastVisibleItem); // 检查最后一个项是否完全可见

        // 在左slide显示箭头
        if (arrLeft != null) {
            // The left arrow hides only when item 0 is first and lies fully inside the bounds.
            // INVISIBLE keeps the arrow's space, unlike the GONE that arrIconTip uses. Example:
            // with six items where items 0 to 3 show and item 3 is cut off, the left arrow is
            // hidden and the right one shows.
            if (firstVisibleItem == 0 && leftFullyVisible) {
                arrLeft.setVisibility(View.INVISIBLE);
            } else {
                arrLeft.setVisibility(View.VISIBLE);
            }
        }

        // 在右slide显示箭头
        if (arrRight != null) {
            // For an empty adapter, lastVisibleItem is -1, which equals totalItemCount - 1, but
            // rightFullyVisible is false, so the right arrow stays VISIBLE.
            if (lastVisibleItem == totalItemCount - 1 && rightFullyVisible) {
                arrRight.setVisibility(View.INVISIBLE);
            } else {
                arrRight.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isItemFullyVisible(int position)
    {
        // This covers the -1 that the layout manager returns when no item is visible.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }

        // Returns null for a position that is not currently laid out.
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return false;
        }

        int top = view.getTop();
        int bottom = view.getBottom();
        int recyclerViewHeight = recyclerView.getHeight();

        // 检查项的顶部和底部是否完全在RecyclerView的可见高度内
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // Child bounds are in the RecyclerView's coordinates, so a value below 0 or past its
            // size means the item is clipped.
            return top >= 0 && bottom <= recyclerViewHeight;
        } else { // 如果是水平滑动，检查左右边界
            int left = view.getLeft();
            int right = view.getRight();
            int recyclerViewWidth = recyclerView.getWidth();
            return left >= 0 && right <= recyclerViewWidth;
        }
    }

    public void onLeftArrowClick(View view)
    {
        // Jumps straight to the first item rather than scrolling by one page.
        scrollToPosition(0); // 滚动到第一个项目
    }

    public void onRightArrowClick(View view)
    {
        // The target is the last adapter position, computed from the current item count.
        scrollToPosition(recyclerView.getAdapter().getItemCount() - 1); // 滚动到最后一个项目
    }

    private void scrollToPosition(int position)
    {
        // 使用平滑滚动到指定位置
        recyclerView.smoothScrollToPosition(position);
    }
}
