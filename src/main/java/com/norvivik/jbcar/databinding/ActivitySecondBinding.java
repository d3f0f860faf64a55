/*
 * Binds the activity_second layout. inflate builds the tree, and bind finds the title bar and the
 * content text by id. The title bar is wrapped in its own ViewToolbarBinding, so callers reach it
 * through that binding rather than through a raw View. The binding is built only when both ids are
 * found; otherwise bind throws, naming the first missing id.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.jbcar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding produced from the found title view, not the view itself.
   */
  @NonNull
  public final ViewToolbarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  private ActivitySecondBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding titleBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      // Kept as a plain View because it is only handed to ViewToolbarBinding.bind; no cast happens
      // here.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before tvContent is looked up, so any exception from ViewToolbarBinding.bind
      // leaves this method before the content check and skips the missingId path.
      ViewToolbarBinding binding_titleBar = ViewToolbarBinding.bind(titleBar);

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after both children were found, so a root of
      // another class throws ClassCastException only then.
      return new ActivitySecondBinding((LinearLayout) rootView, binding_titleBar, tvContent);
    }
    // A missing tvContent produces "Missing required view with ID: <package>:id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
