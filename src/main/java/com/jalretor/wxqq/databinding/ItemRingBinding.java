/*
 * Binds the item_ring layout to five children under a ConstraintLayout root: a
 * DownloadCircleProgressBar, three text views and one image view. Both inflate overloads build the
 * tree and pass the root to bind. bind searches for each ID in order and throws on the first miss,
 * so a returned instance always has every field set. Callers keep the holder and read its public
 * final fields rather than searching the tree again.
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
import com.welriren.base.widget.DownloadCircleProgressBar;

public final class ItemRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadCircleProgressBar circlePB;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView play;

  /**
   * Private and called only from bind, after every lookup has passed.
   */
  private ItemRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadCircleProgressBar circlePB, @NonNull AppCompatTextView download,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView play) {
    this.rootView = rootView;
    this.circlePB = circlePB;
    this.download = download;
    this.iv = iv;
    this.name = name;
    this.play = play;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses the parent for layout params and never attaches. Attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Checks run circlePB, download, iv, name, play. For example, if download and play are both
    // missing, circlePB passes, the checks stop at download, and play is never searched.
    missingId: {
      id = R.id.circlePB;
      // findViewById returns whatever view has this ID, assigned here as
      // DownloadCircleProgressBar. If the layout puts a different type under that ID, the
      // assignment fails with ClassCastException instead of taking the break.
      DownloadCircleProgressBar circlePB = rootView.findViewById(id);
      if (circlePB == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatTextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatTextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRingBinding((ConstraintLayout) rootView, circlePB, download, iv, name, play);
    }
    // Only a break reaches here, and id holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
