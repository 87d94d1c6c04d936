/*
 * Shows the end-of-preview screen as a countdown to the live class. getViewBinding inflates a
 * container and adds either the phone or the pad layout into it. initData then hides the review
 * button, sets the title and fills the countdown text once, from the live start time minus the
 * synced server time. formatTimeText shows whole days when 24 hours or more remain, and otherwise
 * hours and minutes with the minutes rounded up.
 */
package com.tormetra.lele.preview.finish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.databinding.LeleIntroductoryClassFinishContainerBinding;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;
import com.tormetra.lele.preview.finish.vm.PreviewClassFinishVm;
import com.tormetra.lele.preview.log.PreviewClassLog;

/**
 * 预习课展示页 view
 */
public class PreviewFinishedFragment extends BaseFragment<LeleIntroductoryClassFinishContainerBinding, PreviewClassFinishVm> {

    private static final String TAG = "PreviewFinishedFragment";

    private PreviewClassFinishVm classFinishVm;
    /**
     * Looked up in handleTimeDown; written once per initData call.
     */
    private TextView tvTimeDown;

    @Override
    protected void initData() {

        handleTimeDown();
    }

    private void handleTimeDown() {
        // The review button is hidden in this countdown screen.
        binding.getRoot().findViewById(R.id.btn_review).setVisibility(View.GONE);
        tvTimeDown = binding.getRoot().findViewById(R.id.tv_time_down);

        TextView tvTitle = binding.getRoot().findViewById(R.id.tv_title);
        tvTitle.setText("距离直播课开始");

        PreviewProgressDetailEntity entity = AppGlobal.getInstance().getProgressDetailEntity();
        // With no progress detail, the countdown text keeps whatever the layout defines.
        if (entity == null) {
            return;
        }

        long serverTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        long liveStartTime = entity.liveStartTime;
        // Milliseconds remaining until the live class; zero or negative once it has started.
        long diffTime = liveStartTime - serverTime;


        PreviewClassLog.logI(TAG, "handleTimeDown diffTime == "
                + diffTime
                + ", liveStartTime == " + liveStartTime
                + ", serverTime == " + serverTime);

        String timeText = formatTimeText(diffTime);
        tvTimeDown.setText(timeText);


    }

    /**
     * Turns milliseconds into "N天" for 24 hours or more, otherwise "hh:mm" with the minutes
     * rounded up; for example, 90,061,000 ms (25h 1m 1s) gives "1天".
     */
    private String formatTimeText(long msec) {

        // The live class has already started or starts now, so the text is shown as zero.
        if (msec <= 0) {
            return "00:00";
        }

        float secondTotal = msec * 1.0f / 1000;

        // Splits the total into whole hours, minutes and seconds; fractions of a second are
        // dropped.
        double hour = Math.floor((secondTotal) / 3600);
        double minute = Math.floor((secondTotal) % 3600 / 60);
        double second = Math.floor((secondTotal) % 60);

        // Recombines the parts into fractional hours, e.g. 3,630.5 s gives 1 + 0/60 + 30/3600 ≈
        // 1.0083.
        double timeStamp = hour + (minute / 60) + (second / 3600);

        String timeText = "00:00";

        // For 25h 1m 1s, timeStamp ≈ 25.017, and floor(25.017 / 24) = 1 gives "1天".
        if (timeStamp >= 24) {
            timeText = (int) (Math.floor(timeStamp / 24)) + "天";
        } else {
            // 时 : 分，分钟向上取整
            {
                hour = Math.floor((timeStamp));
                // Leftover seconds round the minute up: 1.0083 h gives ceil(0.5) = 1, so "01:01".
                minute = Math.ceil((timeStamp - hour) * 60);
                // Carries a rounded-up 60 into the hour: 1h 59m 30s gives ceil(59.5) = 60, so the
                // text is "02:00" rather than "01:60".
                if (minute == 60) {
                    hour += 1;
                    minute = 0;
                }
                timeText = formatTime((long) hour) + ":" + formatTime((long) minute);
            }

        }

        return timeText;
    }

    private String formatTime(long time) {
        // Pads single digits to two, so 5 gives "05", and larger values print in full.
        return time < 10 ? "0" + time : "" + time;
    }


    @Override
    protected final void initViewModel() {

        // Scoped to the activity, so this is the same instance PreviewClassFinishServiceImpl
        // obtains in init.
        classFinishVm = ViewModelProviders.of(getActivity()).get(PreviewClassFinishVm.class);

    }

    @Override
    protected LeleIntroductoryClassFinishContainerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {

        // Not attached here; the fragment framework attaches the returned root itself.
        final LeleIntroductoryClassFinishContainerBinding containerBinding =
                LeleIntroductoryClassFinishContainerBinding.inflate(inflater, container, false);
        View view;
        // Either layout is inflated with the container root as parent for its layout parameters,
        // then added to it explicitly.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            view = inflater.inflate(R.layout.lele_introductory_class_finish_phone,
                    containerBinding.getRoot(), false);
        } else {
            view = inflater.inflate(R.layout.lele_introductory_class_finish_pad,
                    containerBinding.getRoot(), false);
        }

        containerBinding.getRoot().addView(view);

        return containerBinding;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
