/*
 * Binds the fragment_download_manager layout to its two required children, a TextView and a
 * RecyclerView, under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind, which checks both IDs and then returns the holder.
 */
package com.jalretor.wxqq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;

public final class FragmentDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final RecyclerView rv;

  private FragmentDownloadManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView del,
      @NonNull RecyclerView rv) {
    // Only bind calls this constructor, and only after both lookups have succeeded, so del and rv
    // are never null.
    this.rootView = rootView;
    this.del = del;
    this.rv = rv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; a non-null parent only shapes the root's layout
    // params, and addView attaches the root when asked. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // del is checked before rv. If both are missing, the error names del, and rv is never looked
    // up.
    missingId: {
      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDownloadManagerBinding((ConstraintLayout) rootView, del, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
