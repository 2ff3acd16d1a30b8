/*
 * Binds the activity_qq_clear layout, which holds four image views, two text views, a
 * RecyclerView, a constraint Group, another image view and a TitleView under a ConstraintLayout
 * root. bind looks up all ten in a fixed order and stops at the first missing one. The inflate
 * overloads create the hierarchy and always end in bind. As a result, every public field of a
 * returned instance refers to a live child of getRoot().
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
import com.welriren.base.widget.TitleView;

public final class ActivityQqClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final AppCompatImageView bg2;

  @NonNull
  public final AppCompatImageView bg3;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RecyclerView rv;

  /**
   * A ConstraintLayout Group only controls the visibility (and elevation) of the views it
   * references, so changing scan's visibility changes all of those views together.
   */
  @NonNull
  public final Group scan;

  @NonNull
  public final AppCompatImageView success;

  @NonNull
  public final TitleView titleView;

  private ActivityQqClearBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull AppCompatImageView bg1, @NonNull AppCompatImageView bg2,
      @NonNull AppCompatImageView bg3, @NonNull AppCompatTextView btn,
      @NonNull AppCompatTextView progressText, @NonNull RecyclerView rv, @NonNull Group scan,
      @NonNull AppCompatImageView success, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bg = bg;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.btn = btn;
    this.progressText = progressText;
    this.rv = rv;
    this.scan = scan;
    this.success = success;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; it is attached in the next
    // step only when asked, and then it must not be null.
    View root = inflater.inflate(R.layout.activity_qq_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqClearBinding bind(@NonNull View rootView) {
    int id;
    // The ten checks share one exit: the first null result breaks out here, and any views after it
    // are never looked up.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg1;
      AppCompatImageView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      AppCompatImageView bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      AppCompatImageView bg3 = rootView.findViewById(id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // A Group is a view in the hierarchy, so findViewById finds it like any other child; it must
      // still be present under the root.
      id = R.id.scan;
      Group scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.success;
      AppCompatImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned non-null; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityQqClearBinding((ConstraintLayout) rootView, bg, bg1, bg2, bg3, btn,
          progressText, rv, scan, success, titleView);
    }
    // Example: if bg through progressText are found but rv is missing, id still equals R.id.rv and
    // the message shows that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
