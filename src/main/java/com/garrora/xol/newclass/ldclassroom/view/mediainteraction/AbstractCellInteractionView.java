/*
 * Hosts the classroom grid mode, which shows up to nine students as a three-by-three grid of seat
 * cells. Cell and gap sizes are computed once at construction from the safety-area height and
 * handed to the CellInteractItemManagerView that the subclass supplies. After initData, two
 * observers drive it. The view model's grid-open flag loads or releases the cells and starts or
 * stops the timer, and a speed-mode event on the data bus rebuilds the cells while the grid is
 * open. The view model's refresh and hide callbacks route back into this view.
 */
package com.garrora.xol.newclass.ldclassroom.view.mediainteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewModel;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 格子模式互动
 */
public abstract class AbstractCellInteractionView extends ConstraintLayout {
    private static final String TAG = "AbstractCellInteractionView";
    protected ImageView bgImageView;
    private List<SeatItemVM> studentList = new ArrayList<>();
    private int width, height;
    protected int cellHeight, cellWidth;
    protected int spaceSizeY, spaceSizeX;

    protected LifecycleOwner owner;
    protected BaseMediaInteractionViewModel baseMediaInteractionViewModel;
    /**
     * The subclass's initView must assign this, because initSize runs right after it in the
     * constructor and reads its layout params.
     */
    protected CellInteractItemManagerView llRootView;

    public AbstractCellInteractionView(Context context) {
        this(context, null);
    }

    public AbstractCellInteractionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCellInteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initSize();
    }

    /**
     * The listener is registered before initAdapter adds the observers, because the speed-mode
     * observer calls it through the view model's field.
     */
    public void initData(BaseMediaInteractionViewModel baseMediaInteractionViewModel, LifecycleOwner owner) {
        LogUtil.e(TAG, () -> "initData....");
        this.baseMediaInteractionViewModel = baseMediaInteractionViewModel;
        this.baseMediaInteractionViewModel.setBaseMedalCellListener(new BaseMediaInteractionViewModel.BaseMedalCellListener() {
            // 刷新数据
            @Override
            public void cellRefreshData() {
                releaseOnlyView();
                loadData(true);
            }

            @Override
            public void hideViewGroup() {
                setVisibility(GONE);
            }
        });
        this.owner = owner;
        initAdapter(getContext());
    }

    protected abstract void initView();

    /**
     * With a 524 px safety height this gives width 614, cellHeight 164, cellWidth 194, spaceSizeY
     * (524-492)/3 = 10 and spaceSizeX (614-582)/3 = 10. Each cell later gets half a gap of margin
     * on every side, so three cells and their margins nearly fill the grid's width and height.
     */
    private void initSize() {
        //根据安全区域高度进行最大适配
        height = (int) LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF().height();
        width = height * 614 / 524;
        //行间距占剩余高度的三分之一
        cellHeight = (height * 164) / 524;
        cellWidth = cellHeight * 194 / 164;
        spaceSizeY = (height - cellHeight * 3) / 3;
        spaceSizeX = (width - cellWidth * 3) / 3;
        llRootView.setItemSize(cellHeight, cellWidth, spaceSizeY, spaceSizeX);

        ViewGroup.LayoutParams layoutParams = llRootView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        llRootView.setLayoutParams(layoutParams);
    }

    private void initAdapter(Context context) {
        LogUtil.e(TAG, () -> "initAdapter....");
        // 速模式的监听
        LiveDataBus.get().with("speed_mode_open").observe(owner, openSuccess -> {
            if (baseMediaInteractionViewModel != null) {
                if (baseMediaInteractionViewModel.getCellGridIsOpen().getValue() != null
                        && baseMediaInteractionViewModel.getCellGridIsOpen().getValue()) {
                    // The timer is stopped before the rebuild and started again after it, because
                    // the refresh callback itself only releases cell views.
                    baseMediaInteractionViewModel.releaseTimer();
                    baseMediaInteractionViewModel.baseMedalCellListener.cellRefreshData();    //开始刷新数据
                    baseMediaInteractionViewModel.startTimer();
                }
            }
        });

        // 宫格模式的监听，监听属性变化
        baseMediaInteractionViewModel.getCellGridIsOpen().observe(owner, cellGridOpen -> {
            LogUtil.e(TAG, () -> "宫格模式状态： " + cellGridOpen);
            AppGlobal.getInstance().setCellGridMode(cellGridOpen);
            AliyunLog(cellGridOpen);   //收集宫格模式状态
            if (cellGridOpen) {
                baseMediaInteractionViewModel.startTimer();
                baseMediaInteractionViewModel.dealSeatCellIsOpen(cellGridOpen);
                // The cells are built half a second after the view model learns the grid opened,
                // and any exception from that delayed load is logged instead of thrown on the main
                // thread.
                postDelayed(() -> {
                    try {
                        loadData(cellGridOpen);
                    } catch (Exception e) {
                        LogUtil.e(TAG, () -> "loadData error: " + e.getMessage());
                    }
                }, 500);
            } else {
                // 关闭宫格模式，本地处理
                loadData(cellGridOpen);
                // By this point the local release has already unbound the cells and stopped the
                // timer, so the view model hears about the close only afterwards.
                baseMediaInteractionViewModel.dealSeatCellIsOpen(cellGridOpen);
            }
        });
    }

    private void loadData(boolean mOpenCell) {
        LogUtil.e(TAG, () -> "loadData....");
        if (mOpenCell) {
            studentList.clear();
            studentList.addAll(baseMediaInteractionViewModel.getStuLiveDataList());
            // The background image shows only when there are no students, in place of the empty
            // grid.
            bgImageView.setVisibility(studentList.size() == 0 ? VISIBLE : GONE);

            // Only the first nine students are passed on, one per grid cell; twelve students show
            // the first nine.
            if (studentList.size() > 9) {
                llRootView.loadData(studentList.subList(0, 9));
            } else {
                llRootView.loadData(studentList);
            }
        } else {
            releaseView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    /**
     * Unlike releaseOnlyView, this also stops the view model's timer, which is why closing the
     * grid and detaching use it. Both steps skip nulls, so calling it before initData does nothing
     * harmful.
     */
    private void releaseView() {
        if (llRootView != null) {
            llRootView.releaseAllItem();
        }
        if (baseMediaInteractionViewModel != null) {
            baseMediaInteractionViewModel.releaseTimer();
        }
    }

    private void releaseOnlyView() {
        if (llRootView != null) {
            llRootView.releaseAllItem();
        }
    }


    /**
     * The flag is appended directly, so the content reads isOpentrue or isOpenfalse.
     */
    private void AliyunLog(boolean cellOpen) {
        AliyunLogManager.logger().addMainModule("AbstractCellInteractionView").addSubModule("CellGrid").addObjContent("isOpen" + cellOpen).log();
    }
}
