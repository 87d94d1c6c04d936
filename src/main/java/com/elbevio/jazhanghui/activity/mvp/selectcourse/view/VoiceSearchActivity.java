/*
 * Runs a hold-to-talk voice search screen: pressing the button starts audio capture, releasing it
 * either cancels or stops capture, and a transcription result opens the secondary search screen.
 * An int field viewState holds the screen phase, and every visual change goes through resetView,
 * which redraws the screen from that value. Three RxJava timers manage the press: one sets the
 * phase once speech passes one second, one forces a stop at ten seconds, and one delays navigation
 * after a result. Recognized text goes to the presenter through recordStreamListener, and results
 * come back through the contract's View callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.photo.widget.PermissionUtil;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.FullScreenMvpActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SugCompositeBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.VoiceSearchContract;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.VoiceSearchPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.WaveLineView;
import com.elbevio.jazhanghui.activity.utils.AppPermissionUtil;
import com.elbevio.jazhanghui.activity.utils.AudioRecorder;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 语音搜索
 */
public class VoiceSearchActivity extends FullScreenMvpActivity<VoiceSearchPresenter>
        implements VoiceSearchContract.View,
        PermissionUtil.PermissionCallback {

    private static final String TAG = "VoiceSearchActivity";

    /**
     * Request code passed to SecondarySearchActivity when this screen launches it after a
     * successful transcription.
     */
    public static final int VOICESEARCHACTIVITY = 12;

    /**
     * Launches with isOpenSearch set to false and request code 0.
     */
    public static void startVoiceSearchActivity(Activity context) {
        startVoiceSearchActivityForResult(context, false, 0);
    }

    /**
     * A null context launches nothing. The activity is always started for a result, so the caller
     * receives whatever setResult gives before this screen finishes.
     */
    public static void startVoiceSearchActivityForResult(Activity context, boolean isOpenSearch, int requestCode) {
        if (context != null) {
            final Intent intent = new Intent(context, VoiceSearchActivity.class);
            intent.putExtra("isOpenSearch", isOpenSearch);
            context.startActivityForResult(intent, requestCode);
        }
    }

    ImageView closeImg;
    Button btnVoice;
    TextView btnVoiceTitle;
    View viewEye1;
    View viewEye2;
    LinearLayout viewEye;
    TextView voiceTextTitle;
    TextView voiceTextTitle1;
    View voiceLoading;
    WaveLineView voiceInput;
    LottieAnimationView viewEyeAnimation;
    View viewParentBg;
    View viewBg;
    View voiceInputBg;

    /**
     * Becomes true only when the one-second timer in initVoiceView fires. ACTION_UP reads it to
     * tell a too-short press from a real recording.
     */
    boolean isMoreThanOneSecond = false;
    /**
     * x and y hold the touch-down point in the button's own coordinates. The move and release
     * handlers compare the current y with it to detect an upward swipe.
     */
    float x = 0;
    float y = 0;

    //初始化
    private static final int VIEW_STATE_INIT = 1;

    //未正确录入（未输入任何内容语音/没有听清楚）
    private static final int VIEW_STATE_VOICE_NOT = 2;

    //正在录入
    private static final int VIEW_STATE_VOICE_HAS = 3;

    //录入之后转文字加载中
    private static final int VIEW_STATE_VOICE_LOADING = 4;

    //录入之后转文字成功
    private static final int VIEW_STATE_VOICE_LOAD_SUCCEED = 5;

    //录入之后转文字失败
    private static final int VIEW_STATE_VOICE_LOAD_ERROR = 6;

    /**
     * Read by resetView to choose which views to show. The touch handler and the timers also read
     * it to ignore input while a transcription is loading or has finished.
     */
    int viewState = VIEW_STATE_INIT;

    /**
     * Each timer handle is kept so it can be disposed: the one-second and ten-second timers when
     * the press ends early, and all three in onDestroy.
     */
    private Disposable oneSecondDisposable;
    private Disposable tenSecondDisposable;
    private Disposable toSearchDisposable;
    /**
     * Passed on to SecondarySearchActivity when a search is launched.
     */
    private boolean isOpenSearch;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_voice;
    }

    @Override
    protected void initEventAndData() {
        closeImg = findViewById(R.id.close_img);
        btnVoice = findViewById(R.id.btn_voice);
        btnVoiceTitle = findViewById(R.id.btn_voice_title);
        viewEye1 = findViewById(R.id.view_eye_1);
        viewEye2 = findViewById(R.id.view_eye_2);
        viewEye = findViewById(R.id.view_eye);
        voiceTextTitle = findViewById(R.id.voice_text_title);
        voiceTextTitle1 = findViewById(R.id.voice_text_title_1);
        voiceLoading = findViewById(R.id.voice_loading);
        voiceInput = findViewById(R.id.voice_input);
        viewEyeAnimation = findViewById(R.id.view_eye_animation);
        voiceInputBg = findViewById(R.id.voice_input_bg);
        viewParentBg = findViewById(R.id.view_parent_bg);
        viewBg = findViewById(R.id.view_bg);

        TrackUtil.track("129-1383");
        audioRecorder = AudioRecorder.getInstance(getApplication());
        // resetView runs before params1 and params2 are assigned. This works only because the INIT
        // branch never touches them, so any layout change to that branch must keep that true.
        resetView();
        params1 = (LinearLayout.LayoutParams) viewEye1.getLayoutParams();
        params2 = (LinearLayout.LayoutParams) viewEye2.getLayoutParams();
        {
            // The user city, local city and grade are read once here and kept for the search
            // launched after a successful transcription.
            area = XesCityUtils.getUserCity().getCityCode();
            local_city = XesCityUtils.getLocalCity().getCityCode();
            grade_id = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        }
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // Defaults to true when the extra is missing. Both static launchers always put it, and
        // startVoiceSearchActivity puts false.
        isOpenSearch = intent.getBooleanExtra("isOpenSearch", true);
    }

    @Override
    protected void setListener() {
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the tap is only recorded and the screen
                // stays open. The same check guards viewParentBg below.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        // Hold-to-talk gesture. Pressing starts recording, dragging up more than 150 pixels
        // switches the label to release-to-cancel, and releasing decides between discarding the
        // audio, cancelling, or sending it for transcription.
        btnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        startVoice();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        // y is measured from the top of the view, so moving the finger up makes
                        // currentY smaller. For example, a press at y=300 dragged to y=120 gives
                        // 180, which is over 150 and shows the cancel label.
                        if (y - currentY > 150) {
                            btnVoiceTitle.setText(R.string.voice_search_loose_cancel);
                        } else {
                            btnVoiceTitle.setText(R.string.voice_search_loose_up_cancel);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        // Without the microphone permission, startVoice only asked for it and no
                        // recording or timers exist. The release is consumed here and nothing else
                        // happens.
                        if (!PermissionUtil.hasPermissions(VoiceSearchActivity.this, Manifest.permission.RECORD_AUDIO)) {
                            return true;
                        }
                        // Released before the one-second timer fired. Both timers are disposed so
                        // neither can move the state later, the capture is cancelled, and a
                        // too-short toast is shown.
                        if (!isMoreThanOneSecond) {
                            if (oneSecondDisposable != null) {
                                oneSecondDisposable.dispose();
                            }
                            if (tenSecondDisposable != null) {
                                tenSecondDisposable.dispose();
                            }

                            viewState = VIEW_STATE_INIT;
                            audioRecorder.canel();
                            stopVoiceInput();
                            ToastUtil.show(VoiceSearchActivity.this, getString(R.string.voice_search_audio_short));
                        } else if (y - currentY > 150) {//1秒+
                            if (tenSecondDisposable != null) {
                                tenSecondDisposable.dispose();
                            }
                            // If the ten-second timer has already stopped the recording, or a
                            // result has arrived, the state is past listening. This release then
                            // does nothing, so a result already being shown is not overwritten.
                            if (viewState == VIEW_STATE_VOICE_LOADING || viewState == VIEW_STATE_VOICE_LOAD_SUCCEED || viewState == VIEW_STATE_VOICE_LOAD_ERROR) {
                                return true;
                            }
                            viewState = VIEW_STATE_INIT;
                            audioRecorder.canel();
                            stopVoiceInput();
                        } else {
                            if (viewState == VIEW_STATE_VOICE_LOADING || viewState == VIEW_STATE_VOICE_LOAD_SUCCEED || viewState == VIEW_STATE_VOICE_LOAD_ERROR) {
                                return true;
                            }
                            // The state is set to loading before the capture stops, so later
                            // touches and the timers see that a transcription is pending.
                            viewState = VIEW_STATE_VOICE_LOADING;

                            stopVoiceInput();

                            audioRecorder.stopRecord();
                        }
                        // Redraws for whichever state the branch above left: INIT after a short
                        // press or a cancel, LOADING after a normal release.
                        resetView();
                        break;
                }
                return false;
            }
        });
        viewParentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        // Registering a listener makes viewBg clickable, so it takes its own taps. It only records
        // them and does not close the screen.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });
    }

    /**
     * Fades out the wave right away by setting alpha and volume to 0. Its animation is stopped one
     * second later on the main thread, with a null check in case the view is gone by then.
     */
    private void stopVoiceInput() {
        if (voiceInput == null) {
            return;
        }
        voiceInput.setAlpha(0);
        voiceInput.setVolume(0);
        voiceInputBg.setVisibility(View.GONE);
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (voiceInput != null) {
                            voiceInput.stopAnim();
                        }
                    }
                });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Hides every state-dependent view first, then the switch shows only the views for viewState.
     * That way no view from the previous state stays visible.
     */
    private void resetView() {
        btnVoice.setVisibility(View.GONE);
        btnVoiceTitle.setVisibility(View.GONE);
        viewEye.setVisibility(View.GONE);
        voiceTextTitle.setVisibility(View.GONE);
        voiceTextTitle1.setVisibility(View.GONE);
        voiceLoading.setVisibility(View.GONE);
        viewEyeAnimation.setVisibility(View.GONE);
        // The wave view is hidden through alpha, not visibility, so it keeps its place in the
        // layout. The listening states set alpha back to 1.
        voiceInput.setAlpha(0);

        voiceInputBg.setVisibility(View.GONE);

        // The two eye views get a different size in each state: 14 by 14 dp while listening, 14 by
        // 26 dp while loading, and 22 by 12 dp on error. They are converted to pixels through
        // ScreenUtil.dip2px.
        switch (viewState) {
            case VIEW_STATE_INIT:
                btnVoice.setVisibility(View.VISIBLE);
                btnVoiceTitle.setVisibility(View.VISIBLE);
                btnVoiceTitle.setText(R.string.voice_search_long_push);
                voiceTextTitle.setVisibility(View.VISIBLE);
                voiceTextTitle.setText(R.string.voice_search_hint_1);
                voiceTextTitle1.setVisibility(View.VISIBLE);
                voiceTextTitle1.setText(R.string.voice_search_hint_2);
                viewEyeAnimation.setVisibility(View.VISIBLE);
                viewEyeAnimation.setProgress(0f);
                break;
            case VIEW_STATE_VOICE_NOT:
                btnVoice.setVisibility(View.VISIBLE);
                btnVoiceTitle.setVisibility(View.VISIBLE);
                btnVoiceTitle.setText(R.string.voice_search_loose_up_cancel);

                voiceInput.setVisibility(View.VISIBLE);

                voiceInput.setAlpha(1);
                voiceInputBg.setVisibility(View.VISIBLE);

                voiceTextTitle.setVisibility(View.VISIBLE);
                voiceTextTitle.setText(R.string.voice_search_start_speak);

                params1.width = ScreenUtil.dip2px(this, 14);
                params1.height = ScreenUtil.dip2px(this, 14);
                viewEye1.setLayoutParams(params1);

                params2.width = ScreenUtil.dip2px(this, 14);
                params2.height = ScreenUtil.dip2px(this, 14);
                viewEye2.setLayoutParams(params2);

                viewEye.setVisibility(View.VISIBLE);
                break;
            case VIEW_STATE_VOICE_HAS:
                btnVoice.setVisibility(View.VISIBLE);
                btnVoiceTitle.setVisibility(View.VISIBLE);
                btnVoiceTitle.setText(R.string.voice_search_loose_up_cancel);

                voiceInput.setVisibility(View.VISIBLE);

                voiceInput.setAlpha(1);
                voiceInputBg.setVisibility(View.VISIBLE);

                voiceTextTitle.setVisibility(View.VISIBLE);
                voiceTextTitle.setText(R.string.voice_search_listening);

                params1.width = ScreenUtil.dip2px(this, 14);
                params1.height = ScreenUtil.dip2px(this, 14);
                viewEye1.setLayoutParams(params1);

                params2.width = ScreenUtil.dip2px(this, 14);
                params2.height = ScreenUtil.dip2px(this, 14);
                viewEye2.setLayoutParams(params2);

                viewEye.setVisibility(View.VISIBLE);
                break;
            case VIEW_STATE_VOICE_LOADING:
                voiceTextTitle.setVisibility(View.VISIBLE);
                voiceTextTitle.setText(R.string.voice_search_loading);

                voiceInput.setVisibility(View.VISIBLE);

                voiceLoading.setVisibility(View.VISIBLE);
                viewEye.setVisibility(View.VISIBLE);
                params1.width = ScreenUtil.dip2px(this, 14);
                params1.height = ScreenUtil.dip2px(this, 26);
                viewEye1.setLayoutParams(params1);

                params2.width = ScreenUtil.dip2px(this, 14);
                params2.height = ScreenUtil.dip2px(this, 26);
                viewEye2.setLayoutParams(params2);
                break;
            // Only sets visibility. The recognized text that voiceTransferSucceed put into
            // voiceTextTitle is left in place.
            case VIEW_STATE_VOICE_LOAD_SUCCEED:
                voiceTextTitle.setVisibility(View.VISIBLE);
                viewEye.setVisibility(View.VISIBLE);
                break;
            case VIEW_STATE_VOICE_LOAD_ERROR:
                btnVoice.setVisibility(View.VISIBLE);
                btnVoiceTitle.setVisibility(View.VISIBLE);
                btnVoiceTitle.setText(R.string.voice_search_long_push);
                voiceTextTitle.setVisibility(View.VISIBLE);
                voiceTextTitle.setText(R.string.voice_search_hint_3);
                voiceTextTitle1.setVisibility(View.VISIBLE);
                voiceTextTitle1.setText(R.string.voice_search_hint_4);
                viewEye.setVisibility(View.VISIBLE);

                params1.width = ScreenUtil.dip2px(this, 22);
                params1.height = ScreenUtil.dip2px(this, 12);
                viewEye1.setLayoutParams(params1);

                params2.width = ScreenUtil.dip2px(this, 22);
                params2.height = ScreenUtil.dip2px(this, 12);
                viewEye2.setLayoutParams(params2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes all three timers so none of their callbacks touches the views or the recorder
        // after the activity is gone. Then the recorder is released.
        if (oneSecondDisposable != null) {
            oneSecondDisposable.dispose();
        }
        if (tenSecondDisposable != null) {
            tenSecondDisposable.dispose();
        }
        if (toSearchDisposable != null) {
            toSearchDisposable.dispose();
        }
        audioRecorder.release();
    }

    /**
     * audioRecorder is set in initEventAndData. params1 and params2 are the live layout params of
     * the two eye views, which resetView changes and then applies again.
     */
    AudioRecorder audioRecorder;
    LinearLayout.LayoutParams params1;
    LinearLayout.LayoutParams params2;

    /**
     * Starts a recording in the "not heard yet" state and arms two timers. At one second the press
     * counts as long enough and the view switches to listening. At ten seconds the recording is
     * stopped and moved to loading, unless the press ended or text arrived first.
     */
    public void initVoiceView() {
        viewState = VIEW_STATE_VOICE_NOT;
        resetView();
        try {
            // The decibel callback may arrive off the main thread, so it posts to the UI thread.
            // Volume is applied only while listening, which stops a late reading from bringing
            // back a hidden wave.
            audioRecorder.startRecord(recordStreamListener, new AudioRecorder.RecordDbListener() {
                @Override
                public void call(final double db) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (viewState == VIEW_STATE_VOICE_NOT || viewState == VIEW_STATE_VOICE_HAS) {
                                // Maps decibels to wave volume, with a floor of 5. For example,
                                // 40.7 dB is cast to 40, giving (40-27)*10=130, while 27.9 dB
                                // gives 0 and is raised to 5.
                                int volume = ((int) db - 27) * 10;
                                if (volume < 5) {
                                    volume = 5;
                                }
                                if (voiceInput != null) {
                                    voiceInput.setVolume(volume);
                                }
                            }
                        }
                    });
                }
            });
            // Reset on every new press, so a previous long press cannot make a new short one count
            // as valid.
            isMoreThanOneSecond = false;
            // The state is updated before the isFinishing check, so the ACTION_UP logic still sees
            // the correct phase even if the redraw is skipped.
            oneSecondDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            isMoreThanOneSecond = true;
                            viewState = VIEW_STATE_VOICE_HAS;
                            if (isFinishing()) {
                                return;
                            }
                            resetView();
                        }
                    });

            // Recordings are capped at ten seconds. This callback does the same steps as a normal
            // release: loading state, stop the wave, stop the capture.
            tenSecondDisposable = Observable.timer(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    viewState = VIEW_STATE_VOICE_LOADING;
                                    stopVoiceInput();
                                    audioRecorder.stopRecord();
                                    if (isFinishing()) {
                                        return;
                                    }
                                    resetView();
                                }
                            }
                    );
        } catch (Exception e) {
            // If starting the recorder throws, the screen cannot record, so it shows a failure
            // toast and closes.
            ToastUtil.show(this, getString(R.string.do_oper_fail));
            finish();
        }
    }

    public void startVoice() {
        // While the is_ad_calling preference is set, the microphone is not touched and only a
        // retry toast is shown.
        if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
            ToastUtil.show(this, getString(R.string.av_calling_retry_then_please));
            return;
        }
        // With the permission already granted, recording starts at once. Otherwise a permission
        // request is made and this press records nothing, so the user must press again after
        // granting.
        if (PermissionUtil.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            initVoiceView();
        } else {
            XesRequestPermissionHelper.INSTANCE.requestRecordAudio(this);
        }
    }

    /**
     * Receives the recognized text from the recorder. It disposes the ten-second timer so an
     * auto-stop cannot fire after text has arrived, then sends the text to the presenter.
     */
    AudioRecorder.RecordStreamListener recordStreamListener = new AudioRecorder.RecordStreamListener() {
        @Override
        public void call(final String text) {
            if (tenSecondDisposable != null)
                tenSecondDisposable.dispose();

            mPresenter.voiceTransfer(text);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtil, which calls back onPermissionsDenied or
        // onPermissionsGranted on this activity.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms.contains(Manifest.permission.RECORD_AUDIO)) {
            // When Android will no longer show its own rationale for the microphone, a dialog is
            // shown instead. It leads the user toward the app settings.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                AppPermissionUtil.showAppSettingAudioDialog(this);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void voiceTransferSucceed(final String text) {
        // An empty string and a null text both end in the error state, but each records a
        // different tracking event. The empty case is checked first with "".equals, which is safe
        // for null.
        if ("".equals(text)) {
            TrackUtil.track("129-1382");
            viewState = VIEW_STATE_VOICE_LOAD_ERROR;
        } else if (text == null) {
            TrackUtil.track("129-1381");
            viewState = VIEW_STATE_VOICE_LOAD_ERROR;
        } else {
            voiceTextTitle.setText(text);
            viewState = VIEW_STATE_VOICE_LOAD_SUCCEED;
            voiceTextTitle.setText(text);
            // Waits one second with the recognized text on screen, then tracks the query and opens
            // SecondarySearchActivity. It saves the query to history, sets the result with
            // isFinish=true, and closes this screen.
            toSearchDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Map<String, String> map = new HashMap<>();
                            map.put("page", "VoiceSearchActivity");
                            map.put("query", text);
                            map.put("title", "课程");
                            TrackUtil.track("11-002-023$0.0.6", map);
                            map = new HashMap<>();
                            map.put("content", text);
                            TrackUtil.track("click","129-1384", map);
                            SecondarySearchActivity.toSecondarySearchActivity(VoiceSearchActivity.this, text, area, local_city, grade_id, "1", "手动搜索", VOICESEARCHACTIVITY, isOpenSearch);
                            addHistory(text);
                            final Intent intent = new Intent();
                            intent.putExtra("isFinish", true);
                            setResult(10, intent);
                            setResult(113, intent);
                            VoiceSearchActivity.this.finish();
                        }
                    });
        }
        // Applies whichever state was chosen above. In the success case the title text set here
        // stays in place, because that resetView branch does not overwrite it.
        resetView();
    }

    @Override
    public void voiceTransferFail(String text) {
        // Any failure shows the error state, which brings back the press button so the user can
        // try again.
        viewState = VIEW_STATE_VOICE_LOAD_ERROR;
        resetView();
    }

    /**
     * Filled in once by initEventAndData and passed unchanged to the secondary search.
     */
    private String area = null;
    private String local_city = null;
    private String grade_id = null;

    /**
     * Keeps a most-recent-first search history of up to ten entries under the
     * search_history_items_1 preference. An equal entry already in the list is moved to the front
     * instead of being duplicated.
     */
    private void addHistory(String text) {
        String json = PreferenceUtil.getStr("search_history_items_1");
        List<SugCompositeBean> sugBeen;
        // With no saved history, the list starts empty. Otherwise the stored JSON is parsed with
        // Gson into a list of SugCompositeBean.
        if (TextUtils.isEmpty(json)) {
            sugBeen = new ArrayList<>();
        } else {
            sugBeen = GsonUtil.gson().fromJson(json,
                    new TypeToken<List<SugCompositeBean>>() {
                    }.getType());
        }
        SugCompositeBean bean = new SugCompositeBean(text);
        if (!TextUtils.isEmpty(bean.getTitle())) {
            Iterator<SugCompositeBean> it = sugBeen.iterator();
            while (it.hasNext()) {
                SugCompositeBean saved = it.next();
                // Uses SugCompositeBean.equals to find an earlier copy and removes only the first
                // match before the new entry is added at index 0.
                if (saved.equals(bean)) {
                    it.remove();
                    break;
                }
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                sugBeen.add(0, bean);
            }
            // At most one entry is added per call, so removing index 10 trims the list back to
            // ten. For example, 10 saved items plus one new one make 11, and the oldest, now at
            // index 10, is dropped.
            if (sugBeen.size() > 10) {
                sugBeen.remove(10);
            }
            PreferenceUtil.put("search_history_items_1", sugBeen.toString());
        }
    }

    /**
     * Each lifecycle override reports a begin mark to ActivityAgent.onTrace before calling super,
     * and an end mark after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onStart", false);
    }

    /**
     * Only the begin mark is reported for window focus changes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
