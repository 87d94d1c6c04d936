package com.elbevio.jazhanghui.activity.mvp.live.view;

import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlRequestBean;

import java.util.List;

/**
 * What the live room's view (LiveMainView) asks of its host (LiveMainFragment, set through
 * setIPresenterListener): the taps it cannot handle itself (input, the live list, rotation, an icon, the
 * private chat, following the teacher) and the requests that go through the host's presenter (likes, view
 * counts, the chat room's address, then loading the chat room).
 */
public interface IPresenterListener {

    void clickInput();

    void addPrefer(LiveAddPreferRequestBean addPreferRequestBean);

    void getChatRoomUrl(LiveChatRoomUrlRequestBean chatRoomUrlRequestBean);

    void showLiveListDialog();

    void setRequestedOrientation();

    void setIconClickEvent(IconListBean.IconListCorner corner);

    void setJumpScreenPor();

    void loadChatRoomFragment(List<String> address, boolean isAudience);

    void getPreferNumAndViewNum(LiveAddPreferRequestBean addPreferRequestBean);

    void gotoP2P();

    void getAttention();

    void showAttentionDialog();
}
