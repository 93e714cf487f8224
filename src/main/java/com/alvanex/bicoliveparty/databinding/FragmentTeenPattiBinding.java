/*
 * Binds the fragment_teen_patti layout to typed fields, so callers can read its views directly.
 * inflate loads the layout without attaching it, may add it to a parent, and hands the root to
 * bind. bind looks up each of the 43 required child views by id in a fixed order and stops at the
 * first lookup that returns null, so a broken layout reports exactly one missing id. Only bind
 * calls the private constructor, and only after every lookup has succeeded, so no field of a built
 * instance is null.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.R;

public final class FragmentTeenPattiBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed FrameLayout because bind casts the view
   * it is given, so a root of any other type fails in bind with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor; bind checks every one for null
   * before the constructor runs.
   */
  @NonNull
  public final ImageView BackBtn;

  @NonNull
  public final RelativeLayout admintype;

  @NonNull
  public final LottieAnimationView anim1;

  @NonNull
  public final LottieAnimationView anim2;

  @NonNull
  public final LottieAnimationView anim3;

  @NonNull
  public final ImageView howto;

  @NonNull
  public final TextView img10;

  @NonNull
  public final TextView img100;

  @NonNull
  public final TextView img10k;

  @NonNull
  public final TextView img1k;

  @NonNull
  public final TextView img50;

  @NonNull
  public final ImageView imga;

  @NonNull
  public final ImageView imga1;

  @NonNull
  public final ImageView imga2;

  @NonNull
  public final ImageView imga3;

  @NonNull
  public final ImageView imgatop;

  @NonNull
  public final ImageView imgb;

  @NonNull
  public final ImageView imgb1;

  @NonNull
  public final ImageView imgb2;

  @NonNull
  public final ImageView imgb3;

  @NonNull
  public final ImageView imgbtop;

  @NonNull
  public final ImageView imgc;

  @NonNull
  public final ImageView imgc1;

  @NonNull
  public final ImageView imgc2;

  @NonNull
  public final ImageView imgc3;

  @NonNull
  public final ImageView imgctop;

  @NonNull
  public final ImageView imgranking;

  @NonNull
  public final ImageView imgrecord;

  @NonNull
  public final TextView level;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView txtadmintype;

  @NonNull
  public final TextView txtcoin;

  @NonNull
  public final TextView txtpot1;

  @NonNull
  public final TextView txtpot2;

  @NonNull
  public final TextView txtpot3;

  @NonNull
  public final TextView txttime;

  @NonNull
  public final TextView txtyou1;

  @NonNull
  public final TextView txtyou2;

  @NonNull
  public final TextView txtyou3;

  @NonNull
  public final TextView winner1;

  @NonNull
  public final TextView winner2;

  @NonNull
  public final TextView winner3;

  @NonNull
  public final LinearLayout youlayout;

  /**
   * Private, so bind is the only way to build a binding. It receives views that were already found
   * and checked, and stores each one in the field of the same name with no further checks.
   */
  private FragmentTeenPattiBinding(@NonNull FrameLayout rootView, @NonNull ImageView BackBtn,
      @NonNull RelativeLayout admintype, @NonNull LottieAnimationView anim1,
      @NonNull LottieAnimationView anim2, @NonNull LottieAnimationView anim3,
      @NonNull ImageView howto, @NonNull TextView img10, @NonNull TextView img100,
      @NonNull TextView img10k, @NonNull TextView img1k, @NonNull TextView img50,
      @NonNull ImageView imga, @NonNull ImageView imga1, @NonNull ImageView imga2,
      @NonNull ImageView imga3, @NonNull ImageView imgatop, @NonNull ImageView imgb,
      @NonNull ImageView imgb1, @NonNull ImageView imgb2, @NonNull ImageView imgb3,
      @NonNull ImageView imgbtop, @NonNull ImageView imgc, @NonNull ImageView imgc1,
      @NonNull ImageView imgc2, @NonNull ImageView imgc3, @NonNull ImageView imgctop,
      @NonNull ImageView imgranking, @NonNull ImageView imgrecord, @NonNull TextView level,
      @NonNull LottieAnimationView lottie, @NonNull TextView txtadmintype,
      @NonNull TextView txtcoin, @NonNull TextView txtpot1, @NonNull TextView txtpot2,
      @NonNull TextView txtpot3, @NonNull TextView txttime, @NonNull TextView txtyou1,
      @NonNull TextView txtyou2, @NonNull TextView txtyou3, @NonNull TextView winner1,
      @NonNull TextView winner2, @NonNull TextView winner3, @NonNull LinearLayout youlayout) {
    this.rootView = rootView;
    this.BackBtn = BackBtn;
    this.admintype = admintype;
    this.anim1 = anim1;
    this.anim2 = anim2;
    this.anim3 = anim3;
    this.howto = howto;
    this.img10 = img10;
    this.img100 = img100;
    this.img10k = img10k;
    this.img1k = img1k;
    this.img50 = img50;
    this.imga = imga;
    this.imga1 = imga1;
    this.imga2 = imga2;
    this.imga3 = imga3;
    this.imgatop = imgatop;
    this.imgb = imgb;
    this.imgb1 = imgb1;
    this.imgb2 = imgb2;
    this.imgb3 = imgb3;
    this.imgbtop = imgbtop;
    this.imgc = imgc;
    this.imgc1 = imgc1;
    this.imgc2 = imgc2;
    this.imgc3 = imgc3;
    this.imgctop = imgctop;
    this.imgranking = imgranking;
    this.imgrecord = imgrecord;
    this.level = level;
    this.lottie = lottie;
    this.txtadmintype = txtadmintype;
    this.txtcoin = txtcoin;
    this.txtpot1 = txtpot1;
    this.txtpot2 = txtpot2;
    this.txtpot3 = txtpot3;
    this.txttime = txttime;
    this.txtyou1 = txtyou1;
    this.txtyou2 = txtyou2;
    this.txtyou3 = txtyou3;
    this.winner1 = winner1;
    this.winner2 = winner2;
    this.winner3 = winner3;
    this.youlayout = youlayout;
  }

  /**
   * Returns the same view that was passed to bind, not a new or re-inflated one; when the binding
   * came from inflate, this is the layout's root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTeenPattiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenPattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. With true, LayoutInflater
    // would return parent instead, and bind would look for the views under the wrong view. parent,
    // when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_teen_patti, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that holds these ids, not only one made by inflate; it creates no views and
   * only looks them up.
   */
  @NonNull
  public static FragmentTeenPattiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the same error code below; the return at
    // the block's end is the only way out without an exception.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if BackBtn and admintype resolve but anim1 does not, id is R.id.anim1 and the later
      // lookups never run.
      id = R.id.BackBtn;
      // findChildViewById is generic, so assigning its result to ImageView also casts it; a view
      // of an unrelated type under this id throws ClassCastException here instead of the
      // missing-view exception.
      ImageView BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackBtn == null) {
        break missingId;
      }

      id = R.id.admintype;
      RelativeLayout admintype = ViewBindings.findChildViewById(rootView, id);
      if (admintype == null) {
        break missingId;
      }

      // anim1, anim2, anim3 and lottie are typed LottieAnimationView, so the layout must declare
      // that class or a subclass for these ids.
      id = R.id.anim1;
      LottieAnimationView anim1 = ViewBindings.findChildViewById(rootView, id);
      if (anim1 == null) {
        break missingId;
      }

      id = R.id.anim2;
      LottieAnimationView anim2 = ViewBindings.findChildViewById(rootView, id);
      if (anim2 == null) {
        break missingId;
      }

      id = R.id.anim3;
      LottieAnimationView anim3 = ViewBindings.findChildViewById(rootView, id);
      if (anim3 == null) {
        break missingId;
      }

      id = R.id.howto;
      ImageView howto = ViewBindings.findChildViewById(rootView, id);
      if (howto == null) {
        break missingId;
      }

      // This view and the next four are typed TextView, so the views with these ids in the layout
      // must be TextViews or subclasses, or the assignment throws ClassCastException.
      id = R.id.img10;
      TextView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img100;
      TextView img100 = ViewBindings.findChildViewById(rootView, id);
      if (img100 == null) {
        break missingId;
      }

      id = R.id.img10k;
      TextView img10k = ViewBindings.findChildViewById(rootView, id);
      if (img10k == null) {
        break missingId;
      }

      id = R.id.img1k;
      TextView img1k = ViewBindings.findChildViewById(rootView, id);
      if (img1k == null) {
        break missingId;
      }

      id = R.id.img50;
      TextView img50 = ViewBindings.findChildViewById(rootView, id);
      if (img50 == null) {
        break missingId;
      }

      // The imga, imgb and imgc groups each check five ImageViews in the order base, 1, 2, 3, top.
      // Reordering them changes only which id gets reported when several are missing.
      id = R.id.imga;
      ImageView imga = ViewBindings.findChildViewById(rootView, id);
      if (imga == null) {
        break missingId;
      }

      id = R.id.imga1;
      ImageView imga1 = ViewBindings.findChildViewById(rootView, id);
      if (imga1 == null) {
        break missingId;
      }

      id = R.id.imga2;
      ImageView imga2 = ViewBindings.findChildViewById(rootView, id);
      if (imga2 == null) {
        break missingId;
      }

      id = R.id.imga3;
      ImageView imga3 = ViewBindings.findChildViewById(rootView, id);
      if (imga3 == null) {
        break missingId;
      }

      id = R.id.imgatop;
      ImageView imgatop = ViewBindings.findChildViewById(rootView, id);
      if (imgatop == null) {
        break missingId;
      }

      id = R.id.imgb;
      ImageView imgb = ViewBindings.findChildViewById(rootView, id);
      if (imgb == null) {
        break missingId;
      }

      id = R.id.imgb1;
      ImageView imgb1 = ViewBindings.findChildViewById(rootView, id);
      if (imgb1 == null) {
        break missingId;
      }

      id = R.id.imgb2;
      ImageView imgb2 = ViewBindings.findChildViewById(rootView, id);
      if (imgb2 == null) {
        break missingId;
      }

      id = R.id.imgb3;
      ImageView imgb3 = ViewBindings.findChildViewById(rootView, id);
      if (imgb3 == null) {
        break missingId;
      }

      id = R.id.imgbtop;
      ImageView imgbtop = ViewBindings.findChildViewById(rootView, id);
      if (imgbtop == null) {
        break missingId;
      }

      id = R.id.imgc;
      ImageView imgc = ViewBindings.findChildViewById(rootView, id);
      if (imgc == null) {
        break missingId;
      }

      id = R.id.imgc1;
      ImageView imgc1 = ViewBindings.findChildViewById(rootView, id);
      if (imgc1 == null) {
        break missingId;
      }

      id = R.id.imgc2;
      ImageView imgc2 = ViewBindings.findChildViewById(rootView, id);
      if (imgc2 == null) {
        break missingId;
      }

      id = R.id.imgc3;
      ImageView imgc3 = ViewBindings.findChildViewById(rootView, id);
      if (imgc3 == null) {
        break missingId;
      }

      id = R.id.imgctop;
      ImageView imgctop = ViewBindings.findChildViewById(rootView, id);
      if (imgctop == null) {
        break missingId;
      }

      id = R.id.imgranking;
      ImageView imgranking = ViewBindings.findChildViewById(rootView, id);
      if (imgranking == null) {
        break missingId;
      }

      id = R.id.imgrecord;
      ImageView imgrecord = ViewBindings.findChildViewById(rootView, id);
      if (imgrecord == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.txtadmintype;
      TextView txtadmintype = ViewBindings.findChildViewById(rootView, id);
      if (txtadmintype == null) {
        break missingId;
      }

      id = R.id.txtcoin;
      TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin == null) {
        break missingId;
      }

      id = R.id.txtpot1;
      TextView txtpot1 = ViewBindings.findChildViewById(rootView, id);
      if (txtpot1 == null) {
        break missingId;
      }

      id = R.id.txtpot2;
      TextView txtpot2 = ViewBindings.findChildViewById(rootView, id);
      if (txtpot2 == null) {
        break missingId;
      }

      id = R.id.txtpot3;
      TextView txtpot3 = ViewBindings.findChildViewById(rootView, id);
      if (txtpot3 == null) {
        break missingId;
      }

      id = R.id.txttime;
      TextView txttime = ViewBindings.findChildViewById(rootView, id);
      if (txttime == null) {
        break missingId;
      }

      id = R.id.txtyou1;
      TextView txtyou1 = ViewBindings.findChildViewById(rootView, id);
      if (txtyou1 == null) {
        break missingId;
      }

      id = R.id.txtyou2;
      TextView txtyou2 = ViewBindings.findChildViewById(rootView, id);
      if (txtyou2 == null) {
        break missingId;
      }

      id = R.id.txtyou3;
      TextView txtyou3 = ViewBindings.findChildViewById(rootView, id);
      if (txtyou3 == null) {
        break missingId;
      }

      id = R.id.winner1;
      TextView winner1 = ViewBindings.findChildViewById(rootView, id);
      if (winner1 == null) {
        break missingId;
      }

      id = R.id.winner2;
      TextView winner2 = ViewBindings.findChildViewById(rootView, id);
      if (winner2 == null) {
        break missingId;
      }

      id = R.id.winner3;
      TextView winner3 = ViewBindings.findChildViewById(rootView, id);
      if (winner3 == null) {
        break missingId;
      }

      // The last check: control reaches the constructor call only when all 43 lookups have
      // returned a view.
      id = R.id.youlayout;
      LinearLayout youlayout = ViewBindings.findChildViewById(rootView, id);
      if (youlayout == null) {
        break missingId;
      }

      // This cast runs only after every lookup, so a layout that lacks an id reports that id
      // first. A layout with all ids present but a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new FragmentTeenPattiBinding((FrameLayout) rootView, BackBtn, admintype, anim1, anim2,
          anim3, howto, img10, img100, img10k, img1k, img50, imga, imga1, imga2, imga3, imgatop,
          imgb, imgb1, imgb2, imgb3, imgbtop, imgc, imgc1, imgc2, imgc3, imgctop, imgranking,
          imgrecord, level, lottie, txtadmintype, txtcoin, txtpot1, txtpot2, txtpot3, txttime,
          txtyou1, txtyou2, txtyou3, winner1, winner2, winner3, youlayout);
    }
    // Turns the numeric id into its full resource name, so the message names the view. For
    // example, "com.alvanex.bicoliveparty:id/BackBtn" when BackBtn is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field, since no binding is ever returned
    // while one of its views is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
