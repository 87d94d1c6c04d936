/*
 * Shows the result of a PK round as a Lottie animation whose avatar, name and score images are
 * replaced at run time. showPkResult stores the rival details and the two counts, then
 * dealServerPlan picks the rival-win or own-win animation file, loads our avatar and then the
 * rival's with Glide, draws names and scores into small bitmaps in the shared scaledBitmap array,
 * and hands off to updateLottie. updateLottie loads the composition, swaps six image assets and
 * adds the finished view to one of the Lottie parents. Each asynchronous step compares a captured
 * mShowGeneration with the current one, so clearAndCloseView, which increments it, makes results
 * from a closed show be dropped.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.PkResult;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

/**
 * 描述：PK结果
 */
public class PKModelResultView extends FrameLayout {

    public static final String TAG = "PKModelResultView";

    /**
     * Root of the inflated result layout; every child view is looked up inside it.
     */
    private View mPkResultView;

    private LottieParentView mAnimationViewWinIn;
    private LottieParentView mAnimationViewWinOut;
    private LottieParentView mAnimationViewWinSuihuaMyWin;
    private LottieParentView mAnimationViewWinSuihuaRivalWin;
    private LottieParentView mAnimationViewComeOnIn;
    private LottieParentView mAnimationViewComeOnOut;
    /**
     * Shared between the Glide callbacks and updateLottie: slot 0 is our avatar, 1 the rival's
     * avatar, 2 our name, 3 the rival's name, and 4 and 5 the two score labels, whose order
     * depends on who won.
     */
    private Bitmap[] scaledBitmap = new Bitmap[6];

    private ImageView ivMyselfHeadIcon;
    private ImageView ivRivalHeadIcon;
    private TextView tvMyName;
    private TextView tvRivalName;
    private TextView tvMyCorrectNum;
    private TextView tvRivalCorrectNum;
    /**
     * Rival name and avatar URL survive between calls, because showPkResult only overwrites them
     * when given a non-empty string.
     */
    private String pkRivalName;
    private String pkAvatar;
    private String pkMyNum;
    private String pkRivalNum;
    private QuestionBean mQuestionBean;
    /**
     * Counter for the current show; async callbacks capture it and do nothing if it has moved on.
     * Only equality is tested, so wrapping on overflow still works.
     */
    private int mShowGeneration;

    public PKModelResultView(@NonNull Context context) {
        this(context, null);
    }

    public PKModelResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context mContext;

