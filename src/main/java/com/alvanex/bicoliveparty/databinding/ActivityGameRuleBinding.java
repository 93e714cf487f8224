/*
 * Binds the activity_game_rule layout: a ConstraintLayout root with one required ImageView.
 * inflate creates the tree and calls bind, which looks up that single child by id and either
 * returns a binding holding it or throws with the id's resource name.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityGameRuleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot returns it without wrapping.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgfinish;

  private ActivityGameRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgfinish) {
    this.rootView = rootView;
    this.imgfinish = imgfinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_game_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the throw is reached only when imgfinish is absent, so the message
    // always names R.id.imgfinish.
    missingId: {
      id = R.id.imgfinish;
      ImageView imgfinish = ViewBindings.findChildViewById(rootView, id);
      if (imgfinish == null) {
        break missingId;
      }

      return new ActivityGameRuleBinding((ConstraintLayout) rootView, imgfinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
