/*
 * Shows a photo and overlays tappable markers for each question in a scan result, positioning them
 * by scaling the result's source-image coordinates to the displayed size. setImgBg sizes both the
 * photo view and the overlay frame to the same pixel dimensions. refreshPosition then rebuilds the
 * overlay, and its scaling helpers read the overlay frame's width and height, so setImgBg must run
 * first. Each marker carries its question index as a tag, which onClick passes to the registered
 * listener.
 */
package com.elbevio.jazhanghui.activity.widget.zoomlayout;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AIScanResult;

import java.util.List;

public class ImageLayout extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView imgBg;
    private FrameLayout mLayoutPosition;
    private OnFlagPositionListener mOnFlagPositionListener = null;
    /**
     * Kept from the last non-null refreshPosition call and read by both scaling helpers, which
     * fail while it is still null.
     */
    private AIScanResult.JudgeTopicDtoBean judgeTopicDtoBean = null;

    public ImageLayout(Context context) {
        this(context, null);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        View view = inflate(context, R.layout.layout_ai_imagelayout, this);
        imgBg = view.findViewById(R.id.imgBg);
        mLayoutPosition = view.findViewById(R.id.layouPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Giving the overlay frame the same size as the image keeps scaled marker offsets aligned with
     * the displayed photo.
     */
    public void setImgBg(int width, int height, String path) {
        Log.e("point:", width + " : width");
        Log.e("point:", height + " : height");
        ViewGroup.LayoutParams layoutParams1 = imgBg.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        imgBg.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = mLayoutPosition.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = height;
        mLayoutPosition.setLayoutParams(layoutParams2);
        imgBg.setImageURI(Uri.parse(path));
    }

    public void refreshPosition(AIScanResult.JudgeTopicDtoBean judgeTopicDtoBean) {
        // Clearing before the null check means a null result removes all existing markers.
        mLayoutPosition.removeAllViews();
        if (judgeTopicDtoBean == null) return;

        this.judgeTopicDtoBean = judgeTopicDtoBean;
        double img_width = judgeTopicDtoBean.img_width;
        List<AIScanResult.JudgeTopicDtoBean.QuestionsBean> questions = judgeTopicDtoBean.questions;
        if (questions == null) return;
        for (int i = 0; i < questions.size(); i++) {
            AIScanResult.JudgeTopicDtoBean.QuestionsBean questionsBean = questions.get(i);
            // Inflating against this FrameLayout without attaching produces
            // FrameLayout.LayoutParams, which the cast further down relies on.
            LinearLayout linearLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_ai_photo_position, this, false);
            ImageView imgPoint = linearLayout1.findViewById(R.id.imgPoint);
            // Only questions with ans_result 0 get a question-mark icon and an outline rectangle;
            // the others get a flag with no rectangle.
            if (questionsBean.ans_result == 0) {
                imgPoint.setBackground(getResources().getDrawable(R.mipmap.xesapp_ai_question));
                RectangleView mRectangleView = new RectangleView(mContext);
                // Clips the rectangle at the image's right edge, e.g. left_x 900, width 200,
                // img_width 1000 gives a width of 100 before scaling.
                if ((int) questionsBean.left_x + (int) questionsBean.question_width < img_width) {
                    mRectangleView.setRectangleSideRange(scalingWidthProportion(questionsBean.question_width), scalingHeightProportion(questionsBean.question_height));
                } else {
                    mRectangleView.setRectangleSideRange(scalingWidthProportion(img_width - questionsBean.left_x), scalingHeightProportion(questionsBean.question_height));
                }
                // The index tag lets onClick report which question was tapped.
                mRectangleView.setTag(i);
                mRectangleView.setOnClickListener(this);
                FrameLayout.LayoutParams lpLayoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lpLayoutParams1.leftMargin = scalingWidthProportion(questionsBean.left_x);
                lpLayoutParams1.topMargin = scalingHeightProportion(questionsBean.top_y);
                mLayoutPosition.addView(mRectangleView, lpLayoutParams1);
            }
            imgPoint.setTag(i);
            FrameLayout.LayoutParams lpLayoutParams = (FrameLayout.LayoutParams) linearLayout1.getLayoutParams();
            // Places the flag just right of the question box, or pins it 12dp short of the right
            // edge when less than 12dp of room remains.
            if ((int) questionsBean.left_x + (int) questionsBean.question_width + ScreenUtil.dip2px(mContext, 12) < img_width) {
                lpLayoutParams.leftMargin = scalingWidthProportion(questionsBean.left_x + questionsBean.question_width);
            } else {
                lpLayoutParams.leftMargin = scalingWidthProportion(img_width - ScreenUtil.dip2px(mContext, 12));
            }
            // Centres the flag vertically on the question box, shifted up by 6dp.
            lpLayoutParams.topMargin = scalingHeightProportion(questionsBean.top_y + questionsBean.question_height / 2.0) - ScreenUtil.dip2px(mContext, 6);
            imgPoint.setOnClickListener(this);
            mLayoutPosition.addView(linearLayout1, lpLayoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When this flag is set, the click is only recorded and not forwarded to the listener.
        if (MethodAgent.trackSwitch) return;
        int position = (int) v.getTag();
        if (mOnFlagPositionListener != null) {
            mOnFlagPositionListener.flagPositionListener(position);
        }
    }

    public void setOnFlagPositionListener(OnFlagPositionListener mOnFlagPositionListener) {
        this.mOnFlagPositionListener = mOnFlagPositionListener;
    }

    public interface OnFlagPositionListener {
        void flagPositionListener(int position);
    }

    /**
     * Maps a source-image y value to overlay pixels, e.g. 300 with img_height 1200 and an overlay
     * height of 600 gives 150; the result is truncated toward zero.
     */
    public int scalingHeightProportion(double imgHeight) {
        double img_height = judgeTopicDtoBean.img_height;
        int height = mLayoutPosition.getLayoutParams().height;
        return (int) (imgHeight * height / img_height);
    }

    /**
     * Maps a source-image x value to overlay pixels by the ratio of overlay width to img_width,
     * using the width set by setImgBg.
     */
    public int scalingWidthProportion(double imgWidth) {
        double img_width = judgeTopicDtoBean.img_width;
        int width = mLayoutPosition.getLayoutParams().width;
        return (int) (imgWidth * width / img_width);
    }
}
