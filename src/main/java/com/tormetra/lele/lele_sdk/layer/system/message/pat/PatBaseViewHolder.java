/*
 * Displays a teacher's "pat" notification from a JSON push and handles what follows it. The
 * constructor shifts the pat view's right margin and creates a main-thread Handler. showPat fills
 * the view and picks the avatar from global app state. It picks the sound from the server config,
 * or from PatConfigDataManager's defaults when there is none. It then plays the sound, and either
 * wires two reply buttons that report through ReportPatReplyListener or schedules an automatic
 * hide. The Handler and the VoiceManager fields persist across calls, so each showPat cancels
 * pending hide tasks first and, for playable types, stops audio from an earlier pat.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.pat;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拍一拍视图封装
 * */
public class PatBaseViewHolder {

    private Context context;
    /**
     * Main-looper handler that carries only the delayed auto-hide task; showPat clears its queue
     * on every call.
     */
    private Handler mHandler;
    private VoiceManager voiceManager1,voiceManager2;
    private PatBaseView patBaseView;

    public PatBaseViewHolder(Context context, PatBaseView patBaseView) {
        this.context = context;
        this.patBaseView = patBaseView;
        adjustPatBaseViewLocation();
        // The null check never fails here because the constructor is the first place mHandler is
        // set, so each holder gets its own Handler.
        if(mHandler == null) mHandler = new Handler(Looper.getMainLooper());
    }

    private void adjustPatBaseViewLocation(){
        // 按比例调整拍一拍右边距
        int dp44 = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(44);
        // The right margin is the ratio-scaled 44 value plus two 8dp gaps. For example, if the
        // ratio call returns 88 and 8dp is 24px at 3x density, the margin is 88 + 48 = 136px.
        int dp8 = DensityUtil.dip2px(patBaseView.getContext(), 8);
        // The cast requires the pat view to sit in a ConstraintLayout; any other layout params
        // would throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) patBaseView.getLayoutParams();
        layoutParams.rightMargin = dp44+dp8*2;
        patBaseView.setLayoutParams(layoutParams);
    }

    private ReportPatReplyListener reportPatReplyListener;

    /**
     * params holds tutorId (only when teacher info exists), configId and the clicked button's
     * title. result is 1 for the first (negative) option and 2 for the second (positive).
     */
    public interface ReportPatReplyListener{
        void onReportClick(Map params, int result);
    }

    public void setReportPatReplyListener(ReportPatReplyListener reportPatReplyListener) {
        this.reportPatReplyListener = reportPatReplyListener;
    }


