package com.garrora.xol.newclass.interact.subjective.model;

/**
 * A photo taken in the take-photo panel: its local path, its upload token and whether it is
 * selected. The tree holds its twin as lele's
 * {@code com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem}; this class is
 * that item under the classroom's package.
 */
public class PrePicItem extends com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem {
    public PrePicItem(String imaUrl, String imageToken) {
        super(imaUrl, imageToken);
    }
}
