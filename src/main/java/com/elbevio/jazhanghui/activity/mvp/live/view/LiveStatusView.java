package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A full-size overlay that shows the ended or error state of a live room. setEnd fills the current
 * live's stats and the next live's schedule, then starts one CountDownTimer held in
 * countDownTimer. When the timer finishes, about five seconds after the next start time, it calls
 * IStatusViewListener.onNextLive. setError hides both panels and shows a refresh control wired to
 * the caller's listener. release cancels the timer.
 */
public class LiveStatusView extends FrameLayout {

    private View view;
    private ImageView ivLogo;
    private TextView tvTips;
    private TextView tvErrorRefresh;

    private ConstraintLayout layoutInfo;
    private TextView tvInfoTitle;
    private TextView tvInfoViewNum;
    private TextView tvInfoLikeNum;

    private LinearLayout layoutNext;
    private TextView tvNextTime;
    private TextView tvNextTitle;
    private TextView tvNextTeacher;
    private TextView tvNextCountdown;

    private CountDownTimer countDownTimer;
    private IStatusViewListener viewListener;

    public LiveStatusView(Context context) {
        this(context,null);
    }

    public LiveStatusView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LiveStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init();
    }

    private void init(){
        // Inflated without a root, so the MATCH_PARENT params are set explicitly to make the
        // content fill this frame.
        view = View.inflate(getContext(), R.layout.fragment_live_status, null);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setOnClickListener makes the view clickable even with a null listener, so the overlay
        // consumes taps instead of letting them reach views beneath it.
        view.setOnClickListener(null);
        addView(view);

        ivLogo = view.findViewById(R.id.iv_live_status_logo);
        tvTips = view.findViewById(R.id.tv_live_status_tips);
        tvErrorRefresh = view.findViewById(R.id.tv_live_status_error_refresh);
        layoutInfo = view.findViewById(R.id.layout_live_status_info);
        tvInfoTitle = view.findViewById(R.id.tv_live_status_info_title);
        tvInfoViewNum = view.findViewById(R.id.tv_viewer_num);
        tvInfoLikeNum = view.findViewById(R.id.tv_like_num);
        layoutNext = view.findViewById(R.id.layout_live_status_next);
        tvNextTime = view.findViewById(R.id.tv_live_status_next_time);
        tvNextTitle = view.findViewById(R.id.tv_live_status_next_title);
        tvNextTeacher = view.findViewById(R.id.tv_live_status_next_teacher);
        tvNextCountdown = view.findViewById(R.id.tv_live_status_next_countdown);
    }

    /**
     * Each argument may be null independently: a null live hides the info panel and a null next
     * hides the schedule panel.
     */
    public void setEnd(BroadcastBean live, BroadcastBean next){
        ivLogo.setVisibility(View.VISIBLE);
        tvTips.setText(R.string.live_end);
        tvErrorRefresh.setVisibility(View.GONE);
        if (live != null){
            layoutInfo.setVisibility(View.VISIBLE);
            tvInfoTitle.setText(live.liveName);
            // The viewer count uses the unit "万" and the like count uses "w"; the same formatting
            // applies to both.
            tvInfoViewNum.setText(getFormatPeople(live.viewNum,"万"));
            tvInfoLikeNum.setText(getFormatPeople(live.preferNum,"w"));
        }else {
            layoutInfo.setVisibility(View.GONE);
        }
        if (next != null){
            layoutNext.setVisibility(View.VISIBLE);
            showNextTime(next);
            // startTime and closeTime are multiplied by 1000L to turn seconds into milliseconds as
            // a long. getHmTime then formats them as HH:mm in the device's default time zone.
            String time = getContext().getString(R.string.next_live) + " " + getHmTime(next.startTime * 1000L) + "-" + getHmTime(next.closeTime * 1000L);
            tvNextTime.setText(time);
            tvNextTitle.setText(next.liveName);
            tvNextTeacher.setText(getContext().getString(R.string.live_teacher)+"："+next.teacherName);
        }else {
            layoutNext.setVisibility(View.GONE);
        }
    }

    /**
     * Counts below 10000 are returned unchanged, and exact multiples of 10000 are shown whole,
     * e.g. 30000 gives "3" plus the unit. Any other count is rounded up to the nearest thousand
     * and shown in tens of thousands with one decimal. For example, 12345 becomes 12 thousands
     * plus a remainder, so 13 and "1.3". 12000 has no remainder and gives "1.2". 19999 gives 20
     * and "2.0".
     */
    private String getFormatPeople(int num, String unit){
        if (num < 10000){
            return String.valueOf(num);
        }else {
            if (num % 10000 == 0){
                return num/10000 + unit;
            }else {
                int number = num/1000;
                if (num % 1000 > 0){
                    number ++;
                    return number/(double)10+unit;
                }else {
                    return number/(double)10+unit;
                }
            }
        }
    }

    /**
     * Leaves ivLogo's visibility as it was. Each call replaces the refresh listener.
     */
    public void setError(OnClickListener onClickListener){
        layoutInfo.setVisibility(View.GONE);
        layoutNext.setVisibility(View.GONE);
        tvErrorRefresh.setVisibility(View.VISIBLE);
        tvTips.setText(R.string.teacher_is_coming);
        tvErrorRefresh.setOnClickListener(onClickListener);
    }

    /**
     * Cancelling first means only the newest timer can call onNextLive. If the start time is
     * already past, a zero-length countdown still fires onNextLive after the five-second margin.
     */
    private void showNextTime(BroadcastBean next){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (System.currentTimeMillis() < next.startTime * 1000L) {
            long startTime = next.startTime * 1000L - System.currentTimeMillis();
            // The clock is read twice, so time may pass between the comparison and the
            // subtraction; the clamp keeps the duration non-negative.
            startTime = startTime >= 0 ? startTime : 0;
            startCountdown(startTime);
        }else {
            startCountdown(0);
        }
    }

    private void startCountdown(long startTime){
        // Runs for the wait plus 5000 ms and ticks every second. The displayed value includes that
        // margin: a start 60 s away first shows 01:05.
        countDownTimer = new CountDownTimer(startTime + 5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = getElapseTimeForShow((int) (millisUntilFinished));
                tvNextCountdown.setText(time);
            }

            @Override
            public void onFinish() {
                if (viewListener != null){
                    viewListener.onNextLive();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * A new SimpleDateFormat is built on each call, using the default locale and time zone.
     */
    private String getHmTime(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(time));
    }

    public void release(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public enum LiveStatus {
        LIVE_STATUS_IDEL, LIVE_STATUS_LIVING, LIVE_STATUS_END
    }

    public interface IStatusViewListener{
        void onNextLive();
    }

    public void setViewListener(IStatusViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Truncates milliseconds to whole seconds with a floor of 1 and prints hours only when
     * non-zero. For example, 3725000 ms gives 3725 s, which is "01:02:05"; 65000 ms gives "01:05";
     * 400 ms gives 1 s, which is "00:01".
     */
    private String getElapseTimeForShow(int elapseTime) {
        int showTime = elapseTime / 1000;
        if (showTime < 1) {
            showTime = 1;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int hour = showTime / 3600;
        if (hour != 0) {
            stringBuilder.append(formatNumber(hour));
            stringBuilder.append(":");
        }
        showTime = showTime - (hour * 3600);
        int minute = showTime / 60;
        stringBuilder.append(formatNumber(minute));
        stringBuilder.append(":");
        showTime = showTime - (minute * 60);
        stringBuilder.append(formatNumber(showTime));
        return stringBuilder.toString();
    }

    /**
     * Pads single digits to two characters, so 7 becomes "07". Values of 10 or more, including
     * hours above 99, are printed as they are.
     */
    private String formatNumber(int number) {
        if (number < 10) {
            return "0" + number;
        } else {
            return number + "";
        }
    }
}
