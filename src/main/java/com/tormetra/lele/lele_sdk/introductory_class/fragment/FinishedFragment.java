/*
 * Shows the introductory class finish page with a review button and a countdown to class start.
 * getViewBinding nests the phone or pad layout. initData wires the button and renders the
 * countdown once, from the global progress info and the synchronized clock. The review click is
 * posted to a ClassFinishVm scoped to the activity, so the activity can react.
 */
package com.tormetra.lele.lele_sdk.introductory_class.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.databinding.LeleIntroductoryClassFinishContainerBinding;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.lele_sdk.introductory_class.vm.ClassFinishVm;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassProgressInfo;
import com.elbevio.basedatasupport.asm.MethodAgent;

/***
 *开课倒计时页
 */
public class FinishedFragment extends BaseFragment<LeleIntroductoryClassFinishContainerBinding, ClassFinishVm> {
    /**
     * Taken from the activity scope in initViewModel, so the activity and its other fragments see
     * the same instance.
     */
    private ClassFinishVm classFinishVm;
    private TextView tvTimeDown;


    @Override
    protected void initData() {
        binding.getRoot().findViewById(R.id.btn_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is true, the click is only recorded and reviewClass is not
                // posted.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (classFinishVm != null)    // 通知回顾课程
                    classFinishVm.reviewClass.setValue(null);
            }
        });
        // 倒计时
        handleTimeDown();
    }

    // 开课倒计时
    private void handleTimeDown() {
        tvTimeDown = binding.getRoot().findViewById(R.id.tv_time_down);
        IntroductoryClassProgressInfo progressInfo = AppGlobal.getInstance()
                .getIntroductoryClassProgressInfo();
        // Without progress info, the text view keeps the text from its layout.
        if (progressInfo == null) return;
        long startClassTime = progressInfo.liveStartTime;
        // The time comes from SyncTimerManager, and the text is set once here and never refreshed.
        long now = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        String diffTime = formatTimeText(startClassTime - now);
        tvTimeDown.setText(diffTime);
    }

    // 将毫秒的时间差转成 xx:yy（小时:分钟），满24小时显示多少天
    private String formatTimeText(long millisecond) {
        // A start time already reached or passed gives "00:00".
        if (millisecond <= 0) {
            return "00:00";
        } else {
            float second_f = (millisecond * 1.0f) / 1000;
            // Despite its name, day holds whole hours. hour and minute hold the remaining minutes
            // and seconds as fractions of an hour, so 5430000 ms gives 1 + 0.5 + 0.0083 = 1.5083.
            double day = Math.floor((second_f) / (3600));
            double hour = Math.floor((second_f % 3600) / 60) / 60;
            double minute = Math.floor((second_f % 60)) / 3600;
            double hour_f = day + hour + minute;

            if (hour_f >= 24) {
                // 90000000 ms sums to 25 hours and prints "1天". Days are floored.
                return (int) Math.floor(hour_f / 24) + "天";
            }
            double hour_i = Math.floor(hour_f);
            // Leftover seconds round the minutes up: 1.5083 h gives minute_f = ceil(30.5) = 31,
            // which prints "01:31".
            double minute_f = Math.ceil((hour_f - hour_i) * 60);
            // Carries when rounding reaches a full hour: 3599 s gives 0.9997 h and ceil(59.98) =
            // 60, so hour_i becomes 1 and the text is "01:00".
            if (minute_f == 60) {
                hour_i += 1;
                minute_f = 0;
            }
            return formatTime((long) hour_i) + ":" + formatTime((long) minute_f);
        }
    }

    private String formatTime(long time) {
        // Pads single digits, so 7 becomes "07".
        return time < 10 ? "0" + time : "" + time;
    }

    @Override
    protected final void initViewModel() {
        classFinishVm = ViewModelProviders.of(getActivity()).get(ClassFinishVm.class);
    }

    @Override
    protected LeleIntroductoryClassFinishContainerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        LeleIntroductoryClassFinishContainerBinding finishContainerBinding = LeleIntroductoryClassFinishContainerBinding.inflate(inflater, container, false);
        View contentView = AppGlobal.getInstance().isPhoneDevice()
                ? inflater.inflate(R.layout.lele_introductory_class_finish_phone, finishContainerBinding.getRoot(), false)
                : inflater.inflate(R.layout.lele_introductory_class_finish_pad, finishContainerBinding.getRoot(), false);
        finishContainerBinding.getRoot().addView(contentView);
        return finishContainerBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
