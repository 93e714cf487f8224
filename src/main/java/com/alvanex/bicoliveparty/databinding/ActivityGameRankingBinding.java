/*
 * Binds the activity_game_ranking layout, whose LinearLayout root holds three CircleImageViews, a
 * ProgressBar, a RecyclerView, two TabLayouts and seven TextViews. inflate builds the tree from
 * the layout resource and passes its root to bind. bind resolves all fourteen child views by id in
 * a fixed order and only then calls the private constructor, so an instance exists only with every
 * field set. A layout missing any of those ids makes bind throw instead of returning a partial
 * binding.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGameRankingBinding implements ViewBinding {
  /**
   * Private and returned as-is by getRoot. It is typed as LinearLayout because bind casts the root
   * to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered image, coin and username views come in sets of three, indexed 1 to 3. Each is
   * looked up by its own id, so the layout must define all nine.
   */
  @NonNull
  public final CircleImageView imgtoper1;

  @NonNull
  public final CircleImageView imgtoper2;

  @NonNull
  public final CircleImageView imgtoper3;

  @NonNull
  public final ProgressBar progiftingprogress;

  @NonNull
  public final RecyclerView recyler;

  /**
   * Two separate TabLayout fields, each resolved by its own id; bind fails if either one is
   * absent.
   */
  @NonNull
  public final TabLayout tabdaily;

  @NonNull
  public final TabLayout tabrichest;

  @NonNull
  public final TextView txtcoin1;

  @NonNull
  public final TextView txtcoin2;

  @NonNull
  public final TextView txtcoin3;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtusername1;

  @NonNull
  public final TextView txtusername2;

  @NonNull
  public final TextView txtusername3;

  /**
   * Private, so instances come only from bind, after every argument has already been checked for
   * null there.
   */
  private ActivityGameRankingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgtoper1, @NonNull CircleImageView imgtoper2,
      @NonNull CircleImageView imgtoper3, @NonNull ProgressBar progiftingprogress,
      @NonNull RecyclerView recyler, @NonNull TabLayout tabdaily, @NonNull TabLayout tabrichest,
      @NonNull TextView txtcoin1, @NonNull TextView txtcoin2, @NonNull TextView txtcoin3,
      @NonNull TextView txtname, @NonNull TextView txtusername1, @NonNull TextView txtusername2,
      @NonNull TextView txtusername3) {
    this.rootView = rootView;
    this.imgtoper1 = imgtoper1;
    this.imgtoper2 = imgtoper2;
    this.imgtoper3 = imgtoper3;
    this.progiftingprogress = progiftingprogress;
    this.recyler = recyler;
    this.tabdaily = tabdaily;
    this.tabrichest = tabrichest;
    this.txtcoin1 = txtcoin1;
    this.txtcoin2 = txtcoin2;
    this.txtcoin3 = txtcoin3;
    this.txtname = txtname;
    this.txtusername1 = txtusername1;
    this.txtusername2 = txtusername2;
    this.txtusername3 = txtusername3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned root is unattached and its
    // layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_game_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in the order below, which matches the constructor's parameter order, and
    // only the first missing one is reported. If imgtoper1 and imgtoper2 resolve but imgtoper3
    // does not, control jumps past the return with id equal to R.id.imgtoper3. Later ids such as
    // txtname are then never checked.
    missingId: {
      id = R.id.imgtoper1;
      CircleImageView imgtoper1 = ViewBindings.findChildViewById(rootView, id);
      if (imgtoper1 == null) {
        break missingId;
      }

      id = R.id.imgtoper2;
      CircleImageView imgtoper2 = ViewBindings.findChildViewById(rootView, id);
      if (imgtoper2 == null) {
        break missingId;
      }

      id = R.id.imgtoper3;
      CircleImageView imgtoper3 = ViewBindings.findChildViewById(rootView, id);
      if (imgtoper3 == null) {
        break missingId;
      }

      id = R.id.progiftingprogress;
      ProgressBar progiftingprogress = ViewBindings.findChildViewById(rootView, id);
      if (progiftingprogress == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.tabdaily;
      TabLayout tabdaily = ViewBindings.findChildViewById(rootView, id);
      if (tabdaily == null) {
        break missingId;
      }

      id = R.id.tabrichest;
      TabLayout tabrichest = ViewBindings.findChildViewById(rootView, id);
      if (tabrichest == null) {
        break missingId;
      }

      id = R.id.txtcoin1;
      TextView txtcoin1 = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin1 == null) {
        break missingId;
      }

      id = R.id.txtcoin2;
      TextView txtcoin2 = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin2 == null) {
        break missingId;
      }

      id = R.id.txtcoin3;
      TextView txtcoin3 = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin3 == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtusername1;
      TextView txtusername1 = ViewBindings.findChildViewById(rootView, id);
      if (txtusername1 == null) {
        break missingId;
      }

      id = R.id.txtusername2;
      TextView txtusername2 = ViewBindings.findChildViewById(rootView, id);
      if (txtusername2 == null) {
        break missingId;
      }

      id = R.id.txtusername3;
      TextView txtusername3 = ViewBindings.findChildViewById(rootView, id);
      if (txtusername3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type would fail
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityGameRankingBinding((LinearLayout) rootView, imgtoper1, imgtoper2,
          imgtoper3, progiftingprogress, recyler, tabdaily, tabrichest, txtcoin1, txtcoin2,
          txtcoin3, txtname, txtusername1, txtusername2, txtusername3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/imgtoper3 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
