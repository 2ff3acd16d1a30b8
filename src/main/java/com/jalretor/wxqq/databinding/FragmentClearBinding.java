/*
 * Binds the fragment_clear layout to thirteen typed child views, which pair image views with text
 * views, plus a separate setting image view. inflate builds the tree from the layout, and bind
 * checks each required ID in a fixed order before it builds the holder. An instance is built only
 * when every view is present, so callers can use any field without a null check. getRoot returns
 * the ConstraintLayout that a fragment returns as its view.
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

public final class FragmentClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView app;

  @NonNull
  public final AppCompatTextView appText;

  @NonNull
  public final AppCompatImageView net;

  @NonNull
  public final AppCompatTextView netText;

  @NonNull
  public final AppCompatImageView qq;

  @NonNull
  public final AppCompatTextView qqText;

  @NonNull
  public final AppCompatImageView safe;

  @NonNull
  public final AppCompatTextView safeText;

  @NonNull
  public final AppCompatImageView sd;

  @NonNull
  public final AppCompatTextView sdText;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatImageView wx;

  @NonNull
  public final AppCompatTextView wxText;

  /**
   * Private, so the only way to get an instance is inflate or bind, both of which go through the
   * full set of lookups.
   */
  private FragmentClearBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView app,
      @NonNull AppCompatTextView appText, @NonNull AppCompatImageView net,
      @NonNull AppCompatTextView netText, @NonNull AppCompatImageView qq,
      @NonNull AppCompatTextView qqText, @NonNull AppCompatImageView safe,
      @NonNull AppCompatTextView safeText, @NonNull AppCompatImageView sd,
      @NonNull AppCompatTextView sdText, @NonNull AppCompatImageView setting,
      @NonNull AppCompatImageView wx, @NonNull AppCompatTextView wxText) {
    this.rootView = rootView;
    this.app = app;
    this.appText = appText;
    this.net = net;
    this.netText = netText;
    this.qq = qq;
    this.qqText = qqText;
    this.safe = safe;
    this.safeText = safeText;
    this.sd = sd;
    this.sdText = sdText;
    this.setting = setting;
    this.wx = wx;
    this.wxText = wxText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must supply layout
    // params if it adds the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to work out layout params for the root; attaching always happens
    // separately, through addView. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The lookups run in the order app, appText, net, netText, qq, qqText, safe, safeText, sd,
    // sdText, setting, wx, wxText, and that order decides which ID an error reports. For example,
    // if both setting and wxText are missing, the checks stop at setting, so only setting is
    // named.
    missingId: {
      id = R.id.app;
      // Each lookup searches the whole subtree under rootView, not only its direct children.
      AppCompatImageView app = rootView.findViewById(id);
      if (app == null) {
        break missingId;
      }

      id = R.id.appText;
      AppCompatTextView appText = rootView.findViewById(id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.net;
      AppCompatImageView net = rootView.findViewById(id);
      if (net == null) {
        break missingId;
      }

      id = R.id.netText;
      AppCompatTextView netText = rootView.findViewById(id);
      if (netText == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatImageView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qqText;
      AppCompatTextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.safe;
      AppCompatImageView safe = rootView.findViewById(id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.safeText;
      AppCompatTextView safeText = rootView.findViewById(id);
      if (safeText == null) {
        break missingId;
      }

      id = R.id.sd;
      AppCompatImageView sd = rootView.findViewById(id);
      if (sd == null) {
        break missingId;
      }

      id = R.id.sdText;
      AppCompatTextView sdText = rootView.findViewById(id);
      if (sdText == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.wx;
      AppCompatImageView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxText;
      AppCompatTextView wxText = rootView.findViewById(id);
      if (wxText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException after all thirteen lookups have passed.
      return new FragmentClearBinding((ConstraintLayout) rootView, app, appText, net, netText, qq,
          qqText, safe, safeText, sd, sdText, setting, wx, wxText);
    }
    // Only a break reaches here, and id still holds the first ID that was not found, which
    // getResourceName turns into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
