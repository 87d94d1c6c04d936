/*
 * Holds a list of question bundles and shows them one per page in a CustomViewPager through a
 * QuestionNewPaperAdapter, passing page changes and submit clicks on to a QuestionPagerListener.
 * setData must come first: it stores the context, refills the list and builds the adapter and page
 * listener that updateData, showPaperAnalysis and getUserData then use. The current page index
 * lives in currentPosition, which page selection, setPosition and showPaperAnalysis change; it
 * decides which page's media is stopped before submit and on destroy. Answers are read back
 * asynchronously through the adapter, with a Handler timer that limits how long the caller waits.
 */
package com.garrora.xol.newclass.interact.ui.question.pknewpaper;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.newclass.interact.newquestion.adapter.QuestionNewPaperAdapter;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.newquestion.paper.QuestionPaperRecycleManager;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class QuestionNewPaperViewHolder implements IQuestionPagerViewHolder {

    private CustomViewPager viewPager;
    private Context mContext;
    private QuestionPaperViewHolder.QuestionPagerListener mQuestionPagerListener;
    private QuestionNewPaperAdapter adapter;
    private boolean isPK;
    /**
     * Refilled in place by setData and updateData; it is the list given to every adapter built in
     * initViewPager, and updateData refreshes the pages with notifyDataSetChanged rather than a
     * new adapter.
     */
    private List<BaseQuestionBundle> mListQuestions = new ArrayList<>();
    protected int currentPosition = 0;
    // Choice: the commit state of AbstractQuestionView (the same enum as AbstractQuestionView2's, out with the new family).
    protected AbstractQuestionView.CommitAllState commitAllState = AbstractQuestionView.CommitAllState.INIT;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this holder; it carries only the getUserData timeout.
     */
    private Handler handler = new Handler();

    /**
     * Page count captured whenever data is set; setPosition uses it as the exclusive upper bound.
     */
    private int mMaxPaperSize = 0;

    /**
     * Only stores the pager and the PK flag; nothing is bound to the pager until setData runs.
     */
    public QuestionNewPaperViewHolder(CustomViewPager viewPager, boolean isPK){
        this.viewPager = viewPager;
        this.isPK = isPK;
    }

    /**
     * Builds a new adapter over mListQuestions with the current mContext, so it must run after
     * setData has stored the context; each call adds another page listener unless the old ones
     * were cleared first, as setData does.
     */
    public void initViewPager(){
        adapter = new QuestionNewPaperAdapter(mListQuestions, mContext , isPK);
        adapter.setQuestionPaperAdapterListener(new QuestionNewPaperAdapter.PaperAdapterListener() {
            @Override
            public void onTakePhoto(String path) {
            }

            @Override
            public void switchSubQues(String subQues) {
            }

            @Override
            public void onPreviewPhoto(String path) {
            }

            @Override
            public void onLoadFinish(int readCount) {

            }

            @Override
            public void onSubmitClick(PaperNewQuestionBundle paperQuestionBundle) {
                // Stops media on the page the user is on before passing the submit on; with no
                // listener set, the click is ignored and media keeps playing.
                if(mQuestionPagerListener != null) {
                    shutdownAudioAndVideo(currentPosition);
                    mQuestionPagerListener.onBaseClickSubmit(paperQuestionBundle);
                }
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // Keeps currentPosition in step with swipes, so later stop-media calls target the
                // page that is visible.
                currentPosition = position;
                if(mQuestionPagerListener != null)
                    mQuestionPagerListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void shutdownAudioAndVideo(int position){
        if(adapter != null) adapter.shutdownAudioAndVideo(position);
    }

    @Override
    public void setQuestionPagerListener(QuestionPaperViewHolder.QuestionPagerListener l) {
        mQuestionPagerListener = l;
    }

    @Override
    public List<BaseQuestionBundle> getPagerData() {
        return mListQuestions;
    }

    @Override
    public void setData(List<BaseQuestionBundle> list, Context context, String btnText, boolean isDefaultSubmit) {
        // A null list leaves the previous data, adapter and position untouched.
        if(list == null)return;
        mContext = context;
        currentPosition = 0;
        commitAllState = AbstractQuestionView.CommitAllState.INIT;
        mListQuestions.clear();
        mListQuestions.addAll(list);
        // Swiping is turned off when isDefaultSubmit is true.
        viewPager.setSlide(!isDefaultSubmit);
        // Cleared before initViewPager adds its listener, so repeated setData calls leave one
        // listener instead of stacking them.
        viewPager.clearOnPageChangeListeners();
        mMaxPaperSize = list.size();
        initViewPager();
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getPaperSize() {
        return mListQuestions.size();
    }

    @Override
    public void setPosition(int position) {
        // The position is stored even when out of range, but the pager only moves for 0 <=
        // position < mMaxPaperSize; with three pages, setPosition(3) records 3 while the pager
        // stays where it is.
        this.currentPosition = position;
        if(position >= 0 && position < mMaxPaperSize)
            viewPager.setCurrentItem(position);
    }

    @Override
    public void processBtnStatus(boolean isEnable, final int position) {

    }

    @Override
    public void resetPaper(int position) {
    }
    @Override
    public void setPaperUserData(int position) {
    }
    @Override
    public void showPaperLoading(int position) {
    }
    @Override
    public void hidePaperLoading(int position) {
    }

    /**
     * Marks every bundle to show its analysis, redraws and jumps to the given page; the adapter
     * must already exist from setData.
     */
    @Override
    public void showPaperAnalysis(int position) {
        for(BaseQuestionBundle questionBundle : mListQuestions){
            questionBundle.isShowAnalysis = true;
        }
        adapter.notifyDataSetChanged();
        currentPosition = position;
        viewPager.setCurrentItem(position);
    }

    /**
     * The context argument is not used; media on the current page is stopped and the shared
     * QuestionPaperRecycleManager instance is released.
     */
    @Override
    public void destroy(Context context) {
        shutdownAudioAndVideo(currentPosition);
        QuestionPaperRecycleManager.getInstance().release();
    }

    /**
     * Returns at once, calling neither callback, when setData has not yet built the adapter.
     */
    @Override
    public void getUserData(final int position, final GetUserDataCallBack callBack) {
        //viewpager在手动提交时的数据读取
        if (adapter != null && handler != null) {
            // Clears every pending message on this handler, so a timeout left from an earlier
            // request is cancelled and only the newest request is timed.
            handler.removeCallbacksAndMessages(null);
            //处理viewpager长时间答案收取不到的超时
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null)
                        callBack.onError("超时");
                }
            }, 5000);
            // When the answer comes back, the pending timeout is removed before forwarding, so a
            // prompt answer yields userData and no onError.
            adapter.getUserData(false, position, new GetUserDataCallBack() {
                @Override
                public void userData(BaseQuestionBundle bundle, int currentPos) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    if (callBack != null)
                        callBack.userData(bundle, currentPos);
                }
            });
        }
    }

    @Override
    public void updateData(List<BaseQuestionBundle> bundles ,boolean isDefaultSubmit) {
        // Unlike setData, this keeps the current adapter, position, commit state and page
        // listener; it needs the adapter from an earlier setData.
        if(bundles == null) {
            return;
        }
        mListQuestions.clear();
        mListQuestions.addAll(bundles);
        mMaxPaperSize = bundles.size();
        viewPager.setSlide(!isDefaultSubmit);
        adapter.notifyDataSetChanged();
    }
}
