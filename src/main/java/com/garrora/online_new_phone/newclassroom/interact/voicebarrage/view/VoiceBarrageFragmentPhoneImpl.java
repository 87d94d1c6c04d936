/*
 * Runs the phone-layout screen of a voice-barrage classroom interaction. The student records a
 * spoken answer, it is uploaded and recognised, and the screen then switches to a scrolling
 * barrage of classmates' answers that can be liked. Each lifecycle hook from the base fragment
 * (start, stop, finish, clear, answer, normal) funnels into interactEvent, which reads the model's
 * data map and dispatches on its event state. The view toggles between answer mode and barrage
 * mode. In barrage mode the view model is polled every ten seconds for student ids, each looked up
 * in localBarrageBuddles, a cache fed by live answers, restored history and actor barrages. The
 * shared field myAnswer stays null until recognition returns, and the timeout, unanswered-feedback
 * and tutor-bubble branches all test it.
 */
package com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view;

import android.animation.Animator;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding;
import com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view.voice.VoiceView;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.SubjectType;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.global.VoiceInteractInfo;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.templatedata.model.InteractionTemplateNetLogic;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.interact.voicebarrage.model.VoiceBarrageLogic;
import com.garrora.xol.newclass.interact.voicebarrage.subview.barrage.BarrageItemBundle;
import com.garrora.xol.newclass.interact.voicebarrage.subview.barrage.BarrageLayout;
import com.garrora.xol.newclass.interact.voicebarrage.view.AbstractVoiceBarrageFragment;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.VoiceBarrageProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.VoiceBarrageBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

/**
 * Fields used here but not declared in this class (viewModel, binding, answer,
 * mOnInputShowListener) are inherited from the generic base fragment, which is typed with the
 * layout's generated binding class.
 */
public class VoiceBarrageFragmentPhoneImpl extends AbstractVoiceBarrageFragment<OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding> {

    private static final String TAG = "VoiceBarrageFragmentPhoneImpl";
    private View mContentView;
    private BarrageLayout barrageLayout;
    private VoiceView voiceView;
    private BubbleView bubbleView;
    private ImageView ivAnswerMineHead;
    private ImageView ivAnswerMineHeadBorder;
    private TextView tvAnswerMineNum;
    private TextView tvAnswerMine;
    private View layoutMine;
    private View layoutMineToast;
    private RoundedImageView ivToastHead;
    private TextView tvToastContent;
    private TALLottieAnimationView lavPraiseView;
    private View layoutIntegral;

    /**
     * Wall-clock milliseconds at which the last recording was handed to upload; reset to 0 on
     * START and passed to trackAnswer when the recognised answer arrives.
     */
    private long uploadTime = 0;
    /**
     * Interaction type string sent with every wav upload so the server files it under the voice
     * barrage action.
     */
    private String actType = InteractEventType.VOICE_BARRAGE.getType();
    /**
     * Barrage entries keyed by student id as a decimal string; put replaces an earlier entry for
     * the same student, and the map is emptied on clear and at the start of a restore.
     */
    private Map<String, BarrageItemBundle> localBarrageBuddles = new HashMap<>();
    private SystemHintManager mSystemHintManager;
    private ResultAreaHolder mResultAreaHolder;
    private Handler mHandler;
    /**
     * Width in pixels of the last live_position rectangle, truncated from the float width.
     */
    private int vWidth;
    /**
     * Recognition language sent with the upload: starts as "ch", becomes "en" for an English
     * course, and is overwritten by the question template's ext.lang when present.
     */
    private String lang;
    /**
     * Set during restore when the student's own upMessage history holds an ANSWER command; it
     * picks barrage mode over answer mode for a START module.
     */
    private boolean isRevertAnswered;
    /**
     * Question fields from the interaction template (answer, id, type) that are forwarded
     * unchanged to submitAnswer.
     */
    private String rightAnswer;
    private String mQueId;
    private String mQueType;
    /**
     * Single polling timer; startGetBarrage cancels any previous one before creating a new one, so
     * at most one poll loop runs.
     */
    private CountDownTimer barrageCountDownTimer;
    private OperateViewTransAnimHolder transAnimHolderMine;
    /**
     * Slide distance for the own-answer panel, computed in showLayoutMine and negated when hiding
     * so the panel returns to where it started.
     */
    private int mineAnimY;

    /**
     * File path of the last recording, kept so submitAnswer can send it with the recognised text.
     */
    private String mPath;

    private View ivAnswerEmpty;

    /**
     * Null means no recognised answer yet; STOP uses null to time out the recorder and clear uses
     * it to post an unfinished tutor bubble.
     */
    private String myAnswer = null;
    /**
     * Both switches default to on and are turned off in initData when server config lists this
     * interaction type as forbidden; initView reads isOpenComment when it registers the barrage
     * listeners.
     */
    private boolean isOpenComment = true;
    private boolean isOpenBubble = true;

    /**
     * Fallback that enters barrage mode two seconds after an upload if recognition has not come
     * back; the IDENTIFY branch removes it from the handler.
     */
    private Runnable enterBarrageTask = () -> enterBarrageMode("");

    /**
     * Plays incoming likes one at a time so overlapping COMMENT messages do not restart the praise
     * animation.
     */
    private LikeAnimateManager mLikeAnimateManager = new LikeAnimateManager();

