package com.garrora.xol.newclass.interact.ui.richtextview.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Gives a rich text the drawable of an image at a URL: a square of the given size at once, which shows the image
 * when Glide has loaded it (the text view is then laid out again).
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView mContainer;
    private final Context mContext;
    private final int mSize;

    public URLImageParser(TextView container, Context context, int size) {
        mContainer = container;
        mContext = context;
        mSize = Math.max(size, 1);
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable drawable = new URLDrawable(mSize);
        drawable.setBounds(0, 0, mSize, mSize);
        Glide.with(mContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                drawable.setImage(new BitmapDrawable(mContext.getResources(), resource));
                mContainer.invalidate();
                mContainer.setText(mContainer.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /** A drawable that draws the loaded image in its bounds, a light square until then. */
    static class URLDrawable extends BitmapDrawable {
        private final int size;
        private Drawable image = new ColorDrawable(Color.LTGRAY);

        URLDrawable(int size) {
            this.size = size;
        }

        void setImage(Drawable image) {
            this.image = image;
            image.setBounds(getBounds());
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : size;
        }

        @Override
        public int getIntrinsicHeight() {
            return image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : size;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            image.setBounds(getBounds());
            image.draw(canvas);
        }
    }
}
