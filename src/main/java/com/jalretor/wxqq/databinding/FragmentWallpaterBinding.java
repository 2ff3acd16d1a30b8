/*
 * Binds the fragment_wallpater layout to nine typed views: image and text views under a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind finds each
 * ID in turn and returns a holder only if every one is present; otherwise it throws and names the
 * first missing ID. Callers keep the holder and read its public final fields rather than searching
 * the tree again.
 */
package com.jalretor.wxqq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;

public final class FragmentWallpaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dynamicText;

  @NonNull
  public final AppCompatImageView dynamicWallpaper;

  @NonNull
  public final AppCompatImageView me;

  @NonNull
  public final AppCompatTextView meText;

  @NonNull
  public final AppCompatImageView ring;

  @NonNull
  public final AppCompatTextView ringText;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatTextView staticText;

  @NonNull
  public final AppCompatImageView staticWallpaper;

  /**
   * Only bind calls this constructor, and only once all nine views have been found, so each field
   * holds a real view.
   */
  private FragmentWallpaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dynamicText, @NonNull AppCompatImageView dynamicWallpaper,
      @NonNull AppCompatImageView me, @NonNull AppCompatTextView meText,
      @NonNull AppCompatImageView ring, @NonNull AppCompatTextView ringText,
      @NonNull AppCompatImageView setting, @NonNull AppCompatTextView staticText,
      @NonNull AppCompatImageView staticWallpaper) {
    this.rootView = rootView;
    this.dynamicText = dynamicText;
    this.dynamicWallpaper = dynamicWallpaper;
    this.me = me;
    this.meText = meText;
    this.ring = ring;
    this.ringText = ringText;
    this.setting = setting;
    this.staticText = staticText;
    this.staticWallpaper = staticWallpaper;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only supplies layout params,
    // and attaching is done by addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_wallpater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The order of the checks fixes which ID an error reports. For example, if me and ring are
    // both missing, dynamicText and dynamic_wallpaper pass, the checks stop at me, and ring is
    // never searched.
    missingId: {
      id = R.id.dynamicText;
      AppCompatTextView dynamicText = rootView.findViewById(id);
      if (dynamicText == null) {
        break missingId;
      }

      // The resource names here are snake case, dynamic_wallpaper and static_wallpaper, while the
      // fields are camel case, so search by the resource name when matching this field to the
      // layout.
      id = R.id.dynamic_wallpaper;
      AppCompatImageView dynamicWallpaper = rootView.findViewById(id);
      if (dynamicWallpaper == null) {
        break missingId;
      }

      id = R.id.me;
      AppCompatImageView me = rootView.findViewById(id);
      if (me == null) {
        break missingId;
      }

      id = R.id.meText;
      AppCompatTextView meText = rootView.findViewById(id);
      if (meText == null) {
        break missingId;
      }

      id = R.id.ring;
      AppCompatImageView ring = rootView.findViewById(id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.ringText;
      AppCompatTextView ringText = rootView.findViewById(id);
      if (ringText == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.staticText;
      AppCompatTextView staticText = rootView.findViewById(id);
      if (staticText == null) {
        break missingId;
      }

      id = R.id.static_wallpaper;
      AppCompatImageView staticWallpaper = rootView.findViewById(id);
      if (staticWallpaper == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException even after every child was found.
      return new FragmentWallpaterBinding((ConstraintLayout) rootView, dynamicText, dynamicWallpaper,
          me, meText, ring, ringText, setting, staticText, staticWallpaper);
    }
    // Only a break reaches here; id then holds the failed ID, which getResourceName renders as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
