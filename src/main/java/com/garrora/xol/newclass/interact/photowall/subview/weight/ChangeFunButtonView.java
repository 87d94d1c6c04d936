/*
 * Provides a two-segment switch between a camera mode and a handwriting mode. It inflates its
 * layout once, starts with handwriting selected and keeps exactly one segment selected. The
 * selected state is mirrored onto each segment's icon and label. The listener is told only when a
 * tap actually moves the selection to the other segment.
 */
package com.garrora.xol.newclass.interact.photowall.subview.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.newclass.interact.R;

public class ChangeFunButtonView  extends ConstraintLayout {

    private View mSegmentCamera;
    private View mSegmentHandwriting;
    private ImageView mPenIv;
    private TextView mPenTv;
    private ImageView mCameraIv;
    private TextView mCameraTv;

    /**
     * May be set at any time; taps made before a listener is set still switch the segments but
     * notify no one.
     */
    public void setListener(HandwritingCameraClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback fires only on a change of selection, never when the already selected segment
     * is tapped again.
     */
    public interface HandwritingCameraClickListener{
       void camerClick();
       void penClick();
    }
    private HandwritingCameraClickListener listener;

    public ChangeFunButtonView(Context context) {
        super(context);
        initView(context);
    }



    public ChangeFunButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChangeFunButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so the layout is inflated once per instance; the
     * findViewById calls depend on inflate having attached the layout to this view first.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_change_fun_btn, this);
        mSegmentCamera = findViewById(R.id.segment_camera);
        mSegmentHandwriting = findViewById(R.id.segment_handwriting);
        mPenIv = (ImageView) findViewById(R.id.segment_handwriting_pen_iv);
        mPenTv = (TextView) findViewById(R.id.segment_handwriting_pen_tv);
        mCameraIv = (ImageView) findViewById(R.id.segment_camera_iv);
        mCameraTv = (TextView) findViewById(R.id.segment_camera_tv);
        // Handwriting is the starting mode, set before any click listener exists, so no callback
        // fires for it.
        updataUI(false,true);

        mSegmentCamera.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                // Past the guard selected is false, so the call below becomes updataUI(true,
                // false): camera on, handwriting off.
                final boolean selected = mSegmentCamera.isSelected();
                if (selected) {
                    return;
                }
                updataUI(!selected, selected);
                if (listener!=null){
                    listener.camerClick();
                }
            }

            @Override
            public void toast() {

            }
        });
        mSegmentHandwriting.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                final boolean selected = mSegmentHandwriting.isSelected();
                if (selected) {
                    return;
                }
                // Past the guard selected is false, so this becomes updataUI(false, true):
                // handwriting on, camera off.
                updataUI(selected, !selected);
                if (listener!=null){
                    listener.penClick();
                }
            }

            @Override
            public void toast() {

            }
        });
    }

    /**
     * Each segment's container, icon and label are set together so they always show the same
     * state; every caller passes opposite values, which keeps exactly one segment selected.
     */
    private void updataUI(boolean segmentSelect, boolean handwritingSelect) {
        mSegmentCamera.setSelected(segmentSelect);
        mCameraTv.setSelected(segmentSelect);
        mCameraIv.setSelected(segmentSelect);

        mSegmentHandwriting.setSelected(handwritingSelect);
        mPenTv.setSelected(handwritingSelect);
        mPenIv.setSelected(handwritingSelect);
    }




}
