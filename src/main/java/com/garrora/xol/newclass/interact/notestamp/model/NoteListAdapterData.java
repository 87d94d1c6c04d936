/*
 * Holds the items for one pager page. The pager adapter loads getAdapterList() for the page's
 * position into that page's list view.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

import java.util.List;

public class NoteListAdapterData {

    private List<NoteListItemData> adapterList;

    public List<NoteListItemData> getAdapterList() {
        return adapterList;
    }

    public void setAdapterList(List<NoteListItemData> adapterList) {
        this.adapterList = adapterList;
    }
}
