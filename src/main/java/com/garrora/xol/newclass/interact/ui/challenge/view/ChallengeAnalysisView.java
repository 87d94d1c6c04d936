/*
 * An overlay that shows questions in analysis mode with a page index and previous/next arrows, fed
 * by a list of question bundles and a start position. The queSource of the first bundle picks one
 * of two paging paths. CONFIG binds a QuestionGameAdapter directly to the pager. PAPER hands the
 * pager to a QuestionPaperViewHolder. Both paths write mCurrentPosition and call processSeekBar to
 * refresh the label and arrows. The arrow buttons move through the same path. stop() hides the
 * overlay, stops or destroys the active path and detaches page listeners, so setData must precede
 * stop and the arrow handling.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionGameAdapter;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * 闯关统一解析
 */
public class ChallengeAnalysisView extends FrameLayout implements View.OnClickListener {
    /**
     * Submit label passed to the paper view holder; analysis mode ignores its submit callback.
     */
    private static final String SUBMIT_TEXT = "提交";//写死
    private CustomViewPager mViewPager;
    private QuestionGameAdapter mAdapter;
    private Context mContext;
    /**
     * Index of the question on screen, shared by both paging paths, the arrow buttons and
     * processSeekBar.
     */
    private int mCurrentPosition;
    /**
     * Holds the caller's list by reference; setData also sets isShowAnalysis on each of its
     * bundles.
     */
    private List<BaseQuestionBundle> mList;
    private TextView mTxtNum;
    private ImageView mImgPre;
    private ImageView mImgNext;
    /**
     * 试卷相关逻辑
     */
    private IQuestionPagerViewHolder mIQuestionPagerViewHolder;
    /**
     * Chosen once per setData from the first bundle only, so a mixed list is paged entirely by
     * that bundle's source.
     */
    private BaseQuestionBundle.QueSource mQueSource = BaseQuestionBundle.QueSource.CONFIG;

    public ChallengeAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChallengeAnalysisView(Context context) {
        this(context, null);
    }

    public ChallengeAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getLayout() {
        return R.layout.online_xolsc_pop_anlysis_view;
    }

    public void setData(List<BaseQuestionBundle> questionBundles, int position) {
        if (questionBundles == null || questionBundles.size() == 0) {
            return;
        }
        // Read before anything else because both processSeekBar and the switch below depend on the
        // chosen source.
        mQueSource = questionBundles.get(0).queSource;
        this.setVisibility(VISIBLE);
        mCurrentPosition = position;
        mList = questionBundles;
        processSeekBar();

        // Old page listeners are removed first, so repeated setData calls do not stack listeners
        // from earlier lists.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.setSlide(true);
        for (BaseQuestionBundle bundle : questionBundles) {
            bundle.isShowAnalysis = true;
        }
        switch (mQueSource) {
            case CONFIG:
                processConfigViewPager();
                break;
            case PAPER:
                processPaperViewPager();
                break;
        }
    }

