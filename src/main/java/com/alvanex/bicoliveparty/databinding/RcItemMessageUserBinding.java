/*
 * Binds the rc_item_message_user layout, whose RelativeLayout root contains an audio player view,
 * a circular image, an image and a text view, and also exposes that root as layout1. inflate
 * produces the tree and hands it to bind. bind looks up the four child ids in order and either
 * constructs the binding or throws for the first id it could not find. The binding keeps
 * references only and holds no other state.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcItemMessageUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in layout1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioSenseiPlayerView audioPlayer;

  @NonNull
  public final CircleImageView imageView2;

  @NonNull
  public final ImageView imgmsg;

  /**
   * Not found by id: bind assigns it from the cast root, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView textContentUser;

  /**
   * Private; bind is the only path that creates an instance, and it passes the same cast root as
   * both rootView and layout1.
   */
  private RcItemMessageUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioSenseiPlayerView audioPlayer, @NonNull CircleImageView imageView2,
      @NonNull ImageView imgmsg, @NonNull RelativeLayout layout1,
      @NonNull TextView textContentUser) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.imageView2 = imageView2;
    this.imgmsg = imgmsg;
    this.layout1 = layout1;
    this.textContentUser = textContentUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, no attaching, and no parent-derived layout parameters for the
   * root.
   */
  @NonNull
  public static RcItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view handed to bind is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.rc_item_message_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout passes the first three lookups and then throws
   * ClassCastException at the layout1 cast.
   */
  @NonNull
  public static RcItemMessageUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The four checked ids run audio_player, imageView2, imgmsg, textContentUser; the first absent
    // one ends the block with id still pointing at it.
    missingId: {
      id = R.id.audio_player;
      AudioSenseiPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CircleImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgmsg;
      ImageView imgmsg = ViewBindings.findChildViewById(rootView, id);
      if (imgmsg == null) {
        break missingId;
      }

      // The root is cast here instead of searched for, because the lookups look only below
      // rootView.
      RelativeLayout layout1 = (RelativeLayout) rootView;

      id = R.id.textContentUser;
      TextView textContentUser = ViewBindings.findChildViewById(rootView, id);
      if (textContentUser == null) {
        break missingId;
      }

      // Runs only once every checked child was found.
      return new RcItemMessageUserBinding((RelativeLayout) rootView, audioPlayer, imageView2,
          imgmsg, layout1, textContentUser);
    }
    // A missing imageView2, for example, is reported as
    // "com.alvanex.bicoliveparty:id/imageView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
