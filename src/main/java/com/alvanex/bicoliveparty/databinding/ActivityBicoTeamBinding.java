/*
 * Binds the activity_bico_team layout to seven typed child views under a LinearLayout root: a
 * CircleImageView, an ImageView, an inner LinearLayout, a ProgressBar, a RecyclerView and two
 * TextViews. inflate builds the tree and hands it to bind. bind checks each id in field order and
 * builds the object only when every view is present; otherwise it throws, naming the first one
 * that is absent.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBicoTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgoption;

  /**
   * Found by id beneath the root, so it is a separate view from rootView even though both are
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lrnactivestatus;

  /**
   * The field name differs from its layout id: bind looks this view up as progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final TextView sendrname;

  @NonNull
  public final TextView txtlastactive;

  private ActivityBicoTeamBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull ImageView imgoption, @NonNull LinearLayout lrnactivestatus,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerChat,
      @NonNull TextView sendrname, @NonNull TextView txtlastactive) {
    this.rootView = rootView;
    this.img = img;
    this.imgoption = imgoption;
    this.lrnactivestatus = lrnactivestatus;
    this.progressBar = progressBar;
    this.recyclerChat = recyclerChat;
    this.sendrname = sendrname;
    this.txtlastactive = txtlastactive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBicoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBicoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach returns the layout root itself. The manual addView below then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bico_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBicoTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // The lookup is typed by the variable, so a view with this id that is not a CircleImageView
      // fails the assignment with ClassCastException rather than the missing-view error.
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgoption;
      ImageView imgoption = ViewBindings.findChildViewById(rootView, id);
      if (imgoption == null) {
        break missingId;
      }

      id = R.id.lrnactivestatus;
      LinearLayout lrnactivestatus = ViewBindings.findChildViewById(rootView, id);
      if (lrnactivestatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerChat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.sendrname;
      TextView sendrname = ViewBindings.findChildViewById(rootView, id);
      if (sendrname == null) {
        break missingId;
      }

      id = R.id.txtlastactive;
      TextView txtlastactive = ViewBindings.findChildViewById(rootView, id);
      if (txtlastactive == null) {
        break missingId;
      }

      // The argument order must match the parameter list. Several children share a type, such as
      // sendrname and txtlastactive, so a swap would still compile.
      return new ActivityBicoTeamBinding((LinearLayout) rootView, img, imgoption, lrnactivestatus,
          progressBar, recyclerChat, sendrname, txtlastactive);
    }
    // For example, if only txtlastactive is absent, six lookups succeed, id ends as the
    // txtlastactive id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
