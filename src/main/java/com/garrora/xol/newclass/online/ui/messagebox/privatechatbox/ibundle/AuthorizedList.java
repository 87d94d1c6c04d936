/*
 * Holds a list of StudentAuthorization entries; the list starts null, and the setter keeps the
 * caller's list reference rather than a copy.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import java.util.ArrayList;

public class AuthorizedList {

    private ArrayList<StudentAuthorization> authorizedList;

    public ArrayList<StudentAuthorization> getAuthorizedList() {
        return authorizedList;
    }

    public void setAuthorizedList(ArrayList<StudentAuthorization> authorizedList) {
        this.authorizedList = authorizedList;
    }
}
