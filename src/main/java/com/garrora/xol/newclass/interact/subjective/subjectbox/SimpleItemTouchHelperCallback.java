package com.garrora.xol.newclass.interact.subjective.subjectbox;

import com.garrora.xol.newclass.interact.subjective.subjectbox.adapter.ItemTouchHelperAdapter;

/**
 * Lets the photo strip's items be dragged up and down to reorder them. The tree holds its twin as
 * lele's {@code com.tormetra.lele.basic_business.newclassroom.takephoto.util.SimpleItemTouchHelperCallback};
 * this class is that callback under the classroom's package.
 */
public class SimpleItemTouchHelperCallback
        extends com.tormetra.lele.basic_business.newclassroom.takephoto.util.SimpleItemTouchHelperCallback {
    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        super(adapter);
    }
}
