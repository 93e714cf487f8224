/*
 * Binds the activity_analitical layout. inflate creates the tree, then bind looks up a
 * RecyclerView, a SwipeRefreshLayout and a TextView under the ConstraintLayout root and stores
 * them in final fields for the life of the object. If any view is absent, binding stops with a
 * NullPointerException naming it.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityAnaliticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final TextView txtcount;

  private ActivityAnaliticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyler, @NonNull SwipeRefreshLayout swip, @NonNull TextView txtcount) {
    this.rootView = rootView;
    this.recyler = recyler;
    this.swip = swip;
    this.txtcount = txtcount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnaliticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnaliticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_analitical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnaliticalBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order recyler, swip, txtcount. If both swip and txtcount are absent, id
    // stops at swip and only that name is reported.
    missingId: {
      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.txtcount;
      TextView txtcount = ViewBindings.findChildViewById(rootView, id);
      if (txtcount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityAnaliticalBinding((ConstraintLayout) rootView, recyler, swip, txtcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
