/*
 * Gives typed access to three views of activity_music_picker under a LinearLayout root: the
 * ImageView btndown, the RecyclerView recyler and the TextView txtdone. inflate builds the tree
 * and hands it to bind, which looks the three up in that order. Only a complete set reaches the
 * private constructor.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityMusicPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btndown;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final TextView txtdone;

  private ActivityMusicPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btndown,
      @NonNull RecyclerView recyler, @NonNull TextView txtdone) {
    this.rootView = rootView;
    this.btndown = btndown;
    this.recyler = recyler;
    this.txtdone = txtdone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's own LinearLayout, which bind expects.
    View root = inflater.inflate(R.layout.activity_music_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits with id naming it. For example, a layout without recyler stops
    // at R.id.recyler, and txtdone is never searched.
    missingId: {
      id = R.id.btndown;
      ImageView btndown = ViewBindings.findChildViewById(rootView, id);
      if (btndown == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.txtdone;
      TextView txtdone = ViewBindings.findChildViewById(rootView, id);
      if (txtdone == null) {
        break missingId;
      }

      return new ActivityMusicPickerBinding((LinearLayout) rootView, btndown, recyler, txtdone);
    }
    // Resolving the name needs the root's Resources; the resulting text names the missing view,
    // such as one ending id/txtdone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
