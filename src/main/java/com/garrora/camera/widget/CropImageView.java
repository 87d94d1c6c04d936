package com.garrora.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garrora.camera.bean.PreHandlerBean;
import com.garrora.camera.callback.OnTouchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera screens' crop view: the photo SDK's crop view (a picture fitted into the view under one crop frame)
 * and, for a page photo, one {@link IdentifyBoxView} over each question the search service found, which the
 * user can resize or delete.
 */
public class CropImageView extends FrameLayout {
    private final com.garrora.photo.camera.widget.CropImageView crop;
    private final List<IdentifyBoxView> identifyBoxViews = new ArrayList<>();
    private List<PreHandlerBean.Items> pendingItems;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        crop = new com.garrora.photo.camera.widget.CropImageView(context);
        addView(crop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHorizontalPaddingRatio(float ratio) {
        crop.setHorizontalPaddingRatio(ratio);
    }

    public void setVerticalPaddingRatio(float ratio) {
        crop.setVerticalPaddingRatio(ratio);
    }

    public void setGuidelines(int guidelines) {
        crop.setGuidelines(guidelines);
    }

    public void setOnTouchCallback(OnTouchCallback callback) {
        crop.setOnTouchCallback(callback);
    }

    public void setImageBitmap(Bitmap bitmap) {
        crop.setImageBitmap(bitmap);
    }

    public void rotateImage(int degrees) {
        crop.rotateImage(degrees);
    }

    public Bitmap getCroppedImage() {
        return crop.getCroppedImage();
    }

    /** One box a question the search service found, over the picture; the boxes set before are taken off. */
    public void setIdentifyBox(List<PreHandlerBean.Items> items) {
        for (IdentifyBoxView box : identifyBoxViews) {
            removeView(box);
        }
        identifyBoxViews.clear();
        if (getWidth() == 0 || getHeight() == 0) {
            pendingItems = items;
            return;
        }
        pendingItems = null;
        if (items == null) {
            return;
        }
        for (PreHandlerBean.Items item : items) {
            if (item == null || item.getPosition() == null || item.getPosition().isEmpty()) {
                continue;
            }
            IdentifyBoxView box = new IdentifyBoxView(getContext(), this, item.getPosition());
            identifyBoxViews.add(box);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The question boxes still on the picture, in the order they were set. */
    public List<IdentifyBoxView> getIdentifyBoxViews() {
        return identifyBoxViews;
    }

    void removeIdentifyBox(IdentifyBoxView box) {
        identifyBoxViews.remove(box);
        removeView(box);
    }

    Bitmap getImageBitmap() {
        return crop.getImageBitmap();
    }

    /** Where the picture is drawn in this view (fitted and centred, as the crop view draws it); empty without one. */
    RectF getImageRect() {
        RectF rect = new RectF();
        Bitmap bitmap = crop.getImageBitmap();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return rect;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        rect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingItems != null) {
            List<PreHandlerBean.Items> items = pendingItems;
            post(() -> setIdentifyBox(items));
        }
    }
}
