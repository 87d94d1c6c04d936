/*
 * Draws the top bar of a two-player answering contest: each side's avatar, name, correct count or
 * total score, and a clock, plus a title bar with back, previous and next buttons for reviewing
 * answers. initStatus must run first, because it stores the player, rival and question beans that
 * every later update reads and changes. Score updates go through setAddPoint, which builds a "+N"
 * row of digit images, then through transform, which slides that row, plays a sound and fades it
 * out. After a fixed 1600 ms delay on a main-looper handler, the row is hidden and the rival's
 * total is redrawn. Lottie animations or static images show the contest and win state, chosen by a
 * global flag.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieDrawable;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.TimeUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.PkResult;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RivalStatusBean;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 答题过程的前ll View
 */
public class AnswerViewTitleView extends FrameLayout implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(AnswerViewTitleView.class);

    private View mRootView;

    private ImageView mMyselfHeadIcon;//左边头像

    private ImageView mRivalHeadIcon;//右边头像

    private TextView mTotalTime;

    private Context mContext;

    private LinearLayout mRivalAddOneLayout;

    private LinearLayout mMyAddOneLayout;

    public TextView mRivalRightNum;

    public TextView mMyRightNum;

    private TextView mTvMyName;

    private TextView mTvRivalName;

    private TextView mRightTextViewLeft;

    private TextView mRightTextViewRight;

    /**
     * Bound to the main looper in init, so delayed hides posted from any thread run on the UI
     * thread. transform instead posts to the view's own handler, which is null while the view is
     * detached.
     */
    private Handler mHandler;//pk数字的跳转显示

    /**
     * Fade-out task built by transform. It is reused while successive calls target the same view
     * and rebuilt when the target view changes.
     */
    private Runnable runnable;

    private View runnableView;//runnable 对应的 View

    private TextView tvComplete;

    private Group clockGroup;

    private Group configGroup; //如果是课件PK页面，需要隐藏部分页面，用config开头命名变量

    private TextView tvAnswerRightSubject;//答对题数

    private TextView tvRivalAnswerRightSubject;//对手答对题数

    private TALLottieAnimationView lottiePkOrWin;

    private ImageView ivLeftImg;//我的背景图

    private ImageView ivRightImg;//对手的背景图

    private TextView tvSubjectNum;//题目序号

    private TextView tvSubjectType;//题目类型

    /**
     * Maps each digit character '0' to '9' to its digit drawable. setAddPoint looks up one entry
     * per digit of a score, so any other character would fail the lookup.
     */
    private final HashMap<Character, Integer> numImgMap = new HashMap<>();

    /**
     * Callbacks for the answer-review title bar. onClick calls them with no null check, so
     * setAnswerTitleListener must be called before those buttons can be tapped.
     */
    public static interface AnswerTitleListener {
        public void next();

        public void pre();

        public void replaceAnwser2Result();
    }

    private ImageView ivAnalysisBack;

    private ImageView ivAnalysisLeft;

    private ImageView ivAnalysisRight;

    private TextView tvAnalysisIndex;

    private ConstraintLayout analysisTitleLayout;

    private ImageView ivMyCrown;

    private ImageView ivRivalCrown;

    private AnswerTitleListener answerTitleListener;

    private TALLottieAnimationView lottieLeftArrow;

    private TALLottieAnimationView lottieRightArrow;

    private ImageView ivLeftArrow;

    private ImageView ivRightArrow;

    private ImageView ivPkOrWin;

    /**
     * The three beans below are stored by initStatus and mutated in place by the score methods.
     * Calling any update method before initStatus dereferences null.
     */
    private MyStatusBean mMyStatusBean;

    private RivalStatusBean mRivalStatusBean;

    private QuestionBean mQuestionBean;

    private List<BaseQuestionBundle> mQueList;


    /**
     * Read once at construction. On phones, slide distances are fixed at 50 px and the digit rows
     * use tighter margins.
     */
    private boolean phoneDevice;

    public AnswerViewTitleView(Context context) {
        this(context, null);
    }

    public AnswerViewTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerViewTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    public int getLayout() {
        return R.layout.online_xolsc_business_view_question_game_pk_student_anwser_title_view;
    }

    private void init() {
        // Inflates with no parent and then adds the result as the only child, so mRootView is the
        // layout root whose background setConfigTopViewBg changes.
        mRootView = View.inflate(getContext(), getLayout(), null);
        addView(mRootView);
        mHandler = new Handler(Looper.getMainLooper());
        phoneDevice = AppGlobal.getInstance().isPhoneDevice();

        // Must follow the inflate, since every lookup in initView searches mRootView.
        initView();
    }

    private void initView() {
        mMyselfHeadIcon = mRootView.findViewById(R.id.iv_my_head_img);
        mRivalHeadIcon = mRootView.findViewById(R.id.iv_rival_head_icon);

        mTotalTime = mRootView.findViewById(R.id.tv_time);

        mRivalAddOneLayout = mRootView.findViewById(R.id.tv_rival_add_one);
        mMyAddOneLayout = mRootView.findViewById(R.id.tv_my_add_one);

        mRivalRightNum = mRootView.findViewById(R.id.tv_rival_answer_num);
        mMyRightNum = mRootView.findViewById(R.id.tv_my_right_num);

        mTvMyName = mRootView.findViewById(R.id.tv_my_name);
        mTvRivalName = mRootView.findViewById(R.id.tv_rival_name);

        mRightTextViewLeft = mRootView.findViewById(R.id.tv_answer_right);
        mRightTextViewRight = mRootView.findViewById(R.id.tv_rival_answer_right);

        tvComplete = mRootView.findViewById(R.id.tv_complete);
        clockGroup = mRootView.findViewById(R.id.clock_group);
        configGroup = mRootView.findViewById(R.id.config_group);

        tvAnswerRightSubject = mRootView.findViewById(R.id.tv_answer_right_subject);
        tvRivalAnswerRightSubject = mRootView.findViewById(R.id.tv_rival_answer_right_subject);

        lottiePkOrWin = mRootView.findViewById(R.id.lottie_pk_or_win);

        ivLeftImg = mRootView.findViewById(R.id.iv_left_img);
        ivRightImg = mRootView.findViewById(R.id.iv_right_img);

        tvSubjectNum = mRootView.findViewById(R.id.tv_subject_num);
        tvSubjectType = mRootView.findViewById(R.id.tv_subject_type);

        ivAnalysisBack = mRootView.findViewById(R.id.iv_analysis_back);
        ivAnalysisLeft = mRootView.findViewById(R.id.iv_analysis_left);
        ivAnalysisRight = mRootView.findViewById(R.id.iv_analysis_right);

        tvAnalysisIndex = mRootView.findViewById(R.id.tv_analysis_index);

        analysisTitleLayout = mRootView.findViewById(R.id.analysis_title_layout);

        ivMyCrown = mRootView.findViewById(R.id.iv_my_crown);
        ivRivalCrown = mRootView.findViewById(R.id.iv_rival_crown);

        lottieLeftArrow = mRootView.findViewById(R.id.lottie_left_arrow);
        lottieRightArrow = (TALLottieAnimationView) mRootView.findViewById(R.id.lottie_right_arrow);
        ivLeftArrow = mRootView.findViewById(R.id.iv_left_arrow);
        ivRightArrow = mRootView.findViewById(R.id.iv_right_arrow);

        ivPkOrWin = mRootView.findViewById(R.id.iv_pk_or_win);

        // Listeners and the digit map are set up once here, before any public method can use them.
        initListener();
        addNumImg();
    }

    private void initListener() {
        ivAnalysisBack.setOnClickListener(this);
        ivAnalysisLeft.setOnClickListener(this);
        ivAnalysisRight.setOnClickListener(this);
    }

    private void addNumImg() {
        numImgMap.clear();
        numImgMap.put('0', R.drawable.online_pk_top_zero);
        numImgMap.put('1', R.drawable.online_pk_top_one);
        numImgMap.put('2', R.drawable.online_pk_top_two);
        numImgMap.put('3', R.drawable.online_pk_top_three);
        numImgMap.put('4', R.drawable.online_pk_top_four);
        numImgMap.put('5', R.drawable.online_pk_top_five);
        numImgMap.put('6', R.drawable.online_pk_top_six);
        numImgMap.put('7', R.drawable.online_pk_top_seven);
        numImgMap.put('8', R.drawable.online_pk_top_eight);
        numImgMap.put('9', R.drawable.online_pk_top_nine);
    }

    /**
     * 初始化头部数据
     *
     * @param myStatusBean
     * @param rivalStatusBean
     */
    public void initStatus(MyStatusBean myStatusBean, RivalStatusBean rivalStatusBean, QuestionBean mQuestionBean, int totalTime) {
        // Fills the bar from the three beans and resolves the question source. It then shows the
        // bar, applies the in-progress background and starts the animations. mQuestionBean must be
        // non-null; its question list is read at once.
        this.mMyStatusBean = myStatusBean;
        this.mRivalStatusBean = rivalStatusBean;
        this.mQuestionBean = mQuestionBean;
        this.mQueList = mQuestionBean.mQuestionBundlesList;

        if (AppGlobal.getInstance().getUserInfo() != null) {
            LogUtil.d("YH", () -> "userInfo = " + AppGlobal.getInstance().getUserInfo());
            //设置我的头像和名称
            ImageManager.getInstance(mContext).showImage(mMyselfHeadIcon, AppGlobal.getInstance().getUserInfo().avatar, getPlaceHolder());
            mTvMyName.setText(AppGlobal.getInstance().getUserInfo().userName);
        }

        // Only an exactly empty avatar string selects the bundled robot image. A null avatar is
        // passed on to the image loader.
        if (!("".equals(rivalStatusBean.rivalAvatar))) {

            //设置对手的头像和名称
            ImageManager.getInstance(mContext).showImage(mRivalHeadIcon, rivalStatusBean.rivalAvatar, getPlaceHolder());

        } else {

            //设置机器人的头像和名称

            ImageManager.getInstance(mContext).showImage(mRivalHeadIcon, R.drawable.online_business_image_head_icon_robot
            );

        }


        // A null rival name shows a fixed default name; an empty name is shown as is.
        if (rivalStatusBean.rivalName == null) {
            mTvRivalName.setText("王小明");
        } else {
            mTvRivalName.setText(rivalStatusBean.rivalName);
        }


        // Non-voice questions count correct answers, so both labels read "correct" and the count
        // rows show. For voice questions the labels read "total score" and the count rows become
        // INVISIBLE, which keeps their layout space.
        if (mQuestionBean.questionType == QuestionBean.QuestionType.NO_VOICEQUES) {
            mRightTextViewLeft.setText("答对");
            mRightTextViewRight.setText("答对");

            tvAnswerRightSubject.setVisibility(VISIBLE);
            tvRivalAnswerRightSubject.setVisibility(VISIBLE);
        } else {
            //语音题
            mRightTextViewLeft.setText("总分");
            mRightTextViewRight.setText("总分");
            tvAnswerRightSubject.setVisibility(INVISIBLE);
            tvRivalAnswerRightSubject.setVisibility(INVISIBLE);
        }

        mTotalTime.setText(TimeUtil.formatTime(totalTime));
        this.setVisibility(View.VISIBLE);

        // Older question sets carry no source. In that case it is copied from the first bundle's
        // source and written back into the shared bean. An empty list, or a first bundle with
        // another source, leaves it null.
        if (mQuestionBean.questionSource == null && !mQuestionBean.mQuestionBundlesList.isEmpty()) {
            // 旧的配链， 没有设置questionSource,进行兼容
            BaseQuestionBundle.QueSource querSource = mQuestionBean.mQuestionBundlesList.get(0).queSource;
            if (querSource == BaseQuestionBundle.QueSource.CONFIG) {
                mQuestionBean.questionSource = QuestionBean.QuestionSource.CONFIG;
            } else if (querSource == BaseQuestionBundle.QueSource.PAPER) {
                mQuestionBean.questionSource = QuestionBean.QuestionSource.PAPER;
            }

        }

        // Uses the same condition as setConfigTopViewBg, so hiding this group and the dark
        // background always go together.
        if (mQuestionBean.questionSource == QuestionBean.QuestionSource.CONFIG || (mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER && !NewQuesSdkConfigUtil.pkUseNewSDK)) {
            // 课件配链pk或者新试卷配链,官方环境没有打开新版sdk,隐藏正方形组
            configGroup.setVisibility(View.GONE);
        }

        // true means answering is in progress. getTotalTime later passes false to switch back to
        // white.
        setConfigTopViewBg(true);

        initLottie(mMyStatusBean.isMyCommitAll);

    }


    private void initLottie(boolean isMyCommitAll) {

        // Animations run only when the global flag allows them. Otherwise the static arrow and
        // center images keep whatever visibility they already have.
        if (!AppGlobal.getInstance().notShowLottie()) {
            ivLeftArrow.setVisibility(INVISIBLE);
            ivRightArrow.setVisibility(INVISIBLE);
            ivPkOrWin.setVisibility(INVISIBLE);
            // Each arrow animation is started only if it is not already playing, so a second
            // initStatus does not restart the loop.
            if (!lottieLeftArrow.isAnimating()) {
                lottieLeftArrow.setImageAssetsFolder("pk/pkarrow/images");
                lottieLeftArrow.setAnimation("pk/pkarrow/left.json");
                lottieLeftArrow.setRepeatCount(LottieDrawable.INFINITE);
                lottieLeftArrow.playAnimation();
            }

            if (!lottieRightArrow.isAnimating()) {
                lottieRightArrow.setImageAssetsFolder("pk/pkarrow/images");
                lottieRightArrow.setAnimation("pk/pkarrow/right.json");
                lottieRightArrow.setRepeatCount(LottieDrawable.INFINITE);
                lottieRightArrow.playAnimation();
            }

            // The center animation is always cancelled and reloaded. It shows the win animation
            // once the player has submitted everything and the contest loop otherwise.
            if (lottiePkOrWin.isAnimating()) {
                lottiePkOrWin.cancelAnimation();
            }


            if (isMyCommitAll) {
                lottiePkOrWin.setImageAssetsFolder("pk/pkwin/images");
                lottiePkOrWin.setAnimation("pk/pkwin/win.json");

            } else {
                lottiePkOrWin.setImageAssetsFolder("pk/pkrecycle/images");
                lottiePkOrWin.setAnimation("pk/pkrecycle/pk.json");
            }

            lottiePkOrWin.setRepeatCount(LottieDrawable.INFINITE);
            lottiePkOrWin.playAnimation();
        }
    }

    private void setConfigTopViewBg(boolean configAnswering) {
        // The dark background applies only while answering, and only for sourced-from-config
        // questions or paper questions without the new SDK flag. Every other case, including a
        // null source, gets white.
        if ((mQuestionBean.questionSource == QuestionBean.QuestionSource.CONFIG || (mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER && !NewQuesSdkConfigUtil.pkUseNewSDK)) && configAnswering) {
            //配链答题中 用黑色背景
            mRootView.setBackgroundResource(R.color.online_message_box_theme_black);
        } else {
            mRootView.setBackgroundResource(R.color.white);
        }
    }

    private int getPlaceHolder() {
        return R.drawable.online_image_head_icon_default_rect;
    }

    /**
     * 设置PK时间
     */
    public void setTotalTimeSeconds(int seconds) {
        // The seconds are formatted by TimeUtil.formatKeepMinuteType, which differs from the
        // TimeUtil.formatTime call used in initStatus.
        mTotalTime.setText(TimeUtil.formatKeepMinuteType(seconds));
    }

    public TextView getTotalTime() {
        // This is more than a getter. It shows the "complete" text, hides the clock group and sets
        // the white background before returning that text view for the caller to fill.
        tvComplete.setVisibility(VISIBLE);
        clockGroup.setVisibility(GONE);
        setConfigTopViewBg(false);
        return tvComplete;

    }

    /**
     * 根据对手对题不同回显不同上屏动画
     *
     * @param commitMap
     */
    public void setRivalCorrectNumOrScore(Map commitMap) {

        // Handles one rival submission. For non-voice questions, a "correct" value of "yes" adds
        // 1, and a missing key throws from requireNonNull. Otherwise the submission's score is
        // added.
        if (mQuestionBean.questionType == QuestionBean.QuestionType.NO_VOICEQUES) {

            Object correct = commitMap.get("correct");
            Objects.requireNonNull(correct);
            if ("yes".equals((String) correct)) {
                mRivalStatusBean.rivalCorrectNumOrScore += 1;

                setAddPoint(1, mRivalAddOneLayout);

                mRivalAddOneLayout.setVisibility(View.VISIBLE);
                transform(mRivalAddOneLayout, false);

                // 1600 ms covers the 300 ms slide, the 1000 ms pause and the 300 ms fade in
                // transform. The rival's number text changes only after the "+N" row has gone.
                mHandler.postDelayed(() -> {
                    mRivalAddOneLayout.setVisibility(View.GONE);
                    setRivalRightNumTextSize(mRivalStatusBean.rivalCorrectNumOrScore);
                }, 1600);

            }

        } else {

            int score = 0;

            try {
                // The cast expects a boxed Double. A missing key or an Integer value throws, is
                // caught, and adds 0, so the "+0" row still plays.
                score = (int) ((double) commitMap.get("score"));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(() -> "Exception ,score = 0");
            }

            mRivalStatusBean.rivalCorrectNumOrScore += score;

            setAddPoint(score, mRivalAddOneLayout);
            mRivalAddOneLayout.setVisibility(View.VISIBLE);
            transform(mRivalAddOneLayout, false);

            mHandler.postDelayed(() -> {
                mRivalAddOneLayout.setVisibility(View.GONE);
                setRivalRightNumTextSize(mRivalStatusBean.rivalCorrectNumOrScore);
            }, 1600);
        }

    }

    public void setMyRightNumTextSize(int num) {

        // The text size steps down as the number gains digits. For example, 250 gets 28 sp and the
        // text "250". Anything from 10000 up is drawn at 24 sp as "9999+".
        if (num < 100) {

            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        } else if (num < 1000) {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);

        } else if (num < 10000) {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        } else {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

            mMyRightNum.setText("9999+");
            return;
        }

        mMyRightNum.setText(String.valueOf(num));
    }


    /**
     * Same sizing rules as setMyRightNumTextSize, applied to the rival's number.
     */
    public void setRivalRightNumTextSize(int num) {

        if (num < 100) {

            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        } else if (num < 1000) {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);

        } else if (num < 10000) {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);

        } else {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

            mRivalRightNum.setText("9999+");
            return;
        }

        mRivalRightNum.setText(String.valueOf(num));

    }


    //对手全部提交 显示对手的分数
    public void setRivalCommitAllCorrectNumOrScore(Map commitMap, List studentAnswerList) {
        // Rebuilds the rival's total from the full answer list rather than adding to it. This
        // corrects any drift, for example from submissions missed while disconnected.
        if (mQuestionBean.questionType == QuestionBean.QuestionType.NO_VOICEQUES) {

            int score = 0;

            for (int i = 0; i < studentAnswerList.size(); i++) {
                Object correct = ((Map) studentAnswerList.get(i)).get("correct");
                Objects.requireNonNull(correct);
                if ("yes".equals((String) correct)) {
                    score += 1;
                }

            }

            // The shown delta can be negative. A recount of 3 against a stored 5 gives -2, which
            // setAddPoint draws by its absolute value.
            if (mRivalStatusBean.rivalCorrectNumOrScore != score) {
                //如果刷新回来的分数和上一次显示的有差异，说明
                //学生断开重连时期有提交过题目，更新分数
                setAddPoint((score - mRivalStatusBean.rivalCorrectNumOrScore), mRivalAddOneLayout);
                mRivalStatusBean.rivalCorrectNumOrScore = score;

                mRivalAddOneLayout.setVisibility(View.VISIBLE);
                transform(mRivalAddOneLayout, false);

                mHandler.postDelayed(() -> {
                    mRivalAddOneLayout.setVisibility(View.GONE);
                    setRivalRightNumTextSize(mRivalStatusBean.rivalCorrectNumOrScore);
                }, 1600);
            }


        } else {
            //语音题

            int score = 0;

            for (int i = 0; i < studentAnswerList.size(); i++) {
                int itemScore = 0;
                try {
                    itemScore = (int) ((double) ((Map) studentAnswerList.get(i)).get("score"));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(() -> "Exception ,score = 0");
                }
                // Items whose score is negative or could not be read are left out. For example,
                // scores 80, -1 and 60 sum to 140.
                if (itemScore > -1) {
                    score += itemScore;
                }

            }

            if (mRivalStatusBean.rivalCorrectNumOrScore != score) {
                //如果刷新回来的分数和上一次显示的有差异，说明
                //学生断开重连时期有提交过题目，更新分数

                setAddPoint(score - mRivalStatusBean.rivalCorrectNumOrScore, mRivalAddOneLayout);
                mRivalStatusBean.rivalCorrectNumOrScore = score;

                mRivalAddOneLayout.setVisibility(View.VISIBLE);

                transform(mRivalAddOneLayout, false);

                mHandler.postDelayed(() -> {
                    mRivalAddOneLayout.setVisibility(View.GONE);
                    setRivalRightNumTextSize(mRivalStatusBean.rivalCorrectNumOrScore);
                }, 1600);
            }


        }

    }

    public void updateCorrectNum(int correctNum) {

        // Takes the player's new total, not an increment. With a stored 2 and an argument of 5, it
        // shows "+3", stores 5 and redraws the number at once, unlike the rival, which is redrawn
        // after the delay.
        if (mMyStatusBean.myCorrectNumOrScore != correctNum) {
            mMyAddOneLayout.setVisibility(View.VISIBLE);
            setAddPoint(correctNum - mMyStatusBean.myCorrectNumOrScore, mMyAddOneLayout);
            mMyStatusBean.myCorrectNumOrScore = correctNum;

            transform(mMyAddOneLayout, true);

            setMyRightNumTextSize(mMyStatusBean.myCorrectNumOrScore);
        }


        // The hide is posted even when nothing changed, so an unchanged call also hides a row
        // still showing from an earlier update.
        mHandler.postDelayed(() -> mMyAddOneLayout.setVisibility(View.GONE), 1600);
    }

    /**
     * Redraws both numbers as 0 at the largest size. The counters in the beans keep their values,
     * so later deltas are still computed from them.
     */
    public void resetStatus(){

        setMyRightNumTextSize(0);

        setRivalRightNumTextSize(0);


    }

    public void showWinStatus(PkResult pkResult) {
        // Only RivalWin highlights the right side. Every other result value highlights the
        // player's side and crown.
        switch (pkResult) {
            case RivalWin:
                ivRightImg.setImageResource(R.drawable.online_shape_pk_top_right_win_bg);
                ivRivalCrown.setVisibility(View.VISIBLE);
                break;

            default:
                ivLeftImg.setImageResource(R.drawable.online_shape_pk_top_left_win_bg);
                ivMyCrown.setVisibility(View.VISIBLE);
                break;
        }


        // With animations off, the static arrows and the win image show. Each Lottie view is
        // cancelled and hidden only if it is currently animating.
        if (AppGlobal.getInstance().notShowLottie()) {
            ivLeftArrow.setVisibility(VISIBLE);
            ivRightArrow.setVisibility(VISIBLE);
            ivPkOrWin.setVisibility(VISIBLE);

            ivPkOrWin.setImageResource(R.drawable.online_pk_top_win_bg);
            if (lottiePkOrWin.isAnimating()) {
                lottiePkOrWin.cancelAnimation();
                lottiePkOrWin.setVisibility(GONE);

            }

            if (lottieLeftArrow.isAnimating()) {
                lottieLeftArrow.cancelAnimation();
                lottieLeftArrow.setVisibility(GONE);
            }


            if (lottieRightArrow.isAnimating()) {
                lottieRightArrow.cancelAnimation();
                lottieRightArrow.setVisibility(GONE);
            }


        } else {
            // With animations on, the static images stay hidden and initLottie(true) swaps the
            // center animation to the win loop.
            ivLeftArrow.setVisibility(INVISIBLE);
            ivRightArrow.setVisibility(INVISIBLE);
            ivPkOrWin.setVisibility(INVISIBLE);
            initLottie(true);
        }
    }


    /**
     * animCount rises on each transform call. animDelayCount catches up to it each time the fade
     * task runs. A gap above 1 means a newer slide started before the older fade, so the older
     * animation is cleared instead of faded.
     */
    private int animCount = 0;
    private int animDelayCount = 0;

    private void transform(View textView, boolean direction) {

        try {
            // 延迟执行的上飘淡出动画
            if (runnable == null || runnableView != textView) {
                runnableView = textView;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (textView != null) {
                            // For example, two quick calls make animCount 2 while animDelayCount
                            // is 0. The pending fade then just clears the animation and resets the
                            // gap to 0.
                            if (animCount - animDelayCount > 1) {
                                textView.clearAnimation();
                            } else {
                                textView
                                        .animate()
                                        .translationY(-100)
                                        .alpha(0.0f)
                                        .setDuration(300)
                                        .withEndAction(() -> {
                                            MethodAgent.onViewClicked(textView);
                                            if (textView != null) {
                                                // After fading, the view is moved back to its layout
                                                // position with no duration, ready for the next
                                                // slide.
                                                textView.animate().translationX(0).translationY(0).setDuration(0).start();
                                            }

                                        })
                                        .start();
                            }
                            animDelayCount = animCount;
                        }
                    }
                };
            }
            // Captured in a local so the end action below removes and posts the exact task that
            // was current when this slide started.
            final Runnable fadeRunnable = runnable;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.online_xolsc_pk_add_point);
                textView.clearAnimation();

                // Resets any leftover offset before sliding, so the slide always starts from the
                // layout position.
                textView.animate().translationX(0).translationY(0).setDuration(0).start();
                animCount++;
                float x;


                int left, right;
                // true slides the player's row, measured between the center animation's left edge
                // and the player's count text. false measures the rival's label left edge minus
                // the center animation's right edge.
                if (direction) {
                    left = lottiePkOrWin.getLeft();
                    right = tvAnswerRightSubject.getRight();
                } else {
                    left = lottiePkOrWin.getRight();
                    right = mRightTextViewRight.getLeft();
                }

                // For example, left 400 and right 250 give -150, so the row moves 150 px to the
                // left.
                x = (right - left);

                // Phones ignore the measured gap and use a fixed -50 or +50 px.
                if (phoneDevice) {
                    x = direction ? -50 : 50;
                }

                textView.animate()
                        .translationX(x)
                        .alpha(1.0f)
                        .setDuration(300)
                        .withEndAction(() -> {
                            MethodAgent.onViewClicked(textView);
                            if (textView != null) {
                                // If another slide began meanwhile, the pending fade is cancelled
                                // before it is posted again. This leaves one fade per view,
                                // running 1000 ms after the latest slide ends.
                                if (animCount - animDelayCount > 1) {
                                    textView.clearAnimation();
                                    if (getHandler() != null) {
                                        getHandler().removeCallbacks(fadeRunnable);
                                    }

                                }
                                if (getHandler() != null) {
                                    getHandler().postDelayed(fadeRunnable, 1000);
                                }

                            }

                        })
                        .start();
            }

        } catch (Exception ignored) {
        }
    }


    public void setPageNum(int pageIndex, int allPage, String quesType) {
        // pageIndex is 1-based: 3 of 5 shows "3/5" with both arrows active. A question type
        // outside the five listed gives an empty type label, and a null type throws in the string
        // switch.
        tvAnalysisIndex.setText("第" + pageIndex + "题");

        tvSubjectNum.setText(pageIndex + "/" + allPage);

        String typeName = "";
        switch (quesType) {
            case "blankFilling":
                typeName = "填空题";
                break;

            case "singleChoice":
                typeName = "单选题";
                break;

            case "multipleChoice":
                typeName = "多选题";
                break;

            case "spellTheWord":
                typeName = "拼写题";
                break;

            case "sayItLoudly":
                typeName = "语音题";
                break;

        }
        tvSubjectType.setText(typeName);

        // The first page gets the "no more" left arrow, and the last or any later page gets the
        // "no more" right arrow. A single page has both arrows inactive.
        if (pageIndex == 1) {
            ivAnalysisLeft.setImageResource(R.drawable.online_pk_left_no_more_icon);
        } else {
            ivAnalysisLeft.setImageResource(R.drawable.online_pk_left_more_icon);
        }

        if (pageIndex < allPage) {
            ivAnalysisRight.setImageResource(R.drawable.online_pk_right_more_icon);
        } else {
            ivAnalysisRight.setImageResource(R.drawable.online_pk_right_no_more_icon);
        }
    }

    public void setAnswerTitleListener(AnswerTitleListener answerTitleListener) {
        this.answerTitleListener = answerTitleListener;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is set, the click is not forwarded to the listener.
        if (MethodAgent.trackSwitch) {
            return;
        }
        // Back hides the review title bar before asking the listener to swap in the result view.
        // Left and right only ask the listener to page.
        if (v.getId() == R.id.iv_analysis_back) {
            analysisTitleLayout.setVisibility(GONE);
            answerTitleListener.replaceAnwser2Result();
        } else if (v.getId() == R.id.iv_analysis_left) {
            answerTitleListener.pre();
        } else if (v.getId() == R.id.iv_analysis_right) {
            answerTitleListener.next();
        }
    }

    public void setNewAnalysisView() {
        analysisTitleLayout.setVisibility(VISIBLE);
    }

    private void setAddPoint(int score, LinearLayout addViewGroup) {

        try {
            // Builds the "+N" row from the absolute value of score: child 0 is the plus image and
            // children 1 to len are digits. For example, 12 gives len 2 and the children plus, 1
            // and 2.
            int len = String.valueOf(Math.abs(score)).toCharArray().length;

            char[] arr = String.valueOf(Math.abs(score)).toCharArray();

            // Drops the extra digit views left from a longer earlier number, for example going
            // from 123 to 7.
            while (addViewGroup.getChildCount() > len + 1) {
                addViewGroup.removeViewAt(addViewGroup.getChildCount() - 1);
            }

            // The plus image is created once, when the layout is first empty, and then kept for
            // later calls.
            if (addViewGroup.getChildCount() == 0) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.online_pk_top_add);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, 0, (phoneDevice ? 0 : 6), 0);

                imageView.setLayoutParams(layoutParams);

                addViewGroup.addView(imageView);
            }

            for (int i = 0; i < arr.length; i++) {
                // Existing digit views are reused by position, and new ones are appended only when
                // the row is short. Negative left margins overlap the digits, more tightly on
                // phones after the first digit.
                int num = arr[i];
                int drawableNum = numImgMap.get((char) num);
                if (addViewGroup.getChildCount() <= (i + 1)) {
                    ImageView iv = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    int leftMargin = -9;
                    if (phoneDevice && i != 0) {
                        leftMargin = -20;
                    }
                    layoutParams.setMargins(leftMargin, 0, 0, 0);

                    iv.setLayoutParams(layoutParams);
                    iv.setImageResource(drawableNum);
                    addViewGroup.addView(iv);

                } else {
                    ((ImageView) addViewGroup.getChildAt(i + 1)).setImageResource(drawableNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
