/*
 * Shows a full-screen notice overlay that lists exam rules in a vertical RecyclerView. The rules
 * come from server-configured entries or, if reading those throws, from three local string
 * resources. show() picks one of two modes. With the timer, the button stays hidden and a
 * 20-second countdown runs, whose onFinish hides the overlay and calls CallBack.agree(). Without
 * it, a clickable close button is shown. The single button's click handler compares its current
 * text, so the text set in show() and startLifeTime() doubles as its state, and hide() shares
 * mTimer with releaseTimer() so hiding cancels a pending countdown.
 */
package com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class NotesPhoneView extends FrameLayout {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Replaced with a new instance on every show() call.
     */
    private NotesAdapter mNotesAdapter;
    private TextView mTxtAgree;
    private TextView mTxtTimer;
    private TextView mTxtInfo;
    /**
     * Non-null only between startLifeTime() and the next releaseTimer(), which both hide() and
     * startLifeTime() call.
     */
    private CountDownTimer mTimer;
    private View mRootView;
    /**
     * May stay null; every call site checks it before calling agree().
     */
    private CallBack mCallBack;
    /**
     * Dimmed backdrop whose color differs between the timed mode and the close mode.
     */
    private ConstraintLayout all;
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
    public NotesPhoneView(Context context) {
        this(context, null);
    }

    public NotesPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotesPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * queSize and answerTime only feed the note text; answerTime is divided by 60 for the
     * configured text but passed unchanged to the local fallback string.
     */
    public void show(boolean isStartTimer, int queSize, long answerTime) {
        setVisibility(VISIBLE);
        if (isStartTimer) {
            all.setBackground(new ColorDrawable(Color.parseColor("#db0d0d0d")));
            mRootView.setVisibility(VISIBLE);
            mTxtAgree.setBackgroundResource(R.drawable.online_phone_shape_question_exam_notes_agree_gray_bg);
            mTxtAgree.setText("(20s)同意并开始答题");
            mTxtInfo.setVisibility(GONE);
            mTxtAgree.setVisibility(GONE);
            mTxtAgree.setClickable(false);
            mTxtTimer.setVisibility(GONE);
            // startLifeTime resets the button's background, clickability and text but leaves it
            // GONE, so in this mode only the countdown's onFinish leads to agree().
            startLifeTime();
        } else {
            all.setBackground(new ColorDrawable(Color.parseColor("#DB000000")));
            mTxtAgree.setVisibility(VISIBLE);
            mTxtAgree.setText("关闭");
            mTxtInfo.setVisibility(GONE);
            mTxtAgree.setClickable(true);
            mTxtAgree.setBackgroundResource(R.drawable.online_phone_shape_question_exam_notes_agree_bg);
            mTxtTimer.setVisibility(GONE);

        }
        processRecyclerView(queSize, answerTime);
    }

    private void processRecyclerView(int queSize, long answerTime) {
        List<NotesBundle> list = new ArrayList<>();
        try {
            // A null anywhere in this chain, or a null text in an entry, throws and reaches the
            // catch below; an empty configured list throws nothing and yields an empty
            // RecyclerView.
            List<ServerConfig.ClassConfig.InteractQuestionExam> interactQuestionExams = AppGlobal.getInstance().getServerConfig().mClassConfig.interactQuestionExams;
            //服务端配置可能缺失，出错时使用本地文案
            for (int i = 0; i < interactQuestionExams.size(); i++) {
                ServerConfig.ClassConfig.InteractQuestionExam preQuestionExitMsg = interactQuestionExams.get(i);
                NotesBundle notesBundle = new NotesBundle();
                notesBundle.title = preQuestionExitMsg.title;
                // Only the first entry gets its placeholders filled, and the searched tokens
                // include the surrounding double quotes, so those are replaced too; with queSize 5
                // and answerTime 125, n becomes 5 and m becomes 2 by integer division.
                if (i == 0) {
                    notesBundle.content = preQuestionExitMsg.text.replace("\"${n}\"", queSize + "")
                            .replace("\"${m}\"", (answerTime / 60) + "");
                } else {
                    notesBundle.content = preQuestionExitMsg.text;
                }
                list.add(notesBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Entries added before the failure are discarded so the list holds only the three
            // local notes.
            list.clear();
            NotesBundle countBundle = new NotesBundle();
            countBundle.title = getResources().getString(R.string.online_new_interact_question_exam_note);
            countBundle.content = getResources().getString(R.string.online_new_interact_question_exam_detail, queSize, answerTime);
            list.add(countBundle);

            NotesBundle openCameraBundle = new NotesBundle();
            openCameraBundle.title = getResources().getString(R.string.online_new_interact_question_camera_note);
            openCameraBundle.content = getResources().getString(R.string.online_new_interact_question_camera_detail);
            list.add(openCameraBundle);

            NotesBundle sincerityBundle = new NotesBundle();
            sincerityBundle.title = getResources().getString(R.string.online_new_interact_question_sincerity_note);
            sincerityBundle.content = getResources().getString(R.string.online_new_interact_question_sincerity_detail);
            list.add(sincerityBundle);
        } finally {
            // Runs on both paths, so each show() installs a fresh adapter and layout manager over
            // whatever list was built.
            mNotesAdapter = new NotesAdapter(list, mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mNotesAdapter);
        }
    }

    private void startLifeTime() {
        // Cancels any running countdown and nulls mTimer, so the null check below always passes
        // and each call restarts the full 20 seconds.
        releaseTimer();
        mTxtAgree.setBackgroundResource(R.drawable.online_phone_shape_question_exam_notes_agree_bg);
        mTxtAgree.setClickable(true);
        mTxtAgree.setText("同意并开始答题");
        mTxtInfo.setVisibility(GONE);
        mTxtTimer.setVisibility(VISIBLE);
        if (null == mTimer) {
            // 4 * 5 * 1000 is 20000 ms ticking every 1000 ms; onTick shows whole seconds left by
            // integer division, e.g. 12500 ms displays 12s.
            mTimer = new CountDownTimer(4 * 5 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (null != mTxtTimer) {
                        mTxtTimer.setText(Html.fromHtml("<font color= '#FAC422'>" + millisUntilFinished / 1000 + "s" + "</font>" + "<font color= '#66ffffff'>" + "后进入答题" + "</font>"));
                    }
                }

                @Override
                public void onFinish() {
                    // hide() runs before agree(), and its releaseTimer() clears this finished
                    // timer so the next startLifeTime() builds a new one.
                    hide();
                    if (null != mCallBack) {
                        mCallBack.agree();
                    }
                }
            }.start();
        }
    }

    public void hide() {
        setVisibility(GONE);
        // A countdown cancelled here never reaches onFinish, so agree() is not sent after hiding.
        releaseTimer();

    }

    private void releaseTimer() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initView(Context context) {
        this.mContext = context;
        // With attachToRoot true the layout is added inside this FrameLayout and inflate returns
        // this view itself, so mRootView is the NotesPhoneView.
        mRootView = LayoutInflater.from(context).inflate(R.layout.online_xolsc_phone_view_question_notes_phone, this, true);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mTxtAgree = mRootView.findViewById(R.id.txt_agree);
        mTxtTimer = mRootView.findViewById(R.id.txt_timer);
        mTxtInfo = (TextView) mRootView.findViewById(R.id.txt_info);
        all = (ConstraintLayout) mRootView.findViewById(R.id.all);

        mTxtAgree.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            TextView txtAgree = (TextView) v;
            // The label chooses the action: the agree text hides and then notifies, the close text
            // only hides, and any other label does nothing.
            if (TextUtils.equals("同意并开始答题", txtAgree.getText())) {
                hide();
                if (null != mCallBack) {
                    mCallBack.agree();
                }
            } else if (TextUtils.equals("关闭", txtAgree.getText())) {
                hide();
            }
        });
        //为了点击不穿透
        setOnClickListener(v -> MethodAgent.onViewClicked(v));
    }

    /**
     * Receives agree() with the overlay already hidden, whether the user tapped or the countdown
     * ran out.
     */
    public interface CallBack {
        public void agree();
    }
}
