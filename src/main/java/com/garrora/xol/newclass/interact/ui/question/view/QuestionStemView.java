/*
 * Renders a question stem as text, picture and audio in one of three layouts chosen from the
 * model's exampleType, and shows fill-in-the-blank answers inside it. setData clears the view and
 * picks an initView method, which finds the picture, audio and rich text views and records which
 * layout is shown. initViewListener then forwards the rich text view's events to host listeners
 * and connects the audio icon to playback. Playback runs through one VoiceManager that is created
 * on first use and shared by autoPlay, pauseAudio and the stop listener, while count decides
 * whether a tap starts or resumes. release, also run on detach, frees the manager, drops the
 * pending auto-play task and clears the listeners.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.global.StemModel;
import com.tormetra.lele.lib_base.business.global.StemTypeModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.AnswerRichTextView;
import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillingViewStateInfo;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextAnswerBundle;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.preview.image.PopupPreviewImage;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试题题干
 */
public class QuestionStemView extends FrameLayout {

    /**
     * Audio source for the current stem; setData resets it to "", and autoPlay returns at once
     * while it is empty.
     */
    private String mAudioPath;
    /**
     * Only layouts that contain audio set this, and start() and the tap listener do nothing while
     * it is null.
     */
    private ImageView mImgAudio;  //音频小喇叭
    /**
     * onPlayProgress fills this with a percent value and the stop listener sets it to 100;
     * initView3 never looks it up.
     */
    private CircleProgressBarView mProgressBar;
    private AnswerRichTextView mAnswerRichTextView;

    /**
     * initVoiceManager creates this on first use and releaseVoiceManager sets it back to null, so
     * playback after a stop gets a new manager.
     */
    private VoiceManager mVoiceManager;

    /**
     * The default constructor binds this to the looper of the thread that builds the view; it
     * carries the delayed auto-play task.
     */
    private Handler mHandler = new Handler();
    /**
     * Last auto-play task posted; releaseVoiceManager cancels it if it has not run yet.
     */
    private Runnable runnable;

    //计数器，记录播放次数
    private int count = 0;
    public enum StemType {
        TXTORPICORAUDIO,    //文字或者图片或者音频
        TXTANDPICORAUDIO,   //文字和图片或者音频 且 图片和音频不能共存
        TXTANDPICANDAUDIO   //文字图片音频同时存在
    }
    /**
     * Each initView method sets this to record which of the three layouts it inflated.
     */
    private StemType stemType = StemType.TXTANDPICANDAUDIO;

    /**
     * The two shorter constructors chain to this one; the context is kept for inflation, image
     * loading, toasts and the preview popup.
     */
    public QuestionStemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private OnSetUserAnswerCallBack mSetUserAnswerCallBack;

    public void setUserAnswerCallBack(OnSetUserAnswerCallBack setUserAnswerCallBackInterface) {
        this.mSetUserAnswerCallBack = setUserAnswerCallBackInterface;
    }

    /**
     * Receives the blank contents reported by the rich text view, one inner list per row of
     * blanks.
     */
    public interface OnSetUserAnswerCallBack {
        void setUserAnswerCallBack(List<List<String>> answerList);
    }

    private OnSystemKeyboardCommitCallBack mSystemKeyboardCommitCallBack;

    public void setSystemKeyboardCommitCallBack(OnSystemKeyboardCommitCallBack systemKeyboardCommitCallBack) {
        this.mSystemKeyboardCommitCallBack = systemKeyboardCommitCallBack;
    }

    /**
     * Called when the rich text view reports its send action, so the host can submit.
     */
    public interface OnSystemKeyboardCommitCallBack {
        void onCommit();
    }

    private OnTextViewFocus mTextViewFocus;
    public void setTextViewFocus(OnTextViewFocus textViewFocus) {
        this.mTextViewFocus = textViewFocus;
    }
    /**
     * Called whenever the rich text view reports that its text has gained focus.
     */
    public interface OnTextViewFocus {
        void onTextViewFocus();
    }

    public QuestionStemView(Context context) {
        this(context, null);
    }

    public QuestionStemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context mContext;

