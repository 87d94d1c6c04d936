/*
 * Presents a speech question made of the stem, a voice keyboard for recording and committing an
 * answer, and an analysis panel that replaces the keyboard when shown. setData hands in the
 * bundle, and for a SpeechQuestionBundle it configures analysis visibility, the commit state and
 * the stem. Recording results flow from the keyboard listener into the inherited mUserAnswerBundle
 * and into the speech bundle. Commit and key presses are forwarded to mCallBack. Stop and release
 * requests are passed down to the child views.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.online.keyboard.view.VoiceKeyboard;
import com.garrora.xol.newclass.online.utility.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeechQuestionView extends BaseQuestionView {

    private QuestionStemView mQuestionStemView;
    private VoiceKeyboard mVoiceKeyboard;
    private SpeechQuestionBundle mSpeechQuestionBundle;
    private QuestionAnalysisView mQuestionAnalysisView;

    public SpeechQuestionView(Context context) {
        super(context);
    }

    public SpeechQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeechQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_view_question_speech;
    }

    @Override
    public void initView() {
        mQuestionStemView = mRootView.findViewById(R.id.questionStemView);
        mVoiceKeyboard = mRootView.findViewById(R.id.voice_keyboard);
        mQuestionAnalysisView = mRootView.findViewById(R.id.questionAnalysisView);

        initListener();
    }

    private void initListener() {
        ViewGroup.LayoutParams layoutParams = mVoiceKeyboard.getLayoutParams();
        // The keyboard height is fixed in code at 72dp on phone devices and 100dp otherwise,
        // converted to pixels before it is applied.
        layoutParams.height = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice() ? 72 : 100);
        mVoiceKeyboard.setLayoutParams(layoutParams);

        mVoiceKeyboard.setOnRecordListener(new VoiceKeyboard.OnRecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onFinish(String filepath) {
                // Without a user answer bundle nothing is stored, not even sdRecordPath on the
                // speech bundle.
                if (mUserAnswerBundle != null) {
                    List<String> strings = new ArrayList<>();
                    strings.add(filepath);

                    // The answer holds one inner list per slot; the recording path becomes the
                    // only entry of slot 0, so recording again replaces the previous path instead
                    // of adding a second one.
                    if (mUserAnswerBundle.answer.size() == 0) {
                        mUserAnswerBundle.answer.add(strings);
                    } else {
                        mUserAnswerBundle.answer.set(0, strings);
                    }

                    if (mSpeechQuestionBundle != null) {
                        mSpeechQuestionBundle.sdRecordPath = filepath;
                    }
                }
            }

            @Override
            public void onRecordData(byte[] rawAudioData) {

            }

            @Override
            public void onStart() {
                // Stem audio or video is shut down when the keyboard reports onStart, so stem
                // playback does not continue while the keyboard is in use.
                mQuestionStemView.shutdownAudioAndVideo();
            }

            @Override
            public void onCommit() {
                // Commit and the key-down events below are only passed on; when no mCallBack is
                // set they are dropped.
                if (mCallBack != null) {
                    mCallBack.onCommit();
                }
            }

            @Override
            public void onStartRecordKeyDown() {
                if (mCallBack != null) {
                    mCallBack.onStartRecordKeyDown();
                }
            }

            @Override
            public void onRestartRecordKeyDown() {
                if (mCallBack != null) {
                    mCallBack.onRestartRecordKeyDown();
                }
            }

            @Override
            public void onPlayRecordKeyDown() {
                if (mCallBack != null) {
                    mCallBack.onPlayRecordKeyDown();
                }
            }
        });
    }


    @Override
    public void setAnalysis(boolean isShow, BaseQuestionBundle questionBundle) {
        // The analysis panel and the voice keyboard are mutually exclusive: showing analysis hides
        // the keyboard, so no new recording can be made while the analysis is visible.
        if (isShow) {
            mQuestionAnalysisView.setVisibility(VISIBLE);
            mQuestionAnalysisView.setData(questionBundle);
            mVoiceKeyboard.setVisibility(GONE);
        } else {
            mQuestionAnalysisView.setVisibility(GONE);
            mVoiceKeyboard.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setData(BaseQuestionBundle questionBundle) {
        // The superclass handles every bundle first; only a SpeechQuestionBundle gets the
        // speech-specific setup below, and other bundle types get nothing more here.
        super.setData(questionBundle);

        if (questionBundle instanceof SpeechQuestionBundle) {
            mSpeechQuestionBundle = (SpeechQuestionBundle) questionBundle;

            setAnalysis(questionBundle.isShowAnalysis, questionBundle);
            mVoiceKeyboard.setCommitStatus(questionBundle.isShowCommit);
            mQuestionStemView.setData(questionBundle.stem, "");
        }
    }

    @Override
    public void release() {
        // Only the stem view is released; the keyboard and the analysis view are merely stopped,
        // in shutdownAudioAndVideo.
        if (mQuestionStemView != null) {
            mQuestionStemView.release();
        }
    }

    @Override
    public void shutdownAudioAndVideo() {
        // Each child is null-checked, so this call is harmless if the views have not been looked
        // up yet.
        if (mVoiceKeyboard != null) {
            mVoiceKeyboard.stop();
        }
        if (mQuestionStemView != null) {
            mQuestionStemView.shutdownAudioAndVideo();
        }
        if (mQuestionAnalysisView != null) {
            mQuestionAnalysisView.stop();
        }
    }

    @Override
    public void start() {
        if (mQuestionStemView != null) {
            mQuestionStemView.start();
        }
    }
}
