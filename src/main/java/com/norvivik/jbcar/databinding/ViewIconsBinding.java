/*
 * Maps the view_icons layout, a LinearLayout root with one ImageView, to a typed binding. The
 * inflate overloads create the view tree and call bind, which fetches the image by ID and either
 * builds the instance or throws when it is absent.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.jbcar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcons;

  private ViewIconsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcons) {
    this.rootView = rootView;
    this.ivIcons = ivIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView attaches the view only when attachToParent is
    // true, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icons;
      ImageView ivIcons = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcons == null) {
        break missingId;
      }

      return new ViewIconsBinding((LinearLayout) rootView, ivIcons);
    }
    // With a single required view, id can only be R.id.iv_icons at this point, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
