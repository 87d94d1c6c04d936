/*
 * Keeps four dialog layouts that are inflated once at construction and reused for every show call;
 * each layout has its own message and button text views, and the first two also have a title.
 * Every show overload fills one layout's views, dismisses whatever dialog this manager is
 * currently showing, then passes the layout to the full-screen layer from DialogLayerManager on a
 * fixed backdrop color. The titled one- and two-button overloads use layouts 1 and 2, the untitled
 * ones use layouts 3 and 4, and the DialogTextModel overload restyles layout 2. The back-key and
 * outside-touch flags are read only when a dialog is shown, so changing them affects the next show
 * call.
 */
package com.garrora.xol.newclass.business.smallclassroom.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl;
import com.garrora.xol.newclass.online.floatlayer.layer.DialogLayerManager;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogTextModel;

public class SmallClassDialogManager {
    /**
     * Each View is the same instance every time its layout is shown, so text, listeners and
     * styling set in one call stay until a later call overwrites them.
     */
    private View mView1, mView2, mView3, mView4;
    private TextView mTitle1, mMsg1, mBtnBlue1;
    private TextView mTitle2, mMsg2, mBtnBlue2, mBtnOrigin2;
    private TextView mMsg3, mBtnBlue3;
    private TextView mMsg4, mBtnBlue4, mBtnOrigin4;
    /**
     * Handle to the layer created by the most recent show call; it is null until the first show.
     */
    private FullScreenViewImpl dialogViewImpl;
    private boolean cancelableBack = false;
    private boolean cancelableOnTouchOutside = false;
    private Activity mActivity;

    public SmallClassDialogManager(Activity activity) {
        this(activity, false);
    }

    /**
     * Outside-touch cancelling comes from the argument, while back-key cancelling starts false
     * until cancelableOnKeyBack changes it.
     */
    public SmallClassDialogManager(Activity activity, boolean canTouchOutside) {
        this.mActivity = activity;
        this.cancelableOnTouchOutside = canTouchOutside;
        initView(this.mActivity);
    }

    /**
     * The layouts are inflated with a null root and without attaching, so they carry no layout
     * params until showDialogtLayer assigns them.
     */
    private void initView(Context context) {
        mView1 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base1, null, false);
        mTitle1 = mView1.findViewById(R.id.dialog_title);
        mMsg1 = mView1.findViewById(R.id.dialog_msg);
        mBtnBlue1 = mView1.findViewById(R.id.btnBlue);

