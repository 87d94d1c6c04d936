/*
 * Hosts a paged question paper inside a FrameLayout: the constructor inflates the subclass layout,
 * lets initView assign the child views, then wires the top bar, frame view and label view so that
 * moving between questions saves the page being left. setData or revert loads the question list,
 * merges compound child questions from the template, and passes ids and timing to the view model.
 * initViewPager must run afterwards, because it builds the adapter from that list and the
 * interaction type. Answers are read from the adapter asynchronously, with a 5-second timeout on
 * one shared handler. Whole-paper submission goes through CommitAllState: a confirmation overlay
 * for active submission, or an automatic overlay for passive submission.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.elbevio.jazhanghui.activity.utils.imgscanner.ZoomImageView;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.handwriting.model.HandwritingContainerController;
import com.garrora.xol.newclass.interact.handwriting.view.AbstractHandwritingView;
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandwritingSubmittedView;
import com.garrora.xol.newclass.interact.newchallenge.view.subview.NewChallengePhotoResult;
import com.garrora.xol.newclass.interact.newchallenge.view.subview.NewChallengeTakePhotoView;
import com.garrora.xol.newclass.interact.newquestion.adapter.QuestionNewPaperAdapter;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.newquestion.paper.QuestionPaperRecycleManager;
import com.garrora.xol.newclass.interact.newquestion.pop.AddTimePop;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChildQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractQuestionView2<T extends BaseQuestionVM> extends FrameLayout {

    /**
     * Tag passed to aLiYunLog and the other log calls in this class.
     */
    public static final String TAG = "AbstractQuestionView2";
    protected Context mContext;
    protected View mRootView;
    protected AbstractTopBarView topBarView;
    protected AbstractLabelView labelView;
    protected AbstractFrameView frameView;
    protected AbstractCommitAutoView commitAutoView;
    protected AbstractCommitLoadingView loadingView;
    protected AbstractCommitAllSureView commitAllSureView;
    protected AbstractHandwritingSubmittedView handwritingSubmittedView;
    protected OverlayView overlayView;
    private int mCurrentPageNum = 0;

    /**
     * 当前显示的题号
     */
    protected int currentPosition = 0;

    /**
     * 题号集合
     */
    protected List<BaseQuestionBundle> mListQuestions = new ArrayList<>();

    /**
     * 手写控制层
     */
    protected HandwritingContainerController handwritingContainerController;

    /**
     * 手写答案View
     */
    protected AbstractHandwritingView handwritingView;

    /**
     * 显示用户选择的答案
     */
    protected QuestionNewPaperAdapter adapter;

    /**
     * 交卷状态
     */
    protected CommitAllState commitAllState = CommitAllState.INIT;

    /**
     * 是否是回放（true：是，false：不是）
     */
    protected boolean isPlayback = AppGlobal.getInstance().isPlayBack();

    /**
     * 实例化ViewModel
     */
    protected T mViewModel;

    /**
     * Model passed to the latest setData or revert call.
     */
    protected InteractModel mInteractMode;

    /**
     * 活动Id
     */
    protected String mActId;
    /*
     * 活动版本
     */
    protected String mVersion;

    /**
     * In setData this equals the message timestamp; in revert it comes from the parsed revert
     * state.
     */
    protected long mActStartTime;

    /**
     * Matches mActStartTime after setData, but after revert it holds the revert timestamp, so the
     * two can differ.
     */
    protected long mActInTime;

    protected String mActTempId;

    /**
     * Starts from ext answerTime in setData, or from the revert state plus any extension in
     * revert, and grows with every updateTime call.
     */
    protected long mAnswerTime;

    /**
     * 互动类型
     */
    protected InteractEventType interactEventType;

    /**
     * Supplied by the subclass; when it is null, take-photo requests from a page do nothing.
     */
    protected NewChallengeTakePhotoView takePhotoView;

    /**
     * Host listener for closing and answer-done events; every use is null-checked, so it may stay
     * unset.
     */
    private CallBack callBack;

    /**
     * Shared by every getCurrentQuestionAnswer call to hold the 5-second timeout. release clears
     * and nulls it, after which answer requests do nothing and their callbacks never run.
     */
    private Handler handler = new Handler();

    /**
     * Assigned once, to 250 ms, in the constructor.
     */
    protected final long updateFrameDelayTime;

    /**
     * Set by the subclass in initView; showPreviewPhoto returns early while it is null, but it
     * also expects closeIv to be set.
     */
    protected ZoomImageView zoomImageView;

    protected ImageView closeIv;

    public AbstractQuestionView2(Context context) {
        this(context, null);
    }

    public AbstractQuestionView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the subclass layout must be inflated and initView must assign topBarView,
     * frameView and labelView before the following calls dereference them.
     */
    public AbstractQuestionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateFrameDelayTime = 250L;
        this.mContext = context;

        // Inflates without attaching so the layout params come from the layout, then adds the
        // single root child itself.
        mRootView = LayoutInflater.from(context).inflate(setLayout(),this,false);
        this.addView(mRootView);

        initView();

        topBarView.isBlackSubject = false;

        initListener();
        initTopBar();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Transitions: INIT to SURE on the first active commitAll; SURE back to INIT on cancel, on
     * jumping to a question, or just before the real submission; INIT to DOING in
     * sendCommitAllRunnable; DOING to SUCCESS or FAIL only through the active-submission callback.
     */
    public enum CommitAllState {
        INIT,//未提交或取消
        SURE,//确认界面显示中
        DOING,//交卷中
        SUCCESS,//交卷成功
        FAIL//交卷失败
    }

    /**
     * 顶部状态栏
     */
    private void initTopBar() {
        // Shows the current position for this pager and allows submitting with blank answers.
        topBarView.updateView(currentPosition, viewPager).setCanCommitBlank(true);
        topBarView.setCallBack(new AbstractTopBarView.CallBack() {
            @Override
            public void submitClick() {
                // On a single-question paper or the last question, the answer is fetched first
                // only to refresh the frame and top bar; commitAll then saves the page itself.
                if(mListQuestions.size() == 1 || currentPosition == mListQuestions.size() -1) {
                    getCurrentQuestionAnswer(false, currentPosition, new GetAnswerCallBack() {
                        @Override
                        public void onSuccess(BaseQuestionBundle result, int questionNum) {
                            if(mListQuestions == null){
                                return;
                            }
                            if (frameView != null) {
                                frameView.upDateState(currentPosition);
                            }
                            if (topBarView != null) {
                                topBarView.updateTopBarView(currentPosition);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (frameView != null) {
                                frameView.upDateState(currentPosition);
                            }
                        }
                    });
                }
                // Mode 1 marks a submit from the top bar or frame, 2 from the label view, and 3
                // from a page's own submit button.
                commitAllButtonTrack(1);
                if(mViewModel != null) {
                    mViewModel.aLiYunLog(TAG, "bindclik", "点击交卷");
                }
                commitAll(false);
            }

            @Override
            public void onTimerFinish() {
                onTimerFinishCallBack();
            }

            @Override
            public void onShowAddTimeView(String view) {
                showAddTimeView(view);
            }

            @Override
            public void onItemClick(int position) {
                //切换之前保存一下
                commit(currentPosition);
                // commit above reads currentPosition before it is overwritten here, so the page
                // being left is the one saved.
                currentPosition = position;
                viewPager.setCurrentItem(position);

                labelView.upDateState(position);
                if(mViewModel != null) {
                    mViewModel.aLiYunLog(TAG, "bindclik", "点击题号： " + position);
                }
                // The last argument records where the switch came from: 2 for top bar or frame, 3
                // for the label view, 1 for a page's submit button.
                QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 2);
            }

            @Override
            public void onExitInteract() {
                // Playback and live post to different LiveDataBus keys; skipInteract gets 2 when
                // the paper has already been submitted, otherwise 1.
                if (isPlayback) {
                    LiveDataBus.get().with("playback_leave_interact").setValue("");
                }else{
                    LiveDataBus.get().with("live_leave_interact").setValue("");
                }
                QuestionTrackUtils.skipInteract(mActId, interactEventType.getType(), 2, commitAllState == CommitAllState.SUCCESS ? 2 : 1);
            }
        });
    }

    private void initListener() {
        // Frame callbacks mirror the top-bar callbacks, so both ways of navigating save the
        // current page the same way.
        frameView.setCallBack(new AbstractFrameView.CallBack() {
            @Override
            public void onItemClick(int position) {
                //切换之前保存一下
                commit(currentPosition);
                currentPosition = position;
                viewPager.setCurrentItem(position);

                labelView.upDateState(position);
                QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 2);
            }

            // Compound-child clicks from the frame are ignored here.
            @Override
            public void onItemCompoundClick(int position, int questionNum, String queId) {
            }

            @Override
            public void onExitInteract() {
                if (isPlayback) {
                    LiveDataBus.get().with("playback_leave_interact").setValue("");
                }else{
                    LiveDataBus.get().with("live_leave_interact").setValue("");
                }
                QuestionTrackUtils.skipInteract(mActId, interactEventType.getType(), 2, commitAllState == CommitAllState.SUCCESS ? 2 : 1);
            }

            @Override
            public void onCommitAll() {
                commitAllButtonTrack(1);
                commitAll(false);
            }

            @Override
            public void onTimerFinish() {
                onTimerFinishCallBack();
            }

            @Override
            public void onShowAddTimeView(String view) {
                showAddTimeView(view);
            }

            @Override
            public void onAnswerDone(boolean isSeek) {
                // Forwarded unchanged to the host listener.
                if(callBack != null){
                    callBack.onAnswerDone(isSeek);
                }
            }
        });

        labelView.setCallBack(new AbstractLabelView.CallBack() {
            @Override
            public void onPosition(int position) {
                // After a successful submission, switching only stops media and refreshes the
                // frame; answers are not read again.
                if(commitAllState == CommitAllState.SUCCESS){
                    shutdownAudioAndVideo(position);
                    if(frameView != null){
                        frameView.upDateState(position);
                    }
                }else {
                    commit(currentPosition);
                }
                currentPosition = position;
                //点击切换位置
                viewPager.setCurrentItem(position);
                // Unlike the other switch handlers, this one checks interactEventType for null
                // before tracking.
                if(interactEventType != null){
                    QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 3);
                }
            }

            @Override
            public void onCommitAll() {
                commitAllButtonTrack(2);
                commitAll(false);
            }
        });
        // Registering a click listener makes this layout clickable, so taps on empty areas stop
        // here instead of reaching views underneath.
        this.setOnClickListener(view -> MethodAgent.onViewClicked(view));
    }

    /**
     * Offsets depend on device type: PAD uses 39dp right and 80dp up, PHONE uses 15dp and 77dp,
     * and any other type anchors at (0,0) on the top bar.
     */
    private void showAddTimeView(String message) {
        int offsetX = 0;
        int offsetY = 0;
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                offsetX = DensityUtil.dip2px(mContext, 39);
                offsetY = -DensityUtil.dip2px(mContext, 80);
                break;
            case PHONE:
                offsetX = DensityUtil.dip2px(mContext, 15);
                offsetY = -DensityUtil.dip2px(mContext, 77);
                break;
        }
        AddTimePop addTimePop = new AddTimePop(getContext());
        addTimePop.showPopupWindow(topBarView, message, offsetX, offsetY);
    }

    /**
     * Must assign topBarView, frameView, labelView, viewPager and overlayView; it runs right after
     * the layout is inflated.
     */
    protected abstract void initView();

    /**
     * Returns the layout resource inflated by the constructor.
     */
    protected abstract int setLayout();

    /**
     * Assigned by the subclass; setData and revert call setSlide(false) on it, so it must exist
     * before either runs.
     */
    protected CustomViewPager viewPager;

    /**
     * Needs setData or revert first, since it reads mListQuestions, mActId, mVersion and
     * interactEventType. The adapter keeps the list object current at this moment; revert swaps
     * the list reference, so call this after revert.
     */
    public void initViewPager() {
        adapter = new QuestionNewPaperAdapter(mListQuestions,mContext);
        adapter.setInfo(mActId, interactEventType.getType(), mVersion);

        adapter.setQuestionPaperAdapterListener(new QuestionNewPaperAdapter.PaperAdapterListener() {
            @Override
            public void onLoadFinish(int position) {
            }

            @Override
            public void onSubmitClick(PaperNewQuestionBundle questionBundle) {
                // Online test pages do not move forward or submit from their own submit button.
                if(interactEventType == InteractEventType.QUESTION_ONLINE_TEST){
                    return;
                }
                // Example with 5 questions: at position 2 the page is saved and position 3 shown;
                // at position 4 the whole paper goes to commitAll with mode 3.
                if(currentPosition < mListQuestions.size() - 1 && currentPosition >= 0){
                    commit(currentPosition);
                    currentPosition = currentPosition + 1;
                    labelView.upDateState(currentPosition);
                    viewPager.setCurrentItem(currentPosition);
                }else if(currentPosition == mListQuestions.size() - 1){
                    commitAllButtonTrack(3);
                    commitAll(false);
                }
                QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 1);
            }

            @Override
            public void onTakePhoto(String str) {
                // Casts mContext to FragmentActivity, so the view must be created with one. The
                // photo result is uploaded to the page shown when the result arrives, not when the
                // request was made.
                if (takePhotoView != null) {
                    takePhotoView.showTakePhoto((FragmentActivity) mContext,mActId,str);
                }
                if(takePhotoView != null && takePhotoView.getiPhotoHandler() != null) {
                    takePhotoView.getiPhotoHandler().setNewChallengePhotoResult(new NewChallengePhotoResult() {
                        @Override
                        public void onPhotoResult(JSONObject jsonObject) {
                            if(adapter != null){
                                adapter.uploadImage(currentPosition, jsonObject);
                            }
                        }
                    });
                }
            }

            @Override
            public void onPreviewPhoto(String imageArray) {
                // The preview string must be a JSON object; a parse failure is rethrown unchecked.
                try {
                    JSONObject previewJsonObj = new JSONObject(imageArray);
                    showPreviewPhoto(previewJsonObj);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            // Any switch between children saves the compound page. isLastQue becomes true only on
            // the last parent question, when newQueId equals its last child's queId. For example,
            // children a, b, c with newQueId c gives true, so commitCompound skips the
            // per-question commit. Parse or lookup errors leave it false.
            @Override
            public void switchSubQues(String queIdActive) {
                if (mListQuestions != null && mListQuestions.isEmpty() == false) {
                    boolean isLastQue = false;
                    if (currentPosition == mListQuestions.size() - 1) {
                        try {
                            JSONObject queIdObject = new JSONObject(queIdActive);
                            if (queIdObject.has("newQueId") &&
                                    queIdObject.getString("newQueId").equals(mListQuestions.get(currentPosition).childTasks.get(mListQuestions.get(currentPosition).childTasks.size() -1).queId)) {
                                isLastQue = true;
                            }
                        } catch (Exception e) {
                        }
                    }
                    commitCompound(currentPosition, isLastQue);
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
                // Keeps the top bar's number and arrows in step with the page, whichever path
                // moved it.
                topBarView.updateTopBarView(position);
                topBarView.setArrowEnableStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * serial defaults to 0 when missing, and optString gives an empty string if serial is past the
     * array end. For example, serial 1 with data [u0, u1] loads u1 into the zoom view.
     */
    private void showPreviewPhoto(JSONObject previewJsonObj) {
        if (zoomImageView == null || previewJsonObj == null) {
            return;
        }

        int serial = previewJsonObj.optInt("serial");
        JSONArray imageArray = previewJsonObj.optJSONArray("data");
        if (imageArray == null || imageArray.length() == 0) {
            return;
        }
        String imgUrl = imageArray.optString(serial);
        zoomImageView.setVisibility(VISIBLE);
        closeIv.setVisibility(VISIBLE);

        ImageManager.getInstance(mContext).showImage(zoomImageView, imgUrl);

        // Closing hides both the zoom view and its close button.
        closeIv.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            zoomImageView.setVisibility(GONE);
            closeIv.setVisibility(GONE);
        });
    }

    public void setData(InteractModel interactModel, List<BaseQuestionBundle> questionDatas) {
        // Rejects a missing model or an empty list and keeps all previous state.
        if (interactModel == null || questionDatas == null || questionDatas.size() == 0) {
            OnlineLog.logI(TAG, "setData", "interactModel == null || list == null || list.size() == 0");
            return;
        }
        this.mInteractMode = interactModel;
        this.questionDatas = questionDatas;
        mActId = interactModel.getActId();
        mVersion = interactModel.getVersion();
        mActTempId = interactModel.getActTempId();
        // If ext is missing, mapExt.get throws inside the try, the exception is logged, and
        // mAnswerTime keeps its earlier value; setInfo then receives null for ext.
        Map mapExt = (Map) interactModel.getData().get("ext");
        try {
            // answerTime may be numeric or text: 300.0 becomes "300" and then 300.
            mAnswerTime = Long.parseLong(getAnswerTime(mapExt.get("answerTime")));
        } catch (Exception e) {
            OnlineLog.logI(TAG, "setData", "exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
        // This cast is outside the try, so the timestamp must be present as a Double; it is
        // truncated to a long.
        mActStartTime = mActInTime = ((Double) interactModel.getData().get("timestamp")).longValue();
        //从0开始显示
        currentPosition = 0;
        commitAllState = CommitAllState.INIT;
        //更新题号集合
        mListQuestions.clear();
        // Clearing and refilling keeps the same list instance that an adapter built earlier
        // already holds.
        mListQuestions.addAll(questionDatas);
        // Runs after the list is filled, because it changes those bundles in place.
        addCompoundListQuestions(interactModel);
        interactEventType = interactModel.getInteractEventType();
        InteractVersion interactVersion = new InteractVersion(interactEventType, interactModel.getVersion());
        if(mViewModel != null){
            mViewModel.setInfo(mActId, mActTempId, mapExt, interactVersion);
        }
        // Called with false; page changes in this class come from setCurrentItem in handlers that
        // save the page first.
        viewPager.setSlide(false);
    }

    /**
     * For each question whose queId is a key in the template's childTasks map, builds one
     * ChildQuestionBundle per template child, copies its body fields, and records parentIndex and
     * currIndex. For example, question index 1 with template children x and y gives (1,0) and
     * (1,1). Answers are taken from the question's earlier childTasks by queId, then the parent
     * score is aggregated.
     */
    public void addCompoundListQuestions(InteractModel interactModel) {
        if (interactModel.getTemplateMapInfo() != null) {
            if(interactModel.getTemplateMapInfo().childTasks != null && interactModel.getTemplateMapInfo().childTasks.size() > 0 ) {
                if(mListQuestions.size() > 0 ) {
                    LogUtil.i(() -> "Challenge_pomelo互动消息  ：" + " mListQuestions:   " + mListQuestions.size());
                    for (int i = 0; i < mListQuestions.size(); i++) {
                        String queId = mListQuestions.get(i).queId;
                        if(interactModel.getTemplateMapInfo().childTasks.containsKey(queId)){
                            List<ChildQuestionBundle>  childTasksAnswer = mListQuestions.get(i).childTasks;
                            List<ChildQuestionBundle> mChildQuestionBundleList = new ArrayList<>();
                            List<InteractionTemplateInfo.ChildQueBodyModel> childQuestionList = interactModel.getTemplateMapInfo().childTasks.get(queId);
                            for (int j = 0; j < childQuestionList.size(); j++) {
                                ChildQuestionBundle mChildQuestionBundle = new ChildQuestionBundle();
                                mChildQuestionBundle.queId = childQuestionList.get(j).queBody.queId;
                                mChildQuestionBundle.answerTime = childQuestionList.get(j).queBody.answerTime;
                                mChildQuestionBundle.analysis = childQuestionList.get(j).queBody.analysis;
                                mChildQuestionBundle.queType = childQuestionList.get(j).queBody.queType;
                                mChildQuestionBundle.point = childQuestionList.get(j).queBody.point;
                                // Children reuse the parent's submit button type.
                                mChildQuestionBundle.submitButtonType = mListQuestions.get(i).submitButtonType;
                                mChildQuestionBundle.parentIndex = i;
                                mChildQuestionBundle.currIndex = j;
                                mChildQuestionBundle.parentQueId = queId;
                                if(childTasksAnswer != null && childTasksAnswer.size() > 0){
                                    addCompoundAnswerQuestion(mChildQuestionBundle.queId,childTasksAnswer,mChildQuestionBundle);
                                }
                                mChildQuestionBundleList.add(mChildQuestionBundle);
                            }
                            // The parent is relabelled compound and its child list replaced; the
                            // earlier list survives only as childTasksAnswer for answer lookup.
                            mListQuestions.get(i).queType = "compound";
                            mListQuestions.get(i).childTasks = mChildQuestionBundleList;
                            // An empty template child list leaves childTasks empty, so no parent
                            // score is computed.
                            if(mListQuestions.get(i).childTasks != null && mListQuestions.get(i).childTasks.size() > 0) {
                                // Answers are written back to the parent only when it already
                                // carried child answers before the rebuild.
                                boolean needSet = (childTasksAnswer != null && childTasksAnswer.size() > 0);
                                setCompoundAnswerDate(mListQuestions.get(i), mListQuestions.get(i).childTasks, needSet);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan by queId; when ids repeat in childTasksAnswer, the last match wins, and a child
     * with no match keeps its defaults.
     */
    public void addCompoundAnswerQuestion(String queIdChild, List<ChildQuestionBundle> childTasksAnswer, ChildQuestionBundle mChildQuestionBundle) {
        for (int j = 0; j < childTasksAnswer.size(); j++) {
            if(queIdChild.equals(childTasksAnswer.get(j).queId)){
                mChildQuestionBundle.answer = childTasksAnswer.get(j).answer;
                mChildQuestionBundle.score =  childTasksAnswer.get(j).score;
                mChildQuestionBundle.isRight =  childTasksAnswer.get(j).isRight;
            }
        }
    }

    /**
     * Only for PaperNewQuestionBundle. Child scores are summed, and a score of -1 marks the parent
     * as having an unanswered child. Answers that are not empty are collected as JSON entries with
     * queId, rootId (the parent), data, and the numeric type from GetAnswerLogic.
     */
    public void setCompoundAnswerDate(BaseQuestionBundle questionList, List<ChildQuestionBundle> mChildQuestionBundleList, boolean needSet) {
        //计算父题的分数和答案
        try {
            if (questionList instanceof PaperNewQuestionBundle) {
                int score = -1;
                boolean isRight = false;
                int questionResult = 0;
                int unanswered = 0;
                JSONArray userArrayData = new JSONArray();
                for (int i = 0; i < mChildQuestionBundleList.size(); i++) {
                    if (mChildQuestionBundleList.get(i).score == -1) {
                        unanswered = 1;
                    }
                    //未作答为 -1
                    questionResult = questionResult + mChildQuestionBundleList.get(i).score;
                    String queId = mChildQuestionBundleList.get(i).queId;
                    String parentId = mChildQuestionBundleList.get(i).parentQueId;
                    String answer = mChildQuestionBundleList.get(i).answer;
                    int queType = GetAnswerLogic.getQueTypeToNumType(mChildQuestionBundleList.get(i).queType);
                    if(!TextUtils.isEmpty(answer)) {
                        JSONObject cJson = new JSONObject();
                        cJson.put("queId", queId);
                        cJson.put("rootId", parentId);
                        cJson.put("data", answer);
                        cJson.put("type", queType);
                        cJson.put("isAnwserData", true);
                        userArrayData.put(cJson);
                    }
                }
                JSONObject userAnswerData = new JSONObject();
                userAnswerData.put("userData",userArrayData);
                // With n children: a sum of n*100 scores 100 and right. Otherwise, if no child is
                // -1 and the sum is not -n, it scores 0. Anything else keeps -1. Examples with 3
                // children: 100,100,100 gives 100; 100,0,100 gives 0; 100,-1,0 gives -1.
                if (questionResult == mChildQuestionBundleList.size() * 100) {//小题全部满分
                    isRight = true;
                    score = 100;
                } else if (questionResult != mChildQuestionBundleList.size() * -1 && unanswered == 0) {
                    score = 0;
                    isRight = false;
                }
                // Each call replaces the parent's UserAnswerBundle instead of updating the old
                // one.
                questionList.userAnswerBundle = new UserAnswerBundle();
                questionList.isRight = isRight;
                questionList.userAnswerBundle.queId = questionList.queId;
                questionList.userAnswerBundle.score = score;
                // Sets both the raw answer array and a wrapper object holding it under userData,
                // and only when earlier answers existed and at least one child answer is
                // non-empty.
                if (needSet && userArrayData.length() > 0) {
                    questionList.answer = userArrayData.toString();
                    ((PaperNewQuestionBundle) questionList).setPaperAnswer(userAnswerData);
                }
            }
        } catch (Exception e) {
            // Errors from JSON building or the type lookup are only logged, so fields set before
            // the failure remain.
            LogUtil.i(() -> "pomelo互动消息_Exception  " + e);
        }
    }

    /**
     * Numbers are truncated to int before becoming text, so 90.7 becomes "90"; a null argument
     * throws, which setData catches.
     */
    private String getAnswerTime(Object newAnswerTime) {
        if (newAnswerTime instanceof Number) {
            return ((Number) newAnswerTime).intValue() + "";
        } else {
            return newAnswerTime.toString();
        }
    }

    /**
     * Stored by both setData and revert.
     */
    protected List<BaseQuestionBundle> questionDatas;
    /**
     * Filled only by revert.
     */
    protected RevertAnswerStateMode revertMode;
    /**
     * Restores a paper already in progress from the revert message. Each missing piece (list,
     * message, curInteraction) is logged and stops the restore. Unlike setData, it does not reset
     * currentPosition or commitAllState, and it takes the caller's list by reference.
     */
    public void revert(InteractModel interactModel, List<BaseQuestionBundle> questionDatas) {
        if (questionDatas == null || questionDatas.size() == 0) {
            if (mViewModel != null) {
                mViewModel.aLiYunLog(TAG, "revert", "list null or size 0");
            }
            return;
        }
        this.mInteractMode = interactModel;
        this.questionDatas = questionDatas;
        RevertInteractMessage message = interactModel.getRevertInteractMessage();
        if (message == null) {
            if (mViewModel != null){
                mViewModel.aLiYunLog(TAG,"revert","revert interact message null");
            }
            return;
        }
        Map mapCurInteraction = message.curInteraction;
        Map mapExt = message.ext;
        if (mapCurInteraction == null) {
            if (mViewModel != null){
                mViewModel.aLiYunLog(TAG,"revert","revertmap null");
            }
            return;
        }

        //取答案
        revertMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(mapCurInteraction);
        // Ids, answer time and timestamps come from the parsed current interaction, not from the
        // model.
        mActId = revertMode.actId;
        mVersion = interactModel.getVersion();
        mActTempId = revertMode.actTempId;
        mAnswerTime = revertMode.answerTime;
        Map<String,Object> mapExtRevert = null;
        if (mapExt != null) {
            mapExtRevert = (Map<String, Object>) mapExt.get("updateInteractionTime");
            if (mapExtRevert != null) {
                // Extra time is added on top. For example, a revert answerTime of 120 with an
                // updateInteractionTime answerTime of 30.0 gives 150; the extension value must be
                // a Double.
                mAnswerTime += ((Double) mapExtRevert.get("answerTime")).longValue();
            }
        }
        mActStartTime = revertMode.actStartTime;
        mActInTime = revertMode.timestamp;
        //设置互动类型和版本号
        interactEventType = interactModel.getInteractEventType();
        InteractVersion interactVersion = new InteractVersion(interactEventType, interactModel.getVersion());
        if(mViewModel != null){
            // Passes the ext parsed from the revert state, not message.ext.
            mViewModel.setInfo(mActId, mActTempId, revertMode.ext, interactVersion);
        }

        // Replaces the reference, so an adapter built before this call still holds the old list.
        mListQuestions = questionDatas;
        addCompoundListQuestions(interactModel);
        viewPager.setSlide(false);
    }

    /**
     * 点击提交，点击下一题的时候调用
     */
    public void commit(int position) {
        // Saves a plain page, the same as commit(position, false).
        commit(position, false);
    }

    /**
     * 点击提交，点击下一题的时候调用
     */
    public void commit(int position, boolean isCompound) {
        // Media on the page is always stopped, even after the paper has been submitted.
        shutdownAudioAndVideo(position);
        if(commitAllState != CommitAllState.SUCCESS){
            getCurrentQuestionAnswer(isCompound, position, new GetAnswerCallBack() {
                @Override
                public void onSuccess(BaseQuestionBundle result, int questionNum) {
                    Log.d("PAPER","收到答案回调，执行单题提交：" + questionNum);
                    if(frameView != null){
                        // Refreshes the frame for currentPosition at callback time, which a
                        // navigation handler has usually already moved to the destination page.
                        frameView.upDateState(currentPosition);
                    }
                    // questionNum comes back from the adapter and is checked against the list
                    // before it is passed on.
                    if (questionNum >= 0 && questionNum < mListQuestions.size()) {
                        if (mViewModel != null) {
                            mViewModel.commit(result, questionNum);
                        }
                        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, questionNum);
                    }
                }

                @Override
                public void onError(String msg) {
                    // On timeout the answer is not sent; only the log and the frame refresh
                    // happen.
                    if (mViewModel != null) {
                        mViewModel.aLiYunLog(TAG,"onError","获取答案超时");
                    }
                    if(frameView != null){
                        frameView.upDateState(currentPosition);
                    }
                }
            });
        }
    }

    /**
     * Reads the page answer only to refresh the frame and top bar; nothing goes to the view model.
     * commitAll uses this for single-question papers.
     */
    public void localCommit(int position) {
        shutdownAudioAndVideo(position);
        if(commitAllState != CommitAllState.SUCCESS){
            getCurrentQuestionAnswer(false, position, new GetAnswerCallBack() {
                @Override
                public void onSuccess(BaseQuestionBundle result, int questionNum) {
                    if(frameView != null){
                        frameView.upDateState(currentPosition);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (mViewModel != null) {
                        mViewModel.aLiYunLog(TAG,"onError","获取答案超时");
                    }
                    if(frameView != null){
                        frameView.upDateState(currentPosition);
                    }
                }
            });
        }
    }
    /**
     * 切换复合题小题时提交
     */
    public void commitCompound(int position, boolean isLastQue) {
        // Reads the compound page answer and refreshes the frame and top bar; the per-question
        // commit is skipped as described below.
        shutdownAudioAndVideo(position);
        if(commitAllState != CommitAllState.SUCCESS){
            getCurrentQuestionAnswer(true, position, new GetAnswerCallBack() {
                @Override
                public void onSuccess(BaseQuestionBundle result, int questionNum) {
                    if(mListQuestions == null){
                        return;
                    }
                    if(frameView != null){
                        frameView.upDateState(currentPosition);
                    }
                    if (topBarView != null) {
                        topBarView.updateTopBarView(currentPosition);
                    }
                    // No per-question commit for a single-question paper, or when switching onto
                    // the last child of the last question; the whole-paper submission covers
                    // those.
                    if (mListQuestions.size() != 1 && !isLastQue) {
                        if (mViewModel != null) {
                            mViewModel.commit(result, questionNum);
                        }
                        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, questionNum);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (mViewModel != null) {
                        mViewModel.aLiYunLog("AbstractQuestionView","onError","获取答案超时");
                    }
                    if(frameView != null){
                        frameView.upDateState(currentPosition);
                    }
                }
            });
        }
    }

    /**
     *
     * @param isPassivity 是否是被动交卷（true 是，false 否）
     */
    public void commitAll(boolean isPassivity) {
        LogUtil.d("QuestionPomeloLogic", () -> "commitAll(boolean isPassivity) : isPassivity = " + isPassivity + "; commitAllState = " + commitAllState + "; currentPosition = " + currentPosition);

        // Stops media on the shown page before either submission path.
        shutdownAudioAndVideo(currentPosition);

        if(!isPassivity){//主动交卷流程
            // Only INIT starts the confirmation flow; active clicks in SURE, DOING, SUCCESS or
            // FAIL do nothing.
            if(commitAllState == CommitAllState.INIT) {//第一次点击
                //保存改变状态为确定提交中
                commitAllState = CommitAllState.SURE;

                //提交当前显示页的答案
                if(mListQuestions.size() > 1){
                    // Several questions: the page is saved to the view model. One question: it is
                    // read only locally. An empty list: nothing is read.
                    commit(currentPosition);
                }else if (mListQuestions.size() == 1) {
                    localCommit(currentPosition);
                }

                //显示交卷确认界面,延迟250是为了答案回调
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The state is checked again after 250 ms, so a cancel or passive
                        // submission in between stops the dialog. A separate Handler is used, so
                        // clearing the shared timeout queue does not cancel this.
                        if (commitAllState == CommitAllState.SURE) {
                            showCommitAllSureView(isPassivity);
                        }
                    }
                }, 250);
            }
        }else{//被动交卷流程
            // Passive from INIT: submission starts with no loading overlay, then the auto-submit
            // overlay is shown.
            if(commitAllState == CommitAllState.INIT){
                //直接交卷
                sendCommitAllRunnable(isPassivity);
                LogUtil.e(TAG, () -> "commitAll: 被动交卷, showAutoCommitAllView");
                //显示自动交卷界面
                showAutoCommitAllView();
            }else if(commitAllState == CommitAllState.SURE){//确认界面显示中
                // Back to INIT first, because sendCommitAllRunnable proceeds only from INIT; the
                // confirmation overlay is cleared before the auto view replaces it.
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                sendCommitAllRunnable(isPassivity);
                //显示自动交卷的界面
                showAutoCommitAllView();
            }else {//其他状态，正在交卷中或者交卷已结束
                // Already submitting or finished: the view closes after 500 ms, posted through the
                // top bar.
                if(topBarView != null) {
                    topBarView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeView();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Only notifies the host; removing the view is the host's job.
     */
    protected void closeView() {
        if(callBack != null){
            callBack.onClose();
        }
    }

    /**
     * Afterwards late answer callbacks skip commits because the view model is null, and the null
     * handler makes further answer requests return at once.
     */
    public void release() {
        if (mViewModel != null) {
            mViewModel.destroy();
            mViewModel = null;
        }
        hideOverlayView();

        if (frameView != null) {
            frameView.release();
            frameView = null;
        }

        // 移除待执行的回调
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        shutdownAudioAndVideo(currentPosition);

        //回收VIEW缓存
        QuestionPaperRecycleManager.getInstance().release();
    }

    /**
     * 显示确定提交界面
     */
    private void showCommitAllSureView(boolean isPassivity) {
        //覆盖层显示在题目上层
        AbstractCommitAllSureView abstractCommitAllSureView = setCommitAllSureView();
        //设置列表数据
        abstractCommitAllSureView.setData(mListQuestions);
        // The subclass-provided view gets the whole question list, then is placed on the overlay.
        overlayView.showView(abstractCommitAllSureView);
        abstractCommitAllSureView.setCallBack(new AbstractCommitAllSureView.CallBack() {
            @Override
            public void onClose() {
                //取消提交
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                if(mViewModel != null) {
                    mViewModel.aLiYunLog(TAG, "bindclik", "点击取消交卷");
                }
            }

            @Override
            public void onItemClick(int position) {
                // Jumping to a question also cancels the submission and moves every position
                // indicator to that page.
                QuestionTrackUtils.toQuestion(mActId, interactEventType.getType());
                //切题
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                currentPosition = position;
                if(frameView != null){
                    frameView.upDateState(position);
                }
                labelView.upDateState(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onItemCompoundClick(int position, int questionNum, String queId) {
                QuestionTrackUtils.toQuestion(mActId, interactEventType.getType());
                //切题
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                currentPosition = position;
                if(frameView != null){
                    frameView.upDateState(position);
                }
                labelView.upDateState(position);
                viewPager.setCurrentItem(position);
                // Same as a normal jump, but the adapter also scrolls inside the page to the
                // chosen child.
                adapter.scrollToQuestion(queId, position);
            }

            @Override
            public void onCommit() {
                //真正的交卷流程
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                sendCommitAllRunnable(isPassivity);
                if(mViewModel != null) {
                    mViewModel.aLiYunLog(TAG, "bindclik", "点击确认交卷");
                }
            }
        });
    }

    /**
     * 获取当前题目的答案
     * @param isCompound 是否是复合题 （true:是，false:不是）
     * @param questionNum 题目位置
     * @param callBack 获取答案回调
     */
    private void getCurrentQuestionAnswer(boolean isCompound, int questionNum, GetAnswerCallBack callBack) {
        // With no adapter (before initViewPager) or after release, nothing is read and the
        // callback never fires.
        if (adapter != null && handler !=  null) {
            //移除之前所有的延迟任务，只保留最后一次操作
            handler.removeCallbacksAndMessages(null);
            // A reply within 5 seconds removes this timeout; otherwise onError("超时") is delivered.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(callBack != null){
                        callBack.onError("超时");
                    }
                }
            }, 5000);
            adapter.getUserData(isCompound, questionNum, new GetUserDataCallBack() {
                @Override
                public void userData(BaseQuestionBundle mData, int mQuestionNum) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    if (callBack != null) {
                        callBack.onSuccess(mData, mQuestionNum);
                    }
                    // Every reply refreshes the top bar for the position shown now, not the one
                    // that was read.
                    if (topBarView != null) {
                        topBarView.updateTopBarView(currentPosition);
                        topBarView.setArrowEnableStatus();
                    }
                }
            });
        }
    }

    /**
     * 处理拍照识别结果
     */
    public void onIdentifyResult(Map map) {
        // Only the exact text successful counts as success; token must be a String or the cast
        // throws.
        boolean isSuccess = "successful".equals(map.get("judgeResult"));
        String token = (String) map.get("token");
        LogUtil.e(TAG, () -> "judgeResult:" + isSuccess + " imageToken" + token);
        if (takePhotoView != null && takePhotoView.getiPhotoHandler() != null) {
            takePhotoView.getiPhotoHandler().onJudgeResult(isSuccess, token);
        }
    }

    /**
     * 显示自动交卷界面
     */
    protected void showAutoCommitAllView() {
        // The subclass view runs its timer; when it calls back, closeView notifies the host.
        final AbstractCommitAutoView abstractCommitAutoView = setCommitAutoView();
        overlayView.showView(abstractCommitAutoView);
        //开启计时器
        abstractCommitAutoView.startTimer();
        //退出互动区
        abstractCommitAutoView.setCallBack(() -> closeView());
    }

    /**
     * 隐藏交卷View
     */
    protected void hideOverlayView() {
        if (overlayView != null) {
            // Removes every overlay child, whichever of the confirmation, loading or auto views is
            // showing.
            overlayView.removeAllViews();
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Called only for active submissions, after the overlay is hidden and the state set to
     * SUCCESS.
     */
    protected abstract void commitAllSuccess();
    /**
     * Called only for active submissions, after the state becomes FAIL.
     */
    protected abstract void commitAllFail();
    /**
     * Default does nothing; reached from the top bar and frame timers.
     */
    protected void onTimerFinishCallBack() {}
    /**
     * Default does nothing; see the submit modes noted in the top-bar handler.
     */
    protected void commitAllButtonTrack(int submit_mode) {}

    /**
     * 发送交卷请求
     */
    private void sendCommitAllRunnable(boolean isPassivity) {
        // Only INIT may start a submission, so a second request while DOING is ignored.
        if (commitAllState == CommitAllState.INIT) {
            commitAllState = CommitAllState.DOING;
            //主动交卷显示交卷界面
            if(!isPassivity){
                showLoadingView();
            }
            BaseQuestionVM.CommitAllCallBack callBack = null;
            // Passive submissions pass a null callback, so the state stays DOING and neither
            // result hook runs here.
            if(!isPassivity){//主动交卷
                callBack = commitAllResult -> {
                    hideOverlayView();
                    if (commitAllResult) {
                        commitAllState = CommitAllState.SUCCESS;
                        commitAllSuccess();
                    } else {
                        commitAllState = CommitAllState.FAIL;
                        commitAllFail();
                    }
                };
            }
            final BaseQuestionVM.CommitAllCallBack finalCallBack = callBack;

            if(interactEventType != null){
                QuestionTrackUtils.showReportCard(mActId, interactEventType.getType());
            }
            // Reads the shown page first so its latest answer is in the list. A timeout still
            // submits, so the paper is not blocked.
            getCurrentQuestionAnswer(false, currentPosition, new GetAnswerCallBack() {
                @Override
                public void onSuccess(BaseQuestionBundle result, int questionNum) {
                    Log.d("PAPER","收到答案回调，执行整卷提交：" + questionNum);
                    if (mViewModel != null) {
                        mViewModel.commitAll(mListQuestions, currentPosition, finalCallBack);
                    }
                }

                @Override
                public void onError(String msg) {
                    //取答案超时 避免整卷都交不了 继续交
                    if (mViewModel != null) {
                        mViewModel.commitAll(mListQuestions, currentPosition, finalCallBack);
                    }
                }
            });
        }
    }

    /**
     * 显示交卷中界面
     */
    protected void showLoadingView() {
        // Shown only for active submissions, and replaced when the result hides the overlay.
        AbstractCommitLoadingView loadingView = setCommitLoadingView();
        overlayView.showView(loadingView);
    }

    /**
     * 答题时间更新
     */
    public void updateTime(long time) {
        // Accumulates the delta: with mAnswerTime at 120, updateTime(5) gives 125; the views get
        // the delta truncated to int.
        mAnswerTime = mAnswerTime + time;
        if(frameView != null){
            frameView.updateTime((int) time);
        }
        if(topBarView != null){
            topBarView.updateTime((int) time);
        }
        if(AppGlobal.getInstance().isHandwritingEnable()){
            // When handwriting is enabled, handwritingContainerController must already be set.
            handwritingContainerController.updateTime((int) time);
        }
    }

    /**
     * Does nothing before initViewPager creates the adapter; the parameter hides the field of the
     * same name.
     */
    private void shutdownAudioAndVideo(int currentPosition) {
        if (adapter != null) {
            adapter.shutdownAudioAndVideo(currentPosition);
        }
    }

    public void closeFragmentCallBack() {
        if(interactEventType != null){
            // Source 1 marks closing from the host, against 2 from the exit buttons; the last
            // argument is 2 once submitted.
            QuestionTrackUtils.skipInteract(mActId, interactEventType.getType(), 1, commitAllState == CommitAllState.SUCCESS ? 2 : 1);
        }
    }

    public void initPreView(LifecycleOwner lifecycleOwner) {
        if(frameView != null){
            frameView.initPreView(lifecycleOwner);
        }
    }

    /**
     * Call before setData or revert, or their setInfo call reaches no view model.
     */
    public void setViewModel(T mViewModel) {
        this.mViewModel = mViewModel;
    }

    /**
     * 获取确认提交控件
     */
    protected abstract AbstractCommitAllSureView setCommitAllSureView();

    /**
     * Supplies the overlay shown while an active submission is running.
     */
    protected abstract AbstractCommitLoadingView setCommitLoadingView();

    /**
     * 获取自动提交控件
     */
    protected abstract AbstractCommitAutoView setCommitAutoView();

    public interface CallBack {
        void onClose();
        /**
         * Default does nothing, so hosts need only implement onClose.
         */
        default void onAnswerDone(boolean isSeek){}
    }


    /**
     * 回调
     */
    public interface GetAnswerCallBack {
        /**
         * @param result     用户答案
         * @param questionNum 题号
         */
        void onSuccess(BaseQuestionBundle result, int questionNum);

        /**
         * 失败回调
         */
        void onError(String msg);
    }
}
