/*
 * Base for dialogs built from a layout that a subclass supplies. onCreate calls init, which
 * inflates getLayoutId, sets it as content and binds the ButterKnife views. It then sizes and
 * positions the window from the abstract layout getters before calling initView. show applies
 * eye-protection colouring to the views that subclasses list, unless canCover is overridden to
 * return false. A layout id of 0 skips all of init, including initView.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.garrora.xes.app.resource.eyes.EyeProtection;

import java.util.List;

public abstract class BaseDialog extends Dialog {
    /**
     * Used for inflating and for the window manager, so init needs it to be an Activity.
     */
    protected Context context;
    private String title;
    protected View view;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setTitle(String titleStr) {
        this.title = titleStr;
    }

    public String getTitle() {
        return this.title;
    }

    protected void init() {
        if (getLayoutId() == 0) {
            return;
        }
        View inflate = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
        this.view = inflate;
        setContentView(inflate);
        // The subclasses' @BindView fields (their _ViewBinding classes) are bound here, before initView uses them.
        ButterKnife.bind(this, inflate);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            if (getAnimations() != 0) {
                dialogWindow.setWindowAnimations(getAnimations());
            }
            // The cast throws ClassCastException if the dialog was built with a context that is
            // not an Activity.
            WindowManager m = ((Activity) this.context).getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            dialogWindow.setGravity(getLayoutPosition());
            Display d = m.getDefaultDisplay();
            // getLayoutWidth is a whole-number multiplier of the display width, not a pixel size;
            // e.g. on a 1080-px display a value of 1 gives 1080, and 0 gives a width of 0.
            p.width = d.getWidth() * getLayoutWidth();
            // A height multiplier of 0 leaves the window's existing height untouched.
            if (getLayoutHeight() != 0) {
                p.height = d.getHeight() * getLayoutHeight();
            }
            dialogWindow.setAttributes(p);
        }
        initView();
    }

    protected boolean canCover() {
        return true;
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        if (canCover()) {
            // Colouring failures are printed and swallowed, so the dialog stays shown even if they
            // fail.
            try {
                EyeProtection.trySetEyeProtectionColor(getEyeProtectionView());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.app.Dialog
    public void create() {
        super.create();
    }

    public abstract int getAnimations();

    public abstract List<View> getEyeProtectionView();

    public abstract int getLayoutHeight();

    public abstract int getLayoutId();

    public abstract int getLayoutPosition();

    public abstract int getLayoutWidth();

    public abstract void initView();
}
