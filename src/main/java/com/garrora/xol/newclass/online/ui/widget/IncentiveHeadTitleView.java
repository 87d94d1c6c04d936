/*
 * A ConstraintLayout that shows a title badge for a learner, either as a static title image with a
 * circular avatar (full-size or small layout) or as a Lottie animation whose avatar slot is filled
 * with a downloaded bitmap. Callers set title, type, target title, head URL and max frame through
 * chained setters, then call show, showSmall or showAndPlay. Each of those does nothing unless the
 * title is non-empty and TiredOutResUtils.checkTitle accepts it. When maxFrame is not -1, the
 * animated path stops its first run at that frame, plays a short tail segment and then hides the
 * view. play() can later loop a fixed frame range on the same animation view.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.view.DispatchLottieListener;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncentiveHeadTitleView extends ConstraintLayout {

    private static final String TAG = "IncentiveHeadTitleView";

    /**
     * Created anew by each addLottieView call and null until showAndPlay has run, which is why
     * clearLottie and play check it first.
     */
    private TALLottieAnimationView mLottieAnimationView;
    private OnHeadTitleViewListener mOnHeadTitleViewListener;
    private String title;
    /**
     * Read only by the two asset path builders, where it is compared with "shenwang".
     */
    private String tagetTitle;
    private String headUrl;
    private Context mContext;

    public interface OnHeadTitleViewListener {
        void onImageShowEnd();
    }

    /**
     * -1 turns off both the first-run cap and the tail segment. Any other value caps the first run
     * at that frame, including the unset default of 0.
     */
    private int maxFrame;

    /**
     * A value of 1 selects the energy-title asset folder, drops the title's number from the JSON
     * file name and scales the avatar to 200px.
     */
    private int type;

    private int minFrame;

    private boolean isRemoveLottie = true;

    public IncentiveHeadTitleView(Context context) {
        super(context);
        init(context);
    }

    public IncentiveHeadTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IncentiveHeadTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The stored context is the one later handed to Glide and LottieCompositionFactory.
     */
    private void init(Context context) {
        mContext = context;
    }

    private void addLottieView(String title) {
        // Clears any static layout or earlier animation view, so repeated calls leave exactly one
        // animation child.
        removeAllViews();
        mLottieAnimationView = new TALLottieAnimationView(getContext());
        mLottieAnimationView.setImageAssetsFolder(getLottieTitleImage(title));
        mLottieAnimationView.setAnimation(getLottieTitleData(title));
        if (maxFrame != -1) {
            mLottieAnimationView.setMaxFrame(maxFrame);
        }
        // When the first run ends, the listener is notified first, and then the tail segment
        // starts on the frame right after the cap.
        mLottieAnimationView.addAnimatorListener(new DispatchLottieListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (null != mOnHeadTitleViewListener) {
                    mOnHeadTitleViewListener.onImageShowEnd();
                }

                if (maxFrame != -1) {
                    handlerAfterAnimate(maxFrame + 1);
                }
            }
        });

        this.addView(mLottieAnimationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    /**
     * Plays the 22 frames from startFrame to startFrame+21. For example, maxFrame 60 leads here
     * with 61 and plays frames 61 to 82. Existing listeners are removed first, so the first-run
     * listener cannot fire again and restart the tail. A range beyond the composition's frames
     * throws, and that is logged rather than thrown.
     */
    private void handlerAfterAnimate(int startFrame) {
        if (null != mLottieAnimationView) {
            try {
                mLottieAnimationView.removeAllAnimatorListeners();
                mLottieAnimationView.setMaxFrame(startFrame + 21);
                mLottieAnimationView.setMinFrame(startFrame);
                mLottieAnimationView.playAnimation();

                mLottieAnimationView.addAnimatorListener(new DispatchLottieListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (maxFrame != -1) {
                            // INVISIBLE keeps the view's layout space, so surrounding views do not
                            // shift when the badge disappears.
                            IncentiveHeadTitleView.this.setVisibility(View.INVISIBLE);
                        }
                    }
                });


            } catch (Exception e) {
                AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("handlerAfterAnimate")
                        .addObjContent("lottie 帧过大，帧数为" + startFrame + "   Exception：" + e.toString()).log();
            }
        }
    }

    private void addStaticView() {
        // attachToRoot is true, so the returned view is this layout and the lookups search the
        // inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_incentive_title_head,
                this, true);
        ImageView titleImage = view.findViewById(R.id.incentive_title_image);
        CircleImageView headImage = view.findViewById(R.id.incentive_title_image_head);
        // For "wuchenghao" no drawable is set, and the title image keeps whatever the layout
        // defines.
        if (!TextUtils.equals(title, "wuchenghao")) {
            titleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getTireResByType(title, 1)));
        }
        ImageManager.getInstance(getContext()).showImage(headImage, headUrl, getDefaultHeadImage());
    }

    /**
     * Same flow as addStaticView, but with the small layout and the message-window title resource
     * from getMsgWinTitleRes.
     */
    private void addStaticSmallView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_incentive_title_head_small,
                this, true);
        ImageView titleImage = view.findViewById(R.id.incentive_title_image);
        CircleImageView headImage = view.findViewById(R.id.incentive_title_image_head);
        if (!TextUtils.equals(title, "wuchenghao")) {
            titleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getMsgWinTitleRes(title)));
        }
        ImageManager.getInstance(getContext()).showImage(headImage, headUrl, getDefaultHeadImage());
    }

    public IncentiveHeadTitleView setTitle(String title) {
        this.title = title;
        return this;
    }

    public IncentiveHeadTitleView setMaxFrame(int maxFrame) {
        this.maxFrame = maxFrame;
        return this;
    }

    public IncentiveHeadTitleView setIsRemove(boolean isRemove) {
        this.isRemoveLottie = isRemove;
        return this;
    }

    public IncentiveHeadTitleView setTargetTitle(String targetTitle) {
        this.tagetTitle = targetTitle;
        return this;
    }

    public IncentiveHeadTitleView setLottieRes(int type) {
        this.type = type;
        return this;
    }

    /**
     * Only stops playback: the animation view stays attached and keeps its composition.
     */
    public void clearLottie() {
        if (null != mLottieAnimationView) {
            mLottieAnimationView.cancelAnimation();
        }
    }

    public IncentiveHeadTitleView setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public void setOnHeadTitleViewListener(OnHeadTitleViewListener listener) {
        this.mOnHeadTitleViewListener = listener;
    }

    /**
     * Does not remove existing children, so calling it twice inflates the layout a second time on
     * top of the first.
     */
    public void show() {
        if (!TextUtils.isEmpty(title) && TiredOutResUtils.checkTitle(title)) {
            addStaticView();
        }
    }

    public void showSmall() {
        if (!TextUtils.isEmpty(title) && TiredOutResUtils.checkTitle(title)) {
            addStaticSmallView();
        }
    }

    /**
     * Without a head URL the animation plays at once; with one, playback waits until Glide
     * delivers the avatar or fails. Exceptions from building or starting the animation are logged,
     * not thrown.
     */
    public void showAndPlay() {
        if (!TextUtils.isEmpty(title) && TiredOutResUtils.checkTitle(title)) {
            try {
                addLottieView(title);
                if (TextUtils.isEmpty(headUrl)) {
                    // This reads the field that addLottieView has just assigned.
                    mLottieAnimationView.playAnimation();
                } else {
                    loadImageByUrl(headUrl, title);
                }
            } catch (Exception e) {
                AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("showAndPlay")
                        .addObjContent(e.getMessage()).log();
            }
        }
    }

    /**
     * Glide is bound to the stored context, so the request follows that context's lifecycle.
     * onLoadCleared does nothing because the bitmap is only consumed inside onResourceReady.
     */
    private void loadImageByUrl(String imgUrl, String title) {
        Glide.with(mContext).asBitmap()
                .load(imgUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        LogUtil.e(TAG, () -> "onResourceReady");
                        updateImageAndShow(resource, title);

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If the download fails, the animation still plays, showing the
                        // composition's own avatar image.
                        mLottieAnimationView.playAnimation();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Reloads the composition from the same JSON asset path, then replaces the asset with id
     * "image_0" by the scaled avatar. For example, type 0 with any title other than "wuchenghao"
     * or "shenwang" yields a 100x100 bitmap; type 1 yields 200x200. If the composition fails to
     * load, the failure is only logged and playback never starts.
     */
    private void updateImageAndShow(Bitmap bitmap, String title) {
        try {
            LottieCompositionFactory.fromAsset(mContext, getLottieTitleData(title))
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            // 这里注意每个分辨率设置各自对应的图像宽高
                            Bitmap finalBitmap = null;
                            // A null or recycled bitmap leaves finalBitmap null, and the
                            // composition then plays with its bundled image.
                            if(bitmap!=null && !bitmap.isRecycled()){
                                if (type== 1 || TextUtils.equals(title,"wuchenghao") || TextUtils.equals(title,"shenwang")){
                                    finalBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
                                }else{
                                    finalBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                                }
                            }
                            // Cancelling before setComposition stops any frames from the previous
                            // composition from running while the new one is swapped in.
                            mLottieAnimationView.cancelAnimation();
                            mLottieAnimationView.setComposition(result);
                            if (null != finalBitmap && !finalBitmap.isRecycled()) {
                                //闪退日志统计
                                try {
                                    mLottieAnimationView.updateBitmap("image_0", finalBitmap);
                                } catch (Exception e) {
                                    AliyunLogManager.logger()
                                            .addMainModule(TAG)
                                            .addSubModule("updateBitmap exception")
                                            .addContent(("title = " + title + ", type = " + type))
                                            .log();
                                }
                            }
                            mLottieAnimationView.playAnimation();
                        }
                    }).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    Log.e(TAG, "onResult: " + result.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "updateImageAndShow: " + e.getMessage());
        }
    }

    /**
     * If the asset id matches replaceId, the supplied bitmap is scaled to the asset's declared
     * size, stored in bitmaps[0] and returned. Every other asset is decoded from its file name.
     */
    private static Bitmap getBitmap(LottieImageAsset asset, Bitmap[] bitmaps, Bitmap bitmap, String replaceId) {
        if (TextUtils.equals(asset.getId(), replaceId)) {
            Bitmap bitmapCenterCropped = Bitmap.createScaledBitmap(bitmap, asset.getWidth(), asset.getHeight(), false);
            bitmaps[0] = bitmapCenterCropped;
            return bitmaps[0];
        } else {
            return BitmapFactory.decodeFile(asset.getFileName());
        }
    }

    /**
     * Only the first run of digits is found, but replace removes every occurrence of that run. For
     * example, title "abc12" with type 0 gives temp "abc" and json "data12", so the path is
     * "lottie_incentive_title/abc/data12.json". With type 1 it becomes
     * "lottie_energy_title/abc/data.json". A title without digits always uses "data.json".
     */
    private String getLottieTitleData(String title) {
        //去掉title中的数字
        String temp = title;
        String pattern = "[0-9]+";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(temp);
        String json = "data";
        if (m.find()) {
            String number = m.group();
            //数字存在
            temp = temp.replace(number, "");
            if (type != 1) {
                json = json + number;
            }
        }

        if (type == 1) {//能量单位
            if (TextUtils.equals(tagetTitle, "shenwang")) {
                return "lottie_energy_title/" + temp + "/" + json + ".json";
            } else {
                return "lottie_energy_title/" + temp + "/" + json + ".json";
            }
        } else {
            return "lottie_incentive_title/" + temp + "/" + json + ".json";
        }

    }

    /**
     * Strips the digits the same way as getLottieTitleData, so the image folder matches the JSON's
     * directory. For example, "abc12" with type 0 gives "lottie_incentive_title/abc/images".
     */
    private String getLottieTitleImage(String title) {
        //去掉title中的数字
        String temp = title;
        String pattern = "[0-9]+";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(temp);
        if (m.find()) {
            String number = m.group();
            //数字存在
            temp = temp.replace(number, "");
        }

        if (type == 1) {//能量单位
            if (TextUtils.equals(tagetTitle, "shenwang")) {
                return "lottie_energy_title/" + temp + "/images";
            } else {
                return "lottie_energy_title/" + temp + "/images";
            }
        } else {
            return "lottie_incentive_title/" + temp + "/images";
        }
    }

    /**
     * Only the stored value "2" selects the girl placeholder; an empty or any other value gives
     * the boy placeholder.
     */
    private int getDefaultHeadImage() {
        String sex = PreferenceUtil.getStr("user_sex");
        if (TextUtils.isEmpty(sex)) {
            return R.drawable.online_playback_seat_boy_def;
        } else {
            if ("2".equals(sex)) return R.drawable.online_playback_seat_girl_def;
            return R.drawable.online_playback_seat_boy_def;
        }
    }

    /**
     * Loops frames 106 to 166 without end. Removing listeners first stops the first-run and tail
     * callbacks, including the one that hides the view, from acting on this loop.
     */
    public void play() {
        if (null != mLottieAnimationView) {
            try {
                mLottieAnimationView.removeAllAnimatorListeners();
                mLottieAnimationView.setMaxFrame(166);
                mLottieAnimationView.setMinFrame(106);
                mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                mLottieAnimationView.playAnimation();
            } catch (Exception e) {
                // The log entry reuses the handlerAfterAnimate sub-module and reports 166 as the
                // frame value.
                AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("handlerAfterAnimate")
                        .addObjContent("lottie 帧过大，帧数为" + 166 + "   Exception：" + e.toString()).log();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
