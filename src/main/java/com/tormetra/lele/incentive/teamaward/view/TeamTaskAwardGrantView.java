/*
 * Plays a box-opening Lottie animation in up to three segments, one per box, showing up to six
 * award pictures and six award captions. setData writes each award's caption into textViewMap
 * under a slot index and starts one Glide load per award. Each load that succeeds or fails stores
 * a bitmap in imageBitmapMap and raises indexNum. Once indexNum reaches the expected count,
 * loadOpenBoxLottie parses the asset, puts pictures into image_0..image_5 and captions into
 * image_6..image_11, and starts segment 1. Each segment's end listener starts the next one, and
 * the registered listener hears of the end 300 ms after the last segment, or after the first
 * segment with no box behind it.
 */
package com.tormetra.lele.incentive.teamaward.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LeleIncentiveTeamTaskAwardGrantViewBinding;
import com.tormetra.lele.incentive.teamaward.model.TeamSettlementOpenBoxData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 展示动画弹框
 * <p>
 * 实现逻辑：先通过data获取数据，执行loadImageByUrl，循环利用glide加载网络图片，
 * 并且将图片放入imageBitmapMap，用于后续修改帧中的图片数据。加载失败时放入透明图，以保证位置匹配。
 * 全部图片加载完成后执行loadOpenBoxLottie方法加载动画
 * <p>
 * 同时修改获奖的TextView内容，存入textViewMap，此时修改TextView时，如果没有数据，使用占位文案，
 * 以确保后期奖品数据能匹配到正确的位置；
 * 最后执行playLottie方法分段播放动画
 */
public class TeamTaskAwardGrantView extends ConstraintLayout {

    private static final String TAG = "TeamTaskAwardGrantView";

    private LeleIncentiveTeamTaskAwardGrantViewBinding binding;

    /*view alpha 动画*/
    private ObjectAnimator alphaAnimator;

    /**
     * 开箱音效资源
     */
    private int lele_incentive_open_box = -1;

    public TeamTaskAwardGrantView(Context context) {
        this(context, null);
    }

    public TeamTaskAwardGrantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView inflates the layout once per instance.
     */
    public TeamTaskAwardGrantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and sets a two-stop gradient title. Phones get a 12dp
     * title and a background set through ImageManager with the argument 4; other devices set the
     * drawable directly.
     */
    private void initView() {
        binding = LeleIncentiveTeamTaskAwardGrantViewBinding.inflate(
                LayoutInflater.from(getContext()), this, true
        );
        if (AppGlobal.getInstance().isPhoneDevice()) {
            binding.tvTaskAwardGrant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            ImageManager.getInstance(getContext()).setCompressSampleImageView(
                    binding.imgBg, R.drawable.lele_team_task_award_grant_bg, 4
            );
        } else {
            binding.imgBg.setImageResource(R.drawable.lele_team_task_award_grant_bg);
        }
        String title = getContext().getString(R.string.lele_incentive_team_task_award_grant_title);
        binding.tvTaskAwardGrant.setGradientColor(new int[]{Color.parseColor("#FF9543"), Color.parseColor("#FFE959")});
        binding.tvTaskAwardGrant.setText(title);
    }