    /**
     *展示拍一拍
     */
    public void showPat(JSONObject jsonObject){
        // Cancels any auto-hide still queued from a previous pat, so its 5-second timer cannot
        // hide this new one.
        if(mHandler != null) mHandler.removeCallbacksAndMessages(null);
        int displayType = jsonObject.optInt("displayType");
        String content = jsonObject.optString("content");//老师信息说的话
        int customizedType = jsonObject.optInt("customizedType");
        int needReplyType = jsonObject.optInt("needReplyType");//0,1
        int configId = jsonObject.optInt("configId");
        String audio = jsonObject.optString("audio");
        JSONArray options = jsonObject.optJSONArray("options");
        String negativeBtnContent = null;
        int negativeBtnType = 0;
        String postiveBtnContent = null;
        int postiveBtnType = 0;
        // Button texts and highlight flags are read only when at least two options exist: index 0
        // feeds the negative button and index 1 the positive one. With fewer options, both texts
        // stay null and both buttons get the non-highlighted background and text color.
        if(options != null && options.length() > 1){
            JSONObject negativeObject = options.optJSONObject(0);
            negativeBtnContent = negativeObject.optString("title");
            negativeBtnType = negativeObject.optInt("isHighlighting");
            JSONObject postiveObject = options.optJSONObject(1);
            postiveBtnContent = postiveObject.optString("title");
            postiveBtnType = postiveObject.optInt("isHighlighting");
        }

        //主讲推拍一拍或者辅导老师
        String online_client_tutor = jsonObject.optString("online_client_tutor");
        LogUtil.e("拍一拍类型", String.valueOf(customizedType)+"displayType :" + displayType);

        // Unknown types show an upgrade toast and return before the view is touched, so no
        // message, sound or buttons appear.
        if(customizedType != 0 && customizedType != 1 && customizedType != 2) {
            //拍一拍类型customizedType无法识别时
            Toasty.showToast(OnlineApplication.APPLICATION, "老师给你发了1条拍一拍，当前版本不支持展示，请升级");
            return;
        }
        patBaseView.setPatStyle(displayType);
        patBaseView.setPatMsg(content);
        patBaseView.show();

        /**
         * 老师头像逻辑：
         *  1、 online_client_tutor为1 拍一拍里面的老师头像使用主讲老师的头像
         *  2、 online_client_tutor为其他值 拍一拍里面的头像使用辅导老师的头像
         *  3、 online_client_tutor为空 使用主讲老师的头像
         */
        if (!TextUtils.isEmpty(online_client_tutor)){
            if (online_client_tutor.equals("1")){
                //推送来自主讲老师
                if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                    LogUtil.e("主讲头像", AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
                    patBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
                }
            }else {
                //推送来自辅导老师
                if (AppGlobal.getInstance().getmTeacherInfo() != null){
                    LogUtil.e("辅导头像", AppGlobal.getInstance().getmTeacherInfo().tutorAvatar);
                    patBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().tutorAvatar);
                }
            }
        } else if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            patBaseView.setTeacherAvatar(AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar);
        }

        List<LeLeCommonStuFuncInfo.LelePatConfig> lelePatConfigList = null;
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().leleCommon != null &&
                AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null &&
                AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.pat != null) {
            lelePatConfigList = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.pat;
        }
        //音效默认：如果未从AppGlobal中获取到配置则使用默认配置，默认音效取列表第2项
        if (null == lelePatConfigList) lelePatConfigList = PatConfigDataManager.getDefaultPatConfig();

        String sound = null;
        // The sound defaults to the second config entry, then any entry whose displayType matches
        // overrides it, with the last match winning. With the built-in defaults, displayType 3
        // selects the third entry's sound, while displayType 7 matches nothing and keeps the
        // second entry's sound. A one-entry list with no match leaves sound null, so nothing
        // plays.
        sound = lelePatConfigList.size() > 1 && lelePatConfigList.get(1) != null ? lelePatConfigList.get(1).getSound() : sound ;
        for (LeLeCommonStuFuncInfo.LelePatConfig tempPatconfig : lelePatConfigList) {
            if (tempPatconfig.getDisplayType() == displayType) {
                sound = tempPatconfig.getSound();
            }
        }

        // For customizedType 2 the view is shown with style, text and avatar, but no audio is
        // stopped or played, the reply buttons are left as they were, and no auto-hide is
        // scheduled.
        if(customizedType != 2){
            if(voiceManager1 != null) voiceManager1.stopPlayAudio();
            if(voiceManager2 != null) voiceManager2.stopPlayAudio();
            patBaseView.tvPatMsg.setVisibility(View.VISIBLE);
            // Constrains the avatar's start edge to the reply area's end, with a 15dp left margin.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) patBaseView.ivTeacherAvatar.getLayoutParams();
            layoutParams.startToEnd = patBaseView.rlReply.getId();
            layoutParams.leftMargin = DensityUtil.dip2px(context, 15);
            patBaseView.ivTeacherAvatar.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(sound)){
                if(voiceManager1 == null) voiceManager1 = new VoiceManager();
                voiceManager1.setVoiceListener(new VoiceManager.VoiceListener() {
                    @Override
                    public void onPlayStop() {
                        // Releases the player once playback stops; the voiceManager1 field stays
                        // set and is reused by the next pat.
                        voiceManager1.release();
                    }

                });
                voiceManager1.startPlayAudio(sound);
            }

            // 回复按钮
            if(needReplyType == 1){
                patBaseView.setReplyVisibility(true);
                patBaseView.tvNegativeBtn.setText(negativeBtnContent);
                patBaseView.tvNegativeBtn.setBackgroundResource(negativeBtnType == 1 ? R.drawable.lele_pat_postive_btn_bg : R.drawable.lele_pat_negative_btn_bg);
                patBaseView.tvNegativeBtn.setTextColor(negativeBtnType == 1 ? Color.parseColor("#0A89FF") : Color.parseColor("#FFFFFF"));

                patBaseView.tvPostiveBtn.setText(postiveBtnContent);
                patBaseView.tvPostiveBtn.setBackgroundResource(postiveBtnType == 1 ? R.drawable.lele_pat_postive_btn_bg : R.drawable.lele_pat_negative_btn_bg);
                patBaseView.tvPostiveBtn.setTextColor(postiveBtnType == 1 ? Color.parseColor("#0A89FF") : Color.parseColor("#FFFFFF"));


                // One map is shared by both button listeners, and each click overwrites "title",
                // so the listener always sees the latest clicked button's text beside tutorId and
                // configId. The map and both listeners are rebuilt on every showPat call.
                Map map = new HashMap();
                if (AppGlobal.getInstance().getmTeacherInfo() != null) map.put("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
                map.put("configId", configId);

                patBaseView.tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String buttonText = patBaseView.tvNegativeBtn.getText().toString();
                        map.put("title",buttonText);
                        // Reports result 1, then hides the pat; unlike the timed hide, this path
                        // does not call releaseView.
                        if(reportPatReplyListener != null) reportPatReplyListener.onReportClick(map,1);
                        patBaseView.setVisibility(View.GONE);
                    }
                });
                patBaseView.tvPostiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String buttonText = patBaseView.tvPostiveBtn.getText().toString();
                        map.put("title",buttonText);
                        // Reports result 2 for the highlighted-or-not second option, then hides
                        // the view the same way as the negative button.
                        if(reportPatReplyListener != null) reportPatReplyListener.onReportClick(map,2);
                        patBaseView.setVisibility(View.GONE);
                    }
                });
            }else{
                patBaseView.setReplyVisibility(false);
                // When no reply is requested, the pat hides itself after 5000 ms and releases its
                // view; a later showPat cancels this through removeCallbacksAndMessages.
                if(mHandler != null) mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(patBaseView != null) {
                            patBaseView.setVisibility(View.GONE);
                            patBaseView.releaseView();
                        }
                    }
                },5000);
            }
        }

    }

}
