/*
 * Wraps the item_wallpaper_download layout, exposing its root ConstraintLayout and two image
 * views, icon and select, as fields fixed at construction. Inflation builds the tree and hands it
 * to bind. bind looks both views up in order and either returns the wrapper or throws with the
 * resource name of the first id it could not find.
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

public final class ItemWallpaperDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ItemWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_download, parent, false);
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
  public static ItemWallpaperDownloadBinding bind(
      @SuppressWarnings("unused") @NonNull View view) {
    // Remember the id of the first missing view so the error can name it.
    int id;
    // Each failed lookup stores its id and breaks out of this block, while the successful path
    // returns from inside it, so the code after the block runs only when a view is missing. If
    // icon and select were both absent, the message names icon, since it is checked first.
    missingId: {
      AppCompatImageView icon = view.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      AppCompatImageView select = view.findViewById(R.id.select);
      if (select == null) {
        id = R.id.select;
        break missingId;
      }

      return new ItemWallpaperDownloadBinding((ConstraintLayout) view, icon, select);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemWallpaperDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView select) {
    this.rootView = rootView;
    this.icon = icon;
    this.select = select;
  }

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView select;

}
