/*
 * Shows one card with a back face and an initially hidden front face inside a layout a subclass
 * supplies. startFlipAnim turns the back away while turning the front in, then reports the end
 * through AnimListener. setCardImgBg loads the front image from a URL.
 */
package com.garrora.xol.newclass.interact.epointcard.view.subview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.img.ImageManager;

/**
 * 描述:四个卡片的Item
 */
public abstract class AbsPointCardView extends FrameLayout {
    protected ImageView mCardViewFont;
    protected ImageView mCardViewBack;
    protected View mLightView;
    public AbsPointCardView(Context context) {
        super(context);
        init();
    }

    public AbsPointCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsPointCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so getLayoutRes runs before subclass fields are set. The
     * front starts INVISIBLE, so only the back shows until a flip.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);

        mCardViewFont = rootView.findViewById(R.id.online_card_view_front);
        mCardViewBack = rootView.findViewById(R.id.online_card_view_back);

        mLightView = rootView.findViewById(R.id.online_epointcard_light);

        mCardViewFont.setVisibility(INVISIBLE);
    }

    protected abstract int getLayoutRes();

    public void startFlipAnim(AnimListener animListener) {
        // The front's alpha starts at 0 in the set, so making it visible first still gives a
        // fade-in. The back turns 0 to 180 degrees about Y and fades out, while the front turns
        // -180 to 0 and fades in, all together over 1000ms.
        mCardViewFont.setVisibility(VISIBLE);
        AnimatorSet lamAnim = new AnimatorSet();
        ObjectAnimator trRotationY1 = ObjectAnimator.ofFloat(mCardViewBack, "rotationY", 0, 180);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mCardViewBack, "alpha", 1, 0);
        ObjectAnimator trRotationY2 = ObjectAnimator.ofFloat(mCardViewFont, "rotationY", -180, 0);
        ObjectAnimator alpha22 = ObjectAnimator.ofFloat(mCardViewFont, "alpha", 0, 1);
        lamAnim.playTogether(trRotationY1, alpha1, trRotationY2, alpha22);
        lamAnim.setDuration(1000).start();
        lamAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The caller's listener runs only after the whole set has ended.
                animListener.onAnimationEnd();
            }
        });
    }

    public interface AnimListener {
        void onAnimationEnd();
    }

    public void setCardImgBg(String cardImgUrl, int defImgRes) {
        // An empty or null URL leaves the current front image unchanged instead of loading the
        // default.
        if (null == mCardViewFont || TextUtils.isEmpty(cardImgUrl)) {
            return;
        }
        ImageManager.getInstance(getContext()).showImage(mCardViewFont, cardImgUrl, defImgRes);
    }
}
