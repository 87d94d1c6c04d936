/*
 * Abstract ConstraintLayout that shows the result once the answer is known. It has a vertical
 * histogram of the options and a four-column grid of the students who chose the correct option,
 * with their count. Subclasses supply the layout, bind the views in initView and build both
 * adapters, and the constructors run this before any setData. setData builds the histogram adapter
 * on the first call and refreshes it on later calls, rebuilds the student grid each time, and
 * plays a Lottie animation unless AppGlobal's isDemotionDevice or isSuperLottieDown flag is set.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.newquestion.adapter.FrameViewAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractHistogramAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractStuListAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步校对作答结果
 */

public abstract class AbstractAnswerResultView extends ConstraintLayout {
    protected Context context;
    protected View mRootView;
    protected RecyclerView recyclerView_histogram;
    protected RecyclerView recyclerView_stu;
    protected TextView txt_count;
    protected AbstractHistogramAdapter histogramAdapter;
    protected LottieParentView lottieParentView;

    public AbstractAnswerResultView(Context context) {
        super(context);
        init(context);
    }

    public AbstractAnswerResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractAnswerResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        context = c;
        // setLayout and initView run inside the superclass constructor, before subclass field
        // initializers, so they must not rely on subclass instance fields.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, true);
        initView();
    }

    protected abstract int setLayout();

    /**
     * Must assign recyclerView_histogram, recyclerView_stu, txt_count and lottieParentView,
     * because setData uses all of them.
     */
    protected abstract void initView();

    public void setData(List<HistogramBean> dataList) {
        // A null or empty list leaves the current display unchanged.
        if (dataList == null || dataList.size() == 0) return;
        // createAdapter is expected to set histogramAdapter, which is then attached with a
        // vertical LinearLayoutManager.
        if (histogramAdapter == null) {
            createAdapter(dataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView_histogram.setLayoutManager(layoutManager);
            recyclerView_histogram.setAdapter(histogramAdapter);
        } else {
            histogramAdapter.refresh(dataList);
        }
        //处理 右侧显示的人数
        dealVpStuList(dataList);
        //动画
        if (!AppGlobal.getInstance().isDemotionDevice() && !AppGlobal.getInstance().isSuperLottieDown()) {
            setLottieView();
        }
    }

    /**
     * 答对学生数
     */
    private void dealVpStuList(List<HistogramBean> dataList) {
        // Only the first option marked isRight is used. If no option is correct, the grid and
        // count keep their earlier state.
        for (HistogramBean bean : dataList) {
            if (bean.isRight) {
                List<HistogramBean.StuInfo> stuInfo = bean.stuInfoList;
                // Reorders bean.stuInfoList itself rather than a copy.
                stuInfo = dealList(stuInfo);
                txt_count.setText(stuInfo.size() + "");
                final int itemPaddingTop = 0;//top
                // Spacing is given in dp and turned into pixels by dip2px: 0 above each cell and
                // 19 below.
                final int itemPaddingBottom = 19;//bottom
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
                recyclerView_stu.setLayoutManager(layoutManager);
                // Removes the earlier grid decorations from last to first, so the indices still to
                // be visited stay valid. Without this, each setData would add one more spacing
                // layer.
                for (int i = recyclerView_stu.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (recyclerView_stu.getItemDecorationAt(i) instanceof FrameViewAdapter.GridItemDecoration) {
                        recyclerView_stu.removeItemDecorationAt(i);
                    }
                }
                recyclerView_stu.addItemDecoration(new FrameViewAdapter.GridItemDecoration(DensityUtil.dip2px(context, itemPaddingTop), DensityUtil.dip2px(context, itemPaddingBottom), 4));
                // A new adapter is created and set on every call with a correct option.
                AbstractStuListAdapter adapter = createStuListAdapter(stuInfo);
                recyclerView_stu.setAdapter(adapter);
                break;
            }
        }
    }


    /**
     * 将自己 移动到第一个 位置
     */
    private List<HistogramBean.StuInfo> dealList(List<HistogramBean.StuInfo> stuInfo) {
        for (int i = 0; i < stuInfo.size(); i++) {
            if (AppGlobal.getInstance().getUserInfo().stuId == stuInfo.get(i).stuId) {
                if (i != 0) {
                    HistogramBean.StuInfo info = stuInfo.get(i);
                    stuInfo.set(i, stuInfo.get(0));
                    stuInfo.set(0, info);
                }
                break;
            }
        }
        return stuInfo;
    }

    private List<HistogramBean.StuInfo> deal() {
        List<HistogramBean.StuInfo> datas = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            HistogramBean.StuInfo stuInfo = new HistogramBean.StuInfo();
            stuInfo.stuName = "dahsfs";
            stuInfo.stuId = 12;
            datas.add(stuInfo);
        }
        return datas;
    }


    /**
     * Must assign histogramAdapter; it is called only on the first non-empty setData.
     */
    protected abstract void createAdapter(List<HistogramBean> dataList);

    /**
     * Receives the reordered correct-option list with the current user first, if present.
     */
    protected abstract AbstractStuListAdapter createStuListAdapter(List<HistogramBean.StuInfo> stuInfo);

    /**
     * Builds a new animation view from the asset "same_screen_set_answer.json" on every call and
     * hands it to lottieParentView to add and play.
     */
    private void setLottieView() {
        TALLottieAnimationView lottie2 = LottieParentView.SubViewBuilder.create(context)
                .setLottieImageAssetsFolder("/")
                .setLottieFileName("same_screen_set_answer.json").build();
        lottieParentView.addAndPlay(lottie2);
    }
}
