/*
 * Binds the gamehistory layout, rooted at a RelativeLayout, to three TextViews: txt1, txt2 and
 * txt3. inflate loads the layout detached, may attach it, and then calls bind. bind finds each id
 * in order and returns a binding only when all three are present, throwing for the first one that
 * is missing.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class GamehistoryBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  private GamehistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamehistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to TextView also casts the found view, so a view of another type under one
      // of these ids throws ClassCastException instead of the missing-view error.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // The only path out of the block without an exception; rootView must be a RelativeLayout for
      // this cast to succeed.
      return new GamehistoryBinding((RelativeLayout) rootView, txt1, txt2, txt3);
    }
    // getResourceName gives the full name for the exception message, such as
    // "com.alvanex.bicoliveparty:id/txt2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
