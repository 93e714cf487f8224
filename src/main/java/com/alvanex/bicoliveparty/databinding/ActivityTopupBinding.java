/*
 * Binds the activity_topup layout, a LinearLayout root holding a progress bar, a RecyclerView and
 * a TextView. inflate builds the view tree and hands it to bind, which finds each child by id in a
 * fixed order and throws on the first one that is absent. A binding object is created only when
 * all three views were found.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

/**
 * This class contains references to the Views in activity_topup.xml file.
 */
public final class ActivityTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final TextView sendrname;

  private ActivityTopupBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyler, @NonNull TextView sendrname) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyler = recyler;
    this.sendrname = sendrname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply layout params suited to that
    // container. Adding the root to parent is left to the attachToParent check below, and when it
    // is true parent must not be null.
    View root = inflater.inflate(R.layout.activity_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.sendrname;
      TextView sendrname = ViewBindings.findChildViewById(rootView, id);
      if (sendrname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTopupBinding((LinearLayout) rootView, progressBar, recyler, sendrname);
    }
    // Example: if progress_bar is found but recyler is not, id still holds R.id.recyler, and the
    // message ends with a name of the form package:id/recyler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
