/*
 * Inflates the fragment_explore layout and keeps final references to five of its children so
 * callers avoid repeated lookups. Either inflate overload creates the tree and hands it to bind,
 * which can also wrap a tree inflated elsewhere. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgsearch;

  @NonNull
  public final FrameLayout nativeAdmob;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as CardStackView from the cardstackview library, so the recyler element in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final CardStackView recyler;

  @NonNull
  public final TextView txtfollow;

  private FragmentExploreBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgsearch,
      @NonNull FrameLayout nativeAdmob, @NonNull ProgressBar progressBar,
      @NonNull CardStackView recyler, @NonNull TextView txtfollow) {
    this.rootView = rootView;
    this.imgsearch = imgsearch;
    this.nativeAdmob = nativeAdmob;
    this.progressBar = progressBar;
    this.recyler = recyler;
    this.txtfollow = txtfollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the call still
    // returns this layout's own root for bind. Because attaching is done by hand below, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last tried, so a break leaves the failing one for the message below.
    // For example, if the layout has no native_admob, id ends as R.id.native_admob.
    missingId: {
      id = R.id.imgsearch;
      ImageView imgsearch = ViewBindings.findChildViewById(rootView, id);
      if (imgsearch == null) {
        break missingId;
      }

      id = R.id.native_admob;
      FrameLayout nativeAdmob = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdmob == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyler;
      CardStackView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.txtfollow;
      TextView txtfollow = ViewBindings.findChildViewById(rootView, id);
      if (txtfollow == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentExploreBinding((FrameLayout) rootView, imgsearch, nativeAdmob, progressBar,
          recyler, txtfollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
