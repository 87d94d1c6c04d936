/*
 * Avatar widget showing a rounded image loaded by URL, an optional badge image chosen from a title
 * string, and a translucent oval background tinted from a border color. The background is only
 * built once the view has a size. So setBorderColor applies it at once only after layout;
 * otherwise onSizeChanged applies it when the view is first sized.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

public class HeadImageView extends ConstraintLayout {
    private RoundedImageView headImage;
    private ImageView ivWinNum;

    public HeadImageView(Context context) {
        super(context);
        initView(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context){
        inflate(context,R.layout.online_xolsc_view_message_head,this);
        headImage = findViewById(R.id.iv_normal_head);
        ivWinNum = findViewById(R.id.iv_win_num);
    }

    private int mBorderColor;

    /**
     * Before layout getHeight is 0, so the color is only stored here and onSizeChanged applies it
     * later.
     */
    public void setBorderColor(int color){
        mBorderColor = color;
        if(getHeight() != 0) {
            resetHeadBackground();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stored color of 0 is treated as no border color, so no background is drawn on resize.
        if(mBorderColor != 0) {
            resetHeadBackground();
        }
    }

    /**
     * 设置win 图片
     */
    public void setTiredOutNum(String winTitle){
        // A null or empty title hides the badge; any other value shows it with the drawable
        // TiredOutResUtils maps that title to.
        if (TextUtils.isEmpty(winTitle)) {
            ivWinNum.setVisibility(GONE);
        }else{
            ivWinNum.setVisibility(VISIBLE);
            ivWinNum.setImageResource(TiredOutResUtils.getMsgWinTitleRes(winTitle));
        }
    }

    void resetHeadBackground() {
        //设置圆形
        GradientDrawable drawable = new GradientDrawable();
        //设置颜色
        int nColorArgb = Color.argb(130, Color.red(mBorderColor), Color.green(mBorderColor), Color.blue(mBorderColor));
        Color.argb(130, Color.red(mBorderColor), Color.green(mBorderColor), Color.blue(mBorderColor));
        //设置形状
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(nColorArgb);
        headImage.setBackground(drawable);
    }

    public void setHeadImage(String url, int defRes) {
        ImageManager.getInstance(getContext()).showImage(headImage, url, defRes);
    }
}