    /**
     * Reward granted on FINISH or CLEAR, taken from onSubmitSuccess or rebuilt from history during
     * restore.
     */
    private IncentiveBundle mIncentiveBundle;
    private FeedbackView mFeedbackView;
    /**
     * Guards showUnanswerFeedback so the not-joined feedback is posted at most once per fragment
     * instance.
     */
    private boolean UnAnswerFeedbackShowed = false;
    /**
     * Likes received on the student's own answer; reset on interaction start, restored from
     * downMessage comments, and raised by one after each like animation ends.
     */
    private int likeMeNum;
    private String actTempId;
    /**
     * Set in onDestroy so a late enterBarrageMode call returns before touching released views.
     */
    private boolean isDestroyed = false;

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_small_class_fragment_voice_barrage;
    }

    /**
     * Sizes and places the whole content view to the live video rectangle; for a rect from (100,
     * 50) to (500, 350) the view becomes 400 by 300 at x 100, y 50, with fractional sizes
     * truncated by the int casts.
     */
    private void setMargin(RectF rectF) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height());
        mContentView.setLayoutParams(params);
        mContentView.setX(rectF.left);
        mContentView.setY(rectF.top);
    }

    @Override
    protected void initView() {
        // Looks up every child view from the binding root, wires recording upload and barrage
        // callbacks, chooses the upload language, and subscribes the own avatar to seat changes.
        mContentView = binding.getRoot();
        barrageLayout = mContentView.findViewById(R.id.v_voice_barrage_barrage);
        voiceView = mContentView.findViewById(R.id.v_voice_barrage_voice);
        bubbleView = mContentView.findViewById(R.id.v_voice_barrage_bubble);
        ivAnswerEmpty = mContentView.findViewById(R.id.tv_voice_mine_empty_content);
        tvAnswerMine = mContentView.findViewById(R.id.tv_voice_mine_content);
        ivAnswerMineHead = mContentView.findViewById(R.id.iv_voice_mine_head);
        ivAnswerMineHeadBorder = mContentView.findViewById(R.id.iv_voice_mine_head_border);
        tvAnswerMineNum = mContentView.findViewById(R.id.tv_voice_mine_like_num);
        layoutMine = mContentView.findViewById(R.id.layout_voice_mine);
        layoutMineToast = mContentView.findViewById(R.id.layout_voice_mine_toast);
        ivToastHead = mContentView.findViewById(R.id.tv_voice_mine_toast_head);
        tvToastContent = mContentView.findViewById(R.id.tv_voice_mine_toast_content);
        layoutIntegral = mContentView.findViewById(R.id.layout_integral);
        lavPraiseView = mContentView.findViewById(R.id.lav_praise_voice);
        mResultAreaHolder = new ResultAreaHolder(mContentView.findViewById(R.id.layout_result_area));
        // The order matters: path and time are stored before the upload starts so submitAnswer and
        // trackAnswer see them, and the fallback is scheduled before the slow network call.
        voiceView.setOnUploadListener(path -> {
            mPath = path;
            uploadTime = System.currentTimeMillis();
            if (null != mHandler) {
                // mHandler is created in initData, so an upload before that point skips the
                // fallback timer.
                mHandler.postDelayed(enterBarrageTask, 2000);
            }

            if (null != viewModel) {
                viewModel.uploadWav(viewModel.getActId(), actType, lang, path);
            }
            if (null != voiceView) {
                voiceView.showLoading();
            }

        });

        // Tells the host that the input area is gone whenever the voice panel finishes hiding, so
        // it can restore its own layout.
        voiceView.setOnVoiceViewHideListener(new VoiceView.IOnVoiceViewHideListener() {
            @Override
            public void onHide() {
                if (mOnInputShowListener != null) {
                    mOnInputShowListener.onInputHide();
                }
            }
        });

        lang = "ch";
        // Only an English subject switches to "en"; every other subject, or a missing course info,
        // keeps "ch".
        if (AppGlobal.getInstance().getCourseInfo() != null && (SubjectType.getSubjectType(AppGlobal.getInstance().getCourseInfo().stdSubject) != null) && (SubjectType.getSubjectType(AppGlobal.getInstance().getmLiveInfo().stdSubject) == SubjectType.ENGLISH)) {
            lang = "en";
        }

        if (isOpenComment) {
            // Barrage taps and impressions are only wired when comments are open at the moment
            // initView runs.
            barrageLayout.setOnBarrageClickListener(new BarrageLayout.OnBarrageListener() {

                @Override
                public void onBarrageClick(BarrageItemBundle barrageItemBundle) {
                    // A tap on a barrage likes that student's answer, identified by the stuId
                    // stored in the bundle.
                    TrackManager.track("146-65", viewModel.getTrackData(), null);
                    viewModel.like(viewModel.getActId(), barrageItemBundle.stuId);

                }

                @Override
                public void onBarrageShow(BarrageItemBundle barrageItemBundle) {

                    // Each barrage that scrolls into view is reported so the server can count
                    // views per student.
                    viewModel.viewBarrage(viewModel.getActId(), barrageItemBundle.stuId);
                }
            });
            barrageLayout.startBarrage();
        }

        // Without an attached activity the hint manager, feedback view and seat observer are never
        // set up.
        if (getActivity() == null) {
            return;
        }

        mSystemHintManager = new SystemHintManager(mContentView);
        voiceView.setSystemHintManager(mSystemHintManager);
        mFeedbackView = mContentView.findViewById(R.id.feedback);

        // In playback there is no live seat data, so the avatar refresh is only attached in live
        // class.
        if (!AppGlobal.getInstance().isPlayBack()) {
            SeatViewModel mSeatViewModel = ViewModelProviders.of(getActivity()).get(SeatViewModel.class);
            if (mSeatViewModel.getVmHelper() != null) {
                // The name value is ignored; any change to the own seat item is used as a signal
                // to reload the avatar and title frame from the global user info.
                mSeatViewModel.getVmHelper().getMyItemVM().nameLiveData.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        String path = AppGlobal.getInstance().getUserInfo().avatar;

                        if (!TextUtils.isEmpty(path) && getActivity() != null) {
                            ImageManager.getInstance(getActivity()).showImage(ivAnswerMineHead, path, R.drawable.online_image_head_icon_default_rect);
                            ivAnswerMineHeadBorder.setImageResource(TiredOutResUtils.getMsgWinTitleRes(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin));
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {
        try {
            // The handler binds to the looper of the thread that runs initData, and it carries the
            // two-second barrage fallback.
            mHandler = new Handler();
            // Any missing link in the server config chain throws into the catch below, which
            // leaves both bubble and comment switches on.
            List<String> mForbidenInteract_bubble = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract;
            List<String> mForbidenInteract = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomComment.mForbidenInteract;
            if (mForbidenInteract_bubble.contains(InteractEventType.VOICE_BARRAGE.getType())) {
                isOpenBubble = false;
            }
            if (mForbidenInteract.contains(InteractEventType.VOICE_BARRAGE.getType())) {
                isOpenComment = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A sticky observation receives the last posted rectangle right away and every later one,
        // so the content view always matches the video area.
        LiveDataBus.get().withSticky("live_position", RectF.class).observe(this, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                LogUtil.d("haom", () -> "LIVE_POSITION " + rectF.toString());
                vWidth = (int) rectF.width();
                setMargin(rectF);
            }
        });
    }

    @Override
    protected OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding.inflate(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lets the voice view re-sync its recorder state after the fragment returns to the
        // foreground.
        voiceView.setStateOnResume();
    }

    @Override
    protected void start(InteractModel interactModel) {
        // The passed model is ignored; the view model's current model carries the event data.
        interactEvent(viewModel.getInteractModel());
    }

    @Override
    protected void stop(InteractModel interactModel) {
        if (interactModel == null) {
            interactModel = new InteractModel();
        }
        interactModel.setInteractEventState(InteractEventState.STOP);
        interactEvent(interactModel);
    }

    @Override
    protected void finish(InteractModel interactModel) {
        if (interactModel == null) {
            interactModel = new InteractModel();
        }
        interactModel.setInteractEventState(InteractEventState.FINISH);
        interactEvent(interactModel);
    }

    @Override
    protected void clear(InteractModel interactModel) {
        interactEvent(viewModel.getInteractModel());
    }

    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        interactEvent(viewModel.getInteractModel());
    }

    @Override
    protected void normal(int state) {
        super.normal(state);
        interactEvent(viewModel.getInteractModel());
    }


    @Override
    protected void revert(InteractModel interactModel) {
        onRevertInteractMessage(interactModel.getRevertInteractMessage());
    }


    /**
     * Needs both the content view and a data map; otherwise only CLEAR and FINISH do anything, by
     * clearing the views. Any cast or lookup failure inside the try is logged and the event is
     * dropped.
     */
    public void interactEvent(InteractModel interactModel) {
        interactModel.getInteractEventType();
        InteractEventState mInteractEventState = interactModel.getInteractEventState();
        Map data = interactModel.getData();
        if (mContentView != null && data != null) {
            try {
                // The act id is refreshed on every event before dispatch, so later uploads, likes
                // and barrage requests use the id of the current interaction.
                viewModel.setActId((String) data.get("actId"));
                Object onlineClientTutor = data.get("online_client_tutor");
                if (onlineClientTutor != null) {
                    viewModel.setActSource((String) onlineClientTutor);
                }

                actTempId = (String) data.get("actTempId");

                switch (mInteractEventState) {
                    case FINISH:
                    case CLEAR:
                        mContentView.setVisibility(View.GONE);
                        // The reward is granted before removeFragment so it still runs while this
                        // fragment's state is intact.
                        checkAddIncentiveNumDirect();
                        removeFragment();
                        break;
                    case STOP:
                        // The recorder status is read before onInteractStop and onInteractClear
                        // act on the voice view, so the check below sees the state at the moment
                        // of stopping.
                        VoiceManager.RecordStatus recordStatus = voiceView.getRecordStatus();
                        onInteractStop(mInteractEventState, data);
                        onInteractClear();
                        // Unanswered feedback is shown only when no answer was recognised and the
                        // recorder was idle or in error; a recording still in progress or
                        // uploading skips it.
                        if (TextUtils.isEmpty(myAnswer)) {
                            if (recordStatus == VoiceManager.RecordStatus.IDLE || recordStatus == VoiceManager.RecordStatus.ERROR) {
                                showUnanswerFeedback();
                            }
                        }
                        break;
                    case START:
                        uploadTime = 0;
                        viewModel.start();
                        // In the second super-class mode, actor barrages for this act are fetched
                        // up front so they are cached before barrage mode starts.
                        if (AppGlobal.getInstance().isSuperClassV2()) {
                            getActorVoiceBarrages(viewModel.getActId());
                        }
                        break;
                    case ANSWER:
                        handInteractAnswer(data);
                        break;
                    case NORMAL:
                        if (TextUtils.equals((String) data.get("command"), "update")) {
                            // JSON numbers arrive as Double, so an update with answerTime 45.0
                            // becomes 45 seconds; a value of 0 leaves the current duration alone.
                            int answerTime = ((Double) data.get("answerTime")).intValue();
                            if (answerTime != 0) {
                                voiceView.updateDuration(answerTime);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mInteractEventState == InteractEventState.CLEAR || mInteractEventState == InteractEventState.FINISH) {
                onInteractClear();
            }
        }
    }

    @Override
    public void onInteractStart(Map bodyMessage, InteractionTemplateMapInfo interactionTemplateMapInfo) {
        if (bodyMessage == null) {
            InteractUtility.alLog(TAG, "onInteractStart", "data==null");
            return;
        }
        enterAnswerMode();
        likeMeNum = 0;
        // Only the first question id is used; any further ids in the list are ignored.
        List<String> queIds = (List<String>) bodyMessage.get("queIds");
        if (queIds != null && queIds.size() > 0) {
            mQueId = queIds.get(0);
            if (interactionTemplateMapInfo != null && interactionTemplateMapInfo.tasks != null) {
                InteractionTemplateInfo.QueBodyModel body_model = interactionTemplateMapInfo.tasks.get(mQueId);
                if (body_model != null) {
                    mQueType = body_model.queType;
                    rightAnswer = body_model.answer;
                    int answerTime = body_model.answerTime;
                    // A zero answer time means the recorder gets no countdown, and the tracking
                    // call below reports type "2" instead of "1".
                    if (answerTime != 0) {
                        voiceView.setAnswerTimeAndStart(answerTime);
                    }

                    try {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("voicebullet_received_type", answerTime != 0 ? "1" : "2");
                        TrackManager.track("146-34", viewModel.getTrackData(), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The template's language overrides the subject-based choice made in initView.
                    if (body_model.ext != null) {
                        lang = body_model.ext.lang;
                    }
                }
            }
        }
        //AliLog
        InteractEventAliLogLogic.logShowInteractEvent("VoiceBarrageFragment");
    }

    /**
     * If nothing was recognised by stop time, the voice view is told the answer window timed out.
     */
    private void onInteractStop(InteractEventState mInteractEventState, Map data) {
        if (myAnswer == null) {
            voiceView.onInteractTimeout();
        }
    }

    /**
     * Tears down everything shown for the interaction: polling, the host input area, the barrage
     * cache, bubbles, the own-answer panel and the recorder.
     */
    private void onInteractClear() {

        TrackManager.track("146-40", viewModel.getTrackData(), null);

        if (barrageCountDownTimer != null) {
            barrageCountDownTimer.cancel();
        }

        if (mOnInputShowListener != null) {

            mOnInputShowListener.onInputHide();
        }


        localBarrageBuddles.clear();

        bubbleView.stopBubble();

        if (transAnimHolderMine != null) {
            // Negative distance slides the own-answer panel back up, mirroring the negative start
            // offset set in showLayoutMine.
            transAnimHolderMine.hideAnim(-mineAnimY);
        }
        layoutMine.setVisibility(View.GONE);
        bubbleView.setVisibility(View.GONE);

        barrageLayout.setVisibility(View.GONE);

        voiceView.setVisibility(View.GONE);
        voiceView.release();
        mResultAreaHolder.root.setVisibility(View.GONE);

        // With no recognised answer, the tutor bubble is told the student finished without
        // answering.
        if (myAnswer == null) {
            VoiceBarrageBundle voiceBarrageBundle = new VoiceBarrageBundle();
            voiceBarrageBundle.mModelType = VoiceBarrageProcessDataLogic.TutorBubblemModelType.TUTOR_BUBBLE_Model_TYPE_FINISH;
            voiceBarrageBundle.isFinished = false;
            if (AppGlobal.getInstance().getUserInfo() != null) {
                voiceBarrageBundle.userName = AppGlobal.getInstance().getUserInfo().userName;
            }
            TutorBubbleManager.getInstance().postMessage(voiceBarrageBundle);
        }
    }

    /**
     * Nothing is granted when no bundle was received from submission or restored from history.
     */
    private void checkAddIncentiveNumDirect() {
        if (mIncentiveBundle != null) {
            LogUtil.d("YH", () -> "VoiceBarrageFragment ,mIncentiveBundle= " + mIncentiveBundle);
            IncentiveStrategiesSmallClassManager.getInstance().addIncentiveNumDirect(mIncentiveBundle, InteractEventType.VOICE_BARRAGE);
        }
    }

    /**
     * Dispatches on the command string: ANSWER is any student's broadcast answer, COMMENT is a
     * like, IDENTIFY is the recognition result of this student's recording. A missing command
     * makes the string switch throw, and interactEvent's catch drops the event.
     */
    private void handInteractAnswer(final Map data) {
        String command = (String) data.get("command");
        switch (command) {
            case "ANSWER":
                onInteractAnswerToAnswer(data);
                break;
            case "COMMENT":
                onInteractAnswerToComment(data);
                break;
            case "IDENTIFY":
                String suggestion = (String) data.get("suggestion");

                // Tracking gets the recognition data together with the upload start time, so the
                // delay between upload and recognition can be measured.
                viewModel.trackAnswer(data, uploadTime);

                myAnswer = "";

                Map<Object, Object> logMap = new HashMap<>();
                logMap.put("suggestion", suggestion);
                logMap.put("answer", data.get("content"));
                InteractUtility.alLog(TAG, "handInteractAnswer", logMap);

                // The recognised content becomes this student's answer; a message without content
                // leaves myAnswer null.
                myAnswer = (String) data.get("content");
                if (null != mHandler) {
                    // Recognition arrived, so the two-second barrage fallback is cancelled.
                    mHandler.removeCallbacks(enterBarrageTask);
                }
                // Sends the recognised text together with the template's question fields and the
                // recording path; a success comes back through onSubmitSuccess.
                viewModel.submitAnswer(viewModel.getActId(), mQueId, mQueType, rightAnswer, myAnswer, mPath, suggestion);
                break;
            default:
                break;
        }
    }

    private void onInteractAnswerToAnswer(final Map data) {
        // Messages without student info or a student id are ignored.
        Map<Object, Object> stuInfo = (Map) data.get("stuInfo");
        if (stuInfo == null || stuInfo.get("stuId") == null) {
            return;
        }
        // The inherited answer field takes each broadcast answer; ResultAreaHolder later passes
        // its current value to uploadSucc.
        answer = (String) data.get("answer");
        // The id arrives as a Double from JSON; taking longValue gives "12345" for 12345.0 instead
        // of "12345.0", which matches the keys used elsewhere.
        String stuId = "" + ((Double) stuInfo.get("stuId")).longValue();
        if (isOpenComment) {
            BarrageItemBundle barrageItem = new BarrageItemBundle();
            barrageItem.stuId = stuId;
            barrageItem.avatar = (String) stuInfo.get("avatar");
            barrageItem.name = (String) stuInfo.get("stuName");
            barrageItem.totalWinPinYin = (String) data.get("totalWinPinYin");
            barrageItem.content = answer;
            localBarrageBuddles.put(stuId, barrageItem);
        }
        // View updates are posted to the UI thread because answer messages can arrive on another
        // thread.
        getActivity().runOnUiThread(() -> {

            // The own-answer panel is refreshed only when the broadcast answer is this student's
            // own, matched against the logged-in student id.
            if (isOpenComment && stuId != null && stuId.equals("" + AppGlobal.getInstance().getUserInfo().stuId)) {
                layoutIntegral.setVisibility(View.GONE);
                tvAnswerMine.setText(getSubAnswer());
                if (TextUtils.isEmpty(myAnswer)) {
                    ivAnswerEmpty.setVisibility(View.VISIBLE);
                    tvAnswerMine.setVisibility(View.GONE);
                } else {
                    ivAnswerEmpty.setVisibility(View.GONE);
                    tvAnswerMine.setVisibility(View.VISIBLE);
                }
                ImageManager.getInstance(getActivity()).showImage(ivAnswerMineHead, (String) stuInfo.get("avatar"), R.drawable.online_image_head_icon_default_rect);
                ivAnswerMineHeadBorder.setImageResource(TiredOutResUtils.getMsgWinTitleRes(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin));
            }

            // Every answering student, including this one, gets a bubble while bubbles are
            // enabled.
            if (isOpenBubble) {
                BubbleBean bubbleBean = new BubbleBean();
                bubbleBean.name = (String) stuInfo.get("stuName");
                bubbleBean.pathUrl = (String) stuInfo.get("avatar");
                bubbleView.startBubble(bubbleBean);
            }
        });
    }

    /**
     * Clips the own answer for the panel: null or empty gives "", up to 50 characters is returned
     * whole, and an 80-character answer is cut to its first 50.
     */
    private String getSubAnswer() {
        if (TextUtils.isEmpty(myAnswer)) {
            return "";
        }

        if (myAnswer.length() <= 50) {
            return myAnswer;
        }

        return myAnswer.substring(0, 50);
    }

    private void onInteractAnswerToComment(final Map data) {
        if (isOpenComment) {
            // The liker's id may come as a number or a string; "12345.0" becomes 12345 through
            // Double and an int cast, then the key "12345".
            int fromStuId = (int) Double.valueOf(data.get("fromStuId").toString()).doubleValue();
            BarrageItemBundle barrageItemBundle = localBarrageBuddles.get("" + fromStuId);
            // Likes from students with no cached answer bundle are dropped, since the toast needs
            // their name and avatar.
            if (null == barrageItemBundle) {
                return;
            }

            mLikeAnimateManager.showLike(barrageItemBundle);

        }
    }

    @Override
    public void onSubmitSuccess(IncentiveBundle incentiveBundle) {
        // Keeps the reward until FINISH or CLEAR calls checkAddIncentiveNumDirect.
        this.mIncentiveBundle = incentiveBundle;
    }

    @Override
    public void onShowScore(final String result, final boolean isRight) {
        if (mResultAreaHolder.isShow) {
            return;
        }
        voiceView.stopLoading();
        voiceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceView.startHideAnim();
                mResultAreaHolder.showResult(result, isRight);
            }
        }, 300);
    }

    /**
     * Rebuilds the screen after rejoining from history in three passes: this student's upMessage
     * answer plus the module state, classmates' downMessage answers, and the like count. Each pass
     * has its own catch, so a failure in one still lets the later ones run.
     */
    private void onRevertInteractMessage(RevertInteractMessage data) {
        if (data == null) {
            return;
        }
        InteractUtility.alLog(TAG, "onRevertInteractMessage", data);

        //恢复历史数据
        try {
            // The cache is emptied first so restored entries do not mix with stale ones from an
            // earlier interaction.
            localBarrageBuddles.clear();
            // An empty interaction list throws here and skips the rest of this pass, but the
            // classmates' answers below are still restored.
            RevertInteractMessage.InteractMessage interactMessage = data.interaction.get(0);
            Map bodyMessage = interactMessage.bodyMessage;
            viewModel.setActId((String) bodyMessage.get("actId"));
            if (AppGlobal.getInstance().isSuperClassV2()) {
                getActorVoiceBarrages(viewModel.getActId());
            }
            isRevertAnswered = false;
            // The expected shape is upMessage.ANSWER.ANSWER, a list of command maps; anything else
            // leaves answer null and the student counts as not answered.
            if (data.upMessage != null) {
                Object answer = data.upMessage.get("ANSWER");
                if (answer instanceof Map) {
                    answer = ((Map) answer).get("ANSWER");
                } else {
                    answer = null;
                }

                if (answer instanceof List) {
                    List ANSWERlist = (List) answer;
                    if (ANSWERlist != null && ANSWERlist.size() > 0) {
                        for (Object obj : ANSWERlist) {
                            Map command = (Map) obj;
                            String commandkey = (String) command.get("command");
                            // Only the first ANSWER command is used; its body holds the reward
                            // extension and an answerList whose first entry gives avatar, name and
                            // this student's answer text.
                            if (TextUtils.equals(commandkey, "ANSWER")) {
                                isRevertAnswered = true;
                                String body = (String) command.get("body");
                                recoverIncentiveBundle(new JSONObject(body));
                                List<Map> list = (List<Map>) GsonManager.getModel(Map.class, body).get("answerList");
                                Map map = list.get(0);
                                BarrageItemBundle barrageItemBundle = new BarrageItemBundle();
                                barrageItemBundle.avatar = (String) map.get("avatar");
                                barrageItemBundle.name = (String) map.get("stuName");

                                Object stuIdobj = command.get("stuId");
                                String taStuId;

                                // Normalises the student id to the same string form used as a
                                // cache key: Double 12345.0 gives "12345", a String stays as is,
                                // an Integer is printed in decimal, and anything else uses
                                // toString.
                                if (stuIdobj instanceof Double) {
                                    taStuId = "" + ((Double) stuIdobj).longValue();
                                } else if (stuIdobj instanceof String) {
                                    taStuId = (String) stuIdobj;
                                } else if (stuIdobj instanceof Integer) {
                                    taStuId = "" + (Integer) stuIdobj;
                                } else {
                                    taStuId = stuIdobj.toString();
                                }

                                barrageItemBundle.stuId = taStuId;
                                localBarrageBuddles.put(barrageItemBundle.stuId, barrageItemBundle);
                                myAnswer = (String) map.get("answer");
                                break;
                            }
                        }
                    }
                }
            }


            // The first interaction entry is read again, and its question ids drive a template
            // load for the restored question.
            if (data.interaction.size() > 0) {
                interactMessage = data.interaction.get(0);

                if (interactMessage != null) {
                    try {
                        bodyMessage = interactMessage.bodyMessage;
                        if (bodyMessage != null) {
                            List<String> queIds = (List<String>) bodyMessage.get("queIds");
                            if (queIds != null && queIds.size() > 0) {
                                mQueId = queIds.get(0);
                                actTempId = (String) bodyMessage.get("actTempId");
                                // The template may need a network fetch; on success the question
                                // fields, countdown and language are filled in, and on failure
                                // they keep their earlier values.
                                InteractionTemplateNetLogic.getInstance().ensureInteractionTemplate(actTempId, new InteractionTemplateNetLogic.IInteractionTemplateCallback() {
                                    @Override
                                    public void getTemplateSuccess() {
                                        try {
                                            InteractionTemplateInfo.QueBodyModel body_model = TemplateStorage.getInstance().getTemplate(actTempId).tasks.get(mQueId);
                                            if (body_model != null) {
                                                mQueType = body_model.queType;
                                                rightAnswer = body_model.answer;
                                                int answerTime = body_model.answerTime;
                                                if (answerTime != 0) {
                                                    voiceView.setAnswerTimeAndStart(answerTime);
                                                }

                                                if (body_model.ext != null) {
                                                    lang = body_model.ext.lang;
                                                }
                                            }
                                        } catch (Exception e) {
                                        }

                                    }

                                    @Override
                                    public void getTemplateFailed() {

                                    }
                                });
                            }
                        }
                    } catch (Exception e) {

                    }

                    // The module of the last interaction picks the view: START with an answer or
                    // STOP shows the barrage with the restored answer, START without an answer
                    // reopens recording, and FINISH hides everything.
                    if (TextUtils.equals(interactMessage.module, InteractEventState.START.getState())) {
                        if (isRevertAnswered) {
                            mContentView.setVisibility(View.VISIBLE);
                            enterBarrageMode(myAnswer);//内部控制了barrage显示内容
                        } else {
                            enterAnswerMode();
                        }
                    } else if (TextUtils.equals(interactMessage.module, InteractEventState.STOP.getState())) {
                        enterBarrageMode(myAnswer);
                    } else if (TextUtils.equals(interactMessage.module, InteractEventState.FINISH.getState())) {
                        mContentView.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //同学们的ANSWER数据恢复
        try {
            // Classmates' answers come as downMessage.ANSWER.ANSWER entries whose body is a JSON
            // string carrying stuInfo, answer and totalWinPinYin.
            if (data.downMessage != null) {
                Object answer = data.downMessage.get("ANSWER");
                if (answer != null) {
                    List ANSWERlist = (List) ((Map) answer).get("ANSWER");
                    if (ANSWERlist != null && ANSWERlist.size() > 0) {
                        for (Object obj : ANSWERlist) {
                            Map command = (Map) obj;
                            String commandkey = (String) command.get("command");
                            if (TextUtils.equals(commandkey, "ANSWER")) {
                                String body = (String) command.get("body");
                                JSONObject jsonObject = new JSONObject(body);
                                JSONObject stuInfo = jsonObject.getJSONObject("stuInfo");
                                BarrageItemBundle barrageItemBundle = new BarrageItemBundle();

                                Object stuIdobj = stuInfo.get("stuId");
                                String taStuId;

                                if (stuIdobj instanceof Double) {
                                    taStuId = "" + ((Double) stuIdobj).longValue();
                                } else if (stuIdobj instanceof String) {
                                    taStuId = (String) stuIdobj;
                                } else if (stuIdobj instanceof Integer) {
                                    taStuId = "" + (Integer) stuIdobj;
                                } else {
                                    taStuId = stuIdobj.toString();
                                }

                                barrageItemBundle.stuId = taStuId;
                                barrageItemBundle.avatar = (String) stuInfo.get("avatar");
                                barrageItemBundle.name = (String) stuInfo.get("stuName");
                                barrageItemBundle.totalWinPinYin = jsonObject.optString("totalWinPinYin");
                                // JSONObject.get throws when answer is missing, which ends the
                                // loop and skips every remaining entry.
                                barrageItemBundle.content = (String) jsonObject.get("answer");
                                localBarrageBuddles.put(taStuId, barrageItemBundle);//组装历史数据
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //自己的点赞数恢复
        likeMeNum = recoverLikeCount(data.downMessage);
        if (likeMeNum > 0) {
            layoutIntegral.setVisibility(View.VISIBLE);
            tvAnswerMineNum.setText("+" + likeMeNum);
        }
    }

    /**
     * Counts likes on this student's answer by scanning downMessage.ANSWER.COMMENT bodies for the
     * substring :"like"; with three bodies of which two contain it, the result is 2. It returns 0
     * when comments are closed or any level is missing, and keeps the partial count if a cast
     * fails partway.
     */
    private int recoverLikeCount(Map downMessage) {
        if (!isOpenComment) {
            return 0;
        }

        int result = 0;
        if (null != downMessage) {
            try {
                Map answerMap = (Map) downMessage.get("ANSWER");
                if (null == answerMap) {
                    return result;
                }
                List commentList = (List) answerMap.get("COMMENT");
                if (null == commentList) {
                    return result;
                }

                if (commentList.size() <= 0) {
                    return result;
                }

                for (int i = 0; i < commentList.size(); i++) {
                    String body = (String) ((Map) commentList.get(i)).get("body");
                    if (TextUtils.isEmpty(body)) {
                        continue;
                    }

                    if (body.contains(":\"like\"")) {
                        result++;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Rebuilds the reward from the answer body's ext object: an excitationType of "point" sets
     * pointNum, and any other type sets likeNum from the same excitationValue. A missing field
     * resets the bundle to null, so nothing is granted on finish.
     */
    private void recoverIncentiveBundle(JSONObject json) {
        try {
            JSONObject ext = json.getJSONObject("ext");
            String excitationType = (String) ext.get("excitationType");
            mIncentiveBundle = new IncentiveBundle();
            if (TextUtils.equals(excitationType, "point")) {
                mIncentiveBundle.pointNum = ext.getInt("excitationValue");
            } else {
                mIncentiveBundle.likeNum = ext.getInt("excitationValue");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mIncentiveBundle = null;
        }
    }


    @Override
    public void onDestroy() {
        LogUtil.e(TAG, () -> "onDestroy ....");
        super.onDestroy();
        // Set right after super.onDestroy so enterBarrageMode, even if called later from
        // elsewhere, stops at its first check.
        isDestroyed = true;

        try {
            myAnswer = null;
            mIncentiveBundle = null;
            if (null != mHandler) {
                // Passing null removes every pending callback, including the barrage fallback, and
                // nulling the handler stops the upload listener from scheduling a new one.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }

            if (null != barrageLayout) {
                barrageLayout.release();
            }

            if (null != bubbleView) {
                bubbleView.stopBubble();
            }

            if (null != voiceView) {
                voiceView.onFragmentDestroy();
            }

            if (null != barrageCountDownTimer) {
                LogUtil.e(TAG, () -> "onDestroy .... barrageCountDownTimer cancel");
                barrageCountDownTimer.cancel();
            }

            if (null != mSystemHintManager) {
                mSystemHintManager.release();
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void enterBarrageMode(String message) {
        if (isDestroyed) {
            LogUtil.e(TAG, () -> "already destroyed ....");
            return;
        }
        try {
            TrackManager.track("146-1648", viewModel.getTrackData(), null);
        } catch (Exception e) {

        }

        voiceView.stopLoading();
        voiceView.startHideAnim();
        bubbleView.setVisibility(View.GONE);
        barrageLayout.setVisibility(View.VISIBLE);

        if (isOpenComment) {
            barrageLayout.setVisibility(View.VISIBLE);
            LogUtil.e(TAG, () -> "enterBarrageMode .... start Get Barrage...");
            // Starts the ten-second polling loop that feeds getBarrageSucc.
            startGetBarrage();

            //头像显示
            if (getActivity() != null) {
                ImageManager.getInstance(getActivity()).showImage(ivAnswerMineHead, AppGlobal.getInstance().getUserInfo().avatar, R.drawable.online_image_head_icon_default_rect);
                ivAnswerMineHeadBorder.setImageResource(TiredOutResUtils.getMsgWinTitleRes(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin));
            }

            //首次展示我的答案，进行滑入
            showLayoutMine();

            if (TextUtils.isEmpty(myAnswer)) {
                ivAnswerEmpty.setVisibility(View.VISIBLE);
                tvAnswerMine.setVisibility(View.GONE);
            } else {
                ivAnswerEmpty.setVisibility(View.GONE);
                tvAnswerMine.setVisibility(View.VISIBLE);
            }
            tvAnswerMine.setText(getSubAnswer());
            // The visible count starts at +0 here even when likeMeNum is not zero; the next
            // finished like animation shows likeMeNum plus one.
            tvAnswerMineNum.setText("+0");
            layoutIntegral.setVisibility(View.GONE);
        }


        // Posted to the view's queue so the host hears that the input is hidden after the current
        // work on the main thread is done.
        mContentView.post(() -> {
            if (mOnInputShowListener != null) {
                mOnInputShowListener.onInputHide();
            }
        });

    }

    /**
     * Slides the own-answer panel down into place. The distance is its measured height plus its
     * top, so a 120 px panel at top 40 starts 160 px above its spot; an unmeasured panel moves
     * only by its top.
     */
    private void showLayoutMine() {
        if (layoutMine.getVisibility() == View.VISIBLE) {
            return;
        }

        layoutMine.setVisibility(View.VISIBLE);
        mineAnimY = layoutMine.getMeasuredHeight() + layoutMine.getTop();
        layoutMine.setTranslationY(-mineAnimY);
        transAnimHolderMine = new OperateViewTransAnimHolder(layoutMine);
        transAnimHolderMine.setShow(false);
        transAnimHolderMine.showAnim();
    }

    /**
     * Shows the recording panel and bubbles and hides the barrage and own-answer panel, the
     * reverse of enterBarrageMode.
     */
    private void enterAnswerMode() {
        mContentView.setVisibility(View.VISIBLE);
        voiceView.setTrackData(viewModel.getTrackData());
        voiceView.startShowAnim();
        bubbleView.setVisibility(View.VISIBLE);

        layoutMine.setVisibility(View.GONE);
        if (transAnimHolderMine != null) {
            transAnimHolderMine.hideAnim(-mineAnimY);
        }
        barrageLayout.setVisibility(View.GONE);

        // Posted so the voice view's height is read later than this call; the host is given that
        // height minus 35 dp as the space the input takes.
        mContentView.post(() -> {
            if (mOnInputShowListener != null) {

                mOnInputShowListener.onInputShow(voiceView.getHeight() - DensityUtil.dip2px(getActivity(), 35));
            }
        });
        if (isOpenBubble) {
            bubbleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBarrageSucc(List<String> barrageStus) {
        super.getBarrageSucc(barrageStus);
        if (barrageStus != null && barrageStus.size() > 0) {
            for (String stuid : barrageStus) {
                BarrageItemBundle data = localBarrageBuddles.get(stuid);
                if (data == null || data.isShowed) {
                    continue;
                }

                if (isOpenComment) {
                    data.isShowed = true;
                    barrageLayout.addBarrage(data);
                }
            }
        }
    }

    /**
     * Asks the view model for barrage ids and then schedules itself again after ten seconds, so it
     * keeps polling until onInteractClear or onDestroy cancels the timer. In the second
     * super-class mode it also sends the bound live id and the source interaction id found by act
     * id; otherwise both are empty.
     */
    private void startGetBarrage() {
        LogUtil.e(TAG, () -> "startGetBarrage ....");
        String handInteractId = "";
        String voiceInteractId = "";
        if (AppGlobal.getInstance().isSuperClassV2()) {
            handInteractId = "" + AppGlobal.getInstance().getmLiveInfo().bindingLiveId;
            if (AppGlobal.getInstance().voiceInteractInfos != null && AppGlobal.getInstance().voiceInteractInfos.size() > 0) {
                for (VoiceInteractInfo voiceInteractInfo : AppGlobal.getInstance().voiceInteractInfos) {
                    if (voiceInteractInfo != null && voiceInteractInfo.getActId().equals(viewModel.getActId())) {
                        voiceInteractId = voiceInteractInfo.getSourceInteractionId();
                        break;
                    }
                }
            }
        }

        viewModel.getBarrages(viewModel.getActId(), handInteractId, voiceInteractId);

        // Cancelling first keeps a single timer alive even when enterBarrageMode is called more
        // than once.
        if (barrageCountDownTimer != null) {
            barrageCountDownTimer.cancel();
            barrageCountDownTimer = null;
        }

        //每10秒重新拉取一次弹幕
        barrageCountDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startGetBarrage();
            }
        }.start();
    }

    /**
     * Controls the scoring card. showResult slides it up from 116 dp below, and after 2200 ms
     * message 1 hides the feedback, slides the card out and reports upload success. Message 2
     * hides the root 200 ms later. isShow is never cleared here, so the card is shown only once
     * per fragment.
     */
    class ResultAreaHolder {
        public View root;
        private TextView result;
        public boolean isShow;
        private View answerLayout;
        private OperateViewTransAnimHolder answerTransAnimHolder;
        private Handler mHandler;
        private int animY;

        public ResultAreaHolder(View root) {
            isShow = false;
            this.root = root;
            this.answerLayout = root.findViewById(R.id.answerLayout);
            result = root.findViewById(R.id.tv_answer);
            // Bound to the main looper so the delayed hide steps touch views on the UI thread
            // wherever showResult is called.
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        onDisappear();

                        // uploadSucc receives the inherited answer field as it stands 2200 ms
                        // after the result was shown.
                        uploadSucc(answer);
                    } else if (msg.what == 2) {
                        root.setVisibility(View.GONE);
                    }
                }
            };
        }

        /**
         * Hides the feedback, slides the card out, and queues the final root hide 200 ms later,
         * roughly the length of the slide.
         */
        private void onDisappear() {
            mFeedbackView.hide();
            answerTransAnimHolder.hideAnim(animY);
            mHandler.sendEmptyMessageDelayed(2, 200);
        }


        /**
         * Starts the card 116 dp below its place (348 px at a density of 3) and animates it in,
         * then schedules its removal and posts an answer-result event on the shared bus.
         */
        public void showResult(String msg, boolean isRight) {
            isShow = true;
            root.setVisibility(View.VISIBLE);
            answerTransAnimHolder = new OperateViewTransAnimHolder(answerLayout);
            answerTransAnimHolder.setShow(false);
            animY = DensityUtil.dip2px(root.getContext(), 116f);
            answerLayout.setTranslationY(animY);//滑动；
            result.setText(msg);
            answerTransAnimHolder.showAnim();

            //延时隐藏结果框
            mHandler.sendEmptyMessageDelayed(1, 2200);

            //答题结果反馈
            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_ONCE_VOICE.getType();
            // A right answer is reported as excellent and a wrong one as not good; both earn
            // energy.
            if (isRight) {
                answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_EXCELLENT;
            } else {
                answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD;
            }
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
            answerFeedbackBundle.winEnergy = true;
            LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        }
    }

    /**
     * Plays like toasts one at a time. A like that arrives during an animation is queued FIFO, and
     * each animation end raises likeMeNum and starts the next queued like. Three likes in quick
     * succession show +1, +2, +3 in turn.
     */
    class LikeAnimateManager {
        Queue<BarrageItemBundle> task = new LinkedList<>();


        boolean isActive = false;

        void showLike(BarrageItemBundle data) {
            if (isActive) {
                // While an animation is running, new likes wait in the queue rather than
                // restarting the praise view.
                task.offer(data);
            } else {
                doAnimation(data);
            }
        }

        void doAnimation(BarrageItemBundle commentBundle) {

            isActive = true;
            layoutIntegral.setVisibility(View.VISIBLE);
            tvToastContent.setText(commentBundle.name + "给了一个");
            ImageManager.getInstance(getActivity()).showImage(ivToastHead, commentBundle.avatar, R.drawable.online_image_head_icon_default_rect);
            layoutMineToast.setVisibility(View.VISIBLE);
            lavPraiseView.setVisibility(View.VISIBLE);
            // A fresh listener is attached for each animation, and all listeners are removed at
            // its end, so one finished animation never fires more than one end callback.
            lavPraiseView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The count rises only when the animation ends, so the number on screen
                    // changes after each toast finishes.
                    likeMeNum = likeMeNum + 1;
                    isActive = false;
                    lavPraiseView.removeAllAnimatorListeners();
                    lavPraiseView.setVisibility(View.GONE);
                    layoutMineToast.setVisibility(View.GONE);
                    tvAnswerMineNum.setText("+" + likeMeNum);
                    BarrageItemBundle barrageItemBundle = task.poll();
                    if (null != barrageItemBundle) {
                        doAnimation(barrageItemBundle);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            lavPraiseView.playAnimation();
        }

    }

    /**
     * Posts a "did not join" result on the shared feedback bus with no energy earned, once per
     * fragment.
     */
    private void showUnanswerFeedback() {
        if (UnAnswerFeedbackShowed) {
            return;
        }
        AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
        answerFeedbackBundle.actionType = InteractEventType.QUESTION_ONCE_VOICE.getType();
        answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
        answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_JOIN;
        answerFeedbackBundle.winEnergy = false;
        LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        UnAnswerFeedbackShowed = true;
    }

    /**
     * Fetches barrages played by actors for a recorded class and caches them next to student
     * answers. The act's voice info gives the source interaction id and an offset rounded from
     * milliseconds to whole seconds: 12499 ms gives 12 and 12500 gives 13. With no matching info
     * the empty id and offset 0 are sent.
     */
    private void getActorVoiceBarrages(String actId) {
        String sourceInteractionId = "";

        int currentOffset = 0;

        // With no voice interaction info at all, nothing is requested.
        if (AppGlobal.getInstance().voiceInteractInfos == null || AppGlobal.getInstance().voiceInteractInfos.size() <= 0) {
            return;
        }
        for (VoiceInteractInfo voiceInteractInfo : AppGlobal.getInstance().voiceInteractInfos) {
            if (voiceInteractInfo.getActId().equals(actId)) {
                sourceInteractionId = voiceInteractInfo.getSourceInteractionId();
                currentOffset = Math.round(voiceInteractInfo.getOffset() / 1000f);
                break;
            }
        }

        VoiceBarrageLogic.getActorBarrages(AppGlobal.getInstance().getmLiveInfo().bindingLiveId + "", sourceInteractionId, currentOffset, new VoiceBarrageLogic.IActorBarrageCallback() {
            @Override
            public void getActorBarrageSuccess(List<BarrageItemBundle> list) {
                if (list != null && list.size() > 0) {
                    for (BarrageItemBundle barrageItemBundle : list) {
                        if (barrageItemBundle != null) {
                            // Actor entries without a student id all share the key "0", so only
                            // the last such entry in the list stays in the cache.
                            if (TextUtils.isEmpty(barrageItemBundle.stuId)) {
                                barrageItemBundle.stuId = "0";
                            }
                            localBarrageBuddles.put(barrageItemBundle.stuId, barrageItemBundle);
                        }
                    }
                }
            }

            @Override
            public void getActorBarrageFail() {

            }
        });
    }

}
