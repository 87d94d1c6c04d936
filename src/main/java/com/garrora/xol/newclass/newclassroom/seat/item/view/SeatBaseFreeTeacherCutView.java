/*
 * Abstract frame layout for the window that plays another teacher's stream by play id. Every
 * constructor calls initView, so a subclass's initView runs before that subclass's own field
 * initializers and constructor body.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * @Description: 老师互动切流视图
 */
public abstract class SeatBaseFreeTeacherCutView extends FrameLayout {

    public SeatBaseFreeTeacherCutView(Context context) {
        super(context);
        initView();
    }

    public SeatBaseFreeTeacherCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatBaseFreeTeacherCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    protected abstract void initView();

    /**
     * 显示视频
     * @param playId
     */
    protected abstract void showPlay(long playId);

    /**
     * 隐藏视频
     */
    protected abstract void hidePlayer();

}
