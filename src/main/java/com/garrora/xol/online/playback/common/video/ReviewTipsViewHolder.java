/*
 * Builds and places a popup card for a point on a multi-type point view, with separate content for
 * interaction, mark and key-point types. showtip clears the content frame, asks creatView for a
 * type-specific view filled from the JSON body of a CatalogItem, adds that view, and then posts a
 * task that positions the card and its arrow inside the screen. Taps on a card report the point
 * type and its offset time through ClickCallBack, and a delete tap on a mark reports the whole
 * item; the card hides itself after either one. hideTip tells the callback before hiding, while
 * hide does not.
 */
package com.garrora.xol.online.playback.common.video;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.InteractionAnswerStatusEnum;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlaybackKeyPointBean;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;

public class ReviewTipsViewHolder {

    /**
     * Outer card whose visibility and translation change; mContent holds the per-type view, and
     * mIv is the arrow.
     */
    private LinearLayout rootView;
    private FrameLayout mContent;
    private View mIv;
    private ClickCallBack clickCallBack;
    /**
     * These three type keys are compared with point.getType() to pick the layout; they are also
     * passed back as the type in onclick.
     */
    public static final String POINT_MARK = "mark";
    public static final String POINT_INTERACT = "interact";
    public static final String POINT_LEARNING = "learningPoint";

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * show is called before a new card's content is added. hide is called only by hideTip, and
     * only when the card was visible. onclick receives a type key and the item's offset time.
     */
    public interface ClickCallBack {
        void onclick(String type, int time);

        void onDelete(CatalogItem item);

        void show();

        void hide();
    }

    public ReviewTipsViewHolder(LinearLayout inflate, FrameLayout frameLayout, View miv) {
        rootView = inflate;
        mContent = frameLayout;
        this.mIv = miv;
    }

    /**
     * Only logs the text and progress; it neither fills nor positions the card.
     */
    public void showTip(View view, double progress, String bean, boolean haveDraw) {
        LogUtil.e("chy", () -> bean + ":" + progress);
    }


    public void hideTip() {
        if (rootView != null) {
            // Checking visibility first means the hide callback fires once per
            // visible-to-invisible change, not on every call.
            if (rootView.getVisibility() == View.VISIBLE) {
                if (clickCallBack != null) {
                    clickCallBack.hide();
                }
                rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same as hideTip but without notifying the callback, for callers that must hide the card
     * quietly.
     */
    public void hide() {
        if (rootView != null) {
            if (rootView.getVisibility() == View.VISIBLE) {
                rootView.setVisibility(View.INVISIBLE);
            }
        }
    }


    public void showtip(MultiTypePointView.Point point) {
        if (mContent == null) return;
        if (rootView == null) return;
        // Content is cleared before the type check, so a null point or an unknown type leaves an
        // empty frame. In those cases visibility is not changed and show is not called.
        mContent.removeAllViews();
        if (point != null) {
            View view = creatView(point);
            if (view == null) return;
            if (clickCallBack != null) {
                clickCallBack.show();
            }
            mContent.addView(view);
            // Posted so the measured width used below can include the newly added content.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.setVisibility(View.VISIBLE);
                    // Integer division halves the width, so an odd width loses its remainder.
                    // Example with 8dp = 24px: point 100, width 300 gives x = 100 - 150 - 24 = -74
                    // and rX = 274.
                    float x = point.getX() - rootView.getMeasuredWidth() / 2 - DensityUtil.dip2px(rootView.getContext(), 8);
                    float rX = point.getX() + rootView.getMeasuredWidth() / 2 + DensityUtil.dip2px(rootView.getContext(), 8);
                    int screenWidth = DensityUtil.getScreenWidth(rootView.getContext());
                    LogUtil.e("chg", () -> "x:" + x + "----width:" + rootView.getMeasuredWidth() / 2
                            + "----rX:" + rX + "----screenWidth:" + screenWidth + "----point:" + point.getX() + "----miv:" + mIv.getX());
                    // keep the tip inside the screen with an 8dp margin, shifting the arrow instead
                    rootView.setTranslationY(DensityUtil.dip2px(rootView.getContext(), 5));
                    // The card's left edge is pinned at 8dp. In the example, the unclamped left
                    // edge of -50 moves to 24, so the card shifts right by 74, and the arrow moves
                    // left by x = -74 to stay on the point.
                    if (x < 0) {
                        rootView.setTranslationX(DensityUtil.dip2px(rootView.getContext(), 8));
                        mIv.setTranslationX(x);
                        // x + width / 2 equals the point's x minus 8dp, so the left-cornered
                        // background applies when the point is within 28dp of the left edge. In
                        // the example, 76 is not below 60, so the plain background is used.
                        if ((x + rootView.getMeasuredWidth() / 2) < DensityUtil.dip2px(rootView.getContext(), 20)) {
                            mContent.setBackgroundResource(R.drawable.online_business_shape_playback_left_tips);
                        } else {
                            mContent.setBackgroundResource(R.drawable.online_business_shape_playback_tips);
                        }
                    } else {
                        if (rX > screenWidth) {
                            // The card is pinned so its right edge sits 8dp from the screen edge;
                            // that moves it left by rX - screenWidth, and the arrow moves right by
                            // the same amount.
                            rootView.setTranslationX(screenWidth - DensityUtil.dip2px(rootView.getContext(), 8) - rootView.getMeasuredWidth());
                            mIv.setTranslationX(rX - screenWidth);
                            // Unlike the left case, the point's own distance to the right edge is
                            // compared with 20dp, without the 8dp margin.
                            if ((screenWidth - point.getX()) < DensityUtil.dip2px(rootView.getContext(), 20)) {
                                mContent.setBackgroundResource(R.drawable.online_business_shape_playback_right_tips);
                            } else {
                                mContent.setBackgroundResource(R.drawable.online_business_shape_playback_tips);
                            }
                        } else {
                            rootView.setTranslationX(point.getX()-rootView.getMeasuredWidth() / 2);
                            mIv.setTranslationX(0);
                            mContent.setBackgroundResource(R.drawable.online_business_shape_playback_tips);
                        }
                    }

                }
            }, 0);
        }
    }

