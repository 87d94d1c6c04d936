/*
 * Binds a diagnose list item whose layout is a single CourseIntroduceView, so the root and
 * civIntroduceView are one and the same view. Inflation creates the view detached and adds it to
 * parent only when asked. bind just checks and casts the root, without searching for children.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView;
import com.garrora.xes.business.search.R;

  public final class SearchDiagnoseListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CourseIntroduceView rootView;

    @NonNull
    public final CourseIntroduceView civIntroduceView;

    private SearchDiagnoseListItemLayoutBinding(@NonNull CourseIntroduceView rootView,
        @NonNull CourseIntroduceView civIntroduceView) {
      this.rootView = rootView;
      this.civIntroduceView = civIntroduceView;
    }

    @Override
    @NonNull
    public CourseIntroduceView getRoot() {
      return rootView;
    }

    /**
     * Equivalent to the three-argument overload with no parent and no attachment, leaving the root
     * without parent-generated layout params.
     */
    @NonNull
    public static SearchDiagnoseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDiagnoseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.search_diagnose_list_item_layout, parent, false);
      // Calling with attachToParent true and a null parent fails here, since addView is invoked on
      // parent.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchDiagnoseListItemLayoutBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if rootView is not a CourseIntroduceView.
      CourseIntroduceView civIntroduceView = (CourseIntroduceView) rootView;

      return new SearchDiagnoseListItemLayoutBinding((CourseIntroduceView) rootView,
          civIntroduceView);
    }
  }
