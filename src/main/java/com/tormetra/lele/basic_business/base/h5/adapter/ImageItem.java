package com.tormetra.lele.basic_business.base.h5.adapter;

/**
 * One picture offered for upload: its id, the file path and whether the learner has picked it.
 */
public class ImageItem {
    private final String id;
    private final String imagePath;
    private boolean selected;

    public ImageItem(String id, String imagePath) {
        this.id = id;
        this.imagePath = imagePath;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
