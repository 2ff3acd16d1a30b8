/*
 * Wraps the pop_ring_apply layout: a LinearLayoutCompat root holding six text views (alarm,
 * cancel, card1, card2, notification, ring) that callers reach as final fields. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind, and bind can also be called on a
 * tree inflated some other way. Every field is set once in the private constructor, which bind
 * calls only after all six lookups return non-null views.
 */
package com.jalretor.wxqq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jalretor.wxqq.R;

public final class PopRingApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @UiThread
  @NonNull
  public static PopRingApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static PopRingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_ring_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PopRingApplyBinding bind(@SuppressWarnings("unused") @NonNull View view) {
    // Remember the id of the first missing view so the error can name it.
    int id;
    // The six lookups run in a fixed order and stop at the first failure. For example, if card1
    // and ring were both missing, id would hold card1's id and the message would name only it.
    missingId: {
      TextView alarm = view.findViewById(R.id.alarm);
      if (alarm == null) {
        id = R.id.alarm;
        break missingId;
      }

      TextView cancel = view.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      TextView card1 = view.findViewById(R.id.card1);
      if (card1 == null) {
        id = R.id.card1;
        break missingId;
      }

      TextView card2 = view.findViewById(R.id.card2);
      if (card2 == null) {
        id = R.id.card2;
        break missingId;
      }

      TextView notification = view.findViewById(R.id.notification);
      if (notification == null) {
        id = R.id.notification;
        break missingId;
      }

      TextView ring = view.findViewById(R.id.ring);
      if (ring == null) {
        id = R.id.ring;
        break missingId;
      }

      return new PopRingApplyBinding((LinearLayoutCompat) view, alarm, cancel, card1, card2,
          notification, ring);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the message,
    // and throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PopRingApplyBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView alarm,
      @NonNull TextView cancel, @NonNull TextView card1, @NonNull TextView card2,
      @NonNull TextView notification, @NonNull TextView ring) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.cancel = cancel;
    this.card1 = card1;
    this.card2 = card2;
    this.notification = notification;
    this.ring = ring;
  }

  @NonNull
  public final TextView alarm;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView card1;

  @NonNull
  public final TextView card2;

  @NonNull
  public final TextView notification;

  @NonNull
  public final TextView ring;

}
