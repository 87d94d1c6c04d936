/*
 * A plain view that paints the board background drawable and can fade itself in or out. show and
 * hide each run a 200 ms alpha animation with fillAfter, so the final alpha stays after the
 * animation ends. Neither method changes the view's visibility, so the view keeps its place in the
 * layout.
 */
package com.garrora.xol.newclass.interact.ui.boardbackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.interact.R;

public class SmallClassBoardBackView extends View {


    public SmallClassBoardBackView(@NonNull Context context) {
        this(context, null);
    }

    public SmallClassBoardBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallClassBoardBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.online_business_shape_board_back_bg);
    }

    /**
     * 显示
     */
    public void show() {

        final AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(200);  //动画时间
        alpha.setFillAfter(true);
        this.startAnimation(alpha);

    }

    /**
     * 隐藏
     */
    public void hide() {
        // Always starts from fully opaque, whatever the current alpha, so calling hide twice
        // replays the whole fade.
        final AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(200);  //动画时间
        alpha.setFillAfter(true);
        this.startAnimation(alpha);

    }
}
