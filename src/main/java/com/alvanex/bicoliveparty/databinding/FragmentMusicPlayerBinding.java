/*
 * Gives typed access to the music player layout's controls, list and seek bar under a FrameLayout
 * root. The inflate overloads inflate fragment_music_player, add it to the parent only when asked,
 * and pass the root to bind. bind requires all seven children and stops at the first one that is
 * missing. The binding holds only references, so any playback logic lives with the caller.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btndown;

  @NonNull
  public final ImageView btnplay;

  @NonNull
  public final ImageView nmusic;

  @NonNull
  public final ImageView pmusic;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView txtsong;

  private FragmentMusicPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btndown,
      @NonNull ImageView btnplay, @NonNull ImageView nmusic, @NonNull ImageView pmusic,
      @NonNull RecyclerView recyler, @NonNull SeekBar seekbar, @NonNull TextView txtsong) {
    // Every field is non-null, because bind passes only views whose lookup succeeded.
    this.rootView = rootView;
    this.btndown = btndown;
    this.btnplay = btnplay;
    this.nmusic = nmusic;
    this.pmusic = pmusic;
    this.recyler = recyler;
    this.seekbar = seekbar;
    this.txtsong = txtsong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the inflated layout root itself, even when it has been added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so root is always the layout's own root and bind
    // searches its subtree.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, btndown through txtsong, so if several views are missing
      // only the first of them in that order is reported.
      id = R.id.btndown;
      ImageView btndown = ViewBindings.findChildViewById(rootView, id);
      if (btndown == null) {
        break missingId;
      }

      id = R.id.btnplay;
      ImageView btnplay = ViewBindings.findChildViewById(rootView, id);
      if (btnplay == null) {
        break missingId;
      }

      id = R.id.nmusic;
      ImageView nmusic = ViewBindings.findChildViewById(rootView, id);
      if (nmusic == null) {
        break missingId;
      }

      id = R.id.pmusic;
      ImageView pmusic = ViewBindings.findChildViewById(rootView, id);
      if (pmusic == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.txtsong;
      TextView txtsong = ViewBindings.findChildViewById(rootView, id);
      if (txtsong == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMusicPlayerBinding((FrameLayout) rootView, btndown, btnplay, nmusic,
          pmusic, recyler, seekbar, txtsong);
    }
    // id holds the failing view's ID; for example, if only seekbar is missing, the lookups before
    // it succeed and the message names id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
