/*
 * Turns a pat message map or a focus text into a bubble shown on one PatBaseView: it picks the
 * layout variant, loads the teacher avatar, plays prompt tones and voice audio, and decides when
 * the bubble hides. Two VoiceManager fields are reused across calls, and each path that shows a
 * bubble first stops their playback so an earlier bubble's sounds don't overlap. Hiding comes from
 * a main-looper Handler whose pending callbacks are cleared at the start of each show, from the
 * end of voice playback, or from a reply click that reports through ReportPatReplyListener.
 * stopPatAudio lets callers end playback, and the voice-bar bubble, from outside.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.pat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.OnlineToastUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 拍一拍气泡帮助类 对数据进行处理
 * showPat(Map data, View anchorView) 展示普通拍一拍或者改版拍一拍气泡
 * showFocus(String bubbleContent) 展示Focus气泡
 */
public class PatBaseViewHolder {
    private Context context;
    private PatBaseView patBaseView;
    private ReportPatReplyListener reportPatReplyListener;

    //提示音播放控制
    private VoiceManager voiceManager1;
    //语音条音频播放控制
    private VoiceManager voiceManager2;

    /**
     * Bound to the main looper, so delayed hide runnables touch the view on the UI thread.
     */
    private Handler mHandler;

    public PatBaseViewHolder(Context context, PatBaseView patBaseView) {
        this.context = context;
        this.patBaseView = patBaseView;
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
    }

    public void setReportPatReplyListener(ReportPatReplyListener reportPatReplyListener) {
        this.reportPatReplyListener = reportPatReplyListener;
    }

    /**
     * 展示拍一拍气泡
     */
    public void showPat(Map data, View anchorView) {
        // Clears hide timers left by a previous bubble so an older timer can't hide this one
        // early.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Numeric fields arrive as Double, so each is unboxed and narrowed to int. A missing
        // numeric key makes the unboxing throw NullPointerException before anything is shown.
        int displayType = Objects.requireNonNull((int) ((double) data.get("displayType")));
        String patContent = (String) data.get("content");
        int customizedType = Objects.requireNonNull((int) ((double) data.get("customizedType")));
        int needReplyType = Objects.requireNonNull((int) ((double) data.get("needReplyType")));
        int configId = Objects.requireNonNull((int) ((double) data.get("configId")));
        String audio = (String) data.get("audio");
        List options = (List) data.get("options");

        String leftTxt = null;
        int leftStyle = 0;
        String rightTxt = null;
        int rightStyle = 0;
        // Only the first two options are read, as the left and right buttons. With no list or a
        // single option, both titles stay null.
        if (options != null && options.size() > 1) {
            leftTxt = (String) ((Map) options.get(0)).get("title");
            leftStyle = Objects.requireNonNull((int) ((double) ((Map) options.get(0)).get("isHighlighting")));
            rightTxt = (String) ((Map) options.get(1)).get("title");
            rightStyle = Objects.requireNonNull((int) ((double) ((Map) options.get(1)).get("isHighlighting")));
        }
        //1:主讲 其他：辅导
        String onlineClientTutor = (String) data.get("online_client_tutor");
        LogUtil.e("拍一拍类型", () -> String.valueOf(customizedType));
        // Types 0 and 1 take the text style and type 2 the voice-bar style. Any other type shows
        // nothing and only toasts an upgrade prompt.
        if (customizedType == 0 || customizedType == 1 || customizedType == 2) {
            patBaseView.setPatStyle(displayType);
            patBaseView.setPatMsg(patContent);
            patBaseView.show();
            // When teacher info is absent, no avatar is loaded and the avatar view keeps whatever
            // image it already holds.
            if (onlineClientTutor.equals("1")) {
                if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                    LogUtil.e("主讲头像", () -> AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
                    patBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
                }
            } else {
                if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                    LogUtil.e("辅导头像", () -> AppGlobal.getInstance().getmTeacherInfo().tutorAvatar);
                    patBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().tutorAvatar);
                }
            }

