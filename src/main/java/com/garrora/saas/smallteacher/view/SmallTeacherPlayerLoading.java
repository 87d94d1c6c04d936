/*
 * Shows a loading indicator by inflating a fixed layout into this ConstraintLayout. Each of the
 * three constructors routes through init, so it works the same whether created in code or from
 * XML.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.climbgame.R;

/**
 * description ：小讲师学习中心加载组件
 * <p>
 */
public class SmallTeacherPlayerLoading extends ConstraintLayout {

    public SmallTeacherPlayerLoading(Context context) {
        super(context);
        init(context);
    }

    public SmallTeacherPlayerLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmallTeacherPlayerLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached directly under this view as its children.
        LayoutInflater.from(context).inflate(R.layout.common_business_small_teacher_player_loading, this);
    }


}
