/*
 * Shows one image loaded from a URL, resized to fit a box of 800 by 452 density-independent
 * pixels, and reports taps on the close button or on the image through a single callback. The
 * constructor inflates the layout and attaches both click listeners, so setCallback works whether
 * it comes before or after setContent. setContent passes the URL to ImageManager and sets the
 * resized bitmap when loading succeeds. clearIvImage lets the owner drop the shown bitmap when it
 * closes the view.
 */
package com.garrora.xol.newclass.online.ui.preview.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ImageContentView extends ConstraintLayout {
    private ConstraintLayout layoutRoot;
    private ImageView ivImage;
    /**
     * Set by setCallback. Both click listeners read this field at click time, so a callback set
     * later also reaches listeners that are already attached.
     */
    private IImageContentViewCallback mIImageContentViewCallback;

    public ImageContentView(@NonNull Context context) {
        this(context, null);
    }

    public ImageContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCallback(IImageContentViewCallback callback) {
        mIImageContentViewCallback = callback;
    }

    public void setContent(String imageUrl) {
        // A null URL leaves the view as it is; nothing is loaded or cleared.
        if (imageUrl == null) return;
        ImageManager.getInstance(getContext()).getImage(imageUrl, new ImageManager.BitmapResultListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap is ignored, and any earlier image stays in place.
                if (bitmap != null) {
                    bitmap = resetBitmapSize(bitmap);
                    ivImage.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(Drawable errorDrawable) {

            }
        });
    }

    /**
     * bitmap大小重新定(最大不能大于屏幕大小)
     * * @param originBtm
     */
    private Bitmap resetBitmapSize(Bitmap originBtm) {
        int originWidth = originBtm.getWidth();
        int originHeight = originBtm.getHeight();

        //屏幕宽高
        int deviceWidth = (int) (getContext().getResources().getDisplayMetrics().density * 800);
        int deviceHeight = (int) (getContext().getResources().getDisplayMetrics().density * 452);

        float widthScal = (float) deviceWidth / originWidth;
        float heightScal = (float) deviceHeight / originHeight;

        float scal = widthScal;

        // Picks the smaller factor so that both sides fit; on a tie the height factor is used,
        // which equals the width factor. A factor above 1 enlarges the image. Example at density
        // 2: the box is 1600 by 904, so an 800 by 800 image gives factors 2.0 and 1.13 and is
        // scaled by 1.13 to 904 by 904.
        if (!(heightScal > widthScal)) {
            scal = heightScal;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scal, scal);
        return Bitmap.createBitmap(originBtm, 0, 0, originWidth, originHeight, matrix, true);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_activity_pop_pre_image, this, true);
        layoutRoot = view.findViewById(R.id.layout_pop_pre);
        ivImage = view.findViewById(R.id.iv_pop_pre);
        Button imageClose = view.findViewById(R.id.image_close);
        imageClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When the tracking switch is on, the tap is passed to MethodAgent only and the
            // callback is not called.
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mIImageContentViewCallback != null) {
                mIImageContentViewCallback.clickBackgroud();
            }
        });
        ivImage.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mIImageContentViewCallback != null) {
                mIImageContentViewCallback.clickBackgroud();
            }
        });
    }

    public void clearIvImage() {
        if (ivImage != null) {
            ivImage.setImageBitmap(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface IImageContentViewCallback {
        void clickBackgroud();
    }
}
