/*
 * Shows one card notice, passed as the "card_notice" extra, in a floating window pinned near the
 * top of the screen. onCreate sets window flags that let touches outside reach the windows behind
 * it, loads the layout, reads the notice and then calls initEventAndData and setListener in that
 * order. initEventAndData fills the card and decides which of the two action buttons and the
 * divider stay visible. setListener wires the buttons: the first posts the action to the server
 * and closes the card on success, the second opens the notice list, and the close icon finishes.
 * The card can also be dismissed with an upward swipe.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NoticeDialogActivity extends Activity {

    ImageView ivClosePage;
    ImageView ivNoticeIcon;
    TextView tvNoticePersonName;
    RelativeLayout rlMainPart;
    TextView tvNoticeMessage;
    TextView tvNoticeTip;
    TextView btActionNameOne;
    View viewLine;
    TextView btActionNameTwo;
    LinearLayout rlComfirm;
    CardView cardView;
    LinearLayout llBusinessNotice;
    private CardNotices cardNotices;
    /**
     * Y coordinate of the last ACTION_DOWN, used on ACTION_UP to measure how far the finger moved
     * upward.
     */
    private float dy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onCreate", true);
        // MethodAgent.ActivityManager is called before super with a different code in each of
        // onCreate, onStart, onResume and onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // FLAG_NOT_TOUCH_MODAL passes touches outside this window to the windows behind it, while
        // FLAG_WATCH_OUTSIDE_TOUCH still tells this activity about them as ACTION_OUTSIDE events.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.xes_business_notice_pop);
        cardNotices = (CardNotices) getIntent().getSerializableExtra("card_notice");
        // Touching outside must not close the card; only the buttons, the close icon or a swipe
        // do.
        setFinishOnTouchOutside(false);
        // cardNotices must be read before this call, because initEventAndData finishes right away
        // when it is null.
        initEventAndData();
        setListener();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onCreate", false);
    }


    public void initEventAndData() {
        ivClosePage = (ImageView) findViewById(R.id.iv_close_page);
        ivNoticeIcon = (ImageView) findViewById(R.id.iv_notice_icon);
        tvNoticePersonName = (TextView) findViewById(R.id.tv_notice_person_name);
        rlMainPart = (RelativeLayout) findViewById(R.id.rl_main_part);
        tvNoticeMessage = (TextView) findViewById(R.id.tv_notice_message);
        tvNoticeTip = (TextView) findViewById(R.id.tv_notice_tip);
        btActionNameOne = (TextView) findViewById(R.id.bt_action_name_one);
        viewLine = (View) findViewById(R.id.view_line);
        btActionNameTwo = (TextView) findViewById(R.id.bt_action_name_two);
        rlComfirm = (LinearLayout) findViewById(R.id.rl_comfirm);
        cardView = (CardView) findViewById(R.id.cardview);
        llBusinessNotice = (LinearLayout) findViewById(R.id.ll_business_notice);
        // The views are looked up before this check, so setListener can still attach its click
        // streams after a finish caused by a missing notice.
        if (cardNotices == null) {
            finish();
            return;
        }
        ImageLoaderManager.getInstance().loadCircleImage(cardNotices.getHead(), R.mipmap.xesapp_user_teacher, ivNoticeIcon);
        tvNoticePersonName.setText(cardNotices.getTitle());
        tvNoticeMessage.setText(cardNotices.getContent());
        List<CardNotices.Actions> actions = cardNotices.getActions();
        if (actions != null) {
            // With two or more actions, only the first two are shown. Either button is hidden when
            // its name is "none", and the divider goes whenever either one is hidden; e.g. names
            // ["OK", "none"] leave only the first button and no divider.
            if (actions.size() >= 2) {
                if ("none".equals(actions.get(0).getAction_name())) {
                    btActionNameOne.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    btActionNameOne.setText(actions.get(0).getAction_name());
                }
                if ("none".equals(actions.get(1).getAction_name())) {
                    btActionNameTwo.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    btActionNameTwo.setText(actions.get(1).getAction_name());
                }
            } else if (actions.size() >= 1) {
                if ("none".equals(actions.get(0).getAction_name())) {
                    rlComfirm.setVisibility(View.GONE);
                } else {
                    btActionNameOne.setText(actions.get(0).getAction_name());
                    btActionNameTwo.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void setListener() {
        // throttleFirst passes the first click and drops any others within the next 100 ms, so a
        // double tap sends only one request.
        RxView.clicks(btActionNameOne).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Without a network only a toast is shown; nothing is sent and no tracking event is
            // recorded.
            if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                ToastUtil.show(this, getResources().getString(R.string.net_dissconnect));
            } else {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // Request body for the first button: index 0 names that button, with the user's
                // city code, the platform and the card type.
                CardNotices.Actions actions = new CardNotices.Actions();
                actions.area = XesCityUtils.getUserCity().getCityCode();
                actions.index = 0;
                actions.plat = "android";
                actions.type = cardNotices.getCard_type();
                XesAPPComponent
                        .appComponent
                        .retrofitHelper()
                        .sendAction(headers, PreferenceUtil.getStr("student_id"), cardNotices.getCard_id(), actions)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<BaseResponse<CardNotices>>() {
                            @Override
                            public void onNext(BaseResponse<CardNotices> response) {
                                // Only status "0" closes the card; any other status leaves it open
                                // for another try.
                                if(response.getStatus().equals("0")){
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // This runs as soon as the request is subscribed, not after it completes, so the
                // click is tracked whatever the server returns.
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("msg_title", cardNotices.getTitle());
                map1.put("entry_name", "必达通知弹窗");
                TrackAgent.getInstance().track("13-004-001$0.0.5", map1);
            }
        }, LogUtil::e);
        RxView.clicks(btActionNameTwo).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(o -> {
            // The second button always opens the notice list with type 2 and closes this card,
            // without sending an action to the server.
            Intent intent = new Intent(this, BusinessNoticeActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);
            finish();
        }, LogUtil::e);
        RxView.clicks(ivClosePage).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(o -> {
            finish();
        });
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decorView.getLayoutParams();
        // Pins the window to the top centre, offset 60 pixels down from the top and with no
        // horizontal shift.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.x = 0;
        lp.y = 60;
        getWindowManager().updateViewLayout(decorView, lp);//这个布局的更新
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int height = cardView.getHeight();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float newX = motionEvent.getX();
                dy = motionEvent.getY();
                // A DOWN event falls through into the ACTION_UP branch when x is not beyond the
                // card height plus 80; that branch then computes zero, since dy was just set to
                // this event's y, so it never finishes on DOWN.
                if (newX > (height + 80)) {
                    break;
                }
            }
            case MotionEvent.ACTION_UP: {
                //当手指离开的时候
                float dy1 = dy - motionEvent.getY();
                // An upward swipe of more than 40 pixels closes the card; e.g. down at y = 200 and
                // up at y = 150 gives 50 and finishes, while up at y = 170 gives only 30 and the
                // card stays.
                if (dy1 > 40) {
                    finish();
                }
                break;
            }
        }
        // Action 4 is MotionEvent.ACTION_OUTSIDE; returning true consumes these outside-touch
        // notices so they never reach Activity.onTouchEvent.
        if (4 == motionEvent.getAction()) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without reaching Activity.onKeyDown, so the default handling
        // that starts there, including the back key, is bypassed.
        return false;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