    /**
     * A null model leaves the current content untouched; any other model replaces it entirely and
     * is written to the log.
     */
    public void setData(StemModel model, String systemInputString) {
        //校验数据
        if (model == null) {
            return;
        }
        aliyunLog("setData", model.toString());

        // The old children, rich text reference and audio path are dropped so the new stem does
        // not reuse them.
        removeAllViews();
        mAnswerRichTextView = null;
        mAudioPath = "";

        // A null or empty exampleType falls back to the text-only layout built from desc.
        if (TextUtils.isEmpty(model.exampleType)) {
            initView1(model.desc, systemInputString);
        } else {
            // An exampleType that matches no case leaves the view empty after removeAllViews.
            switch (model.exampleType) {
                case "noMultimedia":    //纯文
                    initView1(model.desc, systemInputString);
                    break;
                case "pictureOrAudio":  //图/音
                    // If desc has items, the first example entry is shown beside the text, and
                    // nothing is inflated when example is null or empty. If desc is empty, the
                    // example list is shown through the single-item layout.
                    if (null != model.desc && model.desc.size() != 0) {
                        if (null != model.example && model.example.size() != 0) {
                            StemTypeModel stemTypeModel = model.example.get(0);
                            initView2(model.desc, stemTypeModel, systemInputString);
                        }
                    } else {
                        initView1(model.example, systemInputString);
                    }
                    break;
                case "pictureAndAudio": //图音
                    // This branch always uses the third layout, even when both lists are null,
                    // because initView3 checks each one.
                    initView3(model.desc, model.example, systemInputString);
                    break;
            }
        }
    }

    /**
     * 文字或图片或音频
     */
    private void initView1(List<StemTypeModel> desc, String systemInputString) {
        stemType = StemType.TXTORPICORAUDIO;
        // The layout is attached before the empty check, so an empty list still leaves the blank
        // layout in place.
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_view_question_stem1, this, true);
        if (desc == null || desc.size() == 0) {
            return;
        }

