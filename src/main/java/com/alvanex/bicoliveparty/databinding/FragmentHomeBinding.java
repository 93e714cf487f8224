/*
 * Binds the fragment_home layout to sixteen typed child references: a country picker, two image
 * sliders, five images, a progress bar, two recycler views, two text views and three plain views.
 * inflate creates the view tree, and bind looks up all sixteen by id in a fixed order. bind throws
 * a NullPointerException naming the first absent id, so a built instance has no null fields. The
 * root is kept separately and returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.hbb20.CountryCodePicker;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CountryCodePicker is the hbb20 country-code widget, so the cccountry element must be of that
   * class.
   */
  @NonNull
  public final CountryCodePicker cccountry;

  /**
   * ImageSlider comes from the denzcoskun imageslider library; image_slider and image_slider1 both
   * map to fields of this type.
   */
  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageSlider imageSlider1;

  @NonNull
  public final ImageView imgcp;

  @NonNull
  public final ImageView imgfamily;

  @NonNull
  public final ImageView imgranking;

  @NonNull
  public final ImageView imgrankingn;

  @NonNull
  public final ImageView imgsearch;

  /**
   * The field and id here are progressbar, not the progress_bar id used by the explore and family
   * layouts.
   */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * Here recyler is a RecyclerView, while the explore layout binds an element with the same id as
   * a CardStackView. Each binding class follows its own layout.
   */
  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final RecyclerView recyler1;

  @NonNull
  public final TextView txtfollow;

  @NonNull
  public final TextView txtparty;

  /**
   * viewfollow, viewgame and viewparty are typed as plain View, so callers get only base View
   * methods without casting. The layout elements can be any view class.
   */
  @NonNull
  public final View viewfollow;

  @NonNull
  public final View viewgame;

  @NonNull
  public final View viewparty;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CountryCodePicker cccountry,
      @NonNull ImageSlider imageSlider, @NonNull ImageSlider imageSlider1, @NonNull ImageView imgcp,
      @NonNull ImageView imgfamily, @NonNull ImageView imgranking, @NonNull ImageView imgrankingn,
      @NonNull ImageView imgsearch, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyler, @NonNull RecyclerView recyler1, @NonNull TextView txtfollow,
      @NonNull TextView txtparty, @NonNull View viewfollow, @NonNull View viewgame,
      @NonNull View viewparty) {
    this.rootView = rootView;
    this.cccountry = cccountry;
    this.imageSlider = imageSlider;
    this.imageSlider1 = imageSlider1;
    this.imgcp = imgcp;
    this.imgfamily = imgfamily;
    this.imgranking = imgranking;
    this.imgrankingn = imgrankingn;
    this.imgsearch = imgsearch;
    this.progressbar = progressbar;
    this.recyler = recyler;
    this.recyler1 = recyler1;
    this.txtfollow = txtfollow;
    this.txtparty = txtparty;
    this.viewfollow = viewfollow;
    this.viewgame = viewgame;
    this.viewparty = viewparty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in the order the fields are declared. For example, if only
    // progressbar were missing, the eight lookups before it would succeed, id would be left as
    // R.id.progressbar, and the remaining seven would be skipped.
    missingId: {
      id = R.id.cccountry;
      CountryCodePicker cccountry = ViewBindings.findChildViewById(rootView, id);
      if (cccountry == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.image_slider1;
      ImageSlider imageSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider1 == null) {
        break missingId;
      }

      id = R.id.imgcp;
      ImageView imgcp = ViewBindings.findChildViewById(rootView, id);
      if (imgcp == null) {
        break missingId;
      }

      id = R.id.imgfamily;
      ImageView imgfamily = ViewBindings.findChildViewById(rootView, id);
      if (imgfamily == null) {
        break missingId;
      }

      id = R.id.imgranking;
      ImageView imgranking = ViewBindings.findChildViewById(rootView, id);
      if (imgranking == null) {
        break missingId;
      }

      id = R.id.imgrankingn;
      ImageView imgrankingn = ViewBindings.findChildViewById(rootView, id);
      if (imgrankingn == null) {
        break missingId;
      }

      id = R.id.imgsearch;
      ImageView imgsearch = ViewBindings.findChildViewById(rootView, id);
      if (imgsearch == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.recyler1;
      RecyclerView recyler1 = ViewBindings.findChildViewById(rootView, id);
      if (recyler1 == null) {
        break missingId;
      }

      id = R.id.txtfollow;
      TextView txtfollow = ViewBindings.findChildViewById(rootView, id);
      if (txtfollow == null) {
        break missingId;
      }

      id = R.id.txtparty;
      TextView txtparty = ViewBindings.findChildViewById(rootView, id);
      if (txtparty == null) {
        break missingId;
      }

      id = R.id.viewfollow;
      View viewfollow = ViewBindings.findChildViewById(rootView, id);
      if (viewfollow == null) {
        break missingId;
      }

      id = R.id.viewgame;
      View viewgame = ViewBindings.findChildViewById(rootView, id);
      if (viewgame == null) {
        break missingId;
      }

      id = R.id.viewparty;
      View viewparty = ViewBindings.findChildViewById(rootView, id);
      if (viewparty == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The FrameLayout cast requires the
      // layout's root element to be a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, cccountry, imageSlider, imageSlider1,
          imgcp, imgfamily, imgranking, imgrankingn, imgsearch, progressbar, recyler, recyler1,
          txtfollow, txtparty, viewfollow, viewgame, viewparty);
    }
    // The id is resolved to its resource name so the exception says which view is missing instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
