package com.garrora.xes.xeslogin.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elbevio.cloudlearning.basewebview.R;

/**
 * The home screen's activity dialog: the login module's text dialog (title, text, ok and cancel) with a picture above
 * the title when it has an address.
 */
public class CustomDialog extends TxtCustomDialog {

    private String imageUrl;

    public CustomDialog(Context context) {
        super(context);
    }

    /** The picture's address; empty shows none. */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ViewGroup parent = (ViewGroup) findViewById(R.id.tv_title).getParent();
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        parent.addView(image, parent.indexOfChild(findViewById(R.id.tv_title)),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imageUrl).into(image);
    }
}
