/*
 * Shows a draggable floating badge for the accompanying teacher, with a video frame, avatar,
 * status border, status text and a name container. The constructor pins it to the right edge, a
 * fixed fraction down the safety area. Clicks toggle the name container. onTouchEvent moves the
 * badge vertically inside teachingDragRectF and turns a touch that barely moved into performClick,
 * which fires that same click listener.
 */
package com.garrora.online_new_phone.newclassroom.seat.view.accompany;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.view.accompany.AbsAccompanyTeacherView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class AccompanyTeacherView extends AbsAccompanyTeacherView {

    private static final String TAG = "AbsAccompanyTeacherView";

    public AccompanyTeacherView(Context context) {
        super(context);
        computeSize();
        // Reached by ordinary clicks and by performClick from onTouchEvent; the click is reported
        // to MethodAgent before the toggle runs.
        setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onViewClick();
        });
        setBackgroundResource(R.drawable.online_xolsc_accompany_teacher_bg);
    }

    @Override
    protected void initView() {
        // Inflated with this as parent, so the layout's views become children of the badge; each
        // cast needs the view with that id to have the matching type.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_accompany_teacher_view, this);
        videoView = (FrameLayout) findView(R.id.tv_video);
        ivHeader = (ImageView) findView(R.id.iv_head);
        ivViewBorder = (ImageView) findView(R.id.iv_winNum_border);
        tvAccompanyStatus = (TextView) findView(R.id.tv_accompany_status);
        tvText = (TextView) findView(R.id.tv_teacher_name);
        nameContainer = (ViewGroup) findView(R.id.layout_name_container);
    }

    @Override
    protected void changeAccompanyStatusView(int state) {
        // Made visible first so the text reappears after OFFLINE hid it; a state matching no case
        // keeps the old border and text but shows them.
        tvAccompanyStatus.setVisibility(VISIBLE);
        switch (state) {
            case ONLINE:
                ivViewBorder.setImageResource(R.drawable.online_xolsc_accompany_teacher_normal_circle);
                tvAccompanyStatus.setTextColor(Color.parseColor("#41CF6F"));
                tvAccompanyStatus.setText("伴学中");
                break;
            case BUSY:
                ivViewBorder.setImageResource(R.drawable.online_xolsc_accompany_teacher_busy_circle);
                tvAccompanyStatus.setTextColor(Color.parseColor("#FA954D"));
                tvAccompanyStatus.setText("帮助其他同学中");
                break;
            case OFFLINE:
                ivViewBorder.setImageResource(R.drawable.online_xolsc_accompany_teacher_offline_circle);
                tvAccompanyStatus.setVisibility(GONE);
                break;
        }
    }

    public ViewGroup nameContainer;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void computeSize() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        setLayoutParams(params);
        // For a safety area 1000 px tall with top 50, height is 489 and the badge's Y becomes 539.
        int height = (int) (safetyAreaRectF.height() * 0.48964217F);
        setY(safetyAreaRectF.top + height);
    }

    public boolean isExpand = false;

    private void onViewClick() {
        // Starts false, so the first click shows the name container and the next hides it.
        isExpand = !isExpand;
        LogUtil.e(TAG, () -> "isExpand:" + isExpand);
        if (isExpand) {
            nameContainer.setVisibility(VISIBLE);
        } else {
            nameContainer.setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.d(TAG, () -> "ACTION_MOVE");
                float moveY = event.getY();
                float moveX = event.getX();
                float offsetY = moveY - downY;
                float offsetX = moveX - downX;
                float y = getTranslationY() + offsetY;
                // With top 100, bottom 900 and a badge height of 200, y is kept between 100 and
                // 700.
                if (y < teachingDragRectF.top) {
                    y = teachingDragRectF.top;
                } else if (y > teachingDragRectF.bottom - getHeight()) {
                    y = teachingDragRectF.bottom - getHeight();
                }
                setTranslationY(y);
                // Recomputed on each move event, so only the last move counts at ACTION_UP:
                // offsets of at most 5 px on both axes are treated as a tap.
                isMove = Math.abs(offsetY) > 5 || Math.abs(offsetX) > 5;
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    performClick();
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }
}
