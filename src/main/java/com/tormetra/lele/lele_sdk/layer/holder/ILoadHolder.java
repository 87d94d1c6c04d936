/*
 * Attaches to a root ViewGroup, with an optional extra int argument.
 */
package com.tormetra.lele.lele_sdk.layer.holder;

import android.view.ViewGroup;

public interface ILoadHolder {

    public void attachRoot(ViewGroup rootView);

    public void attachRoot(ViewGroup rootView,int target);

}