            List<ServerConfig.ClassConfig.VoicePatPromptToneConfig> voicePatPromptToneConfig = null;
            if (AppGlobal.getInstance().getServerConfig() != null
                    && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                    && AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig != null)
                voicePatPromptToneConfig = AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig;
            String patMsgAudioUrl = null;
            // Scans the prompt-tone list for displayType 3 and keeps the last match; for example,
            // entries of types 2, 3 and 3 yield the sound of the second 3. No match leaves the URL
            // null, which skips the tone.
            if (voicePatPromptToneConfig != null)
                for (ServerConfig.ClassConfig.VoicePatPromptToneConfig config1 : voicePatPromptToneConfig) {
                    if (config1.getDisplayType() == 3)
                        patMsgAudioUrl = config1.getSound();
                }
            if (customizedType == 2) {
                //样式的展示 语音条样式
                patBaseView.tvPatMsg.setVisibility(View.GONE);
                patBaseView.setReplyVisibility(false);
                patBaseView.ivVoiceBanner.setVisibility(View.VISIBLE);
                // Re-anchors the avatar to the end of the voice banner with no left margin. The
                // text branch and showFocus anchor it back to rlReply, so every path sets this
                // constraint itself.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) patBaseView.ivTeacherAvatar.getLayoutParams();
                params.startToEnd = patBaseView.ivVoiceBanner.getId();
                params.leftMargin = 0;
                patBaseView.ivTeacherAvatar.setLayoutParams(params);

                patBaseView.ivVoiceBanner.setImageResource(R.drawable.online_xolsc_voice_banner);
                // The cast relies on the banner resource being an animation drawable. The playback
                // listeners below start and stop this same instance.
                AnimationDrawable animationDrawable = (AnimationDrawable) patBaseView.ivVoiceBanner.getDrawable();
                // Stops any playback from an earlier bubble before new listeners are attached.
                if (voiceManager1 != null)
                    voiceManager1.stopPlayAudio();
                if (voiceManager2 != null)
                    voiceManager2.stopPlayAudio();
                //音频播放
                if (!TextUtils.isEmpty(patMsgAudioUrl)) {
                    //先播放拍一拍音频，再播放语音条音频
                    if (voiceManager1 == null)
                        voiceManager1 = new VoiceManager();
                    if (voiceManager2 == null)
                        voiceManager2 = new VoiceManager();

                    // Chains the two sounds: when the prompt tone stops, the voice audio starts
                    // along with the banner animation, and then the tone player is released. With
                    // no voice audio, only the release happens.
                    voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            if (audio != null) {
                                animationDrawable.start();
                                voiceManager2.startPlayAudio(audio);
                            }
                            voiceManager1.release();
                        }
                    });

                    // In this style the bubble hides when the voice audio ends; a timed hide is
                    // posted only when there is no voice audio.
                    voiceManager2.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            animationDrawable.stop();
                            patBaseView.setVisibility(View.GONE);
                            voiceManager2.release();
                        }
                    });

                    voiceManager1.startPlayAudio(patMsgAudioUrl);
                } else if (audio != null) {
                    //直接播放语音条音频
                    animationDrawable.start();
                    if (voiceManager2 == null)
                        voiceManager2 = new VoiceManager();
                    voiceManager2.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            animationDrawable.stop();
                            patBaseView.setVisibility(View.GONE);
                            voiceManager2.release();
                        }
                    });
                    voiceManager2.startPlayAudio(audio);
                }
                // Without voice audio no playback end hides the bubble, so it hides after the
                // dwell time, as the text style does.
                if (audio == null && mHandler != null) {
                    // The dwell time is in seconds and defaults to 5; for example, a configured
                    // dwellTime of 8 posts the hide 8000 ms later.
                    int time = 5;
                    if (AppGlobal.getInstance().getServerConfig() != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet != null) {
                        time = AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet.dwellTime;
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            patBaseView.setVisibility(View.GONE);
                        }
                    }, time * 1000);
                }
            } else {
                // Text style: stops playback left by an earlier bubble, shows the message text and
                // hides the voice banner.
                if (voiceManager1 != null)
                    voiceManager1.stopPlayAudio();
                if (voiceManager2 != null)
                    voiceManager2.stopPlayAudio();
                patBaseView.tvPatMsg.setVisibility(View.VISIBLE);
                patBaseView.ivVoiceBanner.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) patBaseView.ivTeacherAvatar.getLayoutParams();
                params.startToEnd = patBaseView.rlReply.getId();
                params.leftMargin = DensityUtil.dip2px(context, 15f);
                patBaseView.ivTeacherAvatar.setLayoutParams(params);

                // The text style plays only the prompt tone, never voice audio, and releases the
                // player when the tone stops.
                if (!TextUtils.isEmpty(patMsgAudioUrl)) {
                    if (voiceManager1 == null) {
                        voiceManager1 = new VoiceManager();
                    }
                    voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            voiceManager1.release();
                        }
                    });
                    voiceManager1.startPlayAudio(patMsgAudioUrl);

                }
                // Any other needReplyType goes to the timed-hide branch below instead of showing
                // buttons.
                if (needReplyType == 1) {
                    //显示回复按钮
                    patBaseView.setReplyVisibility(true);
                    patBaseView.tvPostiveBtn.setText(leftTxt);
                    patBaseView.tvNegativeBtn.setText(rightTxt);

                    // Both buttons share this one map through their listeners. Each click
                    // overwrites title with the pressed button's text before reporting, while
                    // tutorId and configId stay fixed for this bubble.
                    Map reportData = new HashMap();
                    if (AppGlobal.getInstance().getmTeacherInfo() != null)
                        reportData.put("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
                    reportData.put("configId", configId);
                    // The right (negative) button reports type 1 and the left (positive) button
                    // reports type 2, and both hide the bubble afterwards. When
                    // MethodAgent.trackSwitch is set, a click returns early without reporting or
                    // hiding.
                    patBaseView.tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch)
                                return;
                            String content = patBaseView.tvNegativeBtn.getText().toString();
                            reportData.put("title", content);
                            if (reportPatReplyListener != null)
                                reportPatReplyListener.onReportClick(reportData, 1);
                            patBaseView.setVisibility(View.GONE);
                        }
                    });
                    patBaseView.tvPostiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch)
                                return;
                            String content = patBaseView.tvPostiveBtn.getText().toString();
                            reportData.put("title", content);
                            if (reportPatReplyListener != null)
                                reportPatReplyListener.onReportClick(reportData, 2);
                            patBaseView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    //不显示回复按钮，定时后自动消失
                    patBaseView.setReplyVisibility(false);
                    // Same dwell rule as the voice style: 5 seconds unless the server config
                    // provides dwellTime.
                    int time = 5;
                    if (AppGlobal.getInstance().getServerConfig() != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet != null) {
                        time = AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet.dwellTime;
                    }
                    if (mHandler != null)
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (patBaseView != null) {
                                    patBaseView.setVisibility(View.GONE);
                                }
                            }
                        }, time * 1000);
                }
            }
        } else {
            //不作展示
            OnlineToastUtil.toastShort("老师给你发了1条拍一拍，当前版本不支持展示，请升级");
        }
    }

    /**
     * 展示focus气泡
     */
    public void showFocus(String bubbleContent) {
        // Cancels pending hides from an earlier bubble so they can't cut this one short.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Focus bubbles use style 2, always the lecturer avatar, no reply buttons and the text
        // layout, and they always hide after the dwell time.
        patBaseView.setFocusStyle();
        patBaseView.setPatMsg(bubbleContent);
        if (AppGlobal.getInstance().getmTeacherInfo() != null)
            patBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
        patBaseView.setReplyVisibility(false);
        patBaseView.show();
        if (voiceManager1 != null)
            voiceManager1.stopPlayAudio();
        if (voiceManager2 != null)
            voiceManager2.stopPlayAudio();
        patBaseView.tvPatMsg.setVisibility(View.VISIBLE);
        patBaseView.ivVoiceBanner.setVisibility(View.GONE);

        List<ServerConfig.ClassConfig.VoicePatPromptToneConfig> voicePatPromptToneConfig = null;
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig != null)
            voicePatPromptToneConfig = AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig;
        String patMsgAudioUrl = null;
        if (voicePatPromptToneConfig != null)
            for (ServerConfig.ClassConfig.VoicePatPromptToneConfig config1 : voicePatPromptToneConfig) {
                // Focus uses the prompt tone of displayType 2, where pat bubbles use 3; the last
                // matching entry wins.
                if (config1.getDisplayType() == 2)
                    patMsgAudioUrl = config1.getSound();
            }
        if (!TextUtils.isEmpty(patMsgAudioUrl)) {
            if (voiceManager1 == null) {
                voiceManager1 = new VoiceManager();
            }
            voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                @Override
                public void onPlayStop() {
                    voiceManager1.release();
                }
            });
            voiceManager1.startPlayAudio(patMsgAudioUrl);
        }
        // Anchors the avatar after rlReply with a 15 dp margin, undoing the voice-bar layout that
        // a previous pat may have left.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) patBaseView.ivTeacherAvatar.getLayoutParams();
        params.startToEnd = patBaseView.rlReply.getId();
        params.leftMargin = DensityUtil.dip2px(context, 15f);
        patBaseView.ivTeacherAvatar.setLayoutParams(params);

        int time = 5;
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet != null) {
            time = AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet.dwellTime;
        }
        if (mHandler != null)
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (patBaseView != null) {
                        patBaseView.setVisibility(View.GONE);
                    }
                }
            }, time * 1000);
    }

    /**
     * Receives the shared report map (tutorId, configId, title), with type 1 for the right button
     * or 2 for the left one.
     */
    public interface ReportPatReplyListener {
        void onReportClick(Map data, int type);
    }

    /**
     * Stops both players. The banner animation is stopped and the bubble hidden only when a voice
     * player has been created and the banner holds a drawable, so a caller can end the voice-bar
     * bubble together with its audio.
     */
    public void stopPatAudio() {
        if (voiceManager1 != null)
            voiceManager1.stopPlayAudio();
        if (voiceManager2 != null) {
            voiceManager2.stopPlayAudio();
            if (patBaseView != null && patBaseView.ivVoiceBanner.getDrawable() != null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) patBaseView.ivVoiceBanner.getDrawable();
                animationDrawable.stop();
                patBaseView.setVisibility(View.GONE);
            }
        }
    }
}
