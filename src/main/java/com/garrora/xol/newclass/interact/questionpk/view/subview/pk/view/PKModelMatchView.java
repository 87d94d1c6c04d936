/*
 * Plays a head-to-head match intro. The view inflates a layout with both players' avatars and
 * names and three Lottie hosts, then plays a Lottie animation whose image slots are swapped for
 * both avatars and short name bitmaps. show() fills in the local user's avatar and name and
 * reveals the views. setRivalMsg() stores the rival's data and starts a chain of image loads that
 * ends in updateLottie(). close() tears it all down. The loads share scaledBitmap and
 * mShowGeneration: close() bumps the counter, so any callback that checks it and finds an older
 * value drops out instead of playing into a closed view.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public class PKModelMatchView extends FrameLayout {

    private Context mContext;
    private ImageView ivMyName, ivRivalName;    //my name、rival's name
    private LottieParentView mAnimationViewPkIn,mAnimationViewPkOut,mAnimationViewPkMatchSuihua;
    private TALLottieAnimationView animationView;
    /**
     * Slots: 0 my compressed avatar, 1 rival avatar, 2 my name text, 3 rival name text. The Glide
     * callbacks in dealServerPlan() fill them and updateLottie() reads them.
     */
    private Bitmap[] scaledBitmap = new Bitmap[4];
    /**
     * Only close() changes this. Asynchronous work captures the value when it starts and compares
     * it when it finishes.
     */
    private int mShowGeneration;
    private View mPkMatchView;
    private ImageView ivMyselfHeadIcon;     //my avatar
    private ImageView ivRivalHeadIcon;      //rival's avatar
    private TextView tvMyName;              //my nick name
    private TextView tvRivalName;           //rival's nick name
    private String pkAvatar;                //rival's avatar
    private String pkRivalName;             //rival's nick name

    public PKModelMatchView(Context context) {
        this(context, null);
    }


    public PKModelMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init() runs once per instance whichever constructor
     * is used.
     */
    public PKModelMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }


    private void init() {
        // Inflated without a parent and then added, so the layout root becomes the single child of
        // this FrameLayout and the lookups below search inside it.
        mPkMatchView = View.inflate(getContext(), R.layout.online_xolsc_business_view_question_game_pk_match, null);
        addView(mPkMatchView);
        intView();
    }

    private void intView() {
        ivMyselfHeadIcon = mPkMatchView.findViewById(R.id.iv_my_head_icon);
        ivRivalHeadIcon = mPkMatchView.findViewById(R.id.iv_rival_head_icon);
        tvMyName = mPkMatchView.findViewById(R.id.tv_my_name);
        tvRivalName = mPkMatchView.findViewById(R.id.tv_rival_name);
        ivMyName = (ImageView) mPkMatchView.findViewById(R.id.iv_my_name);
        ivRivalName = (ImageView) mPkMatchView.findViewById(R.id.iv_rival_name);
        mAnimationViewPkIn = (LottieParentView) mPkMatchView.findViewById(R.id.animation_view_pk_in);
        mAnimationViewPkOut = (LottieParentView) mPkMatchView.findViewById(R.id.animation_view_pk_out);
        mAnimationViewPkMatchSuihua = (LottieParentView) mPkMatchView.findViewById(R.id.animation_view_pk_match_suihua);
    }

    /**
     * Only the empty string is skipped, so a call with one empty value keeps the previously stored
     * one, while null is stored as given. Every call rebuilds the animation and reloads both
     * avatars through dealServerPlan().
     */
    public void setRivalMsg(String avatar,String userName){
        if( ! "".equals(avatar)){
            pkAvatar = avatar;
        }
        if( ! "".equals(userName)){
            pkRivalName = userName;
        }
        dealServerPlan();
    }

    /**
     * Closing only while visible keeps repeated calls from bumping the generation and clearing
     * hosts again.
     */
    public void clearAndCloseView() {
        if (getVisibility() == VISIBLE) {
            close();
        }
    }

    /**
     * Fills only the static avatar and name views. The animation starts from setRivalMsg().
     * Without user info the old avatar and name stay, but the views are still revealed.
     */
    public void show() {
        //刷新头像和自己的姓名
        if (AppGlobal.getInstance().getUserInfo() != null) {
            ImageManager.getInstance(mContext).showImage(ivMyselfHeadIcon, AppGlobal.getInstance().getUserInfo().avatar, getPlaceHolder());
            tvMyName.setText(AppGlobal.getInstance().getUserInfo().userName);
        }

        setViewsVisible(true);
        setVisibility(VISIBLE);
    }

    private void dealServerPlan() {
        // Captured before any load starts, so the rival callback can tell whether close() ran
        // while images were loading.
        final int generation = mShowGeneration;
        ImageManager.getInstance(mContext).setCompressBackground(mPkMatchView, R.drawable.online_phone_small_image_question_game_pk_match_bg, 2);
        // A new animation view is built on every call and replaces the field, and close() releases
        // only the one currently held.
        animationView = LottieParentView.SubViewBuilder.create(mContext)
                .setLottieImageAssetsFolder("online_lottie_images/pk_new")
                .setLottieFileName("online_lottie_json/pk_new.json")
                .build();
        // Every font family the animation asks for resolves to the same bundled asset font, and
        // the path lookup keeps the default behaviour.
        animationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return Typeface.createFromAsset(mContext.getAssets(), "fonts/System.ttf");
            }

            @Override
            public String getFontPath(String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });
        String userAvatar = AppGlobal.getInstance().getUserInfo().avatar;
        // An empty or null avatar falls back to a fixed default image address, so the load chain
        // still runs.
        if (TextUtils.isEmpty(userAvatar)) {
            userAvatar = "https://static.example/images/default.png";
        }
        Glide.with(getContext()).asBitmap().load(userAvatar).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // My avatar goes through ImageManager compression before use, while the rival
                // avatar below is stored as delivered.
                Bitmap circleBitmap = ImageManager.getInstance(getContext()).getCompressBitmap(bitmap, 2);
                scaledBitmap[0] = circleBitmap;
                // The rival avatar loads only after mine is ready, and names are drawn only after
                // both. If either load fails, a blank bitmap takes the avatar's place so the
                // animation is still shown.
                Glide.with(getContext()).asBitmap().load(pkAvatar).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // A result from an earlier showing is dropped here, before it can
                        // overwrite the slots or start playback.
                        if (generation != mShowGeneration) {
                            return;
                        }
                        scaledBitmap[1] = bitmap;
                        String myName;
                        String rivalName;
                        // Names are cut to their first four UTF-16 units: "abcdef" becomes "abcd",
                        // and a name of four or fewer is used whole.
                        if(AppGlobal.getInstance().getUserInfo().userName.length() > 4){
                            myName = AppGlobal.getInstance().getUserInfo().userName.substring(0,4);//我的昵称
                        }else {
                            myName = AppGlobal.getInstance().getUserInfo().userName;
                        }
                        if(pkRivalName.length() > 4){
                            rivalName = pkRivalName.substring(0,4);
                        }else {
                            rivalName = pkRivalName;
                        }
                        scaledBitmap[2] = getBitmapFont(myName);  //当前玩家的抬头姓名
                        scaledBitmap[3] = getBitmapFont(rivalName);//对手玩家
                        updateLottie(animationView);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure a 1x1 transparent bitmap goes through the success path, so
                        // the names are still drawn and the animation still plays. That bitmap is
                        // later stretched to 243x243 for the rival slot.
                        onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Same substitution for my avatar, after which the rival load still proceeds.
                onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
            }
        });
    }


    /**
     * Draws white, anti-aliased, 20 px text left-aligned at x 0 into a 96x20 bitmap, and anything
     * wider is clipped. The baseline is 19 - descent/2; a descent of 4 puts it at y 17.
     */
    private Bitmap getBitmapFont(String rivalName){
        Bitmap b = Bitmap.createBitmap(96,20, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setTextSize(20);
        p.setAntiAlias(true);
        float vOffset = 10 - (p.descent() / 2);
        float hOffset =  0;
        c.drawText(rivalName, hOffset, vOffset + 9, p);
        return b;

    }
    /**
     * Parses the JSON asset again and handles the result in a listener. The try only covers the
     * synchronous setup, so exceptions thrown inside onResult are not caught here.
     */
    private void updateLottie(final TALLottieAnimationView animationView) {
        try {
            Log.e("pkmatch++++","updateImageAndShow: ");
            final Bitmap[] scaledBitmap2 = new Bitmap[4];
            final int generation = mShowGeneration;
            LottieCompositionFactory.fromAsset(getContext(), "online_lottie_json/pk_new.json")
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            // A stale parse result is ignored, so a closed view does not get a
                            // composition added back into its host.
                            if (generation != mShowGeneration) {
                                return;
                            }
                            AliyunLogModel aliyunLogModel = new AliyunLogModel();
                            aliyunLogModel.mainModule = "PKModelMatchView";
                            aliyunLogModel.subModule = "updateLottie";
                            aliyunLogModel.content = "Lottie解析后添加播放";
                            AliyunLogManager.log(aliyunLogModel);
                            // Cancelled before the composition is swapped, so any playback already
                            // running on this view stops first.
                            animationView.cancelAnimation();
                            animationView.setComposition(result);
                            // Target sizes per slot: my avatar 122 square, rival avatar 243
                            // square, names 96x20. The name bitmaps already have that size, so
                            // those two calls yield same-size copies.
                            scaledBitmap2[0] = Bitmap.createScaledBitmap(scaledBitmap[0], 122, 122, false);
                            scaledBitmap2[1] = Bitmap.createScaledBitmap(scaledBitmap[1], 243, 243, false);
                            scaledBitmap2[2] = Bitmap.createScaledBitmap(scaledBitmap[2], 96, 20, false);
                            scaledBitmap2[3] = Bitmap.createScaledBitmap(scaledBitmap[3], 96, 20, false);
                                // The asset ids map image_1 to my avatar, image_0 to the rival,
                                // image_28 to my name and image_33 to the rival name; the ids must
                                // match the image ids in the JSON asset.
                                animationView.updateBitmap("image_1", scaledBitmap2[0]);
                                animationView.updateBitmap("image_0", scaledBitmap2[1]);
                                animationView.updateBitmap("image_28", scaledBitmap2[2]);
                                animationView.updateBitmap("image_33", scaledBitmap2[3]);
                            // Playback starts only here, once the composition and all four images
                            // are set.
                            mAnimationViewPkIn.addAndPlay(animationView);
                        }
                    });
        } catch (Exception e) {
            Log.e("pkmatch++++","updateImageAndShow: " + e.getMessage());
        }
    }


    /**
     * 获取站位图
     */
    private int getPlaceHolder() {
        // Shown by show() while my avatar is loading.
        return R.drawable.online_image_head_icon_default_rect;
    }

    public void close() {
        // Bumped first, so callbacks that complete after this point see a changed generation and
        // skip their work.
        mShowGeneration++;
        // Lottie bitmaps are released only outside playback mode, and only when an animation was
        // ever built.
        if (animationView != null && !AppGlobal.getInstance().isPlayBack()) {
            animationView.releaseLottieBitmap(false);
        }
        // All three hosts are emptied, which removes the animation view added by updateLottie().
        mAnimationViewPkIn.removeAllSubViews();
        mAnimationViewPkOut.removeAllSubViews();
        mAnimationViewPkMatchSuihua.removeAllSubViews();
        // The name views go back to their default labels, so the next show() starts from a known
        // state before it sets my name.
        tvMyName.setText("我的名字");
        tvRivalName.setText("对手名字");
        setViewsVisible(false);
        setVisibility(GONE);
    }

    /**
     * Shows the avatar and name views when passing true, and hides them when passing false.
     */
    private void setViewsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        ivMyselfHeadIcon.setVisibility(visibility);
        ivRivalHeadIcon.setVisibility(visibility);
        tvMyName.setVisibility(visibility);
        tvRivalName.setVisibility(visibility);
        // The image-based name views are toggled together with the text views, so one flag
        // controls every player label.
        ivMyName.setVisibility(visibility);
        ivRivalName.setVisibility(visibility);
    }
}
