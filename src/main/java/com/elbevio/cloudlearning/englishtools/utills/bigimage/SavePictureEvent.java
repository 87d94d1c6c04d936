package com.elbevio.cloudlearning.englishtools.utills.bigimage;

/**
 * Posted on the EventBus by the big-image pager's save button: which kind of save, whether to save, and the page.
 */
public class SavePictureEvent {
    private final int type;
    private final boolean save;
    private final int position;

    public SavePictureEvent(int type, boolean save, int position) {
        this.type = type;
        this.save = save;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public boolean isSave() {
        return save;
    }

    public int getPosition() {
        return position;
    }
}
