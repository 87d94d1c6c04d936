/*
 * Shows a payment-instructions bottom sheet over the content area of a given Activity, using one
 * shared instance. addSheet must run first: it records the screen height, inflates the sheet
 * hidden, attaches it to android.R.id.content and wires its close actions. showSheet then fades in
 * the dimmed background and slides the panel up from one screen height below. Dismissing runs the
 * reverse, then detaches the sheet view. The views, screen metrics and content view are shared
 * fields, and each addSheet call overwrites them.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

/**
 * 支付说明弹框
 */
public class PaymentDesDialog {
    /**
     * Filled by addSheet; heightPixels is the distance the panel travels, so showSheet and
     * dismissal before addSheet have no metrics to use.
     */
    private DisplayMetrics dm;
    private Activity activity;
    private View viewSheetBg, llSheet;
    private TextView tvContent;
    private ViewGroup contentView;
    private View sheetContent;

    /**
     * One instance for the whole process, so its view fields always point at the views from the
     * latest addSheet call.
     */
    private static PaymentDesDialog dialog = new PaymentDesDialog();

    public static PaymentDesDialog getInstance() {
        return dialog;
    }

    public void addSheet(Activity activity) {
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.activity = activity;
        contentView = activity.findViewById(android.R.id.content);
        // Inflated against contentView so it gets matching layout params. It is not attached by
        // inflate; it is added below.
        sheetContent = LayoutInflater.from(activity).inflate(R.layout.dialog_payment_instruction, contentView, false);
        sheetContent.setVisibility(View.GONE);
        // view_sheet_bg marks that a sheet is already attached to this content view. It is replaced
        // by the new one, which keeps repeated addSheet calls from stacking copies.
        View attached = contentView.findViewById(R.id.view_sheet_bg);
        // view_sheet_bg sits inside the inflated root, so this climbs to the ancestor that is a
        // direct child of contentView, which is the view removeView can take out.
        while (attached != null && attached.getParent() != contentView) {
            attached = (View) attached.getParent();
        }
        if (attached != null) {
            contentView.removeView(attached);
        }
        // Added last, so it draws above the content's existing children.
        contentView.addView(sheetContent);
        viewSheetBg = sheetContent.findViewById(R.id.view_sheet_bg);
        llSheet = sheetContent.findViewById(R.id.ll_sheet);
        tvContent = sheetContent.findViewById(R.id.tv_content);
        final View canle = sheetContent.findViewById(R.id.iv_canle);
        // The dimmed background and the close icon both dismiss with the same animation.
        viewSheetBg.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            disMissSheet(viewSheetBg, llSheet);
        });
        canle.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            disMissSheet(viewSheetBg, llSheet);
        });
    }

    /**
     * A null content keeps the text from the previous show.
     */
    public void showSheet(String content) {
        if (content != null) {
            tvContent.setText(content);
        }
        sheetContent.setVisibility(View.VISIBLE);
        sheetContent.bringToFront();
        // Moves the panel off screen before the first frame so it does not flash at its resting
        // place.
        llSheet.setTranslationY(dm.heightPixels);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            viewSheetBg.setAlpha(fraction);
        });
        animator.start();
        // Runs alongside the fade for the same 300 ms. With heightPixels 1920, the decelerate
        // curve at half time gives 1-(0.5)^2=0.75, so the panel sits at 1920*(1-0.75)=480 px.
        ValueAnimator animator2 = ValueAnimator.ofFloat(dm.heightPixels, 0);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            llSheet.setTranslationY(fraction);
        });
        animator2.start();
    }


    /**
     * Does nothing until addSheet has set the views.
     */
    public void disMissSheet() {
        if (viewSheetBg != null && llSheet != null) {
            disMissSheet(viewSheetBg, llSheet);
        }
    }

    private void disMissSheet(final View viewSheetBg, final View llSheet) {
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(100);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            viewSheetBg.setAlpha(fraction);
        });
        animator.start();
        ValueAnimator animator2 = ValueAnimator.ofFloat(0, dm.heightPixels);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(100);
        animator2.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            llSheet.setTranslationY(fraction);
        });
        animator2.start();
        // Registered right after start on the same thread, before any frame runs, so the end
        // callback still fires.
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches the sheet; a later show needs addSheet again to reattach it.
                contentView.removeView(sheetContent);
            }
        });
    }

    /**
     * Checks only that a sheet is attached, not that it is visible, so this is true right after
     * addSheet even while the sheet is GONE.
     */
    public boolean isShowingSheet() {
        if (contentView == null) {
            return false;
        }
        return contentView.findViewById(R.id.view_sheet_bg) != null;
    }
}
