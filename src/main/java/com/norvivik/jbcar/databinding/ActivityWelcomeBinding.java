/*
 * Binds the activity_welcome layout. The root RelativeLayout is exposed twice, as the root and as
 * snackLayout, next to the version text found by id. inflate builds the tree and hands it to bind,
 * which either returns the binding or throws, naming the missing id.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.jbcar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so anything set through snackLayout changes the root itself.
   */
  @NonNull
  public final RelativeLayout snackLayout;

  @NonNull
  public final TextView tvVersion;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout snackLayout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.snackLayout = snackLayout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The root layout doubles as the snack layout
    RelativeLayout snackLayout = (RelativeLayout) rootView;

    // The root cast above has already run, so a root that is not a RelativeLayout fails with
    // ClassCastException before tvVersion is looked up.
    int id;
    missingId: {
      id = R.id.tvVersion;
      // Returns null when no view below the root has this id, and the cast throws if the view
      // found is not a TextView.
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, snackLayout, tvVersion);
    }
    // With tvVersion absent, the message reads "Missing required view with ID:
    // <package>:id/tvVersion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
