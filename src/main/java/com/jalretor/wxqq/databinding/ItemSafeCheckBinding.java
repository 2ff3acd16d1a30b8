/*
 * Binds the item_safe_check layout to four children, a ProgressBar, two TextViews and an
 * ImageView, under a LinearLayout root. inflate builds the tree from the layout and hands the root
 * to bind. bind checks the IDs pb, size, success and tv in that order. It either returns a holder
 * with every field set or throws, naming the first missing ID.
 */
package com.jalretor.wxqq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;

public final class ItemSafeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView tv;

  private ItemSafeCheckBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView size, @NonNull ImageView success, @NonNull TextView tv) {
    // Only bind calls this constructor, and only after every view has been found, so none of these
    // fields is null.
    this.rootView = rootView;
    this.pb = pb;
    this.size = size;
    this.success = success;
    this.tv = tv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; addView attaches the root when asked, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The first failed lookup decides the error. For example, with pb and size found but success
    // missing, id is R.id.success when the block exits, and tv is never searched.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this root must be a LinearLayout; any other type
      // throws ClassCastException here.
      return new ItemSafeCheckBinding((LinearLayout) rootView, pb, size, success, tv);
    }
    // getResourceName gives the failed ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
