/*
 * Inflates the catalog time tip layout, whose root is a LinearLayout, and binds four children:
 * three text views and one image view. Both inflate overloads go through bind, which looks up the
 * children in order and returns the binding only when all are present. Otherwise it throws naming
 * the first one it did not find. getRoot returns the LinearLayout type, unlike the
 * ConstraintLayout roots of the other bindings in this package.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineXolscTipsCatalogTimeBinding implements ViewBinding {
    public final TextView catalogCurrenttimeTv;
    public final ImageView catalogIv;
    public final TextView catalogTotletimeTv;
    public final TextView catalogTv;
    private final LinearLayout rootView;

    private OnlineXolscTipsCatalogTimeBinding(LinearLayout rootView, TextView catalogCurrenttimeTv, ImageView catalogIv, TextView catalogTotletimeTv, TextView catalogTv) {
        this.rootView = rootView;
        this.catalogCurrenttimeTv = catalogCurrenttimeTv;
        this.catalogIv = catalogIv;
        this.catalogTotletimeTv = catalogTotletimeTv;
        this.catalogTv = catalogTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscTipsCatalogTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to the parent by addView only when attachToParent
     * is true, which then needs a non-null parent.
     */
    public static OnlineXolscTipsCatalogTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_tips_catalog_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order catalog_currenttime_tv, catalog_iv, catalog_totletime_tv,
     * catalog_tv, each nested in the success of the one before. For example, if catalog_iv is
     * present but catalog_totletime_tv is not, id ends as R.id.catalog_totletime_tv and the
     * exception names it. A null rootView throws at the first findViewById.
     */
    public static OnlineXolscTipsCatalogTimeBinding bind(View rootView) {
        int id = R.id.catalog_currenttime_tv;
        TextView catalogCurrenttimeTv = (TextView) rootView.findViewById(id);
        if (catalogCurrenttimeTv != null) {
            id = R.id.catalog_iv;
            ImageView catalogIv = (ImageView) rootView.findViewById(id);
            if (catalogIv != null) {
                id = R.id.catalog_totletime_tv;
                TextView catalogTotletimeTv = (TextView) rootView.findViewById(id);
                if (catalogTotletimeTv != null) {
                    id = R.id.catalog_tv;
                    TextView catalogTv = (TextView) rootView.findViewById(id);
                    if (catalogTv != null) {
                        // The root must be a LinearLayout here; any other root class makes the
                        // cast throw even if all four children were found.
                        return new OnlineXolscTipsCatalogTimeBinding((LinearLayout) rootView, catalogCurrenttimeTv, catalogIv, catalogTotletimeTv, catalogTv);
                    }
                }
            }
        }
        // Any null lookup ends up here, and the exception message carries the resource name of the
        // last ID searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
