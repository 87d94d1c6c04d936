/*
 * Phone layout for a fill-in-the-blank classroom question, built on the inherited fragment flow.
 * When the base class asks for an input method, initNumberKey, initEnglishKey or initSystemKey
 * places a number keyboard, an English keyboard or a system-keyboard edit frame into mFrameLayout,
 * and their submit callbacks go to submitFillInAnswer. Answer events show bubbles, or show the
 * room answer next to the user's own answer and then post a delayed message to UIMyHandler that
 * hides them again. Stop and finish events collect any unsubmitted text and hide the input area.
 * If the inherited mChooseAnswerState is still INIT, they post a not-joined feedback bundle on
 * LiveDataBus.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionfillin.view;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding;
import com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview.EditFrameLayout;
import com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview.NumAndMarkKeyboard;
import com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview.ShowSmallClassMyAnswer;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.UIHandler;
import com.tormetra.lele.interact.interact.yesorno.view.ChooseAnswerState;
import com.garrora.xol.newclass.interact.questionfillin.view.AbstractQuestionFillInFragment;
import com.garrora.xol.newclass.interact.questionfillin.vm.QuestionFillInVM;
import com.garrora.xol.newclass.interact.ui.studentarea.VideoSizeAdapterUtil;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.keyboard.view.EnKeyboardPhone;
import com.garrora.xol.newclass.online.keyboard.view.NumAndMarkPhoneKeyboard;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;
import java.util.Map;

/**
 * 适配手机应该干的事情
 */
public class QuestionFillInFragmentPhoneImpl extends AbstractQuestionFillInFragment<OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding> {

    private static final String TAG = "QuestionFillInFragmentPhoneImpl";

    /**
     * Non-null only after initNumberKey; onResume, onPause and dealStopEvent each null-check it,
     * so they touch only the keyboard that was built.
     */
    private NumAndMarkPhoneKeyboard numKeyboard;// 数字键盘
    /**
     * Non-null only after initEnglishKey; the stop handling reads its edit text only when it
     * exists.
     */
    private EnKeyboardPhone enKeyboard;// 英文键盘

    /**
     * Non-null only after initSystemKey. Its presence switches the slide-arrow click to the
     * system-keyboard path and is what makes the soft-keyboard listener move the input area at
     * all.
     */
    private EditFrameLayout editFrameLayout;// 系统键盘
    /**
     * 自己的答案
     */
    private ShowSmallClassMyAnswer show_my_answer;

    /**
     * Created in initView around mFrameLayout and the arrow. The arrow click asks isShow() to
     * decide whether to collapse or expand.
     */
    private OperateViewTransAnimHolder operateViewTransAnimHolder;

    /**
     *  数字键盘老代码
     */
    private NumAndMarkKeyboard numKeyboard_;

    /**
     * Created at the end of initData, so it is null before then; every posting site checks it. It
     * receives the delayed what=1 message that hides the answers shown by dealAnswerEvent.
     */
    private UIMyHandler handler;


    @Override
    public int setLayout() {
        return R.layout.online_xolsc_phone_small_class_fragment_question_fill_in;
    }

