package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

/**
 * The header video's state, posted on EventBus by SimpleVideoFragment: 0 when it starts playing, 1 when it ends.
 */
public class VideoOtto {
    public int status;

    public VideoOtto(int status) {
        this.status = status;
    }
}
