/*
 * Wraps the congo_dialog layout so callers reach its root ConstraintLayout and three child views
 * as typed final fields instead of repeated lookups. Both inflate overloads create the view tree
 * and hand it to bind; a caller holding an already inflated tree can call bind directly. bind
 * resolves every id before calling the private constructor, so an instance exists only when all
 * three views were found.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class CongoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialodbalance;

  @NonNull
  public final TextView dialogGetBtn;

  @NonNull
  public final ImageView userimg;

  private CongoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialodbalance,
      @NonNull TextView dialogGetBtn, @NonNull ImageView userimg) {
    this.rootView = rootView;
    this.dialodbalance = dialodbalance;
    this.dialogGetBtn = dialogGetBtn;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching happens by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.congo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongoDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view not found; e.g.
    // if dialodbalance is found but dialogGetBtn is not, the message ends with the resource name
    // of R.id.dialogGetBtn.
    int id;
    missingId: {
      id = R.id.dialodbalance;
      TextView dialodbalance = ViewBindings.findChildViewById(rootView, id);
      if (dialodbalance == null) {
        break missingId;
      }

      id = R.id.dialogGetBtn;
      TextView dialogGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetBtn == null) {
        break missingId;
      }

      id = R.id.userimg;
      ImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new CongoDialogBinding((ConstraintLayout) rootView, dialodbalance, dialogGetBtn,
          userimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
