/*
 * Contract for attaching content to a root ViewGroup, optionally by layout id.
 */
package com.tormetra.lele.basic_business.newclassroom.holder;

import android.view.ViewGroup;

public interface ILoadHolder {

    void attachRoot(ViewGroup root, int layoutId);

    void attachRoot(ViewGroup root);
}
