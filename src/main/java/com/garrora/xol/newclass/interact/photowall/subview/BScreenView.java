/*
 * A FrameLayout that shows a student's own answer picture, a count of the likes it has received
 * with an animation naming each liker, and a swipeable card stack of other students' answers.
 * Answers arrive one by one through addAllAnswer. onRecommendAnswer then matches recommended ids
 * against them, skips cards already seen or queued, and shows the stack once at least two cards
 * are waiting. Like, dislike, last-page and first-card events from the card adapter and layout
 * manager are forwarded to the IBScreenListener given to setStudentLikeStatesListener.
 * startInteraction and setClearState reset the shared lists and the like counter between rounds.
 */
package com.garrora.xol.newclass.interact.photowall.subview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.photowall.subview.model.StudentAnswersBean;
import com.garrora.xol.newclass.interact.photowall.subview.swipeview.CardItemTouchHelperCallback;
import com.garrora.xol.newclass.interact.photowall.subview.swipeview.CardLayoutManager;
import com.garrora.xol.newclass.interact.photowall.subview.swipeview.OnSwipeListener;
import com.garrora.xol.newclass.interact.photowall.subview.swipeview.adapter.CardAdapter;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.rclayout.CornerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BScreenView extends FrameLayout implements IBscreenView {
    private Context mContext;
    //我的喜欢
    private ImageView ivLikedIcon;
    private TextView tvMyLikedTimes;
    private LinearLayout llOthersGiveThumbUp;
    private ImageView ivOthersAvatar;
    private TextView tvOthersName;
    private TALLottieAnimationView othersPraiseAnimationView;
    private LinearLayout llMyAnwserThumbNum;
    //我的作品
    private RelativeLayout llMyAnwser;
    private ImageView ivMyAnwserContent;
    private ImageView ivMyHeadIcon;
    //推荐的其他人的作品
    private RecyclerView rvSwipeRecyclerView;
    private CardLayoutManager cardLayoutManager;
    private CardAdapter mAdapter;
    /**
     * The queue of cards in the stack. This same list object is handed to CardAdapter and to the
     * swipe callback when they are built, which is why the code only clears and adds to it and
     * never replaces it.
     */
    private List<StudentAnswersBean> mRecommendAnswers = new ArrayList<>();
    /**
     * Read once, in initSwipeRecycleView, to decide whether a touch helper is attached;
     * cardLayoutManager is only assigned when it is true.
     */
    private boolean canSwipe = true;   // 是否可以滑动
    /**
     * Stays null until the first addAllAnswer call. It is the lookup table from student id to name
     * and avatar for both likes and recommendations.
     */
    private List<StudentAnswersBean> mAllAnswer;  //所有学生提交的答案
    /**
     * Ids of students whose card reached the top of the stack, filled by the first-view listener;
     * onRecommendAnswer skips these so a card is not recommended twice.
     */
    private List<String> mScanStuList = new ArrayList<>();

    private View contentView;
    private IBScreenListener mScreenListener;
    /**
     * Likes received this round; raised by one per finished praise animation, or overwritten by
     * recoverLikeNum.
     */
    int mCount = 0;


    public BScreenView(Context context) {
        this(context, null);
    }

    public BScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the views, adapter and layout manager exist before any
     * public method can be called.
     */
    public BScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * initView must run first, because initSwipeRecycleView uses rvSwipeRecyclerView, which is
     * only looked up in initView.
     */
    private void init() {
        this.initView();
        this.initData();
    }

    private void initData() {
        initSwipeRecycleView();
    }


    private void initView() {
        // Picks the phone or pad layout by device type; both layouts need every id looked up
        // below, since a missing id leaves its field null.
        if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
            contentView = View.inflate(getContext(), R.layout.online_xolsc_business_view_photo_wall_b_screen_phone, null);

        } else {
            contentView = View.inflate(getContext(), R.layout.online_xolsc_business_view_photo_wall_b_screen_pad, null);
        }
        addView(contentView);
        //我的作品
        llMyAnwser = contentView.findViewById(R.id.ll_my_anwser);
        CornerUtil.clipViewCornerByDp(llMyAnwser, DensityUtil.dip2px(mContext, 5));

        ivMyAnwserContent = contentView.findViewById(R.id.iv_my_anwser_content);
        CornerUtil.clipViewCornerByDp(ivMyAnwserContent, DensityUtil.dip2px(mContext, 5));

        ivMyHeadIcon = contentView.findViewById(R.id.iv_my_head_icon);
        CornerUtil.clipViewCircle(ivMyHeadIcon);

        //我的喜欢
        tvMyLikedTimes = contentView.findViewById(R.id.tv_my_liked_times);
        ivLikedIcon = contentView.findViewById(R.id.iv_liked_icon);
        llMyAnwserThumbNum = contentView.findViewById(R.id.ll_my_anwser_thumb_num);
        CornerUtil.clipViewCornerByDp(llMyAnwserThumbNum, DensityUtil.dip2px(mContext, 10));

        //可滑动评论列表
        rvSwipeRecyclerView = contentView.findViewById(R.id.rv_swipe);
        CornerUtil.clipViewCornerByDp(rvSwipeRecyclerView, DensityUtil.dip2px(mContext, 5));

        //头像点赞动画区域
        llOthersGiveThumbUp = contentView.findViewById(R.id.ll_others_give_thumb_up);
        CornerUtil.clipViewCornerByDp(llOthersGiveThumbUp, DensityUtil.dip2px(mContext, 20));
        ivOthersAvatar = contentView.findViewById(R.id.iv_others_avatar);
        tvOthersName = contentView.findViewById(R.id.tv_others_name);
        othersPraiseAnimationView = contentView.findViewById(R.id.others_praise_animation_view);
    }

    /**
     * Hides the view, empties the answers and the card queue, and resets the counter. Pending
     * messages and callbacks on the adapter's handler are dropped before the adapter is redrawn
     * with the now-empty list. mScanStuList is left as it is here, unlike in startInteraction.
     */
    @Override
    public void setClearState() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
        if (mAllAnswer != null) {
            mAllAnswer.clear();
        }
        mRecommendAnswers.clear();
        mCount = 0;
        if (mAdapter != null) {
            mAdapter.mHandler.removeCallbacksAndMessages(null);
            mAdapter.notifyDataSetChanged();
        }
        // Puts back the prompt text that replaces the "+N" count.
        tvMyLikedTimes.setText("答案越好赞越多");
    }

    @Override
    public View getMyAnswerView() {
        return llMyAnwser;
    }

    //初始化滑动评论
    private void initSwipeRecycleView() {
        // 增加动画
        rvSwipeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new CardAdapter(mContext, mRecommendAnswers);
        rvSwipeRecyclerView.setAdapter(mAdapter);

        if (canSwipe) {
            CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<StudentAnswersBean>(rvSwipeRecyclerView.getAdapter(), mRecommendAnswers);
            cardCallback.setOnSwipedListener(new OnSwipeListener<StudentAnswersBean>() {
                @Override
                public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                    // Fades the card as it is dragged, the same for both directions because of
                    // Math.abs. For example, ratio 0.5 gives alpha 0.9, and ratio 1 gives 0.8.
                    viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);

                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, StudentAnswersBean o, int direction) {
                    // Restores full opacity, because RecyclerView reuses the swiped holder's view
                    // for a later card.
                    viewHolder.itemView.setAlpha(1f);
                }

                @Override
                public void onSwipedClear() {

                }

            });

            final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);

            cardLayoutManager = new CardLayoutManager(rvSwipeRecyclerView, touchHelper);
            rvSwipeRecyclerView.setLayoutManager(cardLayoutManager);

            touchHelper.attachToRecyclerView(rvSwipeRecyclerView);
        } else {
            // No touch helper here, so cards cannot be swiped and cardLayoutManager stays null.
            CardLayoutManager layoutManager = new CardLayoutManager(rvSwipeRecyclerView);
            rvSwipeRecyclerView.setLayoutManager(layoutManager);
        }


    }


    /**
     * Starts a round. It hides the own answer and the stack, forgets the collected answers and
     * viewed ids, and zeroes the count, but leaves the card queue as it is.
     */
    public void startInteraction() {
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("startInteraction").addObjContent("").log();
        llMyAnwser.setVisibility(GONE);
        rvSwipeRecyclerView.setVisibility(GONE);
        if (mAllAnswer != null) {
            mAllAnswer.clear();
        }
        if (mScanStuList != null) {
            mScanStuList.clear();
        }
        mCount = 0;
    }

    /**
     * Appends without checking for duplicates. If a student's answer is added twice,
     * addMyLikedTimes uses the later entry and onRecommendAnswer the earlier one.
     */
    public void addAllAnswer(StudentAnswersBean studentAnswersBean) {
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("addAllAnswer").addObjContent("studentAnswersBean", studentAnswersBean).addObjContent("mAllAnswer", mAllAnswer).log();
        if (mAllAnswer == null) mAllAnswer = new ArrayList<>();
        mAllAnswer.add(studentAnswersBean);
    }

    /**
     * Redraws the adapter from the current queue every time, and makes the stack visible if it was
     * not.
     */
    private void showOthersAnswerViews() {
        if (rvSwipeRecyclerView.getVisibility() != VISIBLE) {
            rvSwipeRecyclerView.setVisibility(VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("showOthersAnswerViews").addObjContent(mRecommendAnswers).log();
    }

    /**
     * Both images load asynchronously, and a failed load leaves the old bitmap in place. The like
     * icon stays hidden until a like animation ends or recoverLikeNum runs.
     */
    @Override
    public void setMyAnswer(String picUrl) {
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("setMyAnswer").addObjContent(picUrl).log();
        llMyAnwser.setVisibility(VISIBLE);
        ivLikedIcon.setVisibility(GONE);
        ImageManager.getInstance(mContext).getImage(picUrl, new ImageManager.BitmapResultListener() {
            @Override
            public void onSuccess(Bitmap bm) {
                ivMyAnwserContent.setImageBitmap(bm);
            }

            @Override
            public void onFail(Drawable errorDraw) {

            }
        });
        // Only an empty avatar string selects the bundled default image; any other value, null
        // included, is passed to the image loader.
        if (!"".equals(AppGlobal.getInstance().getUserInfo().avatar)) {
            ImageManager.getInstance(mContext).getImage(AppGlobal.getInstance().getUserInfo().avatar, new ImageManager.BitmapResultListener() {
                @Override
                public void onSuccess(Bitmap bm) {
                    ivMyHeadIcon.setImageBitmap(bm);
                }

                @Override
                public void onFail(Drawable errorDraw) {

                }
            });
        } else {
            ivMyHeadIcon.setImageResource(R.drawable.online_image_head_icon_default_circle);
        }
    }

    public int getLikeCount() {
        return mCount;
    }

    /**
     * Handles one incoming like. It identifies the sender, looks up their name and avatar among
     * the collected answers, and plays a praise animation. The count only goes up when that
     * animation ends, so the shown number follows the animations, not the arrival of likes.
     */
    public void addMyLikedTimes(Map data) {
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("addMyLikedTimes")
                .addObjContent("data.size", data == null ? null : data.size())
                .addObjContent("mAllAnswer.size()", mAllAnswer == null ? null : mAllAnswer.size())
                .addObjContent(data)
                .log();
        if (data == null) {
            return;
        }
        if (mAllAnswer == null) {
            return;
        }
        String userID = null;
        // The sender id may come as a Double, as numbers from parsed JSON often do, or as a
        // String. A Double is cut to an int before being turned into text, so 1234.0 becomes
        // "1234". Any other type leaves userID null, and TextUtils.equals then matches only
        // answers whose stuId is null.
        if (data.get("fromStuId") instanceof Double) {
            Double fromDouble = (Double) data.get("fromStuId");
            userID = String.valueOf(fromDouble.intValue());
        } else if (data.get("fromStuId") instanceof String) {
            userID = (String) data.get("fromStuId");
        }

        String userName = null;
        String headImgUrl = null;
        // The loop does not stop at the first match, so with repeated ids the last matching answer
        // supplies the name and avatar.
        for (int i = 0; i < mAllAnswer.size(); i++) {
            StudentAnswersBean studentAnswersBean = mAllAnswer.get(i);
            if (TextUtils.equals(studentAnswersBean.stuId, userID)) {
                userName = studentAnswersBean.stuName;
                headImgUrl = studentAnswersBean.avatar;
            }
        }
        // An unknown sender, or an answer with no name or avatar, shows nothing and does not
        // change the count.
        if (userName == null || headImgUrl == null) {
            return;
        }
        llOthersGiveThumbUp.setVisibility(VISIBLE);
        ImageManager.getInstance(mContext).showImage(ivOthersAvatar, headImgUrl, getPlaceHolder());
        tvOthersName.setText(userName + "给了一个");
        othersPraiseAnimationView.setVisibility(VISIBLE);
        othersPraiseAnimationView.playAnimation();
        // The listener runs its end handler and then removes every animator listener from the
        // view, so one like's listener does not fire again on later plays.
        othersPraiseAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivLikedIcon.setVisibility(VISIBLE);
                mCount++;
                tvMyLikedTimes.setText("+" + mCount);
                llOthersGiveThumbUp.setVisibility(GONE);
                othersPraiseAnimationView.setVisibility(GONE);
                othersPraiseAnimationView.removeAllAnimatorListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onLikeErr(String err) {

    }

    private int getPlaceHolder() {
        return R.drawable.online_image_head_icon_default_rect;
    }

    /**
     * Overwrites the counter rather than adding to it. For example, 3 shows "+3", and the next
     * finished like animation shows "+4".
     */
    public void recoverLikeNum(int likeCount) {
        mCount = likeCount;
        ivLikedIcon.setVisibility(VISIBLE);
        tvMyLikedTimes.setText("+" + mCount);
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("recoverLikeNum").addObjContent(mCount).log();
    }

    /**
     * Expects a non-null id list, since answers.size() is read for logging before any check.
     */
    @Override
    public void onRecommendAnswer(List<String> answers) {
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("onRecommendAnswer")
                .addObjContent("answers.size()", answers.size())
                .addObjContent("answers", answers)
                .addObjContent("mAllAnswer", mAllAnswer)
                .addObjContent("mScanStuList", mScanStuList)
                .addObjContent("mRecommendAnswers", mRecommendAnswers)
                .log();
        // With no collected answers there is nothing to match, so the listener is asked to supply
        // the previous round's recommendation and the method returns.
        if (mAllAnswer == null || mAllAnswer.size() == 0) {//说明没有数据过来，索要上一次答题的推荐
            if (mScreenListener != null) {
                mScreenListener.onGetRecommend();
            }
            return;
        }
        for (String id : answers) {
            LogUtil.d(() -> "推荐ID：" + id);
            // Only the first answer whose stuId equals the id is considered, because of the break
            // below.
            for (StudentAnswersBean studentAnswersBean : mAllAnswer) {
                LogUtil.d(() -> "所有的ID：" + studentAnswersBean.stuId);
                if (id.equals(studentAnswersBean.stuId)) {
                    // Inserts each new card before the current last one, or at 0 when the queue is
                    // empty, so the item that is last stays last. For example, accepting A, then
                    // B, then C gives [A], then [B, A], then [B, C, A]. The placeholder added by
                    // showOtherComment therefore stays at the end.
                    int index = mRecommendAnswers.size() - 1;
                    if (index < 0) {
                        index = 0;
                    }
                    boolean isWatched = false;
                    for (String stuId : mScanStuList) {
                        if (TextUtils.equals(stuId, studentAnswersBean.stuId)) {
                            isWatched = true;
                        }
                    }
                    for (StudentAnswersBean queued : mRecommendAnswers) {
                        if (TextUtils.equals(queued.stuId, studentAnswersBean.stuId)) {
                            isWatched = true;
                        }
                    }
                    // A card already seen at the top of the stack, or already waiting in the
                    // queue, is not added again, which keeps repeated recommendations from piling
                    // up.
                    if (!isWatched) {
                        mRecommendAnswers.add(index, studentAnswersBean);
                    }
                    break;
                }
            }
        }
        // The stack is shown only with two or more cards. For example, the placeholder plus one
        // new answer is enough.
        if (mRecommendAnswers.size() < 2) {
            AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("onRecommendAnswer").addObjContent("mRecommendAnswers.size() < 2").log();
            return;
        }
        LogUtil.d(() -> "推荐数量:" + mRecommendAnswers.size());
        showOthersAnswerViews();
    }

    /**
     * Sets where card events go. Every forward checks mScreenListener for null, so passing null
     * turns forwarding off. It relies on cardLayoutManager, which exists only when canSwipe was
     * true at construction.
     */
    public void setStudentLikeStatesListener(IBScreenListener likeListener) {
        mScreenListener = likeListener;
        mAdapter.setstudentStatesListener(new CardAdapter.ICardAdapterListener() {
            @Override
            public void like(String stuId) {
                if (mScreenListener != null) {
                    mScreenListener.like(stuId);
                }
            }

            @Override
            public void dislike(String stuId) {
                if (mScreenListener != null) {
                    mScreenListener.dislike(stuId);
                }
            }

            @Override
            public void onLastPageListener() {
                if (mScreenListener != null) {
                    mScreenListener.onLastPageListener();
                }
            }
        });
        // Each card that reaches the top is recorded in mScanStuList before the listener hears of
        // it, which is what onRecommendAnswer checks against.
        cardLayoutManager.setFirstViewListener(stuId -> {
            if (mScanStuList != null) {
                mScanStuList.add(stuId);
            }
            if (mScreenListener != null) {
                mScreenListener.scanStuListener(stuId);
            }
        });
    }

    /**
     * Replaces the whole queue with one BASE_VIEW placeholder card and shows it directly, so the
     * two-card minimum in onRecommendAnswer does not apply here.
     */
    public void showOtherComment() {
        AliyunLogManager.logger().addMainModule("BScreenView").addSubModule("showOtherComment").addObjContent("").log();
        if (mRecommendAnswers != null) {
            mRecommendAnswers.clear();
            StudentAnswersBean studentAnswersBean = new StudentAnswersBean();
            studentAnswersBean.viewStyle = StudentAnswersBean.AnswerViewStyle.BASE_VIEW;
            mRecommendAnswers.add(studentAnswersBean);
        }
        showOthersAnswerViews();
    }

    /**
     * Callbacks to the host. onGetRecommend is called when recommendations arrive before any
     * answers, and scanStuListener is called once for each card that comes to the top.
     */
    public interface IBScreenListener {
        void like(String stuId);

        void dislike(String stuId);

        void onLastPageListener();

        void onGetRecommend();

        void scanStuListener(String stuId);
    }

}
