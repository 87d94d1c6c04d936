/*
 * Plays pre-class Lottie animations and a fading team logo inside one ConstraintLayout, inflated
 * from a phone or tablet layout that holds two Lottie views: one inside a resizable container and
 * one filling the parent. addAndShow fades the whole view in while Glide loads the group icon into
 * the logo image. addAndPlay sizes the container by the asset path prefix and, for "lele_card/in"
 * assets, first loads the user's avatar as a circular bitmap. playAnimation then loads the
 * composition asynchronously and swaps the "image_1" and "image_2" layers for that avatar and a
 * rendered user name. startCardInLottieView hides the container and plays in the full-parent view
 * over a frame range, and detaching releases both views' bitmaps.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class LottieParentCSView extends ConstraintLayout {

    private static final String TAG = "LottieParentCSView";

    /**
     * Lottie view inside animationConstraintLayout, driven by addAndPlay through playAnimation and
     * the target of the avatar and user-name layer swaps.
     */
    private TALLottieAnimationView animationView;

    /**
     * Lottie view that fills the parent, driven only by the two startCardInLottieView overloads
     * and the only view that receives listeners from addAnimatorListener.
     */
    private TALLottieAnimationView animationMatchParentView;
    /**
     * 处理相关的 动画需要 的 容器
     */

    private ConstraintLayout animationConstraintLayout;


    /**
     * Shown only while the addAndShow fade runs and set to GONE again when it ends.
     */
    private ImageView mLogoImageView;

    private TextView mGroupName;

    /**
     * Context from the constructor, reused for Glide, font lookup and composition loading in async
     * callbacks.
     */
    private Context mContext;

    /**
     * Avatar from the last addAndPlay load, read later by updateUserHeader; a failed load without
     * a BitmapDrawable leaves the earlier value, or null, in place.
     */
    private Bitmap studentHeaderBitmap;

    /**
     * Fade parameters for addAndShow: from fully transparent to opaque over 3000 ms.
     */
    float fromAlpha = 0.0f;
    float toAlpha = 1.0f;
    int durationMillis = 3000;


    public LottieParentCSView(Context context) {
        this(context, null);
    }

    public LottieParentCSView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so every construction path inflates the layout and
     * looks up the child views.
     */
    public LottieParentCSView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        mContext = context;
        // Attaching to this (attachToRoot true) is what lets the findViewById calls below find the
        // inflated children; both layouts must provide the same ids.
        LayoutInflater.from(context).inflate(
                AppGlobal.getInstance().isPhoneDevice() ?
                        R.layout.lele_phone_nav_lottie_fragment_view_layout :
                        R.layout.lele_nav_lottie_fragment_view_layout,
                this, true);
        animationMatchParentView = findViewById(R.id.lottie_match_parent);
        animationMatchParentView.setCacheComposition(false); //关掉缓存
        animationConstraintLayout = findViewById(R.id.cl_animation_parent_layout);
        animationView = findViewById(R.id.group_logo_lottie);
        animationView.setCacheComposition(false); //关掉缓存

        mLogoImageView = findViewById(R.id.iv_group_logo);

        mGroupName = findViewById(R.id.group_name);

    }


    /**
     * Sets the container height to 62% of the parent and fades this whole view in; listenerAdapter
     * receives start and end callbacks without a null check, so it must be non-null. The group
     * name is applied right away, not when the fade ends.
     */
    public void addAndShow(int teamId, String groupName, Animation.AnimationListener listenerAdapter) {
        ConstraintLayout.LayoutParams animationLayoutParams =
                (ConstraintLayout.LayoutParams) animationConstraintLayout.getLayoutParams();
        animationLayoutParams.matchConstraintPercentHeight = 0.62f;

        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMillis);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.d(TAG, "onAnimationStart  ");
                mLogoImageView.setVisibility(View.VISIBLE);
                listenerAdapter.onAnimationStart(animation);

                // The icon URL is resolved only when the fade starts, so the logo becomes visible
                // first and shows its image once Glide delivers it.
                String teamLogoUrl = TeamGroupInfoUtils.getCurrentGroupIconUrl(teamId,false);
                LogUtil.d(TAG, "Glide path :加载本地 LOGO "+teamLogoUrl);
                Glide.with(mContext)
                        .load(teamLogoUrl)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                LogUtil.d(TAG, "Glide ponResourceReady");
                                mLogoImageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.d(TAG, "onAnimationEnd ");
                listenerAdapter.onAnimationEnd(animation);
                // Hidden after forwarding the end callback, so the caller's onAnimationEnd still
                // runs while the logo is visible.
                mLogoImageView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.startAnimation(animation);

        animation.start();

        setGroupName(groupName);
    }

    /**
     * Null or empty names hide the label; otherwise the text is 22sp on phones and 36sp on
     * tablets.
     */
    private void setGroupName(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            mGroupName.setVisibility(View.GONE);
        } else {
            mGroupName.setVisibility(View.VISIBLE);
            mGroupName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    AppGlobal.getInstance().isPhoneDevice() ? 22 : 36);
            mGroupName.setText(groupName);
        }
    }

    /**
     * 星卡进入的动画有用户信息，不能走缓存池
     */

    public void addAndPlay(String imageAssetsFolder, String curLottie,
                           String groupName, int repeatCount) {

        // Prefix checks run in this order: "lele_team_logo" sets only the height to 62%, anything
        // starting with "lele_card" gets 72% width and 75% height, and all other paths fill 100%.
        // For example "lele_card/in/data.json" takes the card branch and then also the avatar path
        // below.
        if (curLottie.startsWith("lele_team_logo")){
            ConstraintLayout.LayoutParams animationLayoutParams =
                    (ConstraintLayout.LayoutParams) animationConstraintLayout.getLayoutParams();
            animationLayoutParams.matchConstraintPercentHeight = 0.62f;
        } else if (curLottie.startsWith("lele_card")){
            ConstraintLayout.LayoutParams animationLayoutParams =
                    (ConstraintLayout.LayoutParams) animationConstraintLayout.getLayoutParams();
            animationLayoutParams.matchConstraintPercentWidth = 0.72f;
            animationLayoutParams.matchConstraintPercentHeight = 0.75f;
        } else {
            ConstraintLayout.LayoutParams animationLayoutParams =
                    (ConstraintLayout.LayoutParams) animationConstraintLayout.getLayoutParams();
            animationLayoutParams.matchConstraintPercentWidth = 1;
            animationLayoutParams.matchConstraintPercentHeight = 1;
        }
        setGroupName(groupName);
        // bitmap
        if(curLottie.startsWith("lele_card/in")) {
            // Prefers the Lele avatar and falls back to the user-info avatar; for these assets
            // playback starts only from the Glide success or failure callback.
            String leleAvatar = AppGlobal.getInstance().getLeleAvatar();
            if (TextUtils.isEmpty(leleAvatar)){
                leleAvatar = AppGlobal.getInstance().getUserInfo().avatar;
            }
            LogUtil.d(TAG,"星卡动画-开始前 path :"+leleAvatar);
            // Returns with no animation at all when there is no context or the activity is
            // finishing or destroyed.
            if (getContext() == null){
                return;
            }
            // The view must be created with an Activity context; any other context makes this cast
            // throw ClassCastException.
            Activity activity = (Activity) getContext();
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
            // The placeholder shows while loading, and CircleCrop makes the delivered bitmap
            // circular before it reaches onResourceReady.
            int defaultBg = com.tormetra.lele.basic_business.R.drawable.lele_playback_seat_boy_def;
            Glide.with(getContext())
                    .asBitmap() //强制加载为Bitmap类型
                    .transform(new CircleCrop()) //圆形
                    .load(leleAvatar).placeholder(defaultBg)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // Stored first so updateUserHeader, called from inside playAnimation's
                            // composition callback, can find it.
                            studentHeaderBitmap = resource;
                            LogUtil.d(TAG,"星卡动画-开始前 Glide onResourceReady 替换头像资源");

                            // 加载完成，替换完成，执行动画

                            playAnimation(imageAssetsFolder,curLottie,groupName,repeatCount);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // 加载失败，使用默认头像
                            super.onLoadFailed(errorDrawable);
                            // Only a BitmapDrawable error image replaces the stored avatar; either
                            // way the animation still plays.
                            if(errorDrawable instanceof BitmapDrawable) {
                                studentHeaderBitmap =  ((BitmapDrawable)errorDrawable).getBitmap();
                            }

                            LogUtil.d(TAG,"星卡动画-开始前 onLoadFailed 替换头像 errorDrawable ==null " + (studentHeaderBitmap==null));
                            playAnimation(imageAssetsFolder,curLottie,groupName,repeatCount);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {

            // Assets other than the card entry need no avatar and start at once.
            playAnimation(imageAssetsFolder,curLottie,groupName,repeatCount);
        }
    }

    /**
     * Stops any running playback and sets folder, repeat count and merge paths synchronously;
     * font, composition, layer swaps and play happen later in the async composition result.
     */
    private void playAnimation(String imageAssetsFolder, String curLottie,
                               String groupName, int repeatCount) {
        animationView.cancelAnimation();
        //1. 配置图像资源地址
        animationView.setImageAssetsFolder(imageAssetsFolder);
        //2. 设置是否重复播放
        animationView.setRepeatCount(repeatCount);
        //3. 开启合并路径支持（KitKat 及以上）
        animationView.enableMergePathsForKitKatAndAbove(true);

        //4. 设置字体
        LottieCompositionFactory.fromAsset(mContext,
                        curLottie).addListener(compositionLottieComposition -> {

                    // Any exception from setComposition or the layer updates is logged rather than
                    // thrown, and in that case playback does not start.
                    try {
                        if (animationView == null){
                            return;
                        }
                        // Every font family requested by the composition resolves to the same app
                        // font; getFontPath keeps Lottie's default.
                        animationView.setFontAssetDelegate(new FontAssetDelegate() {

                            @Override
                            public Typeface fetchFont(String fontFamily) {
                                return ResourcesCompat.getFont(mContext, com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
                            }

                            @Override
                            public String getFontPath(String fontFamily) {
                                return super.getFontPath(fontFamily);
                            }
                        });
                        // Layer swaps must follow setComposition, since the image keys belong to
                        // the newly set composition.
                        animationView.setComposition(compositionLottieComposition);
                        // bitmap

                        if(curLottie.startsWith("lele_card/in")){
                            // "image_2" receives the user name rendered by textToBitmap and
                            // "image_1" the avatar, each only when a value exists.
                            String userName = AppGlobal.getInstance().getUserInfo().userName;
                            if (!TextUtils.isEmpty(userName)) {
                                animationView.updateBitmap("image_2", textToBitmap(userName)); // 这个地方取用户名
                            }
                            updateUserHeader();
                        }

                        // Called after the layer swaps so the first frame already shows the
                        // replaced images.
                        animationView.playAnimation();
                    } catch (Exception e) {
                        PrepareAliLog.log(TAG,"课前Lottie执行 updateBitmap 异步引起的异常");
                    }

                });
    }

    public TALLottieAnimationView getAnimationMatchParentView() {
        return animationMatchParentView;
    }

    public TALLottieAnimationView getAnimationView() {
        return animationView;
    }

    /**
     * 更新完之后 需要调用.playAnimation 才会刷新
     */
    public void updateUserHeader() {
        // Skips the layer when no avatar was loaded; otherwise scales it to 300x300 without
        // filtering before handing it to the "image_1" layer.
        if (studentHeaderBitmap != null){
            Bitmap tempBitmap = Bitmap.createScaledBitmap(studentHeaderBitmap, 300, 300, false);
            animationView.updateBitmap("image_1", tempBitmap);
        }

    }

    /**
     * Starts from a 20dp text size on phones or 24dp on tablets, keeps at most 5 characters, and
     * renders into a 137x30 bitmap; for example "Alexander" is drawn as "Alexa".
     */
    public Bitmap textToBitmap(String text) {
        float scaledDensity = AppGlobal.getInstance().isPhoneDevice() ? DensityUtil.dip2px(getContext(), 20f) :
                DensityUtil.dip2px(getContext(), 24f);

        if (!TextUtils.isEmpty(text)) {
            text = truncateString(text, 5);
        }
        return textToBitmap(text, scaledDensity, 137, 30);
    }

    public Bitmap textToBitmap(String text, float textSize, int imageWidth, int imageHeigth) {
        // ARGB_8888 with no background fill, so everything but the white text stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeigth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getColor(com.tormetra.lele.common_ui.R.color.lele_c_FFFFFF));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Scales the text so its measured bounds fit the box: bounds of 200x40 give min(137/200,
        // 30/40) = min(0.685, 0.75) = 0.685, and shorter text is enlarged the same way.
        float scale = Math.min((float) imageWidth / rect.width(), (float) imageHeigth / rect.height());
        paint.setTextSize(textSize * scale);
        paint.getTextBounds(text, 0, text.length(), rect);

        // Centers the glyphs vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle; text stays left-aligned at x = 0.
        float y = (float) imageHeigth / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, 0, y, paint);

        return bitmap;
    }


    /**
     * 截取字符串
     */
    public static String truncateString(String input, int length) {
        // Length counts UTF-16 code units, so a null or short input is returned unchanged and
        // longer input keeps exactly the first length units.
        if (input == null || input.length() <= length) {
            return input; // 若字符串为空或长度小于等于指定长度，直接返回原字符串
        }
        return input.substring(0, length);
    }


    /**
     * 在铺满父布局的 Lottie 视图中播放卡片动画，可替换指定图层的图片并限定播放的帧范围
     */
    public void startCardInLottieView(String imageAssetsFolder, String curLottie,
                                      String imageKey, Bitmap bitmap,
                                      int minFrame, int maxFrame) {
        // Switches from the container to the full-parent view: transparent background, container
        // hidden, full view shown, old listeners dropped, single play, width 69% of the parent.
        if (animationMatchParentView == null) {  // view 可能已被释放
            return;
        }
        // 背景需要切换
        setBackgroundColor(ContextCompat.getColor(mContext, com.tormetra.lele.lib_base.R.color.lele_transparent));
        animationConstraintLayout.setVisibility(View.GONE);

        animationMatchParentView.setVisibility(View.VISIBLE);

        // Clears every animator listener, so callers must use addAnimatorListener after this call
        // for their listener to fire.
        animationMatchParentView.removeAllAnimatorListeners();

        animationMatchParentView.setRepeatCount(0);

        ConstraintLayout.LayoutParams animationLayoutParams =
                (ConstraintLayout.LayoutParams) animationMatchParentView.getLayoutParams();
        animationLayoutParams.matchConstraintPercentWidth = 0.69f;

        //1. 配置图像资源地址
        if (!TextUtils.isEmpty(imageAssetsFolder)) {
            // An empty folder keeps whatever folder the view already had.
            animationMatchParentView.setImageAssetsFolder(imageAssetsFolder);
        }

        //3. 开启合并路径支持（KitKat 及以上）
        animationMatchParentView.enableMergePathsForKitKatAndAbove(true);

        //4. 设置字体
        animationMatchParentView.setFontAssetDelegate(new FontAssetDelegate() {

            @Override
            public Typeface fetchFont(String fontFamily) {
                return ResourcesCompat.getFont(mContext, com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
            }

            @Override
            public String getFontPath(String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });

        // With an image key, loads curLottie asynchronously, swaps the layer and limits frames;
        // without one, it replays the composition already on the view and ignores curLottie,
        // bitmap and the frame range.
        if (!TextUtils.isEmpty(imageKey)) {

            LottieCompositionFactory.fromAsset(mContext,
                    curLottie).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    try {
                        animationMatchParentView.cancelAnimation();
                        animationMatchParentView.setComposition(result);
                        animationMatchParentView.updateBitmap(imageKey, bitmap);
                        // Frame bounds are applied after setComposition so they refer to the newly
                        // loaded composition.
                        animationMatchParentView.setMinAndMaxFrame(minFrame, maxFrame);
                        animationMatchParentView.playAnimation();
                    } catch (Exception e) {
                        PrepareAliLog.log(TAG,"课前Lottie执行 updateBitmap 异步引起的异常");
                    }

                }

            });
        } else {
            animationMatchParentView.playAnimation();
        }

    }

    /**
     * Replays the composition already on the full-parent view in a new frame range, clearing
     * listeners first, so callers re-add theirs afterwards.
     */
    public void startCardInLottieView( int minFrame, int maxFrame) {
        if (animationMatchParentView == null) {
            return;
        }
        animationMatchParentView.removeAllAnimatorListeners();
        animationMatchParentView.setMinAndMaxFrame(minFrame, maxFrame);
        animationMatchParentView.playAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the bitmaps held by both Lottie views once the view leaves the window; the null
        // checks guard each view separately.
        super.onDetachedFromWindow();
        // 释放动画图片
        if (animationMatchParentView != null){
            animationMatchParentView.releaseLottieBitmap();
        }
        if (animationView != null){
            animationView.releaseLottieBitmap();
        }
    }

    /**
     * Listeners attach only to the full-parent view; when it is missing the call is logged and the
     * listener dropped.
     */
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        if (animationMatchParentView == null) {
            PrepareAliLog.log(TAG,"芯卡插入视图失败");
            return;
        }
        animationMatchParentView.addAnimatorListener(listener);
    }
}
