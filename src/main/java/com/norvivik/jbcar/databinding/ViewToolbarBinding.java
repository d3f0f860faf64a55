/*
 * Binds the view_toolbar layout, whose root is a Material AppBarLayout rather than a LinearLayout,
 * to five typed fields: ivBack and ivCol ImageViews, an AppCompat Toolbar, and edit and head
 * TextViews. The inflate overloads create the tree and delegate to bind. bind looks the five views
 * up in a fixed order and constructs the binding only when every one is present.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.norvivik.jbcar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCol;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHead;

  private ViewToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCol, @NonNull Toolbar toolbar, @NonNull TextView tvEdit,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCol = ivCol;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvHead = tvHead;
  }

  /**
   * Returns the AppBarLayout itself, so callers that add this binding to a screen place the whole
   * app bar, not only the Toolbar.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_col;
      ImageView ivCol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCol == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar must be a descendant of the root for this search to find it. The cast expects
      // the AndroidX AppCompat Toolbar, so a framework Toolbar at this ID would raise
      // ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root cast to AppBarLayout fails with ClassCastException if the layout's top element is
      // another type.
      return new ViewToolbarBinding((AppBarLayout) rootView, ivBack, ivCol, toolbar, tvEdit, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
