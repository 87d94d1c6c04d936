/*
 * Binds the query tag view's children, a delete ImageView and a text TextView, after inflating the
 * layout straight into a caller-given parent. Because inflate hands that parent to bind, the
 * parent itself becomes the root. bind resolves the two children beneath it or throws, naming the
 * first missing ID.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.search.R;

import java.util.Objects;

  public final class SearchQueryTagViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivTagDelete;

    @NonNull
    public final TextView tvTagText;

    private SearchQueryTagViewLayoutBinding(@NonNull View rootView,
        @NonNull ImageView ivTagDelete, @NonNull TextView tvTagText) {
      this.rootView = rootView;
      this.ivTagDelete = ivTagDelete;
      this.tvTagText = tvTagText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * The parent is required, and the inflated views always end up inside it.
     */
    @NonNull
    public static SearchQueryTagViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // Rejects a null parent with a message naming it, before inflation starts.
      Objects.requireNonNull(parent, "parent");
      // With a non-null parent, this two-argument call attaches the inflated views to parent, so
      // its return value is not needed.
      inflater.inflate(R.layout.search_query_tag_view_layout, parent);
      // The binding's root is therefore the caller's parent, not a view from the layout.
      return bind(parent);
    }

    @NonNull
    public static SearchQueryTagViewLayoutBinding bind(@NonNull View rootView) {
      // Leaves the block at the first required child view that is missing.
      int id;
      // ivTagDelete is checked first, so if both IDs are absent the exception names ivTagDelete.
      missingId: {
        id = R.id.ivTagDelete;
        ImageView ivTagDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivTagDelete == null) {
          break missingId;
        }

        id = R.id.tvTagText;
        TextView tvTagText = ViewBindings.findChildViewById(rootView, id);
        if (tvTagText == null) {
          break missingId;
        }

        return new SearchQueryTagViewLayoutBinding(rootView, ivTagDelete, tvTagText);
      }
      // Converts the last ID tried into its readable resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
