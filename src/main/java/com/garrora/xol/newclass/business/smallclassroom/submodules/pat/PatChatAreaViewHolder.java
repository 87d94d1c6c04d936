/*
 * Drives a PatChatAreaBaseView from a pat message map. showPat reads the fields, sets text, avatar
 * and reply buttons, plays an optional prompt tone and pat voice through two VoiceManager
 * instances, and arranges the hide. showFocus shows the same view in focus style and hides it
 * after a delay. One main-looper Handler holds the pending timed hide, and each show call clears
 * it first so that an earlier timer cannot close a newer message. Reply clicks go to the
 * ReportPatReplyListener with index 1 for the negative button and 2 for the positive one.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.pat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.OnlineToastUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PatChatAreaViewHolder {
    private Context context;
    private PatChatAreaBaseView patChatAreaBaseView;

    /**
     * voiceManager1 plays the prompt tone and voiceManager2 the pat voice; each is created on
     * first need, reused, and released when its playback stops.
     */
    private VoiceManager voiceManager1;
    private VoiceManager voiceManager2;
    /**
     * Bound to the main looper so that delayed hides run on the UI thread.
     */
    private Handler mHandler;

    public PatChatAreaViewHolder(Context context, PatChatAreaBaseView view) {
        this.context = context;
        patChatAreaBaseView = view;
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    public interface ReportPatReplyListener {
        /**
         * params holds tutorId (when teacher info exists), configId and the clicked button's
         * title; index is 1 for the negative button and 2 for the positive one.
         */
        void onReportClick(Map params, int index);
    }

    private ReportPatReplyListener reportPatReplyListener;

    public void setReportPatReplyListener(ReportPatReplyListener listener) {
        this.reportPatReplyListener = listener;
    }

    //显示拍一拍
    public void showPat(Map stringObjectMap, View view) {
        if (mHandler != null) {
            // A null token removes every pending runnable, so a dwell timer from the previous pat
            // cannot hide this one.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Numeric fields must arrive boxed as Double and are truncated by intValue, e.g. 2.0 gives
        // 2; a missing key throws NullPointerException through requireNonNull.
        int displayType = ((Double)Objects.requireNonNull(stringObjectMap.get("displayType"))).intValue();
        String content = (String) stringObjectMap.get("content");
        int customizedType = ((Double) Objects.requireNonNull(stringObjectMap.get("customizedType"))).intValue();
        int needReplyType = ((Double) Objects.requireNonNull(stringObjectMap.get("needReplyType"))).intValue();
        int configId = ((Double) Objects.requireNonNull(stringObjectMap.get("configId"))).intValue();
        String audio = (String) stringObjectMap.get("audio");
        List<Map> optionsList = (List<Map>) stringObjectMap.get("options");
        String positiveTitle = null;
        String negativeTitle = null;
        // Titles are read only when there are at least two options, first positive and second
        // negative; otherwise they stay null and the buttons show no text.
        if (optionsList != null && optionsList.size() > 1) {
            positiveTitle = (String) optionsList.get(0).get("title");
            ((Double) Objects.requireNonNull(optionsList.get(0).get("isHighlighting"))).intValue();
            negativeTitle = (String) optionsList.get(1).get("title");
            ((Double) Objects.requireNonNull(optionsList.get(1).get("isHighlighting"))).intValue();
        }
        // "1" selects the lecturer avatar; any other value, null included, selects the tutor
        // avatar.
        String online_client_tutor = (String) stringObjectMap.get("online_client_tutor");
        LogUtil.e("拍一拍类型", () -> (String.valueOf(customizedType)));
        // Only types 0, 1 and 2 are displayed; any other type only shows the upgrade toast at the
        // end.
        if(customizedType == 0 || customizedType == 1 || customizedType == 2) {
            patChatAreaBaseView.setPatStyle(displayType);
            patChatAreaBaseView.tvPatMsg.setVisibility(View.GONE);
            patChatAreaBaseView.tvPatMsg.setVisibility(View.VISIBLE);
            patChatAreaBaseView.setPatMsg(content);
            patChatAreaBaseView.show();

            if ("1".equals(online_client_tutor)) {
                if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                    LogUtil.e("主讲头像", () -> (AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar));
                    patChatAreaBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
                }
            } else {
                if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                    LogUtil.e("辅导头像", () -> (AppGlobal.getInstance().getmTeacherInfo().tutorAvatar));
                    patChatAreaBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().tutorAvatar);
                }
            }

            List<ServerConfig.ClassConfig.VoicePatPromptToneConfig> voicePatPromptToneConfig = null;
            if(AppGlobal.getInstance().getServerConfig() != null
                    && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                    && AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig != null) {
                voicePatPromptToneConfig = AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig;
            }

            String sound = null;
            if (voicePatPromptToneConfig != null) {
                // The loop does not break, so the last entry with displayType 3 supplies the tone.
                for (ServerConfig.ClassConfig.VoicePatPromptToneConfig config : voicePatPromptToneConfig) {
                    if(config.getDisplayType() == 3) {//拍一拍
                        sound = config.getSound();
                    }
                }
            }
            // Voice scheme: the prompt tone plays first on voiceManager1, then the pat audio on
            // voiceManager2 while the banner animates. When the voice ends, the view hides. A
            // timed hide is posted in this branch only when there is no voice audio.
            if(customizedType == 2) { //语音方案
                patChatAreaBaseView.tvPatMsg.setVisibility(View.GONE);
                patChatAreaBaseView.setReplyVisibility(false);
                patChatAreaBaseView.ivVoiceBanner.setVisibility(View.VISIBLE);
                patChatAreaBaseView.ivVoiceBanner.setImageResource(R.drawable.online_xolsc_voice_banner);
                // The cast relies on the banner resource being an animation-list; the listeners
                // below capture this drawable to start and stop it.
                AnimationDrawable drawable = (AnimationDrawable) patChatAreaBaseView.ivVoiceBanner.getDrawable();
                // Both players are stopped so that audio from an earlier pat does not overlap this
                // one.
                if(voiceManager1 != null) {
                    voiceManager1.stopPlayAudio();
                }
                if(voiceManager2 != null) {
                    voiceManager2.stopPlayAudio();
                }
                if (!TextUtils.isEmpty(sound)) {
                    if(voiceManager1 == null) {
                        voiceManager1 = new VoiceManager();
                    }
                    if(voiceManager2 == null) {
                        voiceManager2 = new VoiceManager();
                    }
                    // Listeners are set on each call and replace those of the previous pat.
                    voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            // The voice is chained only after the tone stops. If audio is null,
                            // the banner never animates and the timed hide below closes the view.
                            if(audio != null) {
                                drawable.start();
                                voiceManager2.startPlayAudio(audio);
                            }
                            voiceManager1.release();
                        }
                    });
                    voiceManager2.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            drawable.stop();
                            patChatAreaBaseView.hide();
                            voiceManager2.release();
                        }
                    });
                    voiceManager1.startPlayAudio(sound);
                } else {
                    // Without a tone, the voice starts at once and the banner animates from the
                    // start.
                    if(audio != null) {
                        drawable.start();
                        if(voiceManager2 == null) {
                            voiceManager2 = new VoiceManager();
                        }
                        voiceManager2.setVoiceListener(new VoiceManager.VoiceListener() {
                            @Override
                            public void onPlayStop() {
                                drawable.stop();
                                patChatAreaBaseView.hide();
                                voiceManager2.release();
                            }
                        });
                        voiceManager2.startPlayAudio(audio);
                    }
                }
                // Without voice audio no playback end hides the view, so it hides after the dwell
                // time, as a pat without a reply does.
                if (audio == null && mHandler != null) {
                    // dwellTime is taken as seconds; the default 5 gives a 5000 ms delay.
                    int time = 5;
                    if (AppGlobal.getInstance().getServerConfig() != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet != null){
                        time = AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet.dwellTime;
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            patChatAreaBaseView.hide();
                        }
                    }, time * 1000);
                }
            } else {
                // Text pat (type 0 or 1): voice playback is stopped and the banner is swapped for
                // the message text.
                if(voiceManager1 != null) {
                    voiceManager1.stopPlayAudio();
                }
                if(voiceManager2 != null) {
                    voiceManager2.stopPlayAudio();
                }
                patChatAreaBaseView.tvPatMsg.setVisibility(View.VISIBLE);
                patChatAreaBaseView.ivVoiceBanner.setVisibility(View.GONE);
                // Here the tone plays alone with no voice chained after it, and its player is
                // released when it stops.
                if (!TextUtils.isEmpty(sound)) {
                    if(voiceManager1 == null) {
                        voiceManager1 = new VoiceManager();
                    }
                    voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                        @Override
                        public void onPlayStop() {
                            voiceManager1.release();
                        }
                    });
                    voiceManager1.startPlayAudio(sound);
                }
                // Reply needed: the card widens to MATCH_PARENT to fit both buttons, and no timed
                // hide is posted, so a button click closes it.
                if (needReplyType == 1) {   //需要
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) patChatAreaBaseView.contentView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    patChatAreaBaseView.contentView.setLayoutParams(layoutParams);
                    patChatAreaBaseView.setReplyVisibility(true);
                    patChatAreaBaseView.tvPostiveBtn.setText(positiveTitle);
                    patChatAreaBaseView.tvNegativeBtn.setText(negativeTitle);
                    // One map is shared by both listeners; each click overwrites title, so the
                    // report carries the title of the button just clicked.
                    Map map = new HashMap();
                    if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                        map.put("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
                    }
                    map.put("configId", configId);
                    patChatAreaBaseView.tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            // The title is read from the button at click time rather than from the
                            // option list.
                            String title = patChatAreaBaseView.tvNegativeBtn.getText().toString();
                            map.put("title", title);
                            if (reportPatReplyListener != null) {
                                reportPatReplyListener.onReportClick(map, 1);
                            }
                            patChatAreaBaseView.hide();
                        }
                    });
                    patChatAreaBaseView.tvPostiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            String title = patChatAreaBaseView.tvPostiveBtn.getText().toString();
                            map.put("title", title);
                            if (reportPatReplyListener != null) {
                                reportPatReplyListener.onReportClick(map, 2);
                            }
                            patChatAreaBaseView.hide();
                        }
                    });
                } else {
                    // Width is reset to WRAP_CONTENT because the same view may still be
                    // MATCH_PARENT from an earlier reply pat.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) patChatAreaBaseView.contentView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    patChatAreaBaseView.contentView.setLayoutParams(layoutParams);
                    patChatAreaBaseView.setReplyVisibility(false);
                    int time = 5;
                    if (AppGlobal.getInstance().getServerConfig() != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                            && AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet != null){
                        time = AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet.dwellTime;
                    }
                    if (mHandler != null) {
                        // The card hides after the dwell time, e.g. 5 s with no server setting.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(patChatAreaBaseView != null) {
                                    patChatAreaBaseView.hide();
                                }
                            }
                        }, time * 1000);
                    }
                }
            }
        } else {
            // Unsupported pat types get only this toast, and the view is left unchanged.
            OnlineToastUtil.toastShort("老师给你发了1条拍一拍，当前版本不支持展示，请升级");
        }
    }

    //显示抽认副专注
    public void showFocus(String content) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        patChatAreaBaseView.setFocusStyle();
        patChatAreaBaseView.setPatMsg(content);
        if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            patChatAreaBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
        }
        patChatAreaBaseView.setReplyVisibility(false);
        patChatAreaBaseView.show();

        if(voiceManager1 != null) {
            voiceManager1.stopPlayAudio();
        }
        if(voiceManager2 != null) {
            voiceManager2.stopPlayAudio();
        }
        patChatAreaBaseView.tvPatMsg.setVisibility(View.VISIBLE);
        patChatAreaBaseView.ivVoiceBanner.setVisibility(View.GONE);

        List<ServerConfig.ClassConfig.VoicePatPromptToneConfig> voicePatPromptToneConfig = null;
        if(AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig != null) {
            voicePatPromptToneConfig = AppGlobal.getInstance().getServerConfig().mClassConfig.voicePatPromptToneConfig;
        }

        String sound = null;
        if (voicePatPromptToneConfig != null) {
            for (ServerConfig.ClassConfig.VoicePatPromptToneConfig config : voicePatPromptToneConfig) {
                // As in showPat, the last matching entry wins, here for displayType 2.
                if(config.getDisplayType() == 2) {
                    sound = config.getSound();
                }
            }
        }
        if (!TextUtils.isEmpty(sound)) {
            if(voiceManager1 == null) {
                voiceManager1 = new VoiceManager();
            }
            voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                @Override
                public void onPlayStop() {
                    voiceManager1.release();
                }
            });
            voiceManager1.startPlayAudio(sound);
        }
        // Unlike a text pat, focus always hides after the dwell time, since it has no reply
        // buttons.
        int time = 5;
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet != null){
            time = AppGlobal.getInstance().getServerConfig().mClassConfig.patGoneTimeSet.dwellTime;
        }
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(patChatAreaBaseView != null) {
                        patChatAreaBaseView.hide();
                    }
                }
            }, time * 1000);
        }
    }

    /**
     * Stops both players; when a voice player exists and the banner has a drawable, it also stops
     * the banner and sets the view GONE at once, with no close animation.
     */
    public void stopPatAudio() {
        if(voiceManager1 != null) {
            voiceManager1.stopPlayAudio();
        }
        if(voiceManager2 != null) {
            voiceManager2.stopPlayAudio();
            if(patChatAreaBaseView != null && patChatAreaBaseView.ivVoiceBanner.getDrawable() != null) {
                ((AnimationDrawable) patChatAreaBaseView.ivVoiceBanner.getDrawable()).stop();
                patChatAreaBaseView.setVisibility(View.GONE);
            }
        }
    }
}
