/*
 * Binds the my-note page layout: a ViewPager2, a NoteSealImageIndicator and an
 * InteractLottieAnimationView. inflate attaches the layout to the given parent and binds with that
 * parent as root; bind can be used on any existing tree containing the three ids. The first id
 * that cannot be found ends bind with a NullPointerException naming it, so a returned binding has
 * all three views.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealImageIndicator;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

import java.util.Objects;

public final class LeleInteractNoteSealMyNotePageBinding implements ViewBinding {
  /**
   * Set to whatever bind received; when reached through inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 noteSealMyPage;

  @NonNull
  public final NoteSealImageIndicator noteSealMyPageIndicator;

  @NonNull
  public final InteractLottieAnimationView noteSealToStuPage;

  private LeleInteractNoteSealMyNotePageBinding(@NonNull View rootView,
      @NonNull ViewPager2 noteSealMyPage,
      @NonNull NoteSealImageIndicator noteSealMyPageIndicator,
      @NonNull InteractLottieAnimationView noteSealToStuPage) {
    this.rootView = rootView;
    this.noteSealMyPage = noteSealMyPage;
    this.noteSealMyPageIndicator = noteSealMyPageIndicator;
    this.noteSealToStuPage = noteSealToStuPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealMyNotePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the layout goes into it and it then acts as the
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_note_seal_my_note_page, parent);
    // Searches the parent, where the inflated views now sit, instead of using the discarded
    // inflate result.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealMyNotePageBinding bind(@NonNull View rootView) {
    int id;
    // The order is pager, indicator, then animation view; a null lookup breaks out with id left on
    // that view.
    missingId: {
      id = R.id.note_seal_my_page;
      ViewPager2 noteSealMyPage = rootView.findViewById(id);
      if (noteSealMyPage == null) {
        break missingId;
      }

      id = R.id.note_seal_my_page_indicator;
      NoteSealImageIndicator noteSealMyPageIndicator = rootView.findViewById(id);
      if (noteSealMyPageIndicator == null) {
        break missingId;
      }

      id = R.id.note_seal_to_stu_page;
      InteractLottieAnimationView noteSealToStuPage = rootView.findViewById(id);
      if (noteSealToStuPage == null) {
        break missingId;
      }

      return new LeleInteractNoteSealMyNotePageBinding(rootView, noteSealMyPage,
          noteSealMyPageIndicator, noteSealToStuPage);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
