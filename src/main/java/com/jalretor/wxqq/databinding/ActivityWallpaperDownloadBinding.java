/*
 * Binds the activity_wallpaper_download layout: a ConstraintLayout root with eight required
 * children, among them a plain View, a DownloadCircleProgressBar, a constraint Group, two image
 * views, a text view, a RecyclerView and a TitleView. bind checks them in declaration order and
 * builds the object only after every check passes. Either inflate overload ends in bind, so a
 * returned instance always has all fields filled.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;
import com.welriren.base.widget.DownloadCircleProgressBar;
import com.welriren.base.widget.TitleView;

public final class ActivityWallpaperDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type with this id in the layout passes the lookup.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final DownloadCircleProgressBar circlePB;

  /**
   * A ConstraintLayout Group, so setting display's visibility shows or hides every view it
   * references at once.
   */
  @NonNull
  public final Group display;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView titleView;

  private ActivityWallpaperDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull DownloadCircleProgressBar circlePB, @NonNull Group display,
      @NonNull AppCompatImageView left, @NonNull AppCompatTextView next,
      @NonNull AppCompatImageView right, @NonNull RecyclerView rv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.circlePB = circlePB;
    this.display = display;
    this.left = left;
    this.next = next;
    this.right = right;
    this.rv = rv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only builds LayoutParams, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_wallpaper_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block ends at the first null lookup with id still set, so the error path below
      // reports that one view.
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.circlePB;
      DownloadCircleProgressBar circlePB = rootView.findViewById(id);
      if (circlePB == null) {
        break missingId;
      }

      id = R.id.display;
      Group display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityWallpaperDownloadBinding((ConstraintLayout) rootView, bottom, circlePB,
          display, left, next, right, rv, titleView);
    }
    // Example: if bottom, circlePB and display are found but left is missing, the message names
    // the left resource and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
