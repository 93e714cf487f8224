/*
 * Holds direct references to the views of the activity_game_history layout: a LinearLayout root
 * with an ImageView and a RecyclerView. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up both children by id and builds the binding only if every lookup succeeds;
 * otherwise it throws, naming the first id it could not find.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityGameHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgfinish;

  @NonNull
  public final RecyclerView recyler;

  private ActivityGameHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgfinish, @NonNull RecyclerView recyler) {
    this.rootView = rootView;
    this.imgfinish = imgfinish;
    this.recyler = recyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to resolve the root's layout_
    // attributes against, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching is done by the addView
    // call below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out while id still holds the view being sought. For example, if
    // imgfinish is found but recyler is not, id is R.id.recyler and the error message ends with
    // that view's resource name.
    missingId: {
      id = R.id.imgfinish;
      ImageView imgfinish = ViewBindings.findChildViewById(rootView, id);
      if (imgfinish == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      return new ActivityGameHistoryBinding((LinearLayout) rootView, imgfinish, recyler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
