package com.garrora.xes.plugin.classgroup.imbuild.im.input;

/**
 * One method per input-bar widget. An implementation fixes how that widget looks in one input
 * mode, and InputStateController applies all of them in a fixed order.
 */
public interface InputState {

    int SHOW_LAYOUT_DELAY = 300;

    /*
    左键input按钮
     */
    void leftInputButton();
    /*
    左键语音按钮
     */
    void leftRecodAudioButton();

    /*
    中间文字键盘
     */
    void midEdittext();

    /*
    中间按住说话按钮
     */
    void midRecodAudioButton();

    /*
    右键 + 按钮
     */
    void rightPlusButton();
    /*
    右键表情按钮
     */
    void rightEmotionsButton();

    /*
    右键send 发送按钮
     */
    void rightSendButton();

    /**
     * 底部表情widget
     */
    void moreEmotionsPanel();

    /**
     * 底部 + widget
     */
    void moreActionsPanel();

    /**
     * 隐藏键盘
     */
    void keyboard();

    /**
     * 隐藏控件
     */
    void wholeMoresView();

}
