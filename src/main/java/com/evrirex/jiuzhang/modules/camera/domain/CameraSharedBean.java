/*
 * Groups a camera image's identifier, bitmap, integer orientation and a rectangle into one mutable
 * holder. Each value is reachable both as a public field and through a getter/setter pair, so
 * either path changes the same state.
 */
package com.evrirex.jiuzhang.modules.camera.domain;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class CameraSharedBean {

    public String uuid;

    public Bitmap bitmap;

    public int orientation;

    public RectF rectF;

    /**
     * Stores the given references as they are, so the caller and this object share the same Bitmap
     * and RectF instances.
     */
    public CameraSharedBean(String uuid, Bitmap bitmap, int orientation, RectF rectF) {
        this.uuid = uuid;
        this.bitmap = bitmap;
        this.orientation = orientation;
        this.rectF = rectF;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getOrientation() {
        return orientation;
    }

    public RectF getRectF() {
        return rectF;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
