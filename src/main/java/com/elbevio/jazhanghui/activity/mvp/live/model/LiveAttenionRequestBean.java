package com.elbevio.jazhanghui.activity.mvp.live.model;

/**
 * Names a user and a channel, plus the follow action.
 */
public class LiveAttenionRequestBean {

     public String uId; //用户id
     public String channelId; //直播ID
     public int operationType; // 0 取消关注 ；  1 关注
}
