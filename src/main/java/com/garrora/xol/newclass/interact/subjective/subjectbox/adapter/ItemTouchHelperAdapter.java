package com.garrora.xol.newclass.interact.subjective.subjectbox.adapter;

/**
 * An adapter whose items can be moved, deleted, selected and released by drag. The tree holds its
 * twin as lele's {@code com.tormetra.lele.basic_business.newclassroom.takephoto.adapter.ItemTouchHelperAdapter};
 * this is that interface under the classroom's package.
 */
public interface ItemTouchHelperAdapter
        extends com.tormetra.lele.basic_business.newclassroom.takephoto.adapter.ItemTouchHelperAdapter {
}
