package com.elbevio.jazhanghui.activity.mvp.live.model;

/**
 * isAttention is an int flag of 0 or 1, not a boolean.
 */
public class LiveAttentionResponse {

    /**
     * isAttention int 是否关注 （0：未关注 1：已关注）
     *
     */

    public int isAttention;

}
