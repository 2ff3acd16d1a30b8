/*
 * Wraps the item_wallpaper_content layout so callers reach its root ConstraintLayout and its one
 * image view through typed fields instead of repeated lookups. Both inflate overloads create the
 * view tree and pass it to bind, which looks up the image view and builds the wrapper, or throws
 * naming the missing id. A view inflated some other way can go straight to bind.
 */
package com.jalretor.wxqq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;

public final class ItemWallpaperContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ItemWallpaperContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemWallpaperContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is left
    // to the next step, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_wallpaper_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemWallpaperContentBinding bind(@SuppressWarnings("unused") @NonNull View view) {
    // Remember the id of the first missing view so the error can name it.
    int id;
    missingId: {
      AppCompatImageView icon = view.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      return new ItemWallpaperContentBinding((ConstraintLayout) view, icon);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemWallpaperContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @NonNull
  public final AppCompatImageView icon;

}
