/*
 * Draws a rule-of-thirds grid: two vertical and two horizontal one-pixel white lines. The grid is
 * sized from the screen dimensions that ScreenUtil reports, not from the view's own bounds. The
 * Paint is built once in init, which every constructor reaches through the chained calls, and is
 * reused on each onDraw.
 */
package com.garrora.xes.aicamera.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class ReferenceLine extends View {

    private Paint paint;

    public ReferenceLine(Context context) {
        this(context, null);
    }

    public ReferenceLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferenceLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //宽高
        int sw = ScreenUtil.getScreenWidth(getContext());
        int sh = ScreenUtil.getScreenHeight(getContext());
        // On phones the grid height loses 113dp and gains the status bar height; elsewhere it is
        // the full screen height.
        if (CoreBusiness.isPhone()) {
            // 底部ui高度
            sh -= ScreenUtil.dip2px(getContext(), 113f);
            //状态栏高度
            sh += ScreenUtil.getStatusBarHeight(getContext());
        }
        //距离
        int sl = sw / 3;
        int sh0 = sh / 3;
        int totalW = sl;
        int countW = 0;
        // Each loop stops after two lines or at the edge; for sw = 1000, integer division gives sl
        // = 333 and lines at x = 333 and 666.
        while (totalW < sw && countW < 2) {
            canvas.drawLine(totalW, 0, totalW, sh, paint);
            totalW += sl;
            ++countW;
        }
        int totalH = sh0;
        int countH = 0;
        while (totalH < sh && countH < 2) {
            canvas.drawLine(0, totalH, sw, totalH, paint);
            totalH += sh0;
            ++countH;
        }
    }
}
