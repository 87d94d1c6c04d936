package com.garrora.xol.base.business.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of a Lottie animation from its images folder: a folder on disk (a downloaded
 * animation) when one exists at that path, otherwise a folder in the app's assets. A missing image
 * gives null, so the layer is drawn without it.
 */
public class LottieImageAssetDelegate implements ImageAssetDelegate {
    private final Context context;
    private final String imagesFolder;

    public LottieImageAssetDelegate(Context context, String imagesFolder) {
        this.context = context.getApplicationContext();
        this.imagesFolder = imagesFolder;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        if (imagesFolder == null || asset == null || asset.getFileName() == null) {
            return null;
        }
        File file = new File(imagesFolder, asset.getFileName());
        if (file.isFile()) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        String path = imagesFolder.endsWith("/") ? imagesFolder + asset.getFileName() : imagesFolder + "/" + asset.getFileName();
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
