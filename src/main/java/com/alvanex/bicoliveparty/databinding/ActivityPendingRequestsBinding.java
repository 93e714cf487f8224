/*
 * Binds activity_pending_requests, exposing the RecyclerView recyler and the SwipeRefreshLayout
 * swip beneath a LinearLayout root. inflate creates the tree and passes it to bind. bind finds
 * recyler first and swip second and throws if either is absent, so the private constructor only
 * ever receives two found views.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityPendingRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SwipeRefreshLayout swip;

  private ActivityPendingRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyler, @NonNull SwipeRefreshLayout swip) {
    this.rootView = rootView;
    this.recyler = recyler;
    this.swip = swip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is this layout's root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pending_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: if both views are missing, the message names recyler, as
    // it is tried first.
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

      // ClassCastException here if the root passed to bind is not a LinearLayout.
      return new ActivityPendingRequestsBinding((LinearLayout) rootView, recyler, swip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
