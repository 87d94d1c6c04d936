/*
 * Phone layout for the in-class course game. initView looks up the video stream view, the game
 * WebView, the timer, the error page, the refresh button, the teacher image, the leave button and
 * the countdown layout, and stores them in the base class's fields. It then shows the teacher
 * image in place of the video stream and registers listeners. When the student has not answered,
 * showNoAnswerView hides the whole game content and shows the feedback view instead.
 */
package com.garrora.online_new_phone.newclassroom.interact.coursegame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscBusinessFragmentClassSmallCourseGameBinding;
import com.garrora.online_new_phone.newclassroom.wiget.InteractToolStreamView;
import com.garrora.xol.newclass.interact.coursegame.view.AbstractCourseGameFragment;
import com.garrora.xol.newclass.interact.coursegame.view.GameCounterTextView;
import com.garrora.xol.newclass.interact.coursegame.webview.GameWebView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.utility.CustomDialog;

public class CourseGameFragmentPhone extends AbstractCourseGameFragment<OnlineXolscBusinessFragmentClassSmallCourseGameBinding> {
    private CustomDialog dialog;
    protected InteractToolStreamView interactToolStreamView;

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_business_fragment_class_small_course_game;
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with no parent. The root's XML layout params are therefore not resolved against
        // a container, unlike the three-argument inflate.
        return OnlineXolscBusinessFragmentClassSmallCourseGameBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        rootView = binding.getRoot();
        // 视频流view
        interactToolStreamView = rootView.findViewById(R.id.surfaceView);
        // webview控件
        mGameWebView = rootView.findViewById(R.id.game_web_view);
        // 计时器控件
        counterTime = rootView.findViewById(R.id.tv_time_counter2);
        // 错误信息提示
        errorPage = rootView.findViewById(R.id.cl_error_page);
        // 刷新按钮
        btRefresh = rootView.findViewById(R.id.bt_refresh);
        // 老师图片控件
        ivAnswer = rootView.findViewById(R.id.iv_teacher);

        // 设置 退出游戏
        mTxtLeave = rootView.findViewById(R.id.txt_leave);
        // 倒计时动画
        countDownLayout = rootView.findViewById(R.id.countDownLayout);

        // These two calls run after every view field above is assigned, so both can use those
        // fields.
        showTeacherViewByClassType();
        setListener();
    }

    /**
     * 显示老师图片，隐藏视频流画面
     */
    private void showTeacherViewByClassType() {
        // Runs on every call with no condition: the teacher image becomes visible and the stream
        // view is removed from layout with GONE.
        ivAnswer.setVisibility(View.VISIBLE);
        interactToolStreamView.setVisibility(View.GONE);
    }

    /**
     * 显示未作答反馈界面
     */
    @Override
    protected void showNoAnswerView() {
        // The feedback view is looked up on each call, not cached. The id must exist in the
        // layout, or show() fails with a null reference.
        FeedbackView feedbackView = rootView.findViewById(R.id.feedback);
        // 隐藏游戏界面布局
        View contentView = rootView.findViewById(R.id.content_view);
        // Hiding the content container with GONE leaves only the feedback view visible in this
        // area.
        contentView.setVisibility(View.GONE);
        feedbackView.setContent(0);
        feedbackView.show();
    }
}
