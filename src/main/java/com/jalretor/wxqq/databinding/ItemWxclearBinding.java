/*
 * Wraps the item_wxclear layout, whose root is a LinearLayout holding a progress bar, two text
 * views and an image view. The inflate overloads share one path into bind, which resolves the four
 * children in the order pb, size, success, tv and builds the wrapper only once all are found. A
 * missing child aborts with a NullPointerException carrying that id's resource name, so a partly
 * filled wrapper is never returned.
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
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;

public final class ItemWxclearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @UiThread
  @NonNull
  public static ItemWxclearBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemWxclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wxclear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemWxclearBinding bind(@SuppressWarnings("unused") @NonNull View view) {
    // Remember the id of the first missing view so the error can name it.
    int id;
    missingId: {
      ProgressBar pb = view.findViewById(R.id.pb);
      if (pb == null) {
        id = R.id.pb;
        break missingId;
      }

      TextView size = view.findViewById(R.id.size);
      if (size == null) {
        id = R.id.size;
        break missingId;
      }

      ImageView success = view.findViewById(R.id.success);
      if (success == null) {
        id = R.id.success;
        break missingId;
      }

      TextView tv = view.findViewById(R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      // The cast expects the bound view itself to be a LinearLayout. Passing a child or another
      // root type fails here with a ClassCastException even though all four lookups succeeded.
      return new ItemWxclearBinding((LinearLayout) view, pb, size, success, tv);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemWxclearBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView size, @NonNull ImageView success, @NonNull TextView tv) {
    this.rootView = rootView;
    this.pb = pb;
    this.size = size;
    this.success = success;
    this.tv = tv;
  }

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView tv;

}
