/*
 * Binds a timer layout made of separate ten and unit digit TextViews for hours, minutes and
 * seconds, two colons, three padding views, a ConstraintLayout and an add-time label. inflate
 * places the layout's views straight into a caller-supplied parent and then runs bind on that
 * parent, so the binding's root is the parent itself. bind looks up every view by ID, in a fixed
 * order, and builds the binding only when all are found.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

import java.util.Objects;

public final class OnlineXolscViewTimerBinding implements ViewBinding {
  /**
   * The view passed to bind; through inflate this is the caller's parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View hourPadding;

  @NonNull
  public final View minutePadding;

  @NonNull
  public final View secondPadding;

  @NonNull
  public final TextView textColonLeft;

  @NonNull
  public final TextView textColonRight;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textHourTen;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textMinuteTen;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSecondTen;

  /**
   * Found by ID like the other views, so it may be the root itself or any view below it.
   */
  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView tvAddTime;

  /**
   * Takes views that bind has already checked for null; it is reached only through bind.
   */
  private OnlineXolscViewTimerBinding(@NonNull View rootView, @NonNull View hourPadding,
      @NonNull View minutePadding, @NonNull View secondPadding,
      @NonNull TextView textColonLeft, @NonNull TextView textColonRight,
      @NonNull TextView textHour, @NonNull TextView textHourTen, @NonNull TextView textMinute,
      @NonNull TextView textMinuteTen, @NonNull TextView textSecond, @NonNull TextView textSecondTen,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView tvAddTime) {
    this.rootView = rootView;
    this.hourPadding = hourPadding;
    this.minutePadding = minutePadding;
    this.secondPadding = secondPadding;
    this.textColonLeft = textColonLeft;
    this.textColonRight = textColonRight;
    this.textHour = textHour;
    this.textHourTen = textHourTen;
    this.textMinute = textMinute;
    this.textMinuteTen = textMinuteTen;
    this.textSecond = textSecond;
    this.textSecondTen = textSecondTen;
    this.timeLayout = timeLayout;
    this.tvAddTime = tvAddTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no attachToParent flag and no overload without a parent:
   * the views always end up under parent.
   */
  @NonNull
  public static OnlineXolscViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. Its
    // return value is dropped, because the lookups below search parent.
    inflater.inflate(R.layout.online_xolsc_view_timer, parent);
    // Searching parent also finds same-named IDs in views the parent already held, so reusing this
    // parent for other content could return the wrong view.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewTimerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in "id".
    int id;
    // A successful run returns from inside this block. Only a break reaches the code after it.
    missingId: {
      // Lookups run in field order, so the first missing ID is the one reported. If text_hour is
      // absent, the five earlier lookups succeed and id still holds R.id.text_hour when the block
      // exits.
      id = R.id.hour_padding;
      View hourPadding = rootView.findViewById(id);
      if (hourPadding == null) {
        break missingId;
      }

      id = R.id.minute_padding;
      View minutePadding = rootView.findViewById(id);
      if (minutePadding == null) {
        break missingId;
      }

      id = R.id.second_padding;
      View secondPadding = rootView.findViewById(id);
      if (secondPadding == null) {
        break missingId;
      }

      id = R.id.text_colon_left;
      TextView textColonLeft = rootView.findViewById(id);
      if (textColonLeft == null) {
        break missingId;
      }

      id = R.id.text_colon_right;
      TextView textColonRight = rootView.findViewById(id);
      if (textColonRight == null) {
        break missingId;
      }

      id = R.id.text_hour;
      TextView textHour = rootView.findViewById(id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.text_hour_ten;
      TextView textHourTen = rootView.findViewById(id);
      if (textHourTen == null) {
        break missingId;
      }

      id = R.id.text_minute;
      TextView textMinute = rootView.findViewById(id);
      if (textMinute == null) {
        break missingId;
      }

      id = R.id.text_minute_ten;
      TextView textMinuteTen = rootView.findViewById(id);
      if (textMinuteTen == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_second_ten;
      TextView textSecondTen = rootView.findViewById(id);
      if (textSecondTen == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ConstraintLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      return new OnlineXolscViewTimerBinding(rootView, hourPadding, minutePadding, secondPadding,
          textColonLeft, textColonRight, textHour, textHourTen, textMinute, textMinuteTen,
          textSecond, textSecondTen, timeLayout, tvAddTime);
    }
    // Turns the numeric ID into its full resource name so the error names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
