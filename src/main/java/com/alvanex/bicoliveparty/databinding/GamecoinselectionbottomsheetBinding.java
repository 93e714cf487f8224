/*
 * Binds the gamecoinselectionbottomsheet layout, rooted at a LinearLayout, to four TextViews.
 * inflate produces the detached root and may add it to a parent before calling bind. bind resolves
 * coin200, coin300, coin500 and startgame in that order and builds the binding only when all four
 * exist; otherwise it throws NullPointerException naming the first missing id.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class GamecoinselectionbottomsheetBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to that class; any other root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coin200;

  @NonNull
  public final TextView coin300;

  @NonNull
  public final TextView coin500;

  @NonNull
  public final TextView startgame;

  private GamecoinselectionbottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coin200, @NonNull TextView coin300, @NonNull TextView coin500,
      @NonNull TextView startgame) {
    this.rootView = rootView;
    this.coin200 = coin200;
    this.coin300 = coin300;
    this.coin500 = coin500;
    this.startgame = startgame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamecoinselectionbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamecoinselectionbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attachToRoot is false; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.gamecoinselectionbottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamecoinselectionbottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If only coin300 is absent, coin200 resolves, id is then set to R.id.coin300, that lookup
      // returns null, and the break carries that id to the throw below.
      id = R.id.coin200;
      TextView coin200 = ViewBindings.findChildViewById(rootView, id);
      if (coin200 == null) {
        break missingId;
      }

      id = R.id.coin300;
      TextView coin300 = ViewBindings.findChildViewById(rootView, id);
      if (coin300 == null) {
        break missingId;
      }

      id = R.id.coin500;
      TextView coin500 = ViewBindings.findChildViewById(rootView, id);
      if (coin500 == null) {
        break missingId;
      }

      id = R.id.startgame;
      TextView startgame = ViewBindings.findChildViewById(rootView, id);
      if (startgame == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups, so missing ids are reported before
      // a wrong root type.
      return new GamecoinselectionbottomsheetBinding((LinearLayout) rootView, coin200, coin300,
          coin500, startgame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
