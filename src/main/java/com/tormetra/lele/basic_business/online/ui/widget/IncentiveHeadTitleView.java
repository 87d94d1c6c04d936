/*
 * Shows an achievement title with an avatar, either as a static layout inflated into this view or
 * as a Lottie animation whose avatar image slot is replaced by a bitmap loaded with Glide. Callers
 * set the title and head URL through chained setters, then call show, showSmall, showAndPlay, or
 * preload followed later by showAndPlay. preloadStatus and isPreloading are shared between those
 * calls and the asynchronous Glide and Lottie callbacks, and they decide whether a finished load
 * starts playback or waits. isGiveLike, read once per instance, picks the asset paths, the image
 * sizes and which layers are replaced.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.TextDelegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncentiveHeadTitleView extends ConstraintLayout {

    private static final String TAG = "IncentiveHeadTitleView";
    private Context mContext;
    private String title;
    private String headUrl;
    private TALLottieAnimationView mLottieAnimationView;
    private OnHeadTitleViewListener mOnHeadTitleViewListener;
    //当前图片的预加载状态
    private int preloadStatus = 0; //0为默认状态，1为成功，2为失败（后续方法）
    /**
     * Set by preload before loading starts. While it is true, the load callbacks only record their
     * result and do not start playback. showAndPlay clears it when it finds the load still
     * pending.
     */
    private boolean isPreloading;
    // 判断点赞版和以及激励版本
    boolean isGiveLike = AppGlobal.getInstance().isGiveLikeType();

    public IncentiveHeadTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IncentiveHeadTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IncentiveHeadTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * 添加Lottie动画
     */
    private void addLottieView(String title, boolean isShow) {
        // The Lottie view is created once and then reused, so the end listener is attached only
        // once even when this method runs again.
        if (mLottieAnimationView == null) {
            mLottieAnimationView = new TALLottieAnimationView(getContext());
            mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mOnHeadTitleViewListener != null) {
                        mOnHeadTitleViewListener.onImageShowEnd();
                    }
                }
            });
        }

        // The assets folder and the animation path are both derived from the title, with any
        // digits stripped or moved into the file name.
        mLottieAnimationView.setImageAssetsFolder(getLottieTitleImage(title));
        mLottieAnimationView.setAnimation(getLottieTitleData(title));

        // preload passes false so the composition is prepared without being attached; showAndPlay
        // passes true to attach it.
        if (isShow) {
            // Removes every child, including a static layout inflated earlier, before the
            // animation view takes the full area.
            removeAllViews();
            addView(mLottieAnimationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }


    private void addStaticView() {
        // With attachToRoot set to true, the layout's children are added to this view and the
        // returned root is this view, so the lookups below search its children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.lele_business_incentive_title_head, this, true);
        ImageView titleImage = root.findViewById(R.id.incentive_title_image);
        CircleImageView headView = root.findViewById(R.id.incentive_title_image_head);
        ImageManager.getInstance(getContext()).showImage(headView, headUrl, R.drawable.lele_playback_seat_boy_def);

        if (isGiveLike) {//点赞版
            titleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getStaticTagRes(title)));
            // In the like variant the avatar's width is set to 40% of the constraint width.
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) headView.getLayoutParams();
            layoutParams.matchConstraintPercentWidth = 0.4f;
            headView.setLayoutParams(layoutParams);
        } else {//激励版
            titleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getTireResByType(title,1)));
        }


    }

    //获取小标签
    private void addStaticSmallView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.lele_business_incentive_title_head_small, this, true);
        ImageView titleImage = root.findViewById(R.id.incentive_title_image);
        CircleImageView headView = root.findViewById(R.id.incentive_title_image_head);
        ImageManager.getInstance(getContext()).showImage(headView, headUrl, R.drawable.lele_image_head_icon_default_rect);
        if (isGiveLike) {//点赞版
            titleImage.setVisibility(INVISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) headView.getLayoutParams();
            layoutParams.matchConstraintPercentWidth = 1f;
        } else {//激励版
            titleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getMsgWinTitleRes(title)));
            titleImage.setVisibility(VISIBLE);
        }


    }

    /**
     * 添加成就标签
     *
     * @param title
     */
    public IncentiveHeadTitleView setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 添加头像
     *
     * @param headUrl
     */
    public IncentiveHeadTitleView setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public void setOnHeadTitleViewListener(OnHeadTitleViewListener onHeadTitleViewListener) {
        mOnHeadTitleViewListener = onHeadTitleViewListener;
    }

    /**
     * 显示静态的图片
     */
    public void show() {
        // The static view is only shown for a non-empty title that TiredOutResUtils.checkTitle
        // accepts.
        if (!TextUtils.isEmpty(title) && TiredOutResUtils.checkTitle(title)) {
            addStaticView();
        }
    }

    public void showSmall() {
        // The like variant shows the small layout even without a valid title, because its title
        // image is hidden there.
        if (!isGiveLike && (TextUtils.isEmpty(title) || !TiredOutResUtils.checkTitle(title))) {
            return;
        }

        addStaticSmallView();
    }

    /**
     * 显示并播放
     */
    public synchronized void showAndPlay() {
        if (TextUtils.isEmpty(title) || !TiredOutResUtils.checkTitle(title)) {
            return;
        }
        try {
            LogUtil.d(TAG, "preloadStatus:" + preloadStatus + " isPreloading:" + isPreloading);

            // Attaches the animation view each time, replacing whatever was shown before.
            addLottieView(title, true);
            // With no avatar URL there is nothing to load, so the composition plays as it is.
            if (TextUtils.isEmpty(headUrl)) {
                mLottieAnimationView.playAnimation();
                return;
            }

            // A preload has already finished, either with the avatar applied (1) or failed (2), so
            // playback can start at once.
            if (preloadStatus != 0) {
                mLottieAnimationView.playAnimation();
                return;
            }


            //防止下个动画立刻循环到了这里需要阻塞等待预加载
            if (isPreloading) {
                // The preload is still pending (status 0). Clearing the flag here makes its
                // callback, when it arrives, see isPreloading as false and start playback itself.
                isPreloading = false;
                return;
            }

            // No preload was made, so the image is loaded now and the callback plays the animation
            // once it is ready.
            loadImageByUrl(headUrl, title);
        } catch (Exception e) {
            // Any exception is sent to the remote log and swallowed, so the view simply stays as
            // it was.
            AliyunLogManager.logger().addMainModule("IncentiveHeadTitleView").addSubModule("showAndPlay").addObjContent(e.getMessage()).log();
        }

    }

    public void preload() {
        // Set before the load starts, so that even a callback that arrives quickly does not start
        // playback.
        isPreloading = true;
        if (!TextUtils.isEmpty(title) && TiredOutResUtils.checkTitle(title)) {
            addLottieView(title, false);
            loadImageByUrl(headUrl, title);
        }
    }

    /**
     * 加载url图片
     *
     * @param url
     * @param title
     */
    private void loadImageByUrl(String url, String title) {
        LogUtil.d(TAG, "loadImageByUrl");

        // The request uses the Context passed to the constructor, not the view.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(mContext).asBitmap().load(url);

        //居中裁剪
        requestBuilder
                .override(200, 200)
                .centerCrop()
                .into(new CustomTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                              LogUtil.e(TAG, "onResourceReady");
                              updateImageAndShow(resource, title);
                          }

                          @Override
                          public void onLoadCleared(@Nullable Drawable placeholder) {
                          }

                          @Override
                          public void onLoadFailed(@Nullable Drawable errorDrawable) {
                              super.onLoadFailed(errorDrawable);
                              LogUtil.d(TAG, "onLoadFailed");
                              // Status 2 lets a later showAndPlay play straight away without the
                              // avatar.
                              preloadStatus = 2;
                              // During a preload the failure is only recorded; otherwise the
                              // composition plays without the avatar, unless it is already
                              // running.
                              if (isPreloading) {
                                  return;
                              }
                              if (mLottieAnimationView.isAnimating()) {
                                  return;
                              }
                              LogUtil.d(TAG, "onLoadFailed:playAnimation");
                              mLottieAnimationView.playAnimation();
                          }
                      }
                );
    }

    private Bitmap createCircularBitmap(Bitmap bitmap) {
        // Draws an opaque oval over a size x size square, then draws the bitmap with SRC_IN so
        // that only pixels inside the oval are kept and the corners stay transparent. The whole
        // source is scaled into the square, so a 372x372 input gives a 372x372 circular avatar.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, size, size);

        // 绘制圆形区域
        canvas.drawOval(new RectF(rect), paint);

        // 设置绘制模式为SRC_IN，即保留圆形区域内的图像
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // 绘制原始图像
        canvas.drawBitmap(bitmap, null, rect, paint);

        return output;
    }


    public interface OnHeadTitleViewListener {

        /**
         * 图片动画播放结束
         */
        void onImageShowEnd();
    }

    /**
     * 更新并显示
     */
    private void updateImageAndShow(Bitmap resource, String title) {
        // The composition is loaded again from the same asset path; the listener swaps it in and
        // applies the avatar once it is ready.
        LottieCompositionFactory.fromAsset(mContext, getLottieTitleData(title)).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                Bitmap drawBit;
                // The title "shenwang" keeps the avatar at 200x200; every other title is scaled
                // per variant below.
                if (TextUtils.equals("shenwang", title)) {
                    drawBit = Bitmap.createScaledBitmap(resource, 200, 200, false);
                } else {//非特大图标
                    //根据版本对图片做压缩处理
                    if (isGiveLike) {
                        //点赞版本 图片
                        // 图片对应着顶部新的动画
                        Bitmap half = Bitmap.createScaledBitmap(resource, 372, 372, false);
                        drawBit = createCircularBitmap(half);
                    } else {
                        //激励版本 图片
                        drawBit = Bitmap.createScaledBitmap(resource, 100, 100, false);
                    }

                }
                // Any running animation is cancelled before its composition is replaced.
                mLottieAnimationView.cancelAnimation();
                mLottieAnimationView.setComposition(composition);
                // Returns the same bundled font for whatever font family the composition asks for.
                mLottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {

                    @Override
                    public Typeface fetchFont(String fontFamily) {
                        return ResourcesCompat.getFont(mContext, com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
                    }

                    @Override
                    public String getFontPath(String fontFamily) {
                        return super.getFontPath(fontFamily);
                    }
                });

                TextDelegate textDelegate1 = new TextDelegate(mLottieAnimationView);
                // Replaces the text layer whose text is "表达小达人" with the tag text for this title.
                textDelegate1.setText("表达小达人", TiredOutResUtils.getBigTag(title));
                mLottieAnimationView.setTextDelegate(textDelegate1);

                //点赞版本
                if (isGiveLike) {
                    //头像
                    mLottieAnimationView.updateBitmap("image_12", drawBit);
                    //成就标签
                    Drawable drawable = ContextCompat.getDrawable(mContext, TiredOutResUtils.getBigTagCrownImageRes(title));
                    Bitmap drawable1 = ((BitmapDrawable) drawable).getBitmap();
                    // The crown image for the tag is scaled to 57x66 before it replaces "image_2".
                    Bitmap drawBit2 = Bitmap.createScaledBitmap(drawable1, 57, 66, false);
                    mLottieAnimationView.updateBitmap("image_2", drawBit2);

                } else {
                    //头像
                    mLottieAnimationView.updateBitmap("image_0", drawBit);
                }

                // Status 1 tells a later showAndPlay that the composition already holds the avatar
                // and can play at once.
                preloadStatus = 1;
                LogUtil.d(TAG, "onResult:" + isPreloading);

                // During a preload the ready composition is left waiting, and showAndPlay plays it
                // later because the status is now 1.
                if (isPreloading) {
                    return;
                }
                //开始播放动画
                mLottieAnimationView.playAnimation();

            }
        });

    }

    private String getLottieTitleData(String title) {
        String number = null;
        // Only the first run of digits is used, and replace removes every occurrence of it. For
        // example, "abc12" becomes "lele_lottie_incentive_title/abc/data12.json" in the incentive
        // variant, and a title without digits maps to "data.json".
        Matcher matcher = Pattern.compile("[0-9]+").matcher(title);
        String data = "data";
        if (matcher.find()) {
            number = matcher.group();
            title = title.replace(number, "");
            data += number;
        }

        //点赞动画路径
        if (isGiveLike) {
            LogUtil.d(TAG, "动画data");
            return "lele_lottie_incentive_tag/" + TiredOutResUtils.getBigTagLottieKind(title) + "/" + data + ".json";
        } else {
            //激励动画路径
            return "lele_lottie_incentive_title/" + title + "/" + data + ".json";
        }

    }

    private String getLottieTitleImage(String title) {
        // Strips the first run of digits the same way as getLottieTitleData, so "abc12" uses the
        // folder "lele_lottie_incentive_title/abc/images".
        Matcher matcher = Pattern.compile("[0-9]+").matcher(title);

        if (matcher.find()) {
            String number = matcher.group();
            title = title.replace(number, "");
        }

        //点赞动画路径
        if (isGiveLike) {
            return "lele_lottie_incentive_tag/" + TiredOutResUtils.getBigTagLottieKind(title) + "/images";
        } else {
            //激励动画路径
            return "lele_lottie_incentive_title/" + title + "/images";
        }

    }
}