    /**
     * 设置弹框文案
     *
     * @param index 1、2：对应第一、二段动画，其余：第三段动画
     */
    public void setTextData(final int index) {
        /*开始动画时恢复标题*/
        binding.tvTaskAwardGrant.setText(getContext().getString(R.string.lele_incentive_team_task_award_grant_title));
        // The title is reset to the default at once and replaced after 1000 ms. Index 1 and 2 pick
        // their own strings; any other value, such as 3, picks the third.
        binding.tvTaskAwardGrant.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index == 1) {
                    binding.tvTaskAwardGrant.setText(getContext().getString(R.string.lele_incentive_team_task_award_grant_title_one));
                } else if (index == 2) {
                    binding.tvTaskAwardGrant.setText(getContext().getString(R.string.lele_incentive_team_task_award_grant_title_two));
                } else {
                    binding.tvTaskAwardGrant.setText(getContext().getString(R.string.lele_incentive_team_task_award_grant_title_three));
                }
            }
        }, 1000);
    }

    /**
     * 加载图片道相应位置
     */
    private HashMap<Integer, Bitmap> imageBitmapMap = new HashMap<>();
    /**
     * 加载奖品文案道相应位置
     */
    private HashMap<Integer, String> textViewMap = new HashMap<>();
    /**
     * 已加载完成的图片数量
     */
    private int indexNum = 0;

    /**
     * 加载开箱动画并开始播放
     */
    private void loadOpenBoxLottie() {
        // Cancelling and dropping the listeners of any earlier run stops an old end callback from
        // calling playLottie once the new composition is in place.
        binding.openBoxLottie.cancelAnimation();
        binding.openBoxLottie.removeAllAnimatorListeners();
        binding.openBoxLottie.setCacheComposition(false);
        binding.openBoxLottie.setImageAssetsFolder("lele_open_box/images");
        // A null cache key makes the factory parse data.json on every call instead of reusing a
        // cached composition.
        LottieCompositionFactory.fromAsset(
                getContext(),
                "lele_open_box/data.json",
                null
        ).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                // Every font family named by the animation's text layers is drawn with the system
                // sans-serif normal typeface.
                binding.openBoxLottie.setFontAssetDelegate(new FontAssetDelegate() {
                    @Override
                    public Typeface fetchFont(String fontFamily) {
                        return Typeface.create("sans-serif", Typeface.NORMAL);
                    }

                    @Override
                    public String getFontPath(String fontFamily) {
                        return super.getFontPath(fontFamily);
                    }
                });
                // The composition is set first so that the updateBitmap calls below have image ids
                // to replace. Captions and pictures must both be in place before segment 1 starts.
                binding.openBoxLottie.setComposition(result);
                updateTextView();
                updateBitmap();
                playLottie(1);
            }
        });
    }

    /**
     * 更新图片
     */
    private void updateBitmap() {
        // Slot n of imageBitmapMap goes to Lottie image id image_n. A slot that was never filled
        // passes null.
        binding.openBoxLottie.updateBitmap("image_0", getBitmap(0));
        binding.openBoxLottie.updateBitmap("image_1", getBitmap(1));
        binding.openBoxLottie.updateBitmap("image_2", getBitmap(2));
        binding.openBoxLottie.updateBitmap("image_3", getBitmap(3));
        binding.openBoxLottie.updateBitmap("image_4", getBitmap(4));
        binding.openBoxLottie.updateBitmap("image_5", getBitmap(5));
    }

    /**
     * 获取相应图片
     *
     * @param index
     * @return
     */
    private Bitmap getBitmap(int index) {
        // Returns the stored bitmap scaled to 450x450 without filtering. For a slot that was never
        // filled, such as the unused second slot of a one-image box, it returns null.
        if (imageBitmapMap.containsKey(index) && imageBitmapMap.get(index) != null) {
            return Bitmap.createScaledBitmap(imageBitmapMap.get(index), 450, 450, false);
        }
        LogUtil.i(TAG, "getBitmap: " + index + " 不存在");
        return null;
    }

    /**
     * 更新文案
     */
    public void updateTextView() {
        // Each caption is drawn into a 133x44 bitmap, and slot n goes to image_(n+6). Slots with
        // no caption get the placeholder text from getGrantText.
        binding.openBoxLottie.updateBitmap("image_6", textToBitmap(getGrantText(0)));
        binding.openBoxLottie.updateBitmap("image_7", textToBitmap(getGrantText(1)));
        binding.openBoxLottie.updateBitmap("image_8", textToBitmap(getGrantText(2)));
        binding.openBoxLottie.updateBitmap("image_9", textToBitmap(getGrantText(3)));
        binding.openBoxLottie.updateBitmap("image_10", textToBitmap(getGrantText(4)));
        binding.openBoxLottie.updateBitmap("image_11", textToBitmap(getGrantText(5)));
    }

    /**
     * 获取文字s数据
     *
     * @param index
     * @return
     */
    private String getGrantText(int index) {
        // A missing slot falls back to a fixed placeholder word, so every caption image still gets
        // text.
        if (textViewMap.containsKey(index)) {
            return textViewMap.get(index);
        }
        return "装扮";
    }

    /**
     * Plays one segment. Index 1, 2 or 3 picks the sound and the frame range, and the end listener
     * chains 1 to 2 to 3 before reporting the end.
     */
    private void playLottie(final int index) {
        /*播放本地音效*/
        if (index == 1) {
            lele_incentive_open_box = R.raw.lele_incentive_open_box_one;
        } else if (index == 2) {
            lele_incentive_open_box = R.raw.lele_incentive_open_box_two;
        } else if (index == 3) {
            lele_incentive_open_box = R.raw.lele_incentive_open_box_three;
        }
        // The sound starts before the bound check below, so a segment that is skipped still starts
        // its sound, and that branch then releases it.
        MediaPlayUtil.getInstance().playMedia(getContext(), lele_incentive_open_box);
        // The previous segment is stopped and its listener removed before a new listener is
        // attached, so only one listener drives the chain at any time.
        binding.openBoxLottie.cancelAnimation();
        binding.openBoxLottie.removeAllAnimatorListeners();
        /*超出当前数量就不进入播放*/
        if (index > myDataList.size()) {
            postAwardGrantLottieEnd();
            MediaPlayUtil.getInstance().releasePlayer(lele_incentive_open_box);
            return;
        }
        if (index == 1) {
            // Slot 1 is filled only when box 1 has two or more images, because setData skips slot
            // 1 for a box with one image.
            if (imageBitmapMap.containsKey(1)) {
                /*该段有第二张奖品图时播放双图帧段，否则播放单图帧段*/
                binding.openBoxLottie.setMinAndMaxFrame(0, 82);
            } else {
                binding.openBoxLottie.setMinAndMaxFrame(240, 322);
            }

        } else if (index == 2) {
            // Slots 3 and 5 test boxes 2 and 3 the same way, which holds while every earlier box
            // filled exactly two slots.
            if (imageBitmapMap.containsKey(3)) {
                binding.openBoxLottie.setMinAndMaxFrame(83, 156);
            } else {
                binding.openBoxLottie.setMinAndMaxFrame(323, 396);
            }
        } else {
            // Only the third segment fades the background in, from 0 to 1 over 1000 ms.
            updateViewAlpha();
            if (imageBitmapMap.containsKey(5)) {
                binding.openBoxLottie.setMinAndMaxFrame(157, 240);
            } else {
                binding.openBoxLottie.setMinAndMaxFrame(397, 473);
            }
        }
        // On start, the segment's title is scheduled. On end, the next segment starts, so segments
        // play strictly in the order 1, 2, 3.
        binding.openBoxLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setTextData(index);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (index == 1) {
                    playLottie(2);
                } else if (index == 2) {
                    playLottie(3);
                } else {
                    //通知外层动画结束
                    postAwardGrantLottieEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        binding.openBoxLottie.playAnimation();
    }

    /**
     * Only this one listener is kept. With none registered, the end is never reported.
     */
    private TeamTaskAwardGrantLottieViewListener teamTaskAwardGrantLottieViewListener;

    /**
     * 延迟回调动画结束
     */
    private void postAwardGrantLottieEnd() {
        if (teamTaskAwardGrantLottieViewListener != null) {
            // The report waits 300 ms on the animation view's message queue.
            binding.openBoxLottie.postDelayed(new Runnable() {
                @Override
                public void run() {
                    teamTaskAwardGrantLottieViewListener.awardGrantLottieEnd();
                }
            }, 300);
        }
    }

    /**
     * Holds the boxes from the last setData call. Its size caps how many segments playLottie will
     * play.
     */
    private List<TeamSettlementOpenBoxData> myDataList;

    /**
     * @param currentBoxData 数据集
     * @param boxAwardNum    包含多少个图片
     */
    public void setData(final List<TeamSettlementOpenBoxData> currentBoxData, int boxAwardNum) {
        // indexNum restarts at zero, but imageBitmapMap and textViewMap keep earlier entries
        // unless this call overwrites the same slots.
        myDataList = currentBoxData;
        indexNum = 0;
        // Slots are handed out in order, and a box with one image uses up two of them. With boxes
        // of 1 and 2 images, the slots used are 0, then 2 and 3, and slot 1 stays empty.
        int dataIndex = 0;
        for (int boxDataIndex = 0; boxDataIndex < currentBoxData.size(); boxDataIndex++) {
            for (int underIndex = 0; underIndex < currentBoxData.get(boxDataIndex).imgList.size(); underIndex++){
                LogUtil.i(TAG, "TeamPraiseReceiveBoxData: " + GsonUtils.toJsonWithSerializeNulls(myDataList.get(boxDataIndex).imgList.get(underIndex)));
                // The caption is the award name, then X, then the count; name Hat with num 2 gives
                // HatX2.
                textViewMap.put(dataIndex, myDataList.get(boxDataIndex).imgList.get(underIndex).awardName + "X" + myDataList.get(boxDataIndex).imgList.get(underIndex).num);
                // Every load receives boxAwardNum as the number of finished loads it takes before
                // the animation is loaded.
                loadImageByUrl(myDataList.get(boxDataIndex).imgList.get(underIndex).awardUrl, dataIndex, boxAwardNum);
                dataIndex ++;
                if (currentBoxData.get(boxDataIndex).imgList.size() == 1){
                    dataIndex ++;
                }
            }
        }

    }

    /**
     * 通过URL加载图片
     *
     * @param front    图片地址
     * @param index    加载的图片位置
     * @param indexMax 加载图片的上限
     */
    private void loadImageByUrl(String front, final int index, final int indexMax) {
        // Glide delivers the result asynchronously. A success stores the bitmap and a failure
        // stores the shared transparent one, and both count toward indexMax.
        Glide.with(getContext()).asBitmap()
                .load(front)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        indexNum++;
                        imageBitmapMap.put(index, resource);
                        // With indexMax 3, the third callback to finish triggers
                        // loadOpenBoxLottie, whatever the order. Because the test is >=, any
                        // callback after that triggers it again.
                        if (indexNum >= indexMax) {
                            loadOpenBoxLottie();
                        }
                    }

                    // Left empty, so a cleared load keeps its bitmap in imageBitmapMap.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        indexNum++;
                        imageBitmapMap.put(index, getTransparentBitmap());
                        if (indexNum >= indexMax) {
                            loadOpenBoxLottie();
                        }
                    }
                });
    }

    /**
     * 透明图
     */
    private Bitmap transparentBitmap;

    /**
     * 生成透明图
     *
     * @return
     */
    private Bitmap getTransparentBitmap() {
        // Created once, at the same 450 size getBitmap scales to, and shared by every failed slot
        // until onDetachedFromWindow recycles it; a later call builds a new one.
        if (null != transparentBitmap) {
            return transparentBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        transparentBitmap = bitmap;
        return transparentBitmap;
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void addTeamTaskAwardGrantLottieViewListener(TeamTaskAwardGrantLottieViewListener listener) {
        this.teamTaskAwardGrantLottieViewListener = listener;
    }

    /**
     * Called 300 ms after the final segment ends, or after a segment is skipped because no box is
     * left for it.
     */
    public interface TeamTaskAwardGrantLottieViewListener {

        void awardGrantLottieEnd();
    }

    /**
     * view 透明度变化
     */
    private void updateViewAlpha() {
        // A fade still running is cancelled first, so two animators never drive the alpha of imgBg
        // at once.
        if (alphaAnimator != null && alphaAnimator.isStarted()) {
            alphaAnimator.cancel();
        }
        binding.imgBg.setVisibility(VISIBLE);
        alphaAnimator = ObjectAnimator.ofFloat(binding.imgBg, "alpha", 0f, 1f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the fade and the sound, empties both maps, recycles the shared transparent bitmap
        // and has the Lottie view release its bitmaps.
        super.onDetachedFromWindow();
        LogUtil.i(TAG, "onDetachedFromWindow is called~~~~~ ");
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        MediaPlayUtil.getInstance().releasePlayer(lele_incentive_open_box);
        if (imageBitmapMap != null && imageBitmapMap.size() > 0){
            imageBitmapMap.clear();
        }
        if (textViewMap != null && textViewMap.size() > 0){
            textViewMap.clear();
        }
        if (transparentBitmap != null) {
            transparentBitmap.recycle();
            transparentBitmap = null;
        }
        binding.openBoxLottie.releaseLottieBitmap(true);
    }

    /**
     * 将文字转换为图片
     *
     * @param content
     * @return
     */
    public Bitmap textToBitmap(String content) {
        // The base size is 20dp on phones and 24dp elsewhere; the overload then fits the text into
        // a 133x44 bitmap.
        float textSize = AppGlobal.getInstance().isPhoneDevice()
                ? DensityUtil.dip2px(getContext(), 20)
                : DensityUtil.dip2px(getContext(), 24);
        LogUtil.i(TAG, "textToBitmap: " + content);
        return textToBitmap(content, textSize, 133, 44);
    }

    /**
     * Draws str in one color on a transparent bitmap of the given size, scaling the text size so
     * its measured bounds fit the box.
     */
    public Bitmap textToBitmap(String str, float textSize, int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setSubpixelText(true);
        p.setStyle(Paint.Style.FILL);
        p.setColor(getContext().getColor(com.tormetra.lele.common_ui.R.color.lele_c_FFF76E));
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(textSize);
        // 自适应宽高
        Rect bounds = new Rect();
        p.getTextBounds(str, 0, str.length(), bounds);
        // The tighter axis sets the scale. Bounds of 266x22 in a 133x44 box give 0.5 and 2, so the
        // text size is halved.
        float widthScale = width / (float) bounds.width();
        float heightScale = height / (float) bounds.height();
        float scale = Math.min(widthScale, heightScale);
        p.setTextSize(scale * textSize);
        p.getTextBounds(str, 0, str.length(), bounds);
        // Text starts at x 0 with left alignment. Subtracting half of descent plus ascent from
        // height/2 centers the glyphs vertically.
        canvas.drawText(str, 0, height / 2f - (p.descent() + p.ascent()) / 2, p);

        return bitmap;
    }
}
