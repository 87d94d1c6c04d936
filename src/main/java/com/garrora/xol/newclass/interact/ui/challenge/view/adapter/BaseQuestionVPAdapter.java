/*
 * Abstract ViewPager adapter that holds the question bundle list and hands page creation and
 * removal to subclasses through repeatLoadView and recycleView. Both constructors call
 * initViewPagerView before returning, so a subclass override runs before that subclass's own field
 * initializers and constructor body. start and stop look up views in mListQuestionView by index.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garrora.xol.newclass.interact.ui.question.view.BaseQuestionView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuestionVPAdapter extends PagerAdapter {
    public Context mContext;
    public List<BaseQuestionBundle> mList;


    /**
     * Indexed by page position for start and stop. Nothing in this class adds to it, so its
     * contents depend entirely on subclasses.
     */
    protected List<BaseQuestionView> mListQuestionView = new ArrayList<>();

    protected String submitText;

    public BaseQuestionVPAdapter(List<BaseQuestionBundle> list, Context context) {
        this.mContext = context;
        this.mList = list;
        initViewPagerView();
    }

    public BaseQuestionVPAdapter(List<BaseQuestionBundle> list, Context context, String submitText) {
        this.mContext = context;
        this.mList = list;
        this.submitText = submitText;
        initViewPagerView();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison is enough because pages are expected to return the page view itself
        // from instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        recycleView(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return repeatLoadView(container, position);
    }

    /**
     * 子类必须实现
     */
    public abstract Object repeatLoadView(ViewGroup container, int position);

    /**
     * 子类必须实现
     */
    public abstract void recycleView(ViewGroup container, int position, Object object);

    /**
     * 关闭音频和视频
     */
    public void stop(int currentItem) {
        // Out-of-range indexes are ignored rather than throwing. This includes -1, and any index
        // while the list is empty.
        if (currentItem >= 0 && currentItem < mListQuestionView.size()) {
            BaseQuestionView questionView = mListQuestionView.get(currentItem);
            questionView.shutdownAudioAndVideo();
        }
    }

    /**
     * 启动音频和视频
     */
    public void start(int currentItem) {
        if (currentItem >= 0 && currentItem < mListQuestionView.size()) {
            BaseQuestionView questionView = mListQuestionView.get(currentItem);
            questionView.start();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager destroys
        // and re-instantiates all live pages instead of keeping them.
        return POSITION_NONE;
    }

    /**
     * 子类必须实现
     */
    public abstract void initViewPagerView();

}
