/*
 * Shows a banner image loaded with Glide, over which callers can fill the public title and coin
 * views. initView inflates the layout directly into this view, binds the children and wires the
 * retry text to loadImage. setImgUrl must be called before loadImage, since the load reads imgUrl.
 * On each attempt the error overlay is hidden, and it reappears only if Glide reports a failure.
 */
package com.garrora.xol.newclass.business.courseready.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Banner图片，支持加载失败展示自定义错误页
 */
public class CustomImageView extends ConstraintLayout {
    public ImageView imageView;
    public ConstraintLayout clTitleAndCoin;
    public TextView tvTitle;
    public TextView tvCoin;
    public ConstraintLayout clLoadError;
    public TextView tvRetry;
    public String imgUrl;

    public CustomImageView(Context context) {
        super(context);
        initView();
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private void initView() {
        // Passing this as root attaches the layout directly, so no addView is needed.
        inflate(getContext(), R.layout.online_xolsc_business_custom_banner_imageview, this);
        imageView = findViewById(R.id.iv_banner_image);

        clTitleAndCoin = findViewById(R.id.cl_title_and_coin);
        tvTitle = findViewById(R.id.tv_title);
        tvCoin = findViewById(R.id.tv_coin);
        clLoadError = findViewById(R.id.cl_load_error);
        tvRetry = findViewById(R.id.tv_load_retry);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is true, the click is only reported and no reload
                // happens.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                loadImage();
            }
        });
    }

    public void loadImage() {
        // Hidden first so that a retry starts without the old error overlay.
        clLoadError.setVisibility(View.GONE);
        if (imageView != null) {
            Glide.with(getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.online_business_banner_img_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            clLoadError.setVisibility(View.VISIBLE);
                            // Returning false lets Glide go on with its default failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            clLoadError.setVisibility(View.GONE);
                            // Returning false lets Glide set the loaded drawable on the image view
                            // as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        }

    }
}
