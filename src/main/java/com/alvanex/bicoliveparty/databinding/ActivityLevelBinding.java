/*
 * Binds the activity_level layout, a RelativeLayout root holding an ImageView, two ProgressBars,
 * three TextViews and a CircleImageView. inflate builds the tree and passes it to bind. bind
 * resolves the seven children by id in order and constructs the binding only when every one is
 * found; otherwise it throws with the first missing id's name.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLevelBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView del;

  /**
   * The field name differs from its id: bind fills it from R.id.progress_bar, so the layout must
   * use that snake_case id. simple2ProgressBar, by contrast, uses an id spelled the same as the
   * field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar simple2ProgressBar;

  @NonNull
  public final TextView txtlevel;

  @NonNull
  public final TextView txtlimit;

  @NonNull
  public final TextView txtusername;

  @NonNull
  public final CircleImageView userimg;

  /**
   * Private, so instances come only from bind once all seven views have been found.
   */
  private ActivityLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar simple2ProgressBar,
      @NonNull TextView txtlevel, @NonNull TextView txtlimit, @NonNull TextView txtusername,
      @NonNull CircleImageView userimg) {
    this.rootView = rootView;
    this.del = del;
    this.progressBar = progressBar;
    this.simple2ProgressBar = simple2ProgressBar;
    this.txtlevel = txtlevel;
    this.txtlimit = txtlimit;
    this.txtusername = txtusername;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the constructor's parameter order. If del and the progress_bar view are found
    // but simple2ProgressBar is not, id is R.id.simple2ProgressBar when the block is left, and the
    // text views and userimg are never searched.
    missingId: {
      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.simple2ProgressBar;
      ProgressBar simple2ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simple2ProgressBar == null) {
        break missingId;
      }

      id = R.id.txtlevel;
      TextView txtlevel = ViewBindings.findChildViewById(rootView, id);
      if (txtlevel == null) {
        break missingId;
      }

      id = R.id.txtlimit;
      TextView txtlimit = ViewBindings.findChildViewById(rootView, id);
      if (txtlimit == null) {
        break missingId;
      }

      id = R.id.txtusername;
      TextView txtusername = ViewBindings.findChildViewById(rootView, id);
      if (txtusername == null) {
        break missingId;
      }

      id = R.id.userimg;
      CircleImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a different root would
      // fail here with a ClassCastException.
      return new ActivityLevelBinding((RelativeLayout) rootView, del, progressBar,
          simple2ProgressBar, txtlevel, txtlimit, txtusername, userimg);
    }
    // getResourceName turns the failing id into its readable package:type/entry name, for example
    // one ending in id/progress_bar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