        mView2 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base2, null, false);
        mTitle2 = mView2.findViewById(R.id.dialog_title);
        mMsg2 = mView2.findViewById(R.id.dialog_msg);
        mBtnBlue2 = mView2.findViewById(R.id.btnBlue);
        mBtnOrigin2 = mView2.findViewById(R.id.btnOrigin);

        mView3 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base3, null, false);
        mMsg3 = mView3.findViewById(R.id.dialog_msg);
        mBtnBlue3 = mView3.findViewById(R.id.btnBlue);

        mView4 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base4, null, false);
        mMsg4 = mView4.findViewById(R.id.dialog_msg);
        mBtnBlue4 = mView4.findViewById(R.id.btnBlue);
        mBtnOrigin4 = mView4.findViewById(R.id.btnOrigin);
    }

    /**
     * Returns this for chaining and takes effect on the next show call, not on a dialog already on
     * screen.
     */
    public SmallClassDialogManager cancelableOnKeyBack(boolean canceled) {
        cancelableBack = canceled;
        return this;
    }

    public SmallClassDialogManager setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    /**
     * Wrap-content FrameLayout params are set because the view was inflated without a parent, and
     * dialogViewImpl is replaced by the newly shown layer.
     */
    private void showDialogtLayer(View view) {
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogViewImpl = DialogLayerManager.getInstance().getFullScreenImpl(mActivity)
                .contentView(view)
                .setbackgroundColor(Color.parseColor("#7f000000"))
                .cancelableOnKeyBack(cancelableBack)
                .cancelableOnTouchOutside(cancelableOnTouchOutside)
                .show();
    }

    private void checkDismissDialog() {
        // Skips the dismiss before the first show, when no layer exists, and when the last layer
        // is already hidden.
        if (dialogViewImpl != null && dialogViewImpl.isShow()) {
            dialogViewImpl.dismiss();
        }
    }

    /**
     * Every overload fills its views before dismissing and showing. The old layer is dismissed
     * first because showDialogtLayer overwrites dialogViewImpl, which would leave the earlier
     * layer with no handle to close it.
     */
    public void show(String title, String msg, String btnBlueMsg, View.OnClickListener listenerBlue) {
        mTitle1.setText(title);
        mMsg1.setText(msg);
        mBtnBlue1.setText(btnBlueMsg);
        mBtnBlue1.setOnClickListener(listenerBlue);
        checkDismissDialog();
        showDialogtLayer(mView1);
    }

    /**
     * Two-button titled variant on layout 2; btnOriginBlue is the text for the blue button and
     * listenerBlue is its click handler.
     */
    public void show(String title, String msg, String btnOriginMsg, View.OnClickListener listenerOrigin, String btnOriginBlue, View.OnClickListener listenerBlue) {
        mTitle2.setText(title);
        mMsg2.setText(msg);
        mBtnOrigin2.setText(btnOriginMsg);
        mBtnOrigin2.setOnClickListener(listenerOrigin);
        mBtnBlue2.setText(btnOriginBlue);
        mBtnBlue2.setOnClickListener(listenerBlue);
        checkDismissDialog();
        showDialogtLayer(mView2);
    }

    /**
     * Styled variant of layout 2 that takes each text from a model's context field. Color is
     * applied only when non-empty, and size and background only when non-zero, so views left
     * unstyled keep what an earlier call set. For example, a red title set here stays red in a
     * later plain two-button show. Color.parseColor throws IllegalArgumentException on a string it
     * cannot parse.
     */
    public void show(DialogTextModel title, DialogTextModel msg, DialogTextModel btnLeftModel, View.OnClickListener listenerLeft, DialogTextModel btnRightModel, View.OnClickListener listenerRight) {
        mTitle2.setText(title.context);
        if (!TextUtils.isEmpty(title.color)) {
            mTitle2.setTextColor(Color.parseColor(title.color));
        }
        if (title.size != 0) {
            mTitle2.setTextSize(title.size);
        }
        mMsg2.setText(msg.context);
        if (!TextUtils.isEmpty(msg.color)) {
            mMsg2.setTextColor(Color.parseColor(msg.color));
        }
        if (msg.size != 0) {
            mMsg2.setTextSize(msg.size);
        }

        mBtnOrigin2.setText(btnLeftModel.context);
        if (!TextUtils.isEmpty(btnLeftModel.color)) {
            mBtnOrigin2.setTextColor(Color.parseColor(btnLeftModel.color));
        }
        if (btnLeftModel.bgResId != 0) {
            mBtnOrigin2.setBackgroundResource(btnLeftModel.bgResId);
        }
        if (btnLeftModel.size != 0) {
            mBtnOrigin2.setTextSize(btnLeftModel.size);
        }
        mBtnOrigin2.setOnClickListener(listenerLeft);
        mBtnBlue2.setText(btnRightModel.context);
        if (!TextUtils.isEmpty(btnRightModel.color)) {
            mBtnBlue2.setTextColor(Color.parseColor(btnRightModel.color));
        }
        if (btnRightModel.bgResId != 0) {
            mBtnBlue2.setBackgroundResource(btnRightModel.bgResId);
        }
        if (btnRightModel.size != 0) {
            mBtnBlue2.setTextSize(btnRightModel.size);
        }
        mBtnBlue2.setOnClickListener(listenerRight);

        checkDismissDialog();
        showDialogtLayer(mView2);
    }

    /**
     * Untitled single-button variant on layout 3.
     */
    public void show(String msg, String btnBlueMsg, View.OnClickListener listenerBlue) {
        mMsg3.setText(msg);
        mBtnBlue3.setText(btnBlueMsg);
        mBtnBlue3.setOnClickListener(listenerBlue);
        checkDismissDialog();
        showDialogtLayer(mView3);
    }

    /**
     * Untitled two-button variant on layout 4.
     */
    public void show(String msg, String btnOriginMsg, View.OnClickListener listenerOrigin, String btnOriginBlue, View.OnClickListener listenerBlue) {
        mMsg4.setText(msg);
        mBtnOrigin4.setText(btnOriginMsg);
        mBtnOrigin4.setOnClickListener(listenerOrigin);
        mBtnBlue4.setText(btnOriginBlue);
        mBtnBlue4.setOnClickListener(listenerBlue);
        checkDismissDialog();
        showDialogtLayer(mView4);
    }

    /**
     * Does nothing when no dialog from this manager is showing.
     */
    public void dismiss() {
        checkDismissDialog();
    }
}
