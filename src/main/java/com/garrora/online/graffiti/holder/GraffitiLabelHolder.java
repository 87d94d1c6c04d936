/*
 * Shows short-lived name labels on top of a drawing area. For each GraffitiLabelMode emitted by
 * the bound view model, it finds or creates one TextView per mode key inside its own full-size
 * FrameLayout, then colors it, sets its text and places it at the mode's fractional coordinates. A
 * per-key task on the main-thread handler hides the label 1.5 seconds after the last update for
 * that key. The constructor builds the overlay, bindVm starts observing, and release stops
 * observing, empties the key map and cancels pending hides.
 */
package com.garrora.online.graffiti.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.GraffitiLabelMode;
import com.garrora.online.graffiti.vm.GraffitiLabelVm;
import com.elbevio.online.graffiti.R;

import java.util.Map;

/**
 * 涂鸦名字标签，控制标签的显示与隐藏
 */
public class GraffitiLabelHolder {

    /**
     * Serves both as the lifecycle owner for the observer and as the Context for every view this
     * class creates.
     */
    private final FragmentActivity context;
    /**
     * Two dp in pixels, used as the gap between a label and its point and as the minimum distance
     * from the overlay's left, right and top edges.
     */
    private final int offSetWidth;
    Observer<GraffitiLabelMode> graffitiUserLabelModeObserver;
    private GraffitiLabelVm labelVm;
    private FrameLayout labRootView;
    /**
     * One label holder per mode key; entries are only removed all at once by release.
     */
    private final Map<String, TextLabelHolder> studentNameMapLabel;
    /**
     * Bound to the main looper, so hide tasks change views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GraffitiLabelHolder(ViewGroup root, FragmentActivity context) {
        this.context = context;
        this.studentNameMapLabel = new ArrayMap<>();
        createLabelRootView(root);
        this.offSetWidth = GraffitiLogic.dip2px(context, 2.0F);
    }

    private void createLabelRootView(ViewGroup root) {
        labRootView = new FrameLayout(context);
        // The overlay fills the root, so a fractional coordinate of 1.0 maps to the root's full
        // width or height; appending it as the last child draws it above earlier children.
        root.addView(labRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Labels only start appearing once this is called, because the observer is registered here.
     */
    public void bindVm(GraffitiLabelVm labelVm) {
        this.labelVm = labelVm;
        initLabelVmEvent();
    }

    private void initLabelVmEvent() {
        // Null modes are ignored. Removing the pending hide before posting a new one restarts the
        // 1500 ms timer, so with updates for one key at 0 ms and 1000 ms the label hides at 2500
        // ms.
        graffitiUserLabelModeObserver = graffitiLabelMode -> {
            if (graffitiLabelMode != null) {
                TextLabelHolder textLabelHolder = getTextLabel(graffitiLabelMode);
                handler.removeCallbacks(textLabelHolder.textMissTask);
                handler.postDelayed(textLabelHolder.textMissTask, 1500);
            }
        };
        // Registered with the activity as lifecycle owner, so delivery follows that activity's
        // lifecycle.
        labelVm.getStudentWxAction().observe(context,graffitiUserLabelModeObserver);
    }

    /**
     * Returns the cached holder for the mode's key or builds, attaches and caches a new one; both
     * paths then refresh its color, text and position.
     */
    private TextLabelHolder getTextLabel(GraffitiLabelMode graffitiLabelMode) {
        TextLabelHolder textLabelHolder = studentNameMapLabel.get(graffitiLabelMode.getKey());
        if (textLabelHolder == null) {
            TextView textView = new TextView(context);
            textLabelHolder = new TextLabelHolder(textView);
            TextView finalLabelView = textView;
            // setTextLabelParams casts this background to GradientDrawable, so the resource must
            // inflate to a shape drawable.
            finalLabelView.setBackgroundResource(R.drawable.online_xolsc_lib_shape_graffiti_label_bg);
            finalLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

            int dip4 = GraffitiLogic.dip2px(context, 4.0F);
            int dip2 = GraffitiLogic.dip2px(context, 2.0F);
            finalLabelView.setPadding(dip4, dip2, dip4, dip2);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            labRootView.addView(finalLabelView, layoutParams);
            textLabelHolder.textView = finalLabelView;
            // Caching under the key makes later modes with the same key reuse this view instead of
            // adding another.
            studentNameMapLabel.put(graffitiLabelMode.getKey(), textLabelHolder);
        }
        setTextLabelParams(textLabelHolder, graffitiLabelMode);
        return textLabelHolder;
    }

    private void setTextLabelParams(TextLabelHolder textLabelHolder, GraffitiLabelMode graffitiLabelMode) {
        // mutate gives this view its own drawable state, so the color set next does not change
        // other labels built from the same resource.
        GradientDrawable drawable = (GradientDrawable) textLabelHolder.textView.getBackground().mutate();
        drawable.setColor(graffitiLabelMode.getLabelColor());
        // A white background gets black text; every other color gets white text.
        if (graffitiLabelMode.getLabelColor() == Color.WHITE) {
            textLabelHolder.textView.setTextColor(Color.BLACK);
        } else {
            textLabelHolder.textView.setTextColor(Color.WHITE);
        }
        // Display text is passed through handleTextShowLength with a limit of 10.
        textLabelHolder.textView.setText(GraffitiLogic.handleTextShowLength(graffitiLabelMode.getLabelContent(),10));
        // Needed because an earlier hide task may have made this reused label invisible.
        textLabelHolder.textView.setVisibility(View.VISIBLE);

        // place the label above the point, kept inside the root view's bounds
        int halfTextViewHeight = textLabelHolder.textView.getHeight() + offSetWidth;
        // Example with offSetWidth 4, overlay 1000x600 and a 120x40 label: getX 0.5 gives x = 500
        // + 4 = 504, and getY 0.01 gives y = 6 - 44 = -38, which the top check lifts to 4. A newly
        // added view reports width and height 0 until it has been laid out.
        float x = graffitiLabelMode.getX() * labRootView.getWidth() + offSetWidth;
        float y = graffitiLabelMode.getY() * labRootView.getHeight() - halfTextViewHeight;
        if (x < offSetWidth) {
            x = offSetWidth;
        }
        // With the numbers above, xMax = 1000 - 120 - 4 = 876, so x = 504 stays; getX 0.95 would
        // give 954 and be pulled back to 876.
        float xMax = labRootView.getWidth() - textLabelHolder.textView.getWidth() - offSetWidth;
        if (x > xMax) {
            x = xMax;
        }
        if (y < offSetWidth) {
            y = offSetWidth;
        }
        textLabelHolder.textView.setTranslationX(x);
        textLabelHolder.textView.setTranslationY(y);
    }

    /**
     * Clears the key map, detaches the observer and drops every pending hide task on this handler,
     * so no hide fires after release.
     */
    public void release() {
        if (studentNameMapLabel != null) {
            studentNameMapLabel.clear();
        }
        if (graffitiUserLabelModeObserver != null) {
            labelVm.getStudentWxAction().removeObserver(graffitiUserLabelModeObserver);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Pairs a label view with its own hide task, so each key's timer can be cancelled and reposted
     * without affecting other labels.
     */
    static class TextLabelHolder {
        private TextView textView;
        private final TextMissTask textMissTask;

        public TextLabelHolder(TextView textView) {
            this.textView = textView;
            textMissTask = new TextMissTask(textView);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden label keeps its measured size for the next
     * placement.
     */
    static class TextMissTask implements Runnable {
        private final TextView textView;

        public TextMissTask(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void run() {
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