    @Override
    protected OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without a parent container; the root is taken from the binding in initView.
        return OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding.inflate(inflater);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionFillInVM.class);
    }

    /**
     * Reads the server's forbidden-interaction list. If it contains the QUESTION_YOUR_ANSWER type,
     * answer bubbles are turned off for this fragment.
     */
    @Override
    protected void initData() {
        // The whole config chain sits inside the try, so a null anywhere along it leaves
        // isOpenBubbleChoice unchanged instead of failing the fragment.
        try {
            List<String> mForbidenInteract = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract;
            if (mForbidenInteract.contains(InteractEventType.QUESTION_YOUR_ANSWER.getType())) {
                isOpenBubbleChoice = false;
            }
            InteractUtility.alLog(TAG, "initData()", InteractUtility.getLogString(mForbidenInteract));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created outside the try, so the handler exists even when reading the config throws.
        handler = new UIMyHandler(this);
    }

    /**
     * Wires the root, the input frame, the bubble, the answer views and the slide arrow. It then
     * starts the show animation, registers the soft-keyboard listener and parks the root and
     * own-answer view off-screen.
     */
    @Override
    public void initView() {
        mRootView = binding.getRoot();
        mRootView.setVisibility(View.VISIBLE);

        mFrameLayout = mRootView.findViewById(R.id.layout_question_fill_in);
        //气泡处理
        bubbleView = mRootView.findViewById(R.id.bubble_question_fill_in);
        VideoSizeAdapterUtil adapterUtil = VideoSizeAdapterUtil.getInstance(false);
        int mainVideoHeight = adapterUtil.getMainVideoHeight(getContext());
        int studentAreaHeight = adapterUtil.getStudentAreaHeight(getContext());
        // The bubble fills the gap between the main video and the student area. For example, a 600
        // px video and a 450 px area give a bubble 150 px high and 100 dp wide, pinned to the end
        // and bottom of fill_parent. At zero or below, the layout params from the XML are kept.
        int bubbleViewHeight = mainVideoHeight - studentAreaHeight;
        if (bubbleViewHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 100), bubbleViewHeight);
            layoutParams.endToEnd = R.id.fill_parent;
            layoutParams.bottomToBottom = R.id.fill_parent;
            bubbleView.setLayoutParams(layoutParams);
        }

        //跳出答案显示
        show_answer = mRootView.findViewById(R.id.show_answer);
        //蓝色箭头
        imageView = mRootView.findViewById(R.id.iv_slide);
        // Toggles the input area. With the system edit frame, the animation is run with false and
        // the system keyboard is hidden or shown alongside it. With a custom keyboard it is run
        // with true. The arrow icon flips between slide-up and slide-down.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true, the click is only recorded and the toggle
                // below never runs.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                LogUtil.d(TAG, () -> "imageView  onClick");
                // Inherited flag marking that the user has operated the arrow.
                isClick = true;
                if (operateViewTransAnimHolder != null) {
                    if (operateViewTransAnimHolder.isShow()) {

                        if (editFrameLayout != null) {
                            // 收起键盘
                            operateViewTransAnimHolder.dealAnimView(mFrameLayout.getHeight(), false);
                            editFrameLayout.hideKeyboard(editFrameLayout.getFillInEditText());
                        } else {
                            operateViewTransAnimHolder.dealAnimView(mFrameLayout.getHeight(), true);
                        }
                        imageView.setImageResource(R.drawable.online_business_icon_slide_up);
                    } else {
                        if (editFrameLayout != null) {
                            // 弹起键盘
                            operateViewTransAnimHolder.dealAnimView(mFrameLayout.getHeight(), false);
                            editFrameLayout.showKeyboard(editFrameLayout.getFillInEditText());
                        } else {
                            operateViewTransAnimHolder.dealAnimView(mFrameLayout.getHeight(), true);
                        }
                        imageView.setImageResource(R.drawable.online_business_icon_slide_down);
                    }
                }
            }
        });
        /** 键盘弹出收起动画 **/
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(mFrameLayout,imageView);
        operateViewTransAnimHolder.showAnim();
        setSoftKeyListner();
        show_my_answer = mRootView.findViewById(R.id.show_my_answer);
        // Both views start 800 px below their place. show_my_answer is slid to 0 in
        // dealAnswerEvent and back to 800 by UIMyHandler.
        mRootView.setTranslationY(800);
        show_my_answer.setTranslationY(800);
    }

    /**
     * Gives focus back to the custom keyboards' edit views when the fragment resumes; onPause
     * takes it away. The system edit frame is not touched by either.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, () -> "onResume ");
        if (numKeyboard != null) {
            numKeyboard.setEditViewFocus(true);
        }
        if (enKeyboard != null) {
            enKeyboard.setEditViewFocus(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, () -> "onPause ");
        if (numKeyboard != null) {
            numKeyboard.setEditViewFocus(false);
        }
        if (enKeyboard != null) {
            enKeyboard.setEditViewFocus(false);
        }
    }

    /**
     * Dispatches on the map's "command" value, and a missing command is ignored. "ANSWER" adds a
     * bubble only when bubbles are enabled. "afterAnswer" acts only while the state is SUCCESS.
     */
    @Override
    protected void dealAnswerEvent(Map map) {
        InteractUtility.alLog(TAG, "dealAnswerEvent()", InteractUtility.getLogString(map));
        String command = (String) map.get("command");
        if (command == null) {
            return;
        }
        switch (command) {
            case "ANSWER":
                if (isOpenBubbleChoice) {
                    addBubbleView(map);
                }

                break;
            case "afterAnswer":

                String answer = (String) map.get("answer");

                if (mChooseAnswerState == ChooseAnswerState.SUCCESS) {
                    // Moving to ISRIGHTENCOURAGE before doing anything else means a repeated
                    // afterAnswer event finds the state changed and shows nothing twice.
                    mChooseAnswerState = ChooseAnswerState.ISRIGHTENCOURAGE;
                    LogUtil.d(TAG, () -> "dealAnswerEvent deal right answer " + answer);

                    Object clientChoose = map.get("online_client_choose");
                    boolean isUserChoose = false;
                    // Defaults to false when the key is absent. When present, the value must be a
                    // Boolean for the cast to succeed.
                    if (clientChoose != null) {
                        isUserChoose = (boolean) clientChoose;
                    }

                    // TextUtils.equals compares the announced answer with the user's stored
                    // answer, and a missing question counts as "". For example, answer "12" with
                    // user answer "12" gives true, while answer "12" with no question compares
                    // against "" and gives false.
                    boolean roomRight = TextUtils.equals(answer, mQuestionFillIn == null ? "" : mQuestionFillIn.getUserAnswer());
                    dealEncourage(roomRight, isUserChoose);
                    /** 显示真人答案 **/
                    if (show_answer != null) {
                        LogUtil.d(TAG, () -> "dealAnswerEvent setRightTextViewDisplay " + answer);
                        show_answer.setRightTextViewDisplay(true, answer, mQuestionFillIn == null ? "" : mQuestionFillIn.getUserAnswer(), roomRight);

                    }
                    /** 显示自己的答案 动画 **/
                    if (show_my_answer != null) {
                        show_my_answer.setRightTextViewDisplay(true, mQuestionFillIn == null ? "" : mQuestionFillIn.getUserAnswer());
                        show_my_answer.setVisibility(View.VISIBLE);
                        // Slides the own-answer view from its 800 px offset to its place in 250
                        // ms.
                        show_my_answer.animate().setDuration(250).translationY(0);
                    }

                    /** 延时后显示的答案消失 **/
                    if (handler != null) {
                        LogUtil.d(TAG, () -> "dealAnswerEvent sendMessageDelayed " + answer);
                        Message msg = new Message();
                        msg.what = 1;
                        // After 2200 ms, UIMyHandler hides the room answer and slides the own
                        // answer back down.
                        handler.sendMessageDelayed(msg, 2200);
                    }
                }

                break;

            default:
        }
    }

    /**
     * Runs only while nothing has been submitted (state INIT). It reads the text of each input
     * that exists and submits it when non-empty. If more than one input exists, each is submitted
     * and sumbitAnswer ends up holding the last one read.
     */
    @Override
    protected void dealStopEvent(Map map) {
        InteractUtility.alLog(TAG, "dealStopEvent()", InteractUtility.getLogString(map) + InteractUtility.getLogString(mChooseAnswerState));
        if (mChooseAnswerState == ChooseAnswerState.INIT) {
            if (numKeyboard != null) {
                String allEditTextContent = numKeyboard.getAllEditTextContent();
                sumbitAnswer = allEditTextContent;
                LogUtil.d(TAG, () -> "dealStopEvent sumbitAnswer " + sumbitAnswer);
                if (!TextUtils.isEmpty(sumbitAnswer)) {
                    submitFillInAnswer(sumbitAnswer);
                }
            }
            if (enKeyboard != null) {
                String allEditTextContent = enKeyboard.getFillInEditText().getText().toString();
                sumbitAnswer = allEditTextContent;
                LogUtil.d(TAG, () -> "dealStopEvent sumbitAnswer " + sumbitAnswer);
                if (!TextUtils.isEmpty(sumbitAnswer)) {
                    submitFillInAnswer(sumbitAnswer);
                }
            }
            if (editFrameLayout != null) {
                String allEditTextContent = editFrameLayout.getFillInEditText().getText().toString();
                sumbitAnswer = allEditTextContent;
                LogUtil.d(TAG, () -> "dealStopEvent sumbitAnswer " + sumbitAnswer);
                if (!TextUtils.isEmpty(sumbitAnswer)) {
                    submitFillInAnswer(sumbitAnswer);
                }

            }
        }


        if (isOpenBubbleChoice) {
            // stopBubble is called only when bubbles are enabled. The bubble is hidden either way,
            // which relies on initView having found bubbleView.
            bubbleView.stopBubble();
        }
        bubbleView.setVisibility(View.GONE);

        // Checks the state again after any submissions and posts the not-joined feedback only if
        // it is still INIT.
        dealNoAnswerEncourage();
    }

    /**
     * Stops the bubble and runs the inherited no-set-answer handling first. The full stop handling
     * runs only while the root is visible; hiding the root afterwards makes a second finish skip
     * it. The fragment is then removed.
     */
    @Override
    protected void dealFinishEvent(Map map) {
        LogUtil.d(TAG, () -> "dealFinishEvent mChooseAnswerState " + mChooseAnswerState);

        if (isOpenBubbleChoice) {
            bubbleView.stopBubble();
        }
        dealNoSetAnswerEncourage();
        if (mRootView.getVisibility() == View.VISIBLE) {
            dealStopEvent(map);
            mRootView.setVisibility(View.GONE);
        }
        // Because dealNoAnswerEncourage moves the state out of INIT, the feedback is posted at
        // most once across the stop and finish paths.
        dealNoAnswerEncourage();

        removeFragment();
    }

    /**
     * Runs only while the state is INIT. It hides the input area, sets ISRIGHTENCOURAGE so it
     * cannot fire again, queues a what=2 message after 2000 ms and publishes a not-joined,
     * right/wrong-pattern feedback bundle with winEnergy set.
     */
    private void dealNoAnswerEncourage() {
        if (mChooseAnswerState == ChooseAnswerState.INIT) {
            LogUtil.d(TAG, () -> " dealNoAnswerEncourage " + mChooseAnswerState);
            hideBoardBack();
            mChooseAnswerState = ChooseAnswerState.ISRIGHTENCOURAGE;

            if (handler != null) {
                LogUtil.d(TAG, () -> "deal No AnswerEvent sendMessageDelayed ");
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessageDelayed(msg, 2000);
            }
            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_YOUR_ANSWER.getType();
            answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
            answerFeedbackBundle.winEnergy = true;
            // postValue hands the bundle to LiveData observers on the main thread under the shared
            // "common_answer_result_feedback" key.
            LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        }
    }


    /**
     *  键盘监听
     * */

    private void setSoftKeyListner() {

        // The host activity must be an AppCompatActivity for this cast. Movement happens only when
        // the system edit frame exists, so the custom keyboards never shift the layout here.
        SoftKeyBoardListener.setListener((AppCompatActivity) getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d(TAG, "setSoftKeyListner keyBoardShow " + height);
                if (mRootView == null) {
                    return;
                }
                View layout_fill_in =mRootView.findViewById(R.id.layout_question_fill_in);
                if (layout_fill_in == null) {
                    return;
                }
                if (editFrameLayout != null) {
                    /** 输入框失去焦点 **/
                    if (editFrameLayout.getFillInEditText() != null && !editFrameLayout.getFillInEditText().hasFocus()) {
                        //没有焦点
                        Log.d(TAG, "setSoftKeyListner keyBoardShow editFrameLayout not has focus ");
                        return;
                    }
                    // Lifts the input area to sit on the keyboard, overlapping it by 20 px. For
                    // example, a keyboard 700 px high gives a translation of -680. The arrow is
                    // moved by the same amount.
                    layout_fill_in.setTranslationY(-height + 20);
                    if (imageView == null) {
                        return;
                    }
                    imageView.setTranslationY(-height + 20);

                    Log.d(TAG, "setSoftKeyListner keyBoardShow end " + height);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d(TAG, "setSoftKeyListner keyBoardHide " + height);
                if (mRootView == null) {
                    return;
                }
                // Both branches reset the input area and arrow to 0. The unfocused branch only
                // adds a log line before doing the same.
                if (editFrameLayout != null) {
                    /** 输入框失去焦点 **/
                    if (editFrameLayout.getFillInEditText() != null && !editFrameLayout.getFillInEditText().hasFocus()) {
                        //没有焦点
                        Log.d(TAG, "setSoftKeyListner keyBoardHide editFrameLayout not has focus ");
                        View layout_fill_in = mRootView.findViewById(R.id.layout_question_fill_in);
                        if (layout_fill_in == null) {
                            return;
                        }
                        layout_fill_in.setTranslationY(0);
                        if (imageView == null) {
                            return;
                        }
                        imageView.setTranslationY(0);
                        return;
                    }
                    View layout_fill_in =mRootView.findViewById(R.id.layout_question_fill_in);
                    if (layout_fill_in == null) {
                        return;
                    }


                    layout_fill_in.setTranslationY(0);
                    if (imageView == null) {
                        return;
                    }
                    imageView.setTranslationY(0);

                }
            }
        });
    }

    /**
     * 英文键盘
     */
    @Override
    protected void initEnglishKey() {
        // Any previous English keyboard is removed from the frame before a new one is built, so
        // repeated calls never stack two keyboards.
        LogUtil.d(TAG, () -> " initEnglishKey enKeyboard " + enKeyboard);
        if (enKeyboard != null) {
            mFrameLayout.removeView(enKeyboard);
            enKeyboard = null;
        }
        enKeyboard = new EnKeyboardPhone(getContext());
        enKeyboard.setEditStatus(true);
        enKeyboard.setNoInputAreaClickable(true);
        enKeyboard.setOnItemClickListener(new EnKeyboardPhone.OnItemClickListener() {
            @Override
            public void onText(String text) {
                Log.d(TAG, "enKeyboard onText " + text);
            }

            @Override
            public void onDel() {
                Log.d(TAG, "enKeyboard onDel");
            }

            @Override
            public void onCommit() {
                Log.d(TAG, "enKeyboard onCommit ");

                // Reads the enKeyboard field rather than a captured instance, so the callback
                // always uses the keyboard currently held by the field.
                String allEditTextContent = enKeyboard.getFillInEditText().getText().toString();
                sumbitAnswer = allEditTextContent;
                // The click report is wrapped so that any exception from looking up the act id or
                // reporting still lets the answer be submitted below.
                try {
                    submitButtonClickReport(getBaseVM().getInteractModel().getActId(), allEditTextContent);
                } catch (Exception e) {

                }
                submitFillInAnswer(allEditTextContent);
            }

            @Override
            public void onClear() {
                Log.d(TAG, "enKeyboard onClear ");
            }
        });
        /** 设置提交按钮可用 **/
        enKeyboard.setCommitStatus(true);
        /** 设置提交按钮 颜色不可用 **/
        enKeyboard.setSubmitBottonClickable(false);
        /** 设置无关容器不可点击 **/
        enKeyboard.setNoInputClick(false);
        // Added with MATCH_PARENT in both directions, centred, so the keyboard fills mFrameLayout.
        enKeyboard.setSmallClassMode(true);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Log.d(TAG, " params1  " + params1.width + "params1 height " + params1.height);
        params1.gravity = Gravity.CENTER;
        mFrameLayout.addView(enKeyboard, params1);
    }

    /**
     * 数字键盘
     */
    @Override
    protected void initNumberKey() {
        // Follows the same replace-then-add order as initEnglishKey. Submission reads every edit
        // box of the number keyboard as one string through getAllEditTextContent.
        LogUtil.d(TAG, () -> " initNumberKey numKeyboard " + numKeyboard);
        if (numKeyboard != null) {
            mFrameLayout.removeView(numKeyboard);
            numKeyboard = null;
        }
        numKeyboard = new NumAndMarkPhoneKeyboard(getContext());
        numKeyboard.setOnItemClickListener(new NumAndMarkPhoneKeyboard.OnItemClickListener() {
            @Override
            public void onNumber(String number) {
                Log.d(TAG, "NumAndMarkKeyboard number " + number);
            }

            @Override
            public void onDel() {
                Log.d(TAG, "NumAndMarkKeyboard onDel");
            }

            @Override
            public void onClear() {
                Log.d(TAG, "NumAndMarkKeyboard onClear");
            }

            @Override
            public void onSubmit() {
                Log.d(TAG, "NumAndMarkKeyboard onSubmit");
                // Uses the numKeyboard field, so a rebuilt keyboard is the one read on submit.
                String allEditTextContent = numKeyboard.getAllEditTextContent();
                sumbitAnswer = allEditTextContent;

                try {
                    // Reporting failures are swallowed so the submission below still runs.
                    submitButtonClickReport(getBaseVM().getInteractModel().getActId(), allEditTextContent);
                } catch (Exception e) {

                }

                submitFillInAnswer(allEditTextContent);
            }
        });
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.CENTER;
        mFrameLayout.addView(numKeyboard, params1);
    }

    /**
     * 系统键盘
     */
    @Override
    protected void initSystemKey() {

        // Replaces any previous edit frame, adds the new one to fill mFrameLayout, then raises the
        // system keyboard straight away. The soft-keyboard listener then lifts the input area.
        LogUtil.d(TAG, () -> " initSystemKey editFrameLayout " + editFrameLayout);
        if (editFrameLayout != null) {
            mFrameLayout.removeView(editFrameLayout);
            editFrameLayout = null;
        }
        editFrameLayout = new EditFrameLayout(getContext());
        editFrameLayout.setOnSearchKeyClickListener(new EditFrameLayout.OnSaerchKeyClickListener() {
            @Override
            public void onCommit(String sentence) {
                LogUtil.d(TAG, () -> " initSystemKey onCommit " + sentence);
                // The committed sentence comes from the edit frame itself and is used both for the
                // report and for the submission.
                sumbitAnswer = sentence;
                try {
                    submitButtonClickReport(getBaseVM().getInteractModel().getActId(), sumbitAnswer);
                } catch (Exception e) {

                }

                submitFillInAnswer(sentence);
            }
        });

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.CENTER;
        mFrameLayout.addView(editFrameLayout, params1);
        editFrameLayout.showKeyboard(editFrameLayout.getFillInEditText());

    }


    /**
     * Holds the fragment through UIHandler's reference. A null ref means the fragment is gone and
     * the message is dropped.
     */
    private static class UIMyHandler extends UIHandler<QuestionFillInFragmentPhoneImpl> {

        public UIMyHandler(QuestionFillInFragmentPhoneImpl ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionFillInFragmentPhoneImpl ref = getRef();
            if (ref == null) {
                return;
            }
            // Nothing is animated on a fragment that is being removed.
            if (ref.isRemoving()) {
                return;
            }
            // Only what=1 is acted on here.
            if (msg != null && msg.what == 1) {
                /** 显示真人答案消失 **/
                if (ref.show_answer != null) {
                    // Clears the room answer display with empty texts and a false result.
                    ref.show_answer.setRightTextViewDisplay(false, "", "", false);
                }
                /** 显示自己的答案消失 **/
                if (ref.show_my_answer != null) {
                    // Returns the own-answer view to the 800 px offset it started at in initView.
                    ref.show_my_answer.animate().setDuration(250).translationY(800);
                }

            }
        }
    }

    /**
     * 停止答题后 收起键盘
     */
    private void hideBoardBack() {
        // Used when answering stops with nothing submitted. It drops the system keyboard and
        // slides the arrow and input area 800 px down over 250 ms.
        if (editFrameLayout != null) {
            editFrameLayout.hideKeyboard(editFrameLayout.getFillInEditText());
        }
        if (imageView != null) {
            imageView.animate().setDuration(250).translationY(800);
        }
        if (mFrameLayout != null) {
            mFrameLayout.animate().setDuration(250).translationY(800);
        }
    }

    /**
     * 动画下沉
     *
     * @param height
     */
    @Override
    protected void moveDownLive(int height) {
        // Slides the arrow and input area to the given offset and drops the system keyboard.
        // Unlike hideBoardBack, it does not null-check imageView or mFrameLayout, so it must only
        // run after initView.
        imageView.animate().setDuration(250).translationY(height);
        mFrameLayout.animate().setDuration(250).translationY(height);
        //收起键盘
        if (editFrameLayout != null) {
            editFrameLayout.hideKeyboard(editFrameLayout.getFillInEditText());
        }
    }


}
