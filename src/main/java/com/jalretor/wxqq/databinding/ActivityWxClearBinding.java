/*
 * Binds the activity_wx_clear layout to typed view references. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up ten child views by ID and
 * wraps them, with the root, in one object whose fields never change. A caller inflates or binds
 * once, keeps the result and reads its public final fields instead of searching the tree again;
 * getRoot returns the ConstraintLayout to show or attach.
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

public final class ActivityWxClearBinding implements ViewBinding {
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

  @NonNull
  public final Group scan;

  @NonNull
  public final AppCompatImageView success;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * of an instance is ever null.
   */
  private ActivityWxClearBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg,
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit that parent;
    // the attach flag is always false here, and attaching happens below instead. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wx_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxClearBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each lookup sets id first, so a break leaves the ID that failed in id. For example, if bg
    // and bg1 are found but bg2 is not, the checks stop at bg2, bg3 and later views are never
    // searched, and the message names bg2.
    missingId: {
      id = R.id.bg;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // below the root.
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

      id = R.id.scan;
      // A ConstraintLayout Group is itself a view with an ID, so it is found and checked like the
      // other views.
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

      // The cast needs the layout's root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here even if every child was found.
      return new ActivityWxClearBinding((ConstraintLayout) rootView, bg, bg1, bg2, bg3, btn,
          progressText, rv, scan, success, titleView);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
