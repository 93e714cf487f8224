/*
 * Gives typed access to the three TextViews of activity_login_with_google, under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up btngoogle, btnlogin and
 * txtprivacy in that order, and throws, naming the first absent ID, before the private constructor
 * can run.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityLoginWithGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btngoogle;

  @NonNull
  public final TextView btnlogin;

  @NonNull
  public final TextView txtprivacy;

  private ActivityLoginWithGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btngoogle, @NonNull TextView btnlogin, @NonNull TextView txtprivacy) {
    this.rootView = rootView;
    this.btngoogle = btngoogle;
    this.btnlogin = btnlogin;
    this.txtprivacy = txtprivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the layout root. The parent, when given,
    // still provides layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_with_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithGoogleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID just tried, so breaking out leaves the failing one for the message
    // below.
    missingId: {
      id = R.id.btngoogle;
      TextView btngoogle = ViewBindings.findChildViewById(rootView, id);
      if (btngoogle == null) {
        break missingId;
      }

      id = R.id.btnlogin;
      TextView btnlogin = ViewBindings.findChildViewById(rootView, id);
      if (btnlogin == null) {
        break missingId;
      }

      id = R.id.txtprivacy;
      TextView txtprivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtprivacy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivityLoginWithGoogleBinding((LinearLayout) rootView, btngoogle, btnlogin,
          txtprivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
