/*
 * Gson data holder for three two-dimensional integer arrays read from the keys item_position,
 * item_position_rotate and item_position_show, with plain getters and setters.
 */
package com.evrirex.jiuzhang.modules.ocr;

import com.google.gson.annotations.SerializedName;

public class ImageOCRPositionData {

    /**
     * Gson leaves any of these null when its key is absent; the getters return the stored arrays
     * themselves, so changes to a returned array change this object.
     */
    @SerializedName("item_position")
    private int[][] itemPosition;

    @SerializedName("item_position_rotate")
    private int[][] itemPositionRotate;

    @SerializedName("item_position_show")
    private int[][] itemPositionShow;

    public int[][] getItemPosition() {
        return itemPosition;
    }

    public int[][] getItemPositionRotate() {
        return itemPositionRotate;
    }

    public int[][] getItemPositionShow() {
        return itemPositionShow;
    }

    public void setItemPosition(int[][] itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setItemPositionRotate(int[][] itemPositionRotate) {
        this.itemPositionRotate = itemPositionRotate;
    }

    public void setItemPositionShow(int[][] itemPositionShow) {
        this.itemPositionShow = itemPositionShow;
    }
}
