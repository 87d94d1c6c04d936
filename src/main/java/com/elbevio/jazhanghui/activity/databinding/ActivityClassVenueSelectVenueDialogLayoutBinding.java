/*
 * Binds the activity_class_venue_select_venue_dialog_layout tree, whose root is a RelativeLayout,
 * exposing that root under the xesClassandVenueAppraiseMultipleStatusLayout field and one
 * RecyclerView found below it. inflate builds the tree and passes it to bind, and bind makes a
 * single required lookup, throwing a NullPointerException that names the id if the RecyclerView is
 * absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityClassVenueSelectVenueDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Same object as rootView: bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final RelativeLayout xesClassandVenueAppraiseMultipleStatusLayout;
    
    @NonNull
    public final RecyclerView xesClassandVenueAppraiseVenueRecy;
    
    private ActivityClassVenueSelectVenueDialogLayoutBinding(@NonNull final RelativeLayout rootView,
                                                             @NonNull final RelativeLayout xesClassandVenueAppraiseMultipleStatusLayout,
                                                             @NonNull final RecyclerView xesClassandVenueAppraiseVenueRecy) {
        this.rootView = rootView;
        this.xesClassandVenueAppraiseMultipleStatusLayout = xesClassandVenueAppraiseMultipleStatusLayout;
        this.xesClassandVenueAppraiseVenueRecy = xesClassandVenueAppraiseVenueRecy;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityClassVenueSelectVenueDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityClassVenueSelectVenueDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                                           @Nullable final ViewGroup parent,
                                                                           final boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and the parent, if given, only
        // supplies layout params. Passing attachToParent as true with a null parent fails at
        // addView.
        final View root =
                inflater.inflate(R.layout.activity_class_venue_select_venue_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityClassVenueSelectVenueDialogLayoutBinding bind(@NonNull final View rootView) {
        // CHECKSTYLE:OFF
        final RelativeLayout xesClassandVenueAppraiseMultipleStatusLayout = (RelativeLayout) rootView;
        
        // With only one lookup there is no labeled block. The error is thrown inline and names
        // this id, and the search covers only views below the root.
        int id = R.id.xes_classandVenue_appraise_venue_recy;
        final RecyclerView xesClassandVenueAppraiseVenueRecy = ViewBindings.findChildViewById(rootView, id);
        if (xesClassandVenueAppraiseVenueRecy == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // Both the root argument and the field argument are the same cast rootView.
        return new ActivityClassVenueSelectVenueDialogLayoutBinding((RelativeLayout) rootView,
                xesClassandVenueAppraiseMultipleStatusLayout, xesClassandVenueAppraiseVenueRecy);
        // CHECKSTYLE:ON
    }
}
