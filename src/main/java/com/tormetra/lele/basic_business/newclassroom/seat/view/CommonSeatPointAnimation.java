/*
 * Shows a one-shot point-award overlay: a Lottie animation loaded from assets, with a point number
 * and an optional tip text laid over it, after which the view removes itself from its parent.
 * showAnimation stores its arguments and starts the asynchronous load. When the composition
 * arrives, the text layers and text sizes are set up and playback starts. The animator listener
 * plays a sound for the current user, reveals the texts after 400 ms and detaches the view at the
 * end. Hiding or detaching cancels playback, and detaching also sets isDetached and releases the
 * Lottie view so late callbacks do nothing.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.TextDelegate;
import com.alibaba.android.arouter.utils.TextUtils;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class CommonSeatPointAnimation extends ConstraintLayout {

  private final static String TAG = "CommonSeatPointAnimation";

  private TALLottieAnimationView lottieAnimationViewOne;
  private TextView tvPointNum;
  private TextView tvPointTips;
  /**
   * Checked by the load callback and the end listener so neither touches the view once it has left
   * the window.
   */
  private boolean isDetached = false;// 是否调用了 onDetachedFromWindow

  private String myPointType;
  private int myPointNum = 0;

  public CommonSeatPointAnimation(Context context) {
    super(context);
    initView();
  }

  public CommonSeatPointAnimation(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CommonSeatPointAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Inflating with attachToRoot true returns this view itself, so the lookups below find the
    // children of the inflated layout.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.lele_view_seat_item_point_anim, this, true);
    lottieAnimationViewOne = view.findViewById(R.id.lottie_animation_one);
    lottieAnimationViewOne.setCacheComposition(false);
    tvPointNum = view.findViewById(R.id.tv_point_num);
    tvPointTips = view.findViewById(R.id.tv_point_tips);
  }

  public void showAnimation(String commonSeatPointAnimationType, int pointNum, boolean isUpStage, boolean isMe) {
    myPointType = commonSeatPointAnimationType;
    myPointNum = pointNum;
    showOnlyPointAnimation(pointNum, commonSeatPointAnimationType, isMe);
  }

  private void showOnlyPointAnimation(int point, final String commonSeatPointAnimationType, final boolean isMe) {
    aliyunLog(TAG, "commonSeatPointAnimationType=" + commonSeatPointAnimationType + "===pointNum===" + point + "==isMe==" + isMe);
    if (lottieAnimationViewOne == null) {
      return;
    }
    // Each call adds a new animator listener below, so cancelling and clearing first keeps a
    // repeated call from running the start and end handlers more than once.
    lottieAnimationViewOne.cancelAnimation();
    lottieAnimationViewOne.removeAllAnimatorListeners();
    lottieAnimationViewOne.setImageAssetsFolder("lele_lottie_people_seat_point/images");
    // The null cache key skips Lottie's composition cache, so the JSON is parsed again on every
    // call.
    LottieCompositionFactory.fromAsset(getContext(), "lele_lottie_people_seat_point/data.json", null).addListener(new LottieListener<LottieComposition>() {
      @Override
      public void onResult(LottieComposition result) {
        // Loading is asynchronous, and onDetachedFromWindow may have nulled the Lottie view in the
        // meantime.
        if (isDetached || lottieAnimationViewOne == null) {
          return;
        }
        // Every font family the composition names maps to the system sans-serif, so its text
        // layers need no bundled font files.
        lottieAnimationViewOne.setFontAssetDelegate(new FontAssetDelegate() {
          @Override
          public Typeface fetchFont(String fontFamily) {
            return Typeface.create("sans-serif", Typeface.NORMAL);
          }

          @Override
          public String getFontPath(String fontFamily) {
            return super.getFontPath(fontFamily);
          }
        });
        lottieAnimationViewOne.setComposition(result);
        // The text layers are replaced after setComposition and before playback, so the
        // placeholder text is never drawn.
        updateTextView(commonSeatPointAnimationType, point, isMe);
        lottieAnimationViewOne.playAnimation();
      }
    });
    lottieAnimationViewOne.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Removing itself from the parent on end makes each instance single-use.
        if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
          ((ViewGroup) getParent()).removeView(CommonSeatPointAnimation.this);
        }
      }

      @Override
      public void onAnimationStart(Animator animation) {
        if (isMe) {
          MediaPlayerHelper.get().play(getContext(), R.raw.lele_point);
        }
        // The number always appears 400 ms after start; the tip text appears only for the current
        // user.
        lottieAnimationViewOne.postDelayed(new Runnable() {
          @Override
          public void run() {
            tvPointTips.setVisibility(isMe ? VISIBLE : GONE);
            tvPointNum.setVisibility(VISIBLE);
          }
        }, 400);
      }
    });

  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Any change to INVISIBLE or GONE cancels running playback and forces the view to GONE.
    if (visibility != VISIBLE) {
      resetAnimation();
    }
  }

  private void updateTextView(String type, int pointNum, boolean isMe) {
    // Blanks the composition's two placeholder text layers so only the TextViews show the label
    // and number.
    TextDelegate textDelegate = new TextDelegate(lottieAnimationViewOne);
    textDelegate.setText("答对啦XX", "");
    textDelegate.setText("500", "");
    lottieAnimationViewOne.setTextDelegate(textDelegate);

    // Phones use a base width of 86; other devices use 118 for the current user and 84 for others.
    int bgWidth;
    if (AppGlobal.getInstance().isPhoneDevice()) {
      bgWidth = 86;
    } else {
      bgWidth = isMe ? 118 : 84;
    }
    float sizeUnit = LayerSizeAdapterUtil.getInstance().getRatioViewPx(bgWidth);
    // setTextSize takes sp, so the pixel sizes are converted: if the scaled width were 200 px, the
    // tip would get 20 px and the number 30 px.
    tvPointTips.setTextSize(DensityUtil.px2sp(getContext(), 0.100f * sizeUnit));
    tvPointNum.setTextSize(DensityUtil.px2sp(getContext(), 0.150f * sizeUnit));

    // Type "0" shows the fixed teacher-reward label; an empty type or the literal "null" keeps the
    // existing tip text; any other type is shown as is.
    if (isMe) {
      if ("0".equals(type)) {
        tvPointTips.setText("老师奖励");
      } else {
        if (TextUtils.isEmpty(type) || "null".equals(type)) {
        } else {
          tvPointTips.setText(type);
        }
      }
    }
    // Appending "" builds a String; passing the int alone would select setText(int), which treats
    // it as a resource id.
    tvPointNum.setText(pointNum + "");
  }

  private void resetAnimation() {
    if (lottieAnimationViewOne != null && lottieAnimationViewOne.isAnimating()) {
      lottieAnimationViewOne.cancelAnimation();
    }
    setVisibility(GONE);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // 释放一些动画资源
    resetAnimation();
    isDetached = true;
    if (lottieAnimationViewOne != null) {
      lottieAnimationViewOne.releaseLottieBitmap();
      // A null field also makes later showOnlyPointAnimation calls return early.
      lottieAnimationViewOne = null;
    }
  }

  private void aliyunLog(String tag, String tips) {
    final AliyunLogModel logModel = new AliyunLogModel();
    // mainModule is always this class's TAG; the caller's tag goes into subModule.
    logModel.mainModule = TAG;
    logModel.subModule = tag;
    logModel.content = tips;
    AliyunLogManager.log(logModel);
  }


}
