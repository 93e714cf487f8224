/*
 * Binds the rc_item_message_friend layout, whose RelativeLayout root holds an audio player view, a
 * circular image, an image and a text view. inflate produces the tree, and bind resolves four ids
 * in order, throwing on the first one that is absent. The fifth field, layout2, is not looked up
 * at all; it is the root itself. The private constructor stores each resolved view once in a final
 * field.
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

public final class RcItemMessageFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioSenseiPlayerView audioPlayer;

  @NonNull
  public final CircleImageView imageView2;

  @NonNull
  public final ImageView imgmsg;

  /**
   * Same object as rootView: both are assigned from the one cast root in bind, so layout2 and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView textContentUser;

  private RcItemMessageFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioSenseiPlayerView audioPlayer, @NonNull CircleImageView imageView2,
      @NonNull ImageView imgmsg, @NonNull RelativeLayout layout2,
      @NonNull TextView textContentUser) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.imageView2 = imageView2;
    this.imgmsg = imgmsg;
    this.layout2 = layout2;
    this.textContentUser = textContentUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root and bind can cast
    // it to RelativeLayout.
    View root = inflater.inflate(R.layout.rc_item_message_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails at the layout2 cast with ClassCastException, after
   * audio_player, imageView2 and imgmsg are found but before textContentUser is searched.
   */
  @NonNull
  public static RcItemMessageFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // On any break, id is the last id tried; if audio_player is found but imageView2 is not, the
    // message ends in id/imageView2 and imgmsg is never searched.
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

      // Taken directly instead of searched for, because the child lookups scan only below
      // rootView; with no lookup there is no missing-view check and no id update for it.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.textContentUser;
      TextView textContentUser = ViewBindings.findChildViewById(rootView, id);
      if (textContentUser == null) {
        break missingId;
      }

      return new RcItemMessageFriendBinding((RelativeLayout) rootView, audioPlayer, imageView2,
          imgmsg, layout2, textContentUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field; an absent
    // textContentUser, for example, yields a message ending in id/textContentUser.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
