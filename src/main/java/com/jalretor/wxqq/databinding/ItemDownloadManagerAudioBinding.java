/*
 * Binds the item_download_manager_audio layout to three children, two image views and one text
 * view, under a ConstraintLayout root. inflate builds the tree from the layout and hands the root
 * to bind. bind checks the IDs iv, name and select in that order and throws on the first one it
 * cannot find. An instance is built only when all three are present.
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

public final class ItemDownloadManagerAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView select;

  private ItemDownloadManagerAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView select) {
    // bind is the only caller of this constructor, and it calls it only after all three lookups
    // have succeeded, so no field is null.
    this.rootView = rootView;
    this.iv = iv;
    this.name = name;
    this.select = select;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadManagerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManagerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since the attach flag is always false here. When
    // attachToParent is true, parent must not be null, because addView runs on it.
    View root = inflater.inflate(R.layout.item_download_manager_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManagerAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id tracks the view being searched. For example, if name is absent, the block exits with id
    // equal to R.id.name, and select is never looked up.
    missingId: {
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

      id = R.id.select;
      AppCompatImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDownloadManagerAudioBinding((ConstraintLayout) rootView, iv, name, select);
    }
    // getResourceName turns the failed ID into package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