    /**
     * Returns null for an unknown type. Each view is inflated without a parent. Parse errors are
     * caught, so a bad body still returns the view with its layout defaults.
     */
    private View creatView(MultiTypePointView.Point point) {
        if (TextUtils.equals(point.getType(), POINT_INTERACT)) {
            View inflate = LayoutInflater.from(rootView.getContext()).inflate(R.layout.online_xolsc_playback_multi_point_interact_layout, null);
            TextView tvTips = inflate.findViewById(R.id.tv_pop_tips);
            ImageView ivTips = inflate.findViewById(R.id.iv_pop_tips);
            View body = inflate.findViewById(R.id.multi_point_interact_body);
            try {
                if (point.getData() != null && point.getData() instanceof CatalogItem) {
                    CatalogItem catalogItem = (CatalogItem) point.getData();
                    // If the body fails to parse or has no actInfo, the text and icon keep their
                    // layout defaults, but the click listener is still attached.
                    PlayBackInteractionTimesModel bodyBean = GsonUtils.parseJsonWithGson(catalogItem.getBodyStr(), PlayBackInteractionTimesModel.class);
                    if (bodyBean != null && bodyBean.getActInfo() != null) {
                        InteractEventType type = InteractEventType.getInteractType(bodyBean.getActInfo().getActType());
                        if (type.getType().equals(InteractEventType.QUESTION_CHALLENGE.getType())) {
                            if (bodyBean.getActInfo().getQueIds() != null) {
                                // A question challenge with more than one question id shows the
                                // type name. One id, or an empty list, shows the fixed
                                // single-question label.
                                tvTips.setText((bodyBean.getActInfo().getQueIds().size() > 1) ? type.getName() : "单题闯关");
                            } else {
                                tvTips.setText(type.getName());
                            }
                        } else {
                            tvTips.setText(type.getName());
                        }
                        int icon = getIconByStatus(catalogItem.getStatus());
                        // GONE rather than INVISIBLE, so a card without a status icon takes no
                        // room for it.
                        ivTips.setVisibility(icon == -1 ? View.GONE : View.VISIBLE);
                        if (icon != -1) {
                            ivTips.setImageResource(icon);
                        }
                    }
                    body.setOnClickListener(new FilterClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // After reporting the tap, hideTip hides the card and also fires the
                            // callback's hide.
                            if (clickCallBack != null && catalogItem != null) {
                                clickCallBack.onclick(POINT_INTERACT, catalogItem.getOffsetTime());
                                hideTip();
                            }
                        }

                        @Override
                        public void toast() {
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inflate;
        } else if (TextUtils.equals(point.getType(), POINT_MARK)) {
            // This tracking event is sent each time a mark card is built, before its body is
            // parsed.
            PlaybackTrackLogic.trackClick("mynote_click",null);
            View inflate = LayoutInflater.from(rootView.getContext()).inflate(R.layout.online_xolsc_playback_multi_point_mark_layout, null);
            ImageView ivImg = inflate.findViewById(R.id.iv_img);
            TextView tvDelete = inflate.findViewById(R.id.tv_pop_delete);
            View body = inflate.findViewById(R.id.multi_point_point_mark_body);
            try {
                if (point.getData() != null && point.getData() instanceof CatalogItem) {
                    CatalogItem catalogItem = (CatalogItem) point.getData();
                    MarkListBean.StudentLearningMarkDTOSBean bodyBean = GsonUtils.parseJsonWithGson(catalogItem.getBodyStr(), MarkListBean.StudentLearningMarkDTOSBean.class);
                    if (bodyBean != null) {
                        dealPicShow(bodyBean.getCoursewareScreenshotUrl(), ivImg);
                    }
                    body.setOnClickListener(new FilterClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (clickCallBack != null && catalogItem != null) {
                                PlaybackTrackLogic.trackClick("mynote_view_click",null);
                                clickCallBack.onclick(POINT_MARK, catalogItem.getOffsetTime());
                                hideTip();
                            }
                        }

                        @Override
                        public void toast() {
                        }
                    });
                    // Delete reports the whole CatalogItem, not an offset time, and then hides the
                    // card.
                    tvDelete.setOnClickListener(new FilterClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (clickCallBack != null && catalogItem != null) {
                                clickCallBack.onDelete(catalogItem);
                                hideTip();
                            }
                        }

                        @Override
                        public void toast() {
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inflate;
        } else if (TextUtils.equals(point.getType(), POINT_LEARNING)) {
            // This tracking event is sent each time a key-point card is built.
            PlaybackTrackLogic.trackClick("keypoint_click",null);
            View inflate = LayoutInflater.from(rootView.getContext()).inflate(R.layout.online_xolsc_playback_multi_point_key_point_layout, null);
            ImageView ivImg = inflate.findViewById(R.id.iv_img);
            TextView tvTips = inflate.findViewById(R.id.tv_pop_tips);
            View body = inflate.findViewById(R.id.multi_point_key_body);
            try {
                if (point.getData() != null && point.getData() instanceof CatalogItem) {
                    CatalogItem catalogItem = (CatalogItem) point.getData();
                    PlaybackKeyPointBean bodyBean = GsonUtils.parseJsonWithGson(catalogItem.getBodyStr(), PlaybackKeyPointBean.class);
                    if (bodyBean != null) {
                        dealPicShow(bodyBean.getPreviewPictureUrl(), ivImg);
                        // A null or empty name falls back to the fixed key-point label.
                        tvTips.setText(TextUtils.isEmpty(bodyBean.getName())?"重点标记":bodyBean.getName());
                    }
                    body.setOnClickListener(new FilterClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (clickCallBack != null && catalogItem != null) {
                                PlaybackTrackLogic.trackClick("keypoint_view_click",null);
                                clickCallBack.onclick(POINT_LEARNING, catalogItem.getOffsetTime());
                                hideTip();
                            }
                        }

                        @Override
                        public void toast() {
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inflate;
        } else {
            return null;
        }
    }

    /**
     * Same status-to-icon mapping as the tip holder; a null or unknown status returns -1, which
     * hides the icon.
     */
    private int getIconByStatus(String status) {
        if (TextUtils.equals(status, InteractionAnswerStatusEnum.RIGHT.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_right;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.WRONG.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_wrong;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.BLANK.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_blank;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.COMPLETE.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_complete;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.INCOMPLETE.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_incomplete;
        } else return -1;
    }

    private void dealPicShow(String url, ImageView imageView) {
        // Glide shows the placeholder until the image loads, then draws it with corners rounded by
        // a 24-pixel radius.
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.online_xolsc_playback_detail_loading).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(imageView);
    }
}
