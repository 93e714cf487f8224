/*
 * Wraps the people screen's layout, whose root is a LinearLayout holding an image, a progress bar,
 * a RecyclerView and an EditText. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every child by id and constructs the binding only when all four are found,
 * so a caller never receives a partly filled one.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgsearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final EditText txtsearch;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityPeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgsearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyler,
      @NonNull EditText txtsearch) {
    this.rootView = rootView;
    this.imgsearch = imgsearch;
    this.progressBar = progressBar;
    this.recyler = recyler;
    this.txtsearch = txtsearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; parent only supplies layout params, and attaching
    // happens below. Passing true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.activity_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order and the block is left at the first null. If imgsearch exists but
    // progress_bar does not, id still holds R.id.progress_bar and the error names it.
    missingId: {
      id = R.id.imgsearch;
      ImageView imgsearch = ViewBindings.findChildViewById(rootView, id);
      if (imgsearch == null) {
        break missingId;
      }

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

      id = R.id.txtsearch;
      EditText txtsearch = ViewBindings.findChildViewById(rootView, id);
      if (txtsearch == null) {
        break missingId;
      }

      return new ActivityPeopleBinding((LinearLayout) rootView, imgsearch, progressBar, recyler,
          txtsearch);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
