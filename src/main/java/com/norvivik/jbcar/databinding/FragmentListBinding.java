/*
 * Binds the fragment_list layout. inflate builds the tree, and bind finds a SwipeRecyclerView and
 * a SmartRefreshLayout by id. bind returns a binding only when both are present and of those
 * types; otherwise it throws.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.jbcar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the resource id recycle_view, with an underscore, while the field name is
   * camel case; renaming the id in the layout means changing R.id.recycle_view in bind.
   */
  @NonNull
  public final SwipeRecyclerView recycleView;

  /**
   * Cast from its lookup, so the layout element under refreshLayout must be a SmartRefreshLayout
   * or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; it must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is looked up first, so if both views are absent the error names recycle_view
    // and the refresh layout is never looked up.
    missingId: {
      id = R.id.recycle_view;
      SwipeRecyclerView recycleView = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after both children were found, so a root of
      // another class throws ClassCastException here.
      return new FragmentListBinding((LinearLayout) rootView, recycleView, refreshLayout);
    }
    // A missing refresh layout produces "Missing required view with ID:
    // <package>:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
