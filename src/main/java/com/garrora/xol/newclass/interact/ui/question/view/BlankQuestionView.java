/*
 * Shows a fill-in-the-blank question: a stem view with blanks, an optional on-screen keyboard held
 * in a frame, and an analysis panel. setData picks the keyboard from the bundle's keyboard setting
 * and the device type, routes its key presses into the stem and restores any saved answers. The
 * stem reports edits through a callback that replaces the answer list in the shared answer record,
 * and commit requests from the keyboard or the system keyboard go out through the base CallBack.
 * The keyboard frame appears when a blank gains focus and is hidden by a tap elsewhere or while
 * the analysis shows.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.online.keyboard.view.EnKeyboard;
import com.garrora.xol.newclass.online.keyboard.view.EnKeyboardPhone;
import com.garrora.xol.newclass.online.keyboard.view.NumAndMarkPadKeyboard;
import com.garrora.xol.newclass.online.keyboard.view.NumAndMarkPhoneKeyboard;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class BlankQuestionView extends BaseQuestionView {

    private QuestionStemView mQuestionStemView;
    private FrameLayout mFrameLayout;
    private QuestionAnalysisView mQuestionAnalysisView;
    /**
     * Set only by setData for blank bundles; the focus listener reads it and does nothing while it
     * is null.
     */
    private BlankQuestionBundle mBlankQuestionBundle;

    public BlankQuestionView(Context context) {
        super(context);
    }

    public BlankQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_view_question_blank;
    }

    /**
     * Runs from the base constructor, so the views looked up here exist before any setData call.
     */
    @Override
    public void initView() {
        mQuestionStemView = (QuestionStemView) mRootView.findViewById(R.id.questionStemView);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.frameLayout);
        mQuestionAnalysisView = (QuestionAnalysisView) mRootView.findViewById(R.id.questionAnalysisView);

        mQuestionStemView.setUserAnswerCallBack(userAnswerBundle ->{
            // Copies each blank's list of strings into a new outer list and stores it as the
            // answer; with two blanks, answer becomes a list of two lists. It relies on setData
            // having already set mUserAnswerBundle.
            List<List<String>> list = new ArrayList<>();
            for(int i = 0;i<userAnswerBundle.size();i++){
                list.add(userAnswerBundle.get(i));
            }
            mUserAnswerBundle.answer = list;
        });
        mQuestionStemView.setSystemKeyboardCommitCallBack(() -> {
            if (mCallBack != null) {
                mCallBack.onCommit();
            }
        });

        mQuestionStemView.setTextViewFocus(new QuestionStemView.OnTextViewFocus() {
            @Override
            public void onTextViewFocus() {
                if (mBlankQuestionBundle == null) {
                    return;
                }
                // While the analysis is showing, a focused blank does not bring up the keyboard.
                if (mBlankQuestionBundle.isShowAnalysis) {
                    return;
                }
                mFrameLayout.setVisibility(View.VISIBLE);
            }
        });
        // A tap on the root view outside the frame hides the keyboard.
        mRootView.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            mFrameLayout.setVisibility(View.GONE);
        });

        // consumes clicks so they don't reach the root view
        mFrameLayout.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            boolean trackSwitch = MethodAgent.trackSwitch;
        });

    }

    @Override
    public void setAnalysis(boolean isShowAnalysis, BaseQuestionBundle bundle) {
        if (isShowAnalysis) {
            mQuestionAnalysisView.setVisibility(View.VISIBLE);
            mQuestionAnalysisView.setData(bundle);
            // Showing the analysis also hides the keyboard frame; turning it off leaves the frame
            // as it is.
            mFrameLayout.setVisibility(View.GONE);

        } else {
            mQuestionAnalysisView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(BaseQuestionBundle bundle) {
        super.setData(bundle);
        // Bundles of other types get only the base binding, so no stem, keyboard or analysis is
        // set up.
        if (bundle instanceof BlankQuestionBundle) {
            mBlankQuestionBundle = (BlankQuestionBundle) bundle;
            // The keyboard value chooses the input: "number" and "en" add a custom keyboard, while
            // an empty value becomes "system" and, like any other value, matches no case, so no
            // keyboard is added.
            String mFillType = mBlankQuestionBundle.ext.keyboard;
            if (TextUtils.isEmpty(mFillType)) {
                mFillType = "system";
            }
            switch (mFillType) {
                case "number":
                    // Phone and tablet layouts use different keyboard classes with the same key
                    // handling.
                    if (AppGlobal.getInstance().isPhoneDevice()) {
                        NumAndMarkPhoneKeyboard numAndMarkPhoneKeyboard = new NumAndMarkPhoneKeyboard(mContext);
                        numAndMarkPhoneKeyboard.setOnItemClickListener(new NumAndMarkPhoneKeyboard.OnItemClickListener() {
                            @Override
                            public void onNumber(String number) {
                                // The flags of setKeyboardData pick the action: typed text with
                                // both false, delete with the first true, clear with the second
                                // true.
                                mQuestionStemView.setKeyboardData(number, false, false);
                            }

                            @Override
                            public void onDel() {
                                mQuestionStemView.setKeyboardData("", true, false);
                            }

                            @Override
                            public void onClear() {
                                mQuestionStemView.setKeyboardData("", false, true);
                            }

                            // The numeric keyboards' submit key does nothing here; in this view
                            // only the English keyboards and the system keyboard send onCommit.
                            @Override
                            public void onSubmit() {

                            }
                        });
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // Numeric keyboards are centred at their natural size, while the English
                        // keyboards below span the full width.
                        layoutParams.gravity = Gravity.CENTER;
                        mFrameLayout.addView(numAndMarkPhoneKeyboard, layoutParams);
                    } else {
                        NumAndMarkPadKeyboard numAndMarkPadKeyboard = new NumAndMarkPadKeyboard(mContext);
                        numAndMarkPadKeyboard.setOnItemClickListener(new NumAndMarkPadKeyboard.OnItemClickListener() {
                            @Override
                            public void onNumber(String number) {
                                mQuestionStemView.setKeyboardData(number, false, false);
                            }

                            @Override
                            public void onDel() {
                                mQuestionStemView.setKeyboardData("", true, false);
                            }

                            @Override
                            public void onClear() {
                                mQuestionStemView.setKeyboardData("", false, true);
                            }

                            @Override
                            public void onSubmit() {

                            }
                        });
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        mFrameLayout.addView(numAndMarkPadKeyboard, layoutParams);
                    }
                    // Kept hidden until a blank takes focus.
                    mFrameLayout.setVisibility(View.GONE);
                    break;
                case "en":
                    if (AppGlobal.getInstance().isPhoneDevice()) {
                        EnKeyboardPhone enKeyboardPhone = new EnKeyboardPhone(mContext);
                        // Both English keyboards are set up the same way, and their submit button
                        // takes its type and visibility from the bundle and is made clickable.
                        enKeyboardPhone.setEditStatus(false);
                        enKeyboardPhone.setNoInputAreaClickable(false);
                        enKeyboardPhone.setOnItemClickListener(new EnKeyboardPhone.OnItemClickListener() {
                            @Override
                            public void onText(String text) {
                                mQuestionStemView.setKeyboardData(text, false, false);
                            }

                            @Override
                            public void onDel() {
                                mQuestionStemView.setKeyboardData("", true, false);
                            }

                            @Override
                            public void onCommit() {
                                if (mCallBack != null) {
                                    mCallBack.onCommit();
                                }
                            }

                            @Override
                            public void onClear() {
                                mQuestionStemView.setKeyboardData("", false, true);
                            }
                        });
                        enKeyboardPhone.setSubmitButtonType(bundle.submitButtonType);
                        enKeyboardPhone.setCommitStatus(bundle.isShowCommit);
                        enKeyboardPhone.setSubmitBottonClickable(true);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mFrameLayout.addView(enKeyboardPhone, layoutParams);
                    } else {
                        EnKeyboard enKeyboard = new EnKeyboard(mContext);
                        enKeyboard.setEditStatus(false);
                        enKeyboard.setNoInputAreaClickable(false);
                        enKeyboard.setOnItemClickListener(new EnKeyboard.OnItemClickListener() {
                            @Override
                            public void onText(String text) {
                                mQuestionStemView.setKeyboardData(text, false, false);
                            }

                            @Override
                            public void onDel() {
                                mQuestionStemView.setKeyboardData("", true, false);
                            }

                            @Override
                            public void onCommit() {
                                if (mCallBack != null) {
                                    mCallBack.onCommit();
                                }
                            }

                            @Override
                            public void onClear() {
                                mQuestionStemView.setKeyboardData("", false, true);
                            }
                        });
                        enKeyboard.setSubmitButtonType(bundle.submitButtonType);
                        enKeyboard.setCommitStatus(bundle.isShowCommit);
                        enKeyboard.setSubmitBottonClickable(true);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mFrameLayout.addView(enKeyboard, layoutParams);
                    }
                    mFrameLayout.setVisibility(View.GONE);
                    break;
            }
            // The stem gets the resolved fill type, so an empty setting is passed on as "system".
            mQuestionStemView.setData(bundle.stem, mFillType);
            // Saved answers are restored only when the record holds at least one entry; a fresh
            // record from the base setData has an empty list and is skipped.
            if (bundle.userAnswerBundle != null && bundle.userAnswerBundle.answer != null && bundle.userAnswerBundle.answer.size() != 0) {
                mQuestionStemView.setFillBlackAnswer(mBlankQuestionBundle);
            }
            // Applied last so that, in analysis mode, the keyboard frame hidden above stays hidden
            // and the analysis panel is filled.
            setAnalysis(bundle.isShowAnalysis, bundle);

        }
    }

    /**
     * Release, media shutdown and start are each handed to the stem view, and do nothing if the
     * stem view is null.
     */
    @Override
    public void release() {
        if (mQuestionStemView != null) {
            mQuestionStemView.release();
        }
    }

    @Override
    public void shutdownAudioAndVideo() {
        if (mQuestionStemView != null)
            mQuestionStemView.shutdownAudioAndVideo();
    }

    @Override
    public void start() {
        if (mQuestionStemView != null) {
            mQuestionStemView.start();
        }
    }
}
