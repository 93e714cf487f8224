/*
 * Binds the audioplayer layout, a LinearLayout root with pause and play ImageViews and a SeekBar.
 * inflate builds the view tree and passes it to bind. bind resolves button_pause, button_play and
 * seekbar_audio in that order and throws on the first one missing. A binding exists only when all
 * three were found, so its public fields can be used without null checks.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

/**
 * This class contains references to the Views in audioplayer.xml file.
 */
public final class AudioplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final SeekBar seekbarAudio;

  private AudioplayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonPause,
      @NonNull ImageView buttonPlay, @NonNull SeekBar seekbarAudio) {
    this.rootView = rootView;
    this.buttonPause = buttonPause;
    this.buttonPlay = buttonPlay;
    this.seekbarAudio = seekbarAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.audioplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioplayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_pause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.seekbar_audio;
      SeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudio == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new AudioplayerBinding((LinearLayout) rootView, buttonPause, buttonPlay, seekbarAudio);
    }
    // Example: if both buttons are present but seekbar_audio is absent, id still holds
    // R.id.seekbar_audio, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
