/*
 * Inflates its layout into itself and shows the title set by setMiddleTitle. While it is attached
 * and has a session id, it is registered with the NIM message service for custom notifications.
 * Each matching typing notice replaces the title text and restarts one delayed task that puts
 * middleTitle back. setSessionId and attach/detach both go through observe, which tracks the
 * current state, so the observer is added or removed only once.
 */
package com.garrora.xes.plugin.classgroup.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garrora.xes.plugin.classgroup.databinding.ClassgroupImCommonTitleLayoutBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM screens' title bar: a back button, the title in the middle and a right button (hidden until it is given a
 * picture). Given a chat's session id, the title says that the other side is typing while its "typing" notices
 * (content id "1", as the input panel sends them) arrive, and the title comes back 5 seconds after the last one.
 */
public class ImCommonTitleView extends RelativeLayout {

    /**
     * Compared with the "id" field of the notice's JSON content.
     */
    private static final String TYPING_ID = "1";
    private static final long TYPING_SHOW_MS = 5000L;

    private final ClassgroupImCommonTitleLayoutBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so restoreTitle can put the title back after the typing text; null until
     * setMiddleTitle.
     */
    private CharSequence middleTitle;
    private String sessionId;
    private boolean observing;

    private final Runnable restoreTitle = new Runnable() {
        @Override
        public void run() {
            binding.tvMiddleTitle.setText(middleTitle);
        }
    };

    private final Observer<CustomNotification> typingObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Notices from other chats, and all notices while no session id is set, are ignored.
            if (sessionId == null || !sessionId.equals(notification.getSessionId()) || !isTyping(notification)) {
                return;
            }
            binding.tvMiddleTitle.setText("对方正在输入...");
            // Remove then post, so the restore always comes 5 s after the latest notice: notices
            // at 0 s and 3 s restore at 8 s.
            handler.removeCallbacks(restoreTitle);
            handler.postDelayed(restoreTitle, TYPING_SHOW_MS);
        }
    };

    public ImCommonTitleView(Context context) {
        this(context, null);
    }

    public ImCommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ClassgroupImCommonTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivRightbutton.setVisibility(View.GONE);
    }

    private static boolean isTyping(CustomNotification notification) {
        try {
            // Content that fails to parse counts as not typing.
            return TYPING_ID.equals(new JSONObject(notification.getContent()).optString("id"));
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public void setMiddleTitle(String title) {
        middleTitle = title;
        // The title is shown at once, so a pending restore is no longer needed.
        handler.removeCallbacks(restoreTitle);
        binding.tvMiddleTitle.setText(title);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        binding.rlImBack.setOnClickListener(listener);
    }

    /** Shows the right button with this picture. */
    public void setRightButtonBg(int resId) {
        binding.ivRightbutton.setImageResource(resId);
        binding.ivRightbutton.setVisibility(View.VISIBLE);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        binding.ivRightbutton.setOnClickListener(listener);
    }

    public void setRightButtonGone() {
        binding.ivRightbutton.setVisibility(View.GONE);
    }

    /** The chat whose "typing" notices the title shows. */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // Registers now only when already attached; otherwise onAttachedToWindow does it. A null
        // id unregisters.
        observe(isAttachedToWindow());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observe(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        observe(false);
        // Drops a pending restore so it does not run after the view has left the window.
        handler.removeCallbacks(restoreTitle);
        super.onDetachedFromWindow();
    }

    private void observe(boolean register) {
        // Without a session id the result is always "not registered", so a registered observer is
        // removed.
        register = register && sessionId != null;
        // An unchanged state returns early, so the observer is never added twice or removed when
        // absent.
        if (register == observing) {
            return;
        }
        observing = register;
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(typingObserver, register);
    }
}