    /**
     * The other two constructors chain here, so the layout is inflated and bound exactly once
     * whichever one the framework calls.
     */
    public PKModelResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflated with no parent and then added, so the child gets FrameLayout's default
        // match_parent size rather than layout params from its root element.
        mPkResultView = View.inflate(getContext(), R.layout.online_xolsc_business_view_question_game_pk_result, null);
        addView(mPkResultView);
        intView();

    }

    private void intView() {
        ivMyselfHeadIcon = mPkResultView.findViewById(R.id.iv_my_head_icon);
        ivRivalHeadIcon = mPkResultView.findViewById(R.id.iv_rival_head_icon);
        tvMyCorrectNum = mPkResultView.findViewById(R.id.tv_my_correct_num);
        tvRivalCorrectNum = mPkResultView.findViewById(R.id.tv_rival_correct_num);
        mAnimationViewWinIn = mPkResultView.findViewById(R.id.animation_view_pk_result_win_in);
        mAnimationViewWinOut = mPkResultView.findViewById(R.id.animation_view_pk_result_win_out);
        mAnimationViewWinSuihuaMyWin = mPkResultView.findViewById(R.id.animation_view_pk_result_win_suihua_my);
        mAnimationViewWinSuihuaRivalWin = mPkResultView.findViewById(R.id.animation_view_pk_result_win_suihua_rival);
        mAnimationViewComeOnIn = mPkResultView.findViewById(R.id.animation_view_pk_result_comeOn_in);
        mAnimationViewComeOnOut = mPkResultView.findViewById(R.id.animation_view_pk_result_comeOn_out);
        tvMyName = mPkResultView.findViewById(R.id.tv_my_name);
        tvRivalName = mPkResultView.findViewById(R.id.tv_rival_name);
    }

    /**
     * Empty strings for rivalAvatar or rivalName keep the values from an earlier call, while null
     * is stored as given. The counts are kept as strings because they are only ever concatenated
     * into label text.
     */
    public void showPkResult(PkResult pkResult, int myselfAnswerRight, int rivalAnswerRight, String rivalAvatar, String rivalName, QuestionBean questionBean) {
        if (!"".equals(rivalAvatar)) {
            pkAvatar = rivalAvatar;
        }
        if (!"".equals(rivalName)) {
            pkRivalName = rivalName;
        }
        mQuestionBean = questionBean;
        pkMyNum = String.valueOf(myselfAnswerRight);
        pkRivalNum = String.valueOf(rivalAnswerRight);
        dealServerPlan(pkResult);
    }


    /**
     * Any result other than RivalWin, including null, takes the own-win branch. Both branches
     * capture the generation up front so that every nested callback checks against the show that
     * started it.
     */
    private void dealServerPlan(PkResult pkResult) {
        String defaultImgUrl = "https://static.example/images/default.png";
        final int generation = mShowGeneration;

        if (pkResult == PkResult.RivalWin) {
            LogUtil.e(TAG, () -> "dealServerPlan: 对手胜利");
            mAnimationViewWinSuihuaMyWin.setVisibility(GONE);
            mAnimationViewWinSuihuaRivalWin.setVisibility(VISIBLE);
            // A fresh animation view is built for each show; stopAnimator later removes it from
            // whichever parent updateLottie adds it to.
            TALLottieAnimationView tempView = LottieParentView.SubViewBuilder.create(mContext)
                    .setLottieImageAssetsFolder("online_lottie_images/pk_new_win")
                    .setLottieFileName("online_lottie_json/pk_new_win_R.json")
                    .build();
            String imgUrl = AppGlobal.getInstance().getUserInfo().avatar;

            // An empty or null avatar falls back to the default image URL, so the first load
            // always has something to fetch.
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = defaultImgUrl;
            }

            // The two avatar loads are nested, so the animation is only built after our avatar and
            // then the rival's avatar have both arrived. If either load fails, a blank bitmap takes
            // the avatar's place so the animation is still shown.
            Glide.with(getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A show closed while this load was in flight is ignored here, so a
                            // late bitmap cannot be written into a newer show's slots.
                            if (generation != mShowGeneration) {
                                return;
                            }
                            scaledBitmap[0] = resource;
                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(pkAvatar)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            if (generation != mShowGeneration) {
                                                return;
                                            }
                                            scaledBitmap[1] = resource;
                                            // Names longer than four characters are cut to the
                                            // first four, for example "ABCDEF" becomes "ABCD";
                                            // four characters at text size 20 take roughly 80
                                            // pixels, within the 96-pixel label width.
                                            String substring = AppGlobal.getInstance().getUserInfo().userName.length() > 4 ?
                                                    AppGlobal.getInstance().getUserInfo().userName.substring(0, 4) :
                                                    AppGlobal.getInstance().getUserInfo().userName;
                                            String substring1 = pkRivalName.length() > 4 ?
                                                    pkRivalName.substring(0, 4) : pkRivalName;
                                            scaledBitmap[2] = getBitmapFont(substring, 96, 20);
                                            scaledBitmap[3] = getBitmapFont(substring1, 96, 20);
                                            // Voice questions show a total score and other
                                            // question types a count of correct answers, for
                                            // example pkMyNum "3" gives "答对3道". In this branch
                                            // slot 4 holds our label and slot 5 the rival's.
                                            if (mQuestionBean.questionType == QuestionBean.QuestionType.VOICEQUES) {
                                                scaledBitmap[4] = getBitmapFont("总分" + pkMyNum + "分", 96, 40);
                                                scaledBitmap[5] = getBitmapFont("总分" + pkRivalNum + "分", 96, 40);
                                            } else {
                                                scaledBitmap[4] = getBitmapFont("答对" + pkMyNum + "道", 96, 40);
                                                scaledBitmap[5] = getBitmapFont("答对" + pkRivalNum + "道", 96, 40);
                                            }
                                            updateLottie(tempView, pkResult, "online_lottie_json/pk_new_win_R.json");
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // The 1x1 transparent bitmap goes through
                                            // onResourceReady, so the generation check and the
                                            // rest of the setup still run; updateLottie later
                                            // stretches it to the avatar size.
                                            onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                                        }
                                    });
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                        }
                    });

        } else {
            // Own-win branch; it mirrors the rival-win branch except for the animation file, the
            // visible parent and the order of the score labels.
            LogUtil.e(TAG, () -> "dealServerPlan: 我方胜利");
            mAnimationViewWinSuihuaMyWin.setVisibility(VISIBLE);
            mAnimationViewWinSuihuaRivalWin.setVisibility(GONE);
            TALLottieAnimationView tempView = LottieParentView.SubViewBuilder.create(mContext)
                    .setLottieImageAssetsFolder("online_lottie_images/pk_new_win")
                    .setLottieFileName("online_lottie_json/pk_new_win_L.json")
                    .build();

            String imgUrl = AppGlobal.getInstance().getUserInfo().avatar;

            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = defaultImgUrl;
            }

            Glide.with(getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (generation != mShowGeneration) {
                                return;
                            }
                            scaledBitmap[0] = resource;

                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(pkAvatar)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            if (generation != mShowGeneration) {
                                                return;
                                            }
                                            scaledBitmap[1] = resource;
                                            String substring = AppGlobal.getInstance().getUserInfo().userName.length() > 4 ?
                                                    AppGlobal.getInstance().getUserInfo().userName.substring(0, 4) :
                                                    AppGlobal.getInstance().getUserInfo().userName;
                                            String substring1 = pkRivalName.length() > 4 ?
                                                    pkRivalName.substring(0, 4) : pkRivalName;
                                            scaledBitmap[2] = getBitmapFont(substring, 96, 20);
                                            scaledBitmap[3] = getBitmapFont(substring1, 96, 20);
                                            if (mQuestionBean.questionType == QuestionBean.QuestionType.VOICEQUES) {
                                                // The score labels are swapped compared with the
                                                // rival-win branch: slot 4 now holds the rival's
                                                // label and slot 5 ours, so they land in different
                                                // image assets of the L animation.
                                                scaledBitmap[4] = getBitmapFont("总分" + pkRivalNum + "分", 96, 40);
                                                scaledBitmap[5] = getBitmapFont("总分" + pkMyNum + "分", 96, 40);
                                            } else {
                                                scaledBitmap[4] = getBitmapFont("答对" + pkRivalNum + "道", 96, 40);
                                                scaledBitmap[5] = getBitmapFont("答对" + pkMyNum + "道", 96, 40);
                                            }
                                            updateLottie(tempView, pkResult, "online_lottie_json/pk_new_win_L.json");

                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                                        }
                                    });

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                        }
                    });
        }
    }

    /**
     * Draws text in white at size 20 onto a transparent w by h bitmap, starting at x 0. Any text
     * wider than w is cut off at the edge rather than wrapped or shrunk.
     */
    private Bitmap getBitmapFont(String text, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(20f);
        paint.setAntiAlias(true);
        // Baseline is h/2 plus 10 minus half the descent; for h 20 that is about 20 minus half the
        // descent, near the bottom edge, and for h 40 about 30, in the lower part of the taller
        // label.
        canvas.drawText(text, 0, h / 2 - (paint.descent()) / 2f + 10f, paint);
        return bitmap;
    }

    /**
     * Must run after all six slots of scaledBitmap are filled, which the nested Glide callbacks
     * ensure. The catch only covers starting the asset load; the listener runs later, outside this
     * try.
     */
    private void updateLottie(TALLottieAnimationView animationView, PkResult result, String path) {
        try {
            Log.e("lottie++++", "updateImageAndShow: ");
            // Scaled copies go into a local array, so a later show that refills scaledBitmap does
            // not change the bitmaps handed to this animation.
            Bitmap[] scaledBitmap2 = new Bitmap[6];
            final int generation = mShowGeneration;
            LottieCompositionFactory.fromAsset(getContext(), path)
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition listener) {
                            // Composition loading is asynchronous too, so the generation is
                            // checked again before touching the view.
                            if (generation != mShowGeneration) {
                                return;
                            }
                            // Cancelling first stops any animation still running before the new
                            // composition is set on the view.
                            animationView.cancelAnimation();
                            animationView.setComposition(listener);
                            // Avatars are scaled to 122 and 243 pixels squares and the text
                            // bitmaps to the sizes getBitmapFont drew them at. Slot 0 feeds
                            // image_1, slot 1 image_0, slots 2 and 3 image_4 and image_5, and
                            // slots 4 and 5 image_6 and image_7.
                            scaledBitmap2[0] = Bitmap.createScaledBitmap(scaledBitmap[0], 122, 122, false);
                            scaledBitmap2[1] = Bitmap.createScaledBitmap(scaledBitmap[1], 243, 243, false);
                            scaledBitmap2[2] = Bitmap.createScaledBitmap(scaledBitmap[2], 96, 20, false);
                            scaledBitmap2[3] = Bitmap.createScaledBitmap(scaledBitmap[3], 96, 20, false);
                            scaledBitmap2[4] = Bitmap.createScaledBitmap(scaledBitmap[4], 96, 40, false);
                            scaledBitmap2[5] = Bitmap.createScaledBitmap(scaledBitmap[5], 96, 40, false);
                            // 替换动画中的头像、名字和分数图片
                            animationView.updateBitmap("image_1", scaledBitmap2[0]);
                            animationView.updateBitmap("image_0", scaledBitmap2[1]);
                            animationView.updateBitmap("image_4", scaledBitmap2[2]);
                            animationView.updateBitmap("image_5", scaledBitmap2[3]);
                            animationView.updateBitmap("image_6", scaledBitmap2[4]);
                            animationView.updateBitmap("image_7", scaledBitmap2[5]);
                            // A rival win plays in the ComeOnIn parent and any other result in the
                            // WinIn parent; these are the parents stopAnimator empties.
                            if (result == PkResult.RivalWin) {
                                mAnimationViewComeOnIn.addAndPlay(animationView);
                            } else {
                                mAnimationViewWinIn.addAndPlay(animationView);
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("lottie++++", "updateImageAndShow: " + e.getMessage());
        }
    }

    private int getPlaceHolder() {
        return R.drawable.online_image_head_icon_default_rect;
    }


    public void clearAndCloseView() {
        // The generation is bumped before anything else, so every Glide or Lottie callback still
        // pending from this show sees a mismatch and returns without adding views.
        mShowGeneration++;
        stopAnimator();
        clearStatus();
        setVisibility(GONE);
    }

    private void clearStatus() {
        // These text views are only reset in this class; the shown result itself is drawn into the
        // animation bitmaps.
        tvMyCorrectNum.setText("0");
        tvRivalCorrectNum.setText("0");
        tvRivalName.setText("");
    }

    /**
     * Clears all six Lottie parents, including the one updateLottie added the animation view to,
     * so the next show starts with empty containers.
     */
    private void stopAnimator() {
        mAnimationViewComeOnIn.removeAllSubViews();
        mAnimationViewComeOnOut.removeAllSubViews();
        mAnimationViewWinIn.removeAllSubViews();
        mAnimationViewWinOut.removeAllSubViews();
        mAnimationViewWinSuihuaMyWin.removeAllSubViews();
        mAnimationViewWinSuihuaRivalWin.removeAllSubViews();
    }
}
