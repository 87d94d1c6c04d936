/*
 * An overlay that plays one Lottie animation chosen by LottieType, then hides itself and reports
 * back. The constructor inflates a layout into this view and keeps its LottieParentView. start
 * makes the overlay visible, clears earlier animations, sets the background, picks an asset pair
 * and hands a new animation view to the parent to play. When the animation ends, a listener clears
 * the parent, sets this view to GONE and calls the optional callback.
 */
package com.garrora.xol.newclass.interact.question.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public class QuestionLottieView extends FrameLayout {

    /**
     * Each constant maps to one JSON file and image folder pair in start. The four cases cover
     * every constant, so the default branch is taken only for a constant added later.
     */
    public enum LottieType {
        CHALLENGE_MANY_START,//挑战多问
        ONLINE_TEST,
        EXAM_START,
        EXAM_END
    }

    /**
     * Called once the animation has ended and the overlay has been hidden.
     */
    public interface CallBack {
        void animationStop();
    }

    private Context mContext;
    /**
     * The container that holds and plays the animation views built in start.
     */
    private LottieParentView mParentView;

    public QuestionLottieView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionLottieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionLottieView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater ll = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this view itself, so the lookup searches
        // the children just inflated.
        View view = ll.inflate(R.layout.online_xolsc_business_view_challenge_start, this, true);
        mParentView = view.findViewById(R.id.parentView);
    }

    public void start(LottieType lottieType, CallBack callBack) {
        setVisibility(View.VISIBLE);
        // Clears any animation left from an earlier start call, so only the new one is shown.
        mParentView.removeAllSubViews();

        String lottieFileName = "";
        String lottieImageAssetsFolder = "";

        // The solid color goes on the container's parent. For CHALLENGE_MANY_START it is then
        // replaced by a drawable background.
        if (mParentView.getParent() != null) {
            ((View) mParentView.getParent()).setBackgroundColor(Color.parseColor("#3D405A"));
        }

        // A null lottieType throws NullPointerException here, because a switch on an enum
        // dereferences it.
        switch (lottieType) {
            case ONLINE_TEST:
                lottieFileName = "online_lottie_json/question_online_test.json";
                lottieImageAssetsFolder = "online_lottie_images/question_online_test";
                break;
            case EXAM_START:
                lottieFileName = "online_lottie_json/question_exam_start.json";
                lottieImageAssetsFolder = "online_lottie_images/question_exam_start";
                break;
            case EXAM_END:
                lottieFileName = "online_lottie_json/question_exam_end.json";
                lottieImageAssetsFolder = "online_lottie_images/question_exam_end";
                break;
            case CHALLENGE_MANY_START:
                if (mParentView.getParent() != null) {
                    ((View) mParentView.getParent()).setBackgroundResource(R.drawable.online_image_question_challenge_many_lottie_bg);
                }
                lottieFileName = "online_lottie_json/question_challenge_many.json";
                lottieImageAssetsFolder = "online_lottie_images/question_challenge_many";
                break;
            default:
                lottieFileName = "online_lottie_json/challenge_start.json";
                lottieImageAssetsFolder = "online_lottie_images/challenge_start";
                break;
        }
        // Both paths are relative names, and they are passed to the builder as-is.
        TALLottieAnimationView lottieView = LottieParentView.SubViewBuilder.create(mContext)
                .setLottieImageAssetsFolder(lottieImageAssetsFolder)
                .setLottieFileName(lottieFileName)
                .build();
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent is cleared before hiding, so a later start begins from an empty
                // container.
                super.onAnimationEnd(animation);
                mParentView.removeAllSubViews();
                setVisibility(GONE);
                // A null callback is accepted; the overlay still hides itself.
                if (callBack != null) {
                    callBack.animationStop();
                }
            }
        });
        // The parent adds the new view and starts playback. The end listener above then drives the
        // cleanup.
        mParentView.addAndPlay(lottieView);
    }
}
