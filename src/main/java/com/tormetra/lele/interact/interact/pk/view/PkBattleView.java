/*
 * Plays the animation shown at the start of a PK round. Making the view visible picks a background
 * and a set of Lottie assets by the device's demotion flag and starts playback. When the animation
 * starts it plays a sound; when it ends it releases that sound and hides the view. Hiding the view
 * then releases the Lottie bitmaps in onVisibilityChanged. startPKLottie only makes the view
 * visible; all other work follows from that visibility change.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

/**
 * 开始PK界面
 *
 */
public class PkBattleView extends ConstraintLayout {

    private InteractLottieAnimationView lottieAnimationView;
    private Context mContext;

    public PkBattleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PkBattleView(Context context) {
        this(context, null);
    }
    public PkBattleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context){
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.lele_pk_battle_layout,this,true);
        lottieAnimationView = view.findViewById(R.id.lottie_pk_view);
        // Composition caching is turned off for this animation view.
        lottieAnimationView.setCacheComposition(false);
    }

    /**
     * If the view is already visible, setVisibility does not change it, so no visibility callback
     * fires and the animation is not restarted.
     */
    public void startPKLottie(){
        setVisibility(VISIBLE);
    }

    /**
     * Raw sound resource id shared by the start and end listeners; it stays -1 until the first
     * call to startPKLottieView.
     */
    private int lele_pre_start_pk = -1;

    public void startPKLottieView(String assetFolder, String fileName, boolean isDemotion) {
        if(lottieAnimationView==null)
            return;

        lele_pre_start_pk = R.raw.lele_pre_start_pk;

        // The old animation is cleared before the new one is loaded. An empty asset folder keeps
        // the previously set image folder.
        lottieAnimationView.clearAnimation();
        if(!TextUtils.isEmpty(assetFolder))
            lottieAnimationView.setImageAssetsFolder(assetFolder);
        lottieAnimationView.setAnimation(fileName);
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        // Every font family requested by the animation is resolved to the same bundled font.
        lottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return ResourcesCompat.getFont(mContext, com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
            }

            @Override
            public String getFontPath(String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });
        // Old listeners are removed first; without this, each replay would add another listener
        // and the sound would play and be released several times.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MediaPlayUtil.getInstance().releasePlayer(lele_pre_start_pk);
                // Setting GONE sends control to onVisibilityChanged's non-visible branch, which
                // releases the Lottie bitmaps.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                MediaPlayUtil.getInstance().playMedia(getContext(), lele_pre_start_pk);
            }
        });
        lottieAnimationView.playAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes; only changes to
        // this view itself are handled.
        if(changedView==this){
            if(visibility == VISIBLE){
                // Demotion devices get a different background and a separate asset folder; both
                // backgrounds are loaded through ImageManager's compressed-background call.
                if (!AppGlobal.getInstance().isDemotionDevice()) {
                    ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.lele_pk_battle_bg, 1);
                    startPKLottieView("lele_pk/images","lele_pk/data.json",false);
                }else{
                    ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.lele_pk_battle_jj_bg, 1);
                    startPKLottieView("lele_pk_demotion/images","lele_pk_demotion/data.json",true);
                }
            }else {
                // Any non-visible state, INVISIBLE as well as GONE, frees the animation's bitmaps.
                if(lottieAnimationView!=null)
                    lottieAnimationView.releaseLottieBitmap();
            }
        }
    }
}
