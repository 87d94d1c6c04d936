package com.garrora.xol.newclass.interact.photowall.model;

/**
 * An uploaded picture as the upload answer gives it (its url). The tree holds its twin as lele's
 * {@code com.tormetra.lele.interact.interact.workswall.model.ImageModel}; this class is that model
 * under the classroom's package.
 */
public class ImageModel extends com.tormetra.lele.interact.interact.workswall.model.ImageModel {
}
