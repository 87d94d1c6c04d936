/*
 * Holds typed references to the views of the nim_contacts layout, a RelativeLayout root containing
 * a ListView, a nested loading-frame layout, an ImageView, a LetterIndexView and a TextView.
 * Callers get an instance from inflate, which inflates the layout and passes the result to bind,
 * or from bind on a view that is already inflated. bind looks up each child by ID in a fixed
 * order, wraps the loading frame in its own binding, and either returns a binding with every field
 * filled or throws naming the first ID it could not find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.liv.LetterIndexView;
import com.garrora.xes.plugin.classgroup.R;

public final class NimContactsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ListView contactListView;

    public final NimContactLoadingFrameBinding contactLoadingFrame;

    public final ImageView imgHitLetter;

    public final LetterIndexView livIndex;

    /**
     * Not a separate child: bind sets this to the root view itself, so it is the same object that
     * getRoot returns.
     */
    public final RelativeLayout rlRoot;

    public final TextView tvHitLetter;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private NimContactsBinding(RelativeLayout rootView, ListView contactListView,
            NimContactLoadingFrameBinding contactLoadingFrame, ImageView imgHitLetter,
            LetterIndexView livIndex, RelativeLayout rlRoot, TextView tvHitLetter) {
        this.rootView = rootView;
        this.contactListView = contactListView;
        this.contactLoadingFrame = contactLoadingFrame;
        this.imgHitLetter = imgHitLetter;
        this.livIndex = livIndex;
        this.rlRoot = rlRoot;
        this.tvHitLetter = tvHitLetter;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot resolve the layout parameters of the layout's root
     * element, so the caller must set them when it adds the view somewhere.
     */
    public static NimContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimContactsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asks to attach. Passing
        // parent still lets its layout parameters apply. Adding the view by hand below means the
        // result is the layout root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.nim_contacts, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimContactsBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, so reaching the
        // return means every required view was found.
        missingId: {
            id = R.id.contact_list_view;
            ListView contactListView = ViewBindings.findChildViewById(rootView, id);
            if (contactListView == null) {
                break missingId;
            }

            id = R.id.contact_loading_frame;
            View contactLoadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (contactLoadingFrame == null) {
                break missingId;
            }
            // Binds the loading frame's own children through its binding, only after the frame
            // view itself has been found.
            NimContactLoadingFrameBinding binding_contactLoadingFrame = NimContactLoadingFrameBinding.bind(contactLoadingFrame);

            id = R.id.img_hit_letter;
            ImageView imgHitLetter = ViewBindings.findChildViewById(rootView, id);
            if (imgHitLetter == null) {
                break missingId;
            }

            id = R.id.liv_index;
            LetterIndexView livIndex = ViewBindings.findChildViewById(rootView, id);
            if (livIndex == null) {
                break missingId;
            }

            // No lookup is done here: the root is cast to RelativeLayout, which throws
            // ClassCastException if the layout root has another type.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_hit_letter;
            TextView tvHitLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvHitLetter == null) {
                break missingId;
            }

            return new NimContactsBinding((RelativeLayout) rootView, contactListView, binding_contactLoadingFrame, imgHitLetter, livIndex, rlRoot, tvHitLetter);
        }
        // For example, if img_hit_letter is absent, id still holds R.id.img_hit_letter at the
        // break, and this turns it into that resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
