/*
 * Binds the activity_safe_check layout: a ConstraintLayout root with nine required children, among
 * them two text views, five image views, a RecyclerView and a TitleView. bind checks the children
 * one after another and builds the object only when all are present. Otherwise it throws with the
 * name of the first missing id. Both inflate overloads end in bind, so there is no way to get a
 * partly filled instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;
import com.welriren.base.widget.TitleView;

public final class ActivitySafeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView del;

  @NonNull
  public final AppCompatImageView done;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView safe1;

  @NonNull
  public final AppCompatImageView safe2;

  @NonNull
  public final AppCompatImageView src;

  @NonNull
  public final AppCompatImageView success;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tv;

  private ActivitySafeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView del, @NonNull AppCompatImageView done, @NonNull RecyclerView rv,
      @NonNull AppCompatImageView safe1, @NonNull AppCompatImageView safe2,
      @NonNull AppCompatImageView src, @NonNull AppCompatImageView success,
      @NonNull TitleView titleView, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.del = del;
    this.done = done;
    this.rv = rv;
    this.safe1 = safe1;
    this.safe2 = safe2;
    this.src = src;
    this.success = success;
    this.titleView = titleView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its top-level layout_ attributes have no LayoutParams
    // until it is attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent to
    // call addView on.
    View root = inflater.inflate(R.layout.activity_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: del is checked first and tv last, and only the
    // first missing view is named.
    missingId: {
      id = R.id.del;
      AppCompatTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatImageView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.safe1;
      AppCompatImageView safe1 = rootView.findViewById(id);
      if (safe1 == null) {
        break missingId;
      }

      id = R.id.safe2;
      AppCompatImageView safe2 = rootView.findViewById(id);
      if (safe2 == null) {
        break missingId;
      }

      id = R.id.src;
      AppCompatImageView src = rootView.findViewById(id);
      if (src == null) {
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

      // findViewById also matches the root itself and any depth of descendants, so tv only has to
      // exist somewhere in this hierarchy.
      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Only reached with every lookup non-null; binding a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySafeCheckBinding((ConstraintLayout) rootView, del, done, rv, safe1, safe2,
          src, success, titleView, tv);
    }
    // The resource name comes from the root's Resources, so the message shows a readable id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
