/*
 * Shows a recorded answer's score as colored text and lets the user play, pause and resume that
 * recording with one button, whose icon and circular progress follow playback. setData supplies
 * both the audio path and the score, so it must run before the first tap, or playback starts with
 * a null path. The voice listener callbacks drive the progress bar and reset the button. They
 * share the count field with the click handler, which uses it to decide between starting and
 * resuming. Detaching from the window releases the voice manager.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class SpeechQuestionScoreView extends FrameLayout{

    private CircleProgressBarView mProgressBar;
    private TextView mTxtScore;
    private ImageView mImgVoice;
    private VoiceManager manager;
    private String filePath;
    private Context mContext;
    /**
     * Zero means no playback has been started since construction or since the last onPlayStop; the
     * click handler starts the file fresh only then and otherwise resumes.
     */
    private int count = 0;

    public SpeechQuestionScoreView(Context context) {
        this(context, null);
    }

    public SpeechQuestionScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechQuestionScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_question_speech_score, this, true);
        mTxtScore = view.findViewById(R.id.txt_score);
        mImgVoice = view.findViewById(R.id.img_play);
        mProgressBar = view.findViewById(R.id.progressbar);

        manager = new PermissionVoiceManager();
        manager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPlayProgress(int progress) {
                // progress is turned into a whole percentage of the duration; for example progress
                // 1500 of duration 6000 gives 1500*100/6000 = 25, and the duration check avoids
                // dividing by zero.
                int duration = manager.getDuration();
                if (mProgressBar != null && duration > 0) {
                    int i = progress * 100 / duration;
                    mProgressBar.setCurrentAngle((float) i);
                }
            }

            @Override
            public void onPlayStop() {
                if (mProgressBar != null) {
                    mProgressBar.setCurrentAngle(0);
                }
                // Resetting count here makes the next tap in IDLE status start the file again
                // rather than resume it.
                count = 0;
                mImgVoice.setImageResource(R.drawable.online_image_voice_record_play);
            }
        });

        mImgVoice.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Only IDLE and PLAY statuses are acted on; any other status leaves playback and the
            // icon unchanged.
            switch (manager.getPlayStatus()) {
                case IDLE:
                    if (count == 0) {
                        manager.startPlayAudio(filePath);
                        count++;
                    } else {
                        manager.resume();
                    }
                    mImgVoice.setImageResource(R.drawable.online_image_voice_record_stop);
                    break;
                case PLAY:
                    manager.pause();
                    mImgVoice.setImageResource(R.drawable.online_image_voice_record_play);
                    break;
            }
        });
    }

    public void setData(String url, int score) {
        this.filePath = url;

        // A score of 0 is displayed as 61 and therefore also takes the 61 color below.
        if (score == 0) score = 61;
        String str = score + "分";
        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(str);
        //设置前景（文字）颜色

        String colorStr = "#FF771D";

        // Color bands: 80 and above keep #FF771D, 62 to 79 get #008CFF, exactly 61 gets #8F8E8F,
        // and anything under 61 stays #FF771D; for example 75 is shown as "75分" in #008CFF.
        if (score < 80) {
            colorStr = "#FF771D";
            if (61 < score && score < 80) {
                colorStr = "#008CFF";
            } else if (score == 61) {
                colorStr = "#8F8E8F";
            }
        }

        sp.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last character, the unit after the number, is resized to 15dip, while the whole
        // string keeps the band color.
        sp.setSpan(new AbsoluteSizeSpan(15,true), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtScore.setText(sp);
    }

    /**
     * Only stops playback; the manager is kept for reuse, unlike on detach, where it is released.
     */
    public void stop() {
        if (manager != null) {
            manager.stopPlayAudio();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (manager != null) {
            manager.release();
        }
    }

}