        // Only the first entry decides the kind: "img" shows a rounded picture, "audio" shows the
        // audio control, and anything else sends the whole list to the rich text view.
        if (TextUtils.equals(desc.get(0).type, "img")) {
            ImageView imageView = view.findViewById(R.id.img);
            RelativeLayout layoutImg = view.findViewById(R.id.rl_img);
            ImageManager.getInstance(mContext).showCornerImage(imageView, desc.get(0).content, 6);
            layoutImg.setOnClickListener(view1 -> {
                // The cast requires the context to be an AppCompatActivity; opening the preview
                // also pauses stem audio that is playing.
                PopupPreviewImage.getInstance().show(desc.get(0).content, (AppCompatActivity) mContext);
                if (VoiceManager.ISPLAYING) {
                    pauseAudio();
                }
            });
            layoutImg.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(desc.get(0).type, "audio")) {
            // Nothing plays yet; the path waits for start() or a tap on the icon that
            // initViewListener wires up.
            mAudioPath = desc.get(0).content;
            RelativeLayout layoutAudio = view.findViewById(R.id.rl_audio);
            mProgressBar = view.findViewById(R.id.audio_progressbar);
            mImgAudio = view.findViewById(R.id.audio_img);
            layoutAudio.setVisibility(View.VISIBLE);
        } else {
            mAnswerRichTextView = view.findViewById(R.id.txt_text);
            mAnswerRichTextView.setVisibility(View.VISIBLE);
            mAnswerRichTextView.configContentData(desc, systemInputString);
            mAnswerRichTextView.configFocus(0);
        }
        initViewListener();
    }

    /**
     * 图／音
     */
    private void initView2(List<StemTypeModel> desc, StemTypeModel example, String systemInputString) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_view_question_stem2, this, true);
        stemType = StemType.TXTANDPICORAUDIO;
        // The example entry picks picture or audio, and unlike initView1 the text view is filled
        // from desc whatever the entry's type.
        if (TextUtils.equals(example.type, "img")) {
            ImageView imageView = view.findViewById(R.id.img);
            RelativeLayout layoutImg = view.findViewById(R.id.rl_img);
            ImageManager.getInstance(mContext).showCornerImage(imageView, example.content, 6);
            layoutImg.setOnClickListener(view1 -> {
                PopupPreviewImage.getInstance().show(example.content, (AppCompatActivity) mContext);
                if (VoiceManager.ISPLAYING) {
                    pauseAudio();
                }
            });
            layoutImg.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(example.type, "audio")) {
            mAudioPath = example.content;
            RelativeLayout layoutAudio = view.findViewById(R.id.rl_audio);
            mProgressBar = view.findViewById(R.id.audio_progressbar);
            mImgAudio = view.findViewById(R.id.audio_img);
            layoutAudio.setVisibility(View.VISIBLE);
        }

        mAnswerRichTextView = view.findViewById(R.id.txt_text);
        mAnswerRichTextView.configContentData(desc, systemInputString);
        mAnswerRichTextView.configFocus(0);
        initViewListener();
    }

    /**
     * 图音
     */
    private void initView3(List<StemTypeModel> desc, List<StemTypeModel> example, String systemInputString) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_view_question_stem3, this, true);
        stemType = StemType.TXTANDPICANDAUDIO;
        // Every entry is handled in turn, and each one looks up the same view ids, so a later
        // entry of the same type overwrites the earlier picture or audio path.
        if (null != example && example.size() > 0) {
            for (StemTypeModel model : example) {
                if (TextUtils.equals(model.type, "img")) {
                    ImageView imageView = view.findViewById(R.id.img);
                    RelativeLayout layoutImg = view.findViewById(R.id.rl_img);
                    ImageManager.getInstance(mContext).showCornerImage(imageView, model.content, 6);
                    layoutImg.setOnClickListener(view1 -> {
                        PopupPreviewImage.getInstance().show(model.content, (AppCompatActivity) mContext);
                        if (VoiceManager.ISPLAYING) {
                            pauseAudio();
                        }
                    });
                } else if (TextUtils.equals(model.type, "audio")) {
                    mAudioPath = model.content;
                    // This layout's icon has the id img_audio and no progress bar is looked up, so
                    // playback here only swaps the icon image.
                    mImgAudio = view.findViewById(R.id.img_audio);
                }
            }
        }
        // When desc is null or empty the text view stays null, and initViewListener then skips the
        // rich text callbacks.
        if (null != desc && desc.size() > 0) {
            mAnswerRichTextView = view.findViewById(R.id.txt_text);
            mAnswerRichTextView.configContentData(desc, systemInputString);
            mAnswerRichTextView.configFocus(0);
        }
        initViewListener();
    }

    /**
     * 监听
     */
    private void initViewListener() {
        // Each event checks its host listener when it fires, so listeners may be registered after
        // setData.
        if (null != mAnswerRichTextView) {
            mAnswerRichTextView.setRichTextViewCallback(new AnswerRichTextView.AnswerRichTextViewCallBack() {
                @Override
                public void callbackContentList(List<List<String>> blackContentList) {
                    if (mSetUserAnswerCallBack != null) {
                        mSetUserAnswerCallBack.setUserAnswerCallBack(blackContentList);
                    }
                }

                @Override
                public void clickSend() {
                    if (mSystemKeyboardCommitCallBack != null)
                        mSystemKeyboardCommitCallBack.onCommit();
                }

                @Override
                public void textViewFocus() {
                    if (mTextViewFocus != null) {
                        mTextViewFocus.onTextViewFocus();
                    }
                }
            });
        }

        if (null != mImgAudio) {
            // A tap toggles playback by hand (isAutoPlay false); MethodAgent.onViewClicked
            // receives the clicked view first.
            mImgAudio.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                autoPlay(mAudioPath, false);
            });
        }
    }

    private void initVoiceManager() {
        // The manager and its listener are created only once and stay until releaseVoiceManager
        // discards them.
        if (mVoiceManager == null) {
            mVoiceManager = new PermissionVoiceManager();
            mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
                @Override
                public void onPlayProgress(int progress) {
                    if (mVoiceManager != null) {
                        // Progress is scaled to a percent of the duration using integer math:
                        // progress 1500 with duration 6000 gives 1500*100/6000 = 25. A duration of
                        // zero skips the update, so it never divides by zero.
                        int currentDuration = mVoiceManager.getDuration();
                        if (mProgressBar != null && currentDuration != 0) {
                            mProgressBar.setCurrentAngle(progress * 100 / currentDuration);
                        }
                    }
                }

                @Override
                public void onPlayStop() {
                    // Releasing on stop sets count to 0 and drops the manager, so the next tap
                    // calls startPlayAudio instead of resume.
                    releaseVoiceManager();
                    if (mImgAudio != null) {
                        mImgAudio.setImageResource(R.drawable.online_image_question_challenge_audio_play);
                    }
                    if (null != mProgressBar) {
                        mProgressBar.setCurrentAngle(100);
                    }
                }
            });
        }
    }

    /**
     * 键盘按钮回调
     */
    public void setKeyboardData(String value, boolean isDelete, boolean isClear) {
        // With isClear true the whole input is cleared and value and isDelete are ignored;
        // otherwise both are passed on to changeInputContent.
        if (mAnswerRichTextView != null) {
            if (isClear) {
                mAnswerRichTextView.clearInputContent();//文本混合类型
            } else {
                mAnswerRichTextView.changeInputContent(value, isDelete);//文本混合类型
            }
        }

        // The key event is logged even when there is no rich text view; a JSON error only prints
        // its stack trace.
        try {
            JSONObject object = new JSONObject();
            object.put("content", value);
            object.put("isDelete", isDelete);
            object.put("isClearAll", isClear);
            aliyunLog("setKeyboardData", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every log entry from this view has the main module "QuestionStemView" and the sub-module
     * given by the caller.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "QuestionStemView";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

    /**
     * Builds one bundle per row of userAnswer. bean.userAnswerBundle must be non-null, and
     * correctAnswer needs at least as many rows as userAnswer because both are read by the same
     * index.
     */
    public void setFillBlackAnswer(BlankQuestionBundle bean) {
        List<List<String>> userAnswer = bean.userAnswerBundle.answer;
        List<List<String>> correctAnswer = bean.answer;
        List<RichTextAnswerBundle> answerList = new ArrayList<>();
        // In analysis mode a row's title is green when its joined strings match and red when they
        // don't, and each blank is judged against the correct blank at the same index.
        if (bean.isShowAnalysis) {
            if (null != userAnswer && null != correctAnswer) {
                for (int i = 0; i < userAnswer.size(); i++) {
                    List<GapFillingViewStateInfo> gapFillingViewInfoList = new ArrayList<>();
                    RichTextAnswerBundle mRichTextAnswerBundle = new RichTextAnswerBundle(); //答案结果
                    mRichTextAnswerBundle.answerInfoList = gapFillingViewInfoList;
                    mRichTextAnswerBundle.isFilling = true;
                    List<String> userAnswerItem = userAnswer.get(i);
                    List<String> correctAnswerItem = correctAnswer.get(i);

                    // Rows are compared as joined strings: user ["3","4"] and correct ["34"] both
                    // join to "34", so the title is green even though blank 0 is marked wrong.
                    String correctAnswerItemString = getAnswerString(userAnswerItem).toString();
                    String userAnswerItemString = getAnswerString(correctAnswerItem).toString();
                    if (TextUtils.equals(correctAnswerItemString, userAnswerItemString)) {//答对了
                        mRichTextAnswerBundle.titleColor = "#32C060";
                    } else {
                        mRichTextAnswerBundle.titleColor = "#F34C4C";
                    }
                    // The number of blanks follows the correct row, so user entries past its end
                    // are not shown.
                    for (int j = 0; j < correctAnswerItem.size(); j++) {//答案
                        GapFillingViewStateInfo gapFillingViewInfo = new GapFillingViewStateInfo();
                        gapFillingViewInfo.index = j;
                        // 答错默认红色
                        gapFillingViewInfo.color = "#ff0000";
                        // 答错默认错误
                        gapFillingViewInfo.isError = true;
                        // 答错默认显示空
                        gapFillingViewInfo.content = "";
                        if (userAnswerItem != null && !userAnswerItem.isEmpty() && userAnswerItem.size() > j) {
                            gapFillingViewInfo.content = userAnswerItem.get(j);
                            if (TextUtils.equals(userAnswerItem.get(j), correctAnswerItem.get(j))) {
                                gapFillingViewInfo.color = "#008000";
                                gapFillingViewInfo.isError = false;
                            }
                        }
                        gapFillingViewInfoList.add(gapFillingViewInfo);
                    }
                    answerList.add(mRichTextAnswerBundle);
                }
            }
        } else {
            // Outside analysis nothing is graded: the title is blue when the row has an entry and
            // grey when it is null or empty, and each blank is black with the user's text or "".
            if (null != userAnswer && null != correctAnswer) {
                for (int i = 0; i < userAnswer.size(); i++) {
                    List<GapFillingViewStateInfo> gapFillingViewInfoList = new ArrayList<>();
                    RichTextAnswerBundle mRichTextAnswerBundle = new RichTextAnswerBundle(); //答案结果
                    mRichTextAnswerBundle.answerInfoList = gapFillingViewInfoList;
                    mRichTextAnswerBundle.isFilling = true;
                    if (null != userAnswer.get(i) && userAnswer.get(i).size() != 0) {
                        mRichTextAnswerBundle.titleColor = "#3275FA";
                    } else {
                        mRichTextAnswerBundle.titleColor = "#BCBDC6";
                    }

                    for (int j = 0; j < correctAnswer.get(i).size(); j++) {//答案
                        GapFillingViewStateInfo gapFillingViewInfo = new GapFillingViewStateInfo();
                        gapFillingViewInfo.color = "#000000";
                        // 未作答的空显示为空
                        List<String> userAnswerItem = userAnswer.get(i);
                        gapFillingViewInfo.content = userAnswerItem != null && userAnswerItem.size() > j ? userAnswerItem.get(j) : "";
                        gapFillingViewInfo.index = j;
                        gapFillingViewInfoList.add(gapFillingViewInfo);
                    }
                    answerList.add(mRichTextAnswerBundle);
                }
            }
        }

        // In analysis the keyboard is shielded and focus cleared; otherwise input stays open and
        // focus returns to index 0.
        if (mAnswerRichTextView != null) {
            mAnswerRichTextView.setAnswerList(answerList);
            mAnswerRichTextView.shieldInputKeyboard(bean.isShowAnalysis);
            if (bean.isShowAnalysis) {
                mAnswerRichTextView.clearFocus();
            } else {
                mAnswerRichTextView.configFocus(0);
            }
        }
    }



    /**
     * Grades every blank whatever isShowAnalysis says, and that flag only decides whether the
     * keyboard is shielded. Focus is always cleared, and nothing reaches the view when either list
     * is null.
     */
    public void setOnceFillBlackAnswer(BlankQuestionBundle bean) {
        LogUtil.d(() -> "setOnceFillBlackAnswer");
        List<List<String>> userAnswer = bean.userAnswerBundle.answer;
        List<List<String>> correctAnswer = bean.answer;
        List<RichTextAnswerBundle> answerList = new ArrayList<>();
        if (null != userAnswer && null != correctAnswer) {
            for (int i = 0; i < userAnswer.size(); i++) {
                List<GapFillingViewStateInfo> gapFillingViewInfoList = new ArrayList<>();
                RichTextAnswerBundle mRichTextAnswerBundle = new RichTextAnswerBundle(); //答案结果
                mRichTextAnswerBundle.answerInfoList = gapFillingViewInfoList;
                mRichTextAnswerBundle.isFilling = true;
                // The title color uses the same joined-string comparison as setFillBlackAnswer, so
                // how the text is split across blanks does not change it.
                String correctAnswerItemString = getAnswerString(userAnswer.get(i)).toString();
                String userAnswerItemString = getAnswerString(correctAnswer.get(i)).toString();
                if (TextUtils.equals(correctAnswerItemString, userAnswerItemString)) {//答对了
                    mRichTextAnswerBundle.titleColor = "#32C060";
                } else {
                    mRichTextAnswerBundle.titleColor = "#F34C4C";
                }

                // Blanks are counted from the correct row. A blank missing from the user row, or a
                // null user row, shows as empty and is marked as an error.
                for (int j = 0; j < correctAnswer.get(i).size(); j++) {//答案
                    GapFillingViewStateInfo gapFillingViewInfo = new GapFillingViewStateInfo();
                    List<String> userAnswerItem = userAnswer.get(i);
                    boolean answered = userAnswerItem != null && userAnswerItem.size() > j;
                    gapFillingViewInfo.content = answered ? userAnswerItem.get(j) : "";
                    gapFillingViewInfo.index = j;
                    if (answered && TextUtils.equals(userAnswerItem.get(j), correctAnswer.get(i).get(j))) {
                        gapFillingViewInfo.color = "#008000";
                        gapFillingViewInfo.isError = false;
                    } else {
                        gapFillingViewInfo.color = "#ff0000";
                        gapFillingViewInfo.isError = true;
                    }
                    gapFillingViewInfoList.add(gapFillingViewInfo);
                }
                answerList.add(mRichTextAnswerBundle);
            }


            if (mAnswerRichTextView != null) {
                mAnswerRichTextView.setAnswerList(answerList);
                mAnswerRichTextView.shieldInputKeyboard(bean.isShowAnalysis);
                mAnswerRichTextView.clearFocus();
            }
        }
    }

    /**
     * Joins the entries with no separator, so ["a","b"] gives "ab"; a null or empty list gives "".
     */
    private CharSequence getAnswerString(List<String> userAnswerItem) {
        if (userAnswerItem == null || userAnswerItem.size() == 0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < userAnswerItem.size(); i++) { //多个空
            stringBuilder.append(userAnswerItem.get(i));
        }
        return stringBuilder.toString();
    }

    /**
     * 播放音频
     */
    private void autoPlay(String path, boolean isAutoPlay) {
        LogUtil.d("QuestionGameAdapter", () ->"url == " + path + ", isAuto == " + isAutoPlay);
        // Layouts without audio leave the path empty, so playback stops here.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Without a network, a toast is shown and no playback or task is queued.
        if (!NetworkUtil.isNetAvailable(getContext())) {
            Toasty.showToast(OnlineApplication.APPLICATION, "没有网络，无法播放音频！");
            return;
        }

        initVoiceManager();
        // Auto play waits 1000 ms and then starts only if nothing is recording or playing, so a
        // clip the user started during the delay is not interrupted.
        if (isAutoPlay) {
            runnable = () -> {
                if (mVoiceManager != null && !VoiceManager.ISRECORDING && !VoiceManager.ISPLAYING) {
                        mVoiceManager.startPlayAudio(path);
                        count++;
                        LogUtil.d(() ->"音频：start---");
                        if (mImgAudio != null) {
                            mImgAudio.setImageResource(R.drawable.online_image_question_challenge_audio_stop);
                        }
                }
            };
            mHandler.postDelayed(runnable, 1000);
        } else {
            // A manual tap works as a toggle: recording blocks it with a toast, a playing clip is
            // paused, and otherwise the first tap starts the path while later taps resume.
            if (VoiceManager.ISRECORDING) {
                Toasty.showToast(mContext, "请先结束音频录制");
            } else if (mVoiceManager.getPlayStatus() == VoiceManager.PlayStatus.PLAY) {
                pauseAudio();
            } else {
                // count returns to 0 whenever the manager is released, so a tap after a stop or
                // shutdown starts the clip again instead of resuming.
                if (count == 0) {
                    mVoiceManager.startPlayAudio(path);
                    count++;
                    LogUtil.d(() -> "音频：start");
                } else {
                    mVoiceManager.resume();
                    LogUtil.d(() -> "音频：resume");
                }
                if (mImgAudio != null) {
                    mImgAudio.setImageResource(R.drawable.online_image_question_challenge_audio_stop);
                }
            }
        }
    }

    /**
     * The manager is paused but not released, so it and count survive and the next manual tap
     * resumes.
     */
    private void pauseAudio() {
        LogUtil.d(() -> "音频：pause");
        if (mVoiceManager != null) {
            mVoiceManager.pause();
        }
        if (mImgAudio != null) {
            mImgAudio.setImageResource(R.drawable.online_image_question_challenge_audio_play);
        }
    }

    private String processBlackAnswer(List<String> subAnswerList) {
        StringBuilder builder = new StringBuilder();
        if (subAnswerList != null && subAnswerList.size() != 0) {
            for (String ss : subAnswerList) {
                builder.append(ss);
            }
            return builder.toString();
        } else {
            return "";
        }
    }


    /**
     * 自动播放语音
     */
    public void start() {
        // Nothing happens unless the current layout set up an audio icon.
        if (mImgAudio != null) {
            autoPlay(mAudioPath, true);
        }
    }

    /**
     * 停止播放语音
     */
    public void shutdownAudioAndVideo() {
        // Resets the icon and playback, closes any open image preview, and passes
        // shutdownAudioAndVideo on to the rich text view.
        if (mImgAudio != null) {
            mImgAudio.setImageResource(R.drawable.online_image_question_challenge_audio_play);
        }
        releaseVoiceManager();
        PopupPreviewImage.getInstance().dismiss();

        if (mAnswerRichTextView != null) {
            mAnswerRichTextView.shutdownAudioAndVideo();
        }
    }

    /**
     * Clearing the handler drops an auto-play task still waiting out its 1000 ms delay, so a
     * released stem cannot start audio later.
     */
    private void releaseVoiceManager() {
        count = 0;
        mHandler.removeCallbacksAndMessages(null);
        if (null != mVoiceManager) {
            mVoiceManager.release();
        }
        mVoiceManager = null;
    }

    /**
     * Once the host listeners are cleared, later rich text events are ignored until new listeners
     * are set.
     */
    public void release() {
        releaseVoiceManager();
        if (null != mAnswerRichTextView) {
            mAnswerRichTextView.clear();
        }
        mSetUserAnswerCallBack = null;
        mSystemKeyboardCommitCallBack = null;
        mTextViewFocus = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
