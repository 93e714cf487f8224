/*
 * Binds the activity_contribution layout, whose top view is a RelativeLayout, to typed fields for
 * a ProgressBar, a RecyclerView and a TextView. The inflate overloads create the tree from
 * R.layout.activity_contribution and defer to bind. bind checks the three children in order and
 * builds the binding only when all of them exist.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityContributionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot can return that type without a
   * further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progiftingprogress;

  @NonNull
  public final RecyclerView recylergifting;

  @NonNull
  public final TextView txtname;

  private ActivityContributionBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progiftingprogress, @NonNull RecyclerView recylergifting,
      @NonNull TextView txtname) {
    this.rootView = rootView;
    this.progiftingprogress = progiftingprogress;
    this.recylergifting = recylergifting;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach set to false and the add is done by hand afterwards; with
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order decides which id is reported: with both progiftingprogress and recylergifting
    // missing, the first break fires at R.id.progiftingprogress and the second absence goes
    // unreported.
    missingId: {
      id = R.id.progiftingprogress;
      ProgressBar progiftingprogress = ViewBindings.findChildViewById(rootView, id);
      if (progiftingprogress == null) {
        break missingId;
      }

      id = R.id.recylergifting;
      RecyclerView recylergifting = ViewBindings.findChildViewById(rootView, id);
      if (recylergifting == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // A top view that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityContributionBinding((RelativeLayout) rootView, progiftingprogress,
          recylergifting, txtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
