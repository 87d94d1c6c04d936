/*
 * Plays a one-shot challenge start animation, hides itself and then reports the end through
 * CallBack. start() takes one of two paths. On low-function devices, on phones, or when Lottie is
 * switched off globally, it shows a static compressed drawable for mAnimTime milliseconds.
 * Otherwise it plays a sound, builds a Lottie subview from the asset JSON and image folder that
 * lottieType selects, and plays it inside mParentView. setLottieType must be called before start()
 * for the choice to take effect.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.functionlist.FunctionListManager;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public class ChallengeLottieView extends FrameLayout {

    private Context mContext;
    private LottieParentView mParentView;
    private ImageView mStartImageView;
    /**
     * Milliseconds the static image stays on screen; only the image path reads it, because the
     * Lottie path finishes when the animation itself ends.
     */
    protected long mAnimTime = 3000;
    /**
     * Type 0 selects the single exam assets and type 1 the "many" assets. Any other value falls
     * back to the type 0 Lottie files, with no sound, or to the pad drawable on the image path.
     */
    private int lottieType = 0;

    public ChallengeLottieView(@NonNull Context context) {
        this(context, null);
    }

    public ChallengeLottieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeLottieView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setLottieType(int type){
        lottieType = type;
    }

    private void initView(Context context) {
        mContext = context;
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // children just inflated into it.
        View mView = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_view_exam_start, this, true);
        mParentView = mView.findViewById(R.id.parentView);
        mStartImageView = mView.findViewById(R.id.start_image_view);
    }

    public void start(CallBack callBack) {
        setVisibility(View.VISIBLE);
        // Any one of these three conditions is enough to skip Lottie and use the static image.
        if (FunctionListManager.isLow(InteractEventType.QUESTION_CHALLENGE.getType()) || AppGlobal.getInstance().isSuperLottieDown() || AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            mStartImageView.setVisibility(View.VISIBLE);
            mParentView.setVisibility(View.GONE);
            int resDrawable = R.drawable.online_image_question_challenge_start_pad;
            if(lottieType == 0) {
                resDrawable = R.drawable.online_image_question_challenge_start_pad;
                // Type 0 switches to the phone image when isPhoneDevice reports a phone. The pad
                // image stays for tablets that reach this path through the low-function or
                // Lottie-off checks.
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    resDrawable = R.drawable.online_image_question_challenge_start_phone;
                }
            }else if(lottieType == 1){
                resDrawable = R.drawable.online_image_question_challenge_many_start;
            }
            ImageManager.getInstance(getContext()).setCompressBitmap(mStartImageView, resDrawable,1);
            // Cleanup sits inside the callback null-check, so with a null callback the view and
            // its image stay visible after the delay.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        setVisibility(View.GONE);
                        mStartImageView.setVisibility(View.GONE);
                        // Dropping the bitmap releases the view's reference to the decoded image
                        // once it is hidden.
                        mStartImageView.setImageBitmap(null);
                        callBack.animationStop();
                    }
                }
            }, mAnimTime);
        } else {
            // Clearing earlier subviews first keeps a repeated start() from stacking animations in
            // the container.
            mParentView.removeAllSubViews();
            mParentView.setVisibility(View.VISIBLE);
            mStartImageView.setVisibility(View.GONE);
            String fileName;
            String lottieRootPath;
            if(lottieType == 0) {
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.online_xolsc_exam_start);
                fileName = "exam/data.json";
                lottieRootPath = "exam/images";
            }else if(lottieType == 1) {
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.challenge_many_audio);
                // Type 1 also paints a background on the container that holds mParentView; nothing
                // here resets it afterwards.
                if (mParentView.getParent() != null) {
                    ((View) mParentView.getParent()).setBackgroundResource(R.drawable.online_image_question_challenge_many_lottie_bg);
                }
                fileName = "online_lottie_json/question_challenge_many.json";
                lottieRootPath = "online_lottie_images/question_challenge_many";
            }else{
                fileName = "exam/data.json";
                lottieRootPath = "exam/images";
            }
            TALLottieAnimationView lottieAnimationView = LottieParentView.SubViewBuilder.create(mContext)
                    .setLottieImageAssetsFolder(lottieRootPath)
                    .setLottieFileName(fileName).build();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    super.onAnimationEnd(animation);
                    // The subview is removed and the view hidden before the callback runs, so the
                    // callback sees the view already gone.
                    mParentView.removeAllSubViews();
                    setVisibility(View.GONE);
                    if (callBack != null) {
                        callBack.animationStop();
                    }
                }
            });
            mParentView.addAndPlay(lottieAnimationView);
        }

    }

    public interface CallBack {
        void animationStop();
    }
}
