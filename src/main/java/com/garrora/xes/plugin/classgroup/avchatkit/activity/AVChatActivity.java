package com.garrora.xes.plugin.classgroup.avchatkit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.model.AVChatEstablished;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.controll.AVChatController;
import com.garrora.xes.plugin.classgroup.avchatkit.module.AVSwitchListener;
import com.garrora.xes.plugin.classgroup.avchatkit.ui.AVChatAudioUI;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserverLite;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.greenrobot.eventbus.EventBus;

/**
 * The audio call screen: an outgoing call (placed from a chat) or an incoming one (opened by the incoming-call
 * observer). Minimized, it goes to the back and the floating window shows the call; opened again (no extras) it
 * comes back as it was (single instance).
 */
public class AVChatActivity extends Activity implements AVSwitchListener {
    /** Where the screen was opened from (the callers' values): an incoming call, or a call placed in the app. */
    public static final int FROM_BROADCASTRECEIVER = 0;
    public static final int FROM_INTERNAL = 1;

    private static final String KEY_SOURCE = "source";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_DISPLAY_NAME = "displayName";
    private static final String KEY_CALL_TYPE = "callType";
    private static final String KEY_CALL_CONFIG = "callConfig";

    /** Whether the current call screen shows a call this user placed (the floating window's waiting text). */
    public static boolean isOutGoingCall;

    private AVChatController avChatController;
    private AVChatAudioUI avChatAudioUI;

    private final AVChatStateObserverLite stateObserver = new AVChatStateObserverLite() {
        @Override
        public void onCallEstablished() {
            avChatAudioUI.isCall();
            avChatAudioUI.showAudioInitLayout();
            EventBus.getDefault().post(new AVChatEstablished(avChatController.getTimeBase(), true));
        }
    };

    /** Places a call to account (callType: AVChatType's value), shown under displayName. */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    /** Shows an incoming call, offering to take or refuse it. */
    public static void incomingCall(AVChatData data, String displayName, int source) {
        Context context = NimHelper.getmContext();
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CALL_CONFIG, data);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Opened again without a call to show (the call was ended meanwhile): nothing to show.
        if (!intent.hasExtra(KEY_SOURCE)) {
            finish();
            return;
        }
        setContentView(R.layout.classgroup_avchat_activity);
        View root = findViewById(R.id.avchat_audio_layout);
        String displayName = intent.getStringExtra(KEY_DISPLAY_NAME);
        isOutGoingCall = intent.getIntExtra(KEY_SOURCE, FROM_BROADCASTRECEIVER) == FROM_INTERNAL;
        AVChatManager.getInstance().observeAVChatState(stateObserver, true);
        if (isOutGoingCall) {
            avChatController = new AVChatController(this, null);
            avChatAudioUI = new AVChatAudioUI(this, root, null, displayName, avChatController, this, true);
            AVChatProfile.getInstance().setAVChatting(true);
            avChatAudioUI.doOutGoingCall(intent.getStringExtra(KEY_ACCOUNT), intent.getIntExtra(KEY_CALL_TYPE, 1));
        } else {
            AVChatData data = (AVChatData) intent.getSerializableExtra(KEY_CALL_CONFIG);
            avChatController = new AVChatController(this, data);
            avChatAudioUI = new AVChatAudioUI(this, root, data, displayName, avChatController, this, false);
            avChatAudioUI.showIncomingCall(data);
        }
    }

    /** Goes to the back, the call going on; the floating window is told the call's state. */
    public void toMinimize(AVChatEstablished event) {
        EventBus.getDefault().post(event);
        moveTaskToBack(true);
    }

    @Override
    public void onAudioToVideoAgree() {
        // This kit shows audio calls only: the call goes on with the audio layout.
        avChatAudioUI.showAudioInitLayout();
    }

    @Override
    protected void onDestroy() {
        AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        if (avChatAudioUI != null) {
            avChatAudioUI.onDestroy();
        }
        super.onDestroy();
    }
}
