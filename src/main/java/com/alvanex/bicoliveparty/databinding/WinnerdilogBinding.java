/*
 * Wraps the winnerdilog layout, a RelativeLayout root with one TextView child, txtwinner. Either
 * inflate overload inflates without attaching, optionally adds the root to parent, then passes it
 * to bind, which returns the holder or throws if txtwinner is absent.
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

public final class WinnerdilogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtwinner;

  /**
   * Private; bind is the only caller and passes a non-null txtwinner.
   */
  private WinnerdilogBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtwinner) {
    this.rootView = rootView;
    this.txtwinner = txtwinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnerdilogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnerdilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view for bind, while parent still supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.winnerdilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinnerdilogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.txtwinner;
      TextView txtwinner = ViewBindings.findChildViewById(rootView, id);
      if (txtwinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new WinnerdilogBinding((RelativeLayout) rootView, txtwinner);
    }
    // With a single lookup, id is always R.id.txtwinner when this line runs, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
