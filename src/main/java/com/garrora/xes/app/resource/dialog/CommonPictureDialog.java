/*
 * Adds a close mark and a picture to the inherited confirm dialog, inserted above the title in the
 * column the parent built. The constructor relies on CommonDialog having already set its content
 * view. It fetches that column as the first child of the content frame, then puts the close mark
 * at index 0 and the hidden picture at index 1. The picture shows once setImageResource gives it a
 * drawable.
 */
package com.garrora.xes.app.resource.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The confirm dialog with a picture above its title and a close mark at its top corner: the picture is set after
 * the dialog shows (setImageResource, setImageWH in pixels, 0 keeping the picture's own size); the close mark
 * dismisses it.
 */
public class CommonPictureDialog extends CommonDialog {
    private ImageView mImage;
    private TextView mClose;

    public CommonPictureDialog(Context context) {
        super(context);
        addPicture();
    }

    private void addPicture() {
        // findViewById works here because the parent constructor's setContentView has already run;
        // the cast relies on that root being the LinearLayout built in init.
        ViewGroup content = findViewById(android.R.id.content);
        LinearLayout root = (LinearLayout) content.getChildAt(0);
        Context c = getContext();
        mClose = new TextView(c);
        mClose.setText("×");
        mClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mClose.setTextColor(0xFF8E8E93);
        mClose.setGravity(Gravity.END);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, c.getResources().getDisplayMetrics());
        // 12 dp of padding on the sides and half that on top.
        mClose.setPadding(pad, pad / 2, pad, 0);
        mClose.setOnClickListener(v -> dismiss());
        root.addView(mClose, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mImage = new ImageView(c);
        // Keeps the picture's aspect ratio when setImageWH fixes only one side.
        mImage.setAdjustViewBounds(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mImage.setVisibility(View.GONE);
        root.addView(mImage, 1, lp);
    }

    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
        mImage.setVisibility(View.VISIBLE);
    }

    public void setImageWH(int width, int height) {
        ViewGroup.LayoutParams lp = mImage.getLayoutParams();
        // Zero or a negative size falls back to WRAP_CONTENT; for example, setImageWH(300, 0)
        // fixes the width at 300 px and lets the height follow the picture.
        lp.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        mImage.setLayoutParams(lp);
    }

    /** The close mark closes the dialog, then tells listener. */
    public void setImageClose(View.OnClickListener listener) {
        // Unlike the buttons' handler, this dismisses before calling the listener, and it replaces
        // the plain dismiss set in addPicture.
        mClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setCloseVisibility(int visibility) {
        mClose.setVisibility(visibility);
    }
}