    private void processPaperViewPager() {
        mIQuestionPagerViewHolder = new QuestionPaperViewHolder(mViewPager);
        mIQuestionPagerViewHolder.setData(mList, mContext, SUBMIT_TEXT, false);
        // Only positions from 1 to size-1 are applied; 0 or an out-of-range value skips the call.
        if (mCurrentPosition > 0 && mCurrentPosition < mList.size()) {
            mIQuestionPagerViewHolder.setPosition(mCurrentPosition);
        }
        mIQuestionPagerViewHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {
            @Override
            public void onPageSlide(int position, PaperQuestionBundle paperBean) {
                mCurrentPosition = position;
                processSeekBar();
            }

            @Override
            public void onClickSubmit(PaperQuestionBundle paperBean) {

            }
        });
    }

    private void processConfigViewPager() {
        mAdapter = new QuestionGameAdapter(mList, mContext);
        mViewPager.setAdapter(mAdapter);
        if (mCurrentPosition > 0 && mCurrentPosition < mList.size()) {
            mViewPager.setCurrentItem(mCurrentPosition);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // The page being left is stopped before mCurrentPosition is overwritten; swapping
                // these lines would stop the newly selected page instead.
                if (null != mAdapter && mCurrentPosition != position) {
                    mAdapter.stop(mCurrentPosition);
                }
                mCurrentPosition = position;
                processSeekBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void stop() {
        this.setVisibility(GONE);

        // The CONFIG path stops only the page currently shown, while the PAPER path destroys its
        // view holder.
        switch (mQueSource) {
            case CONFIG:
                if (mAdapter != null) {
                    mAdapter.stop(mCurrentPosition);
                }
                break;
            case PAPER:
                mIQuestionPagerViewHolder.destroy(mContext);
                break;
        }
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }
    }

    /**
     * Updates the index label and arrow images for mCurrentPosition, so it must run after that
     * field changes.
     */
    private void processSeekBar() {
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                // Tablets show a worded label and phones a bare number; at position 2, the label
                // becomes "第3题" on PAD and "3" on PHONE. Other device types leave the label
                // unchanged.
                mTxtNum.setText("第" + (mCurrentPosition + 1) + "题");
                break;
            case PHONE:
                mTxtNum.setText((mCurrentPosition + 1) + "");
                break;
        }
        // Position 0 is checked first, so a one-question list gets the first-page images rather
        // than the last-page ones.
        if (mCurrentPosition == 0) {
            mImgPre.setImageResource(R.drawable.online_image_question_challenge_left_1);
            mImgNext.setImageResource(R.drawable.online_image_question_challenge_right_normal_1);
        } else if (mCurrentPosition == mList.size() - 1) {
            mImgPre.setImageResource(R.drawable.online_image_question_challenge_left_normal_1);
            mImgNext.setImageResource(R.drawable.online_image_question_challenge_right_1);
        } else {
            mImgPre.setImageResource(R.drawable.online_image_question_challenge_left_normal_1);
            mImgNext.setImageResource(R.drawable.online_image_question_challenge_right_normal_1);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this overlay so it does not fall through to views
        // beneath it.
        return true;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.img_close) {
            if (mQueSource != null) {
                // For paper questions, the current page is reset through the holder before the
                // overlay is stopped.
                if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
                    if (mIQuestionPagerViewHolder != null) {
                        mIQuestionPagerViewHolder.resetPaper(mIQuestionPagerViewHolder.getCurrentPosition());
                    }
                }
            }
            stop();
        } else if (v.getId() == R.id.img_pre) {
            // Arrows outside the range 0 to size-1 do nothing; a valid move only requests the page
            // change, and the position and label update through the page callbacks.
            if (mCurrentPosition > 0) {
                switch (mQueSource) {
                    case CONFIG:
                        mViewPager.setCurrentItem(mCurrentPosition - 1);
                        break;
                    case PAPER:
                        mIQuestionPagerViewHolder.setPosition(mCurrentPosition - 1);
                        break;
                }
            }
        } else if (v.getId() == R.id.img_next) {
            if (mCurrentPosition < mList.size() - 1) {
                switch (mQueSource) {
                    case CONFIG:
                        mViewPager.setCurrentItem(mCurrentPosition + 1);
                        break;
                    case PAPER:
                        mIQuestionPagerViewHolder.setPosition(mCurrentPosition + 1);
                        break;
                }
            }

        }
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(getLayout(), this, true);
        rootView.findViewById(R.id.img_close).setOnClickListener(this);
        mImgPre = rootView.findViewById(R.id.img_pre);
        mImgNext = rootView.findViewById(R.id.img_next);
        mViewPager = rootView.findViewById(R.id.viewPager);
        mTxtNum = rootView.findViewById(R.id.tv_index);
        mImgPre.setOnClickListener(this);
        mImgNext.setOnClickListener(this);
    }
}
