/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the tab bar and the view pager by id and
 * builds the binding, or throws if either is absent. The root must be a RelativeLayout, because
 * bind casts it.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.jbcar.R;
import com.norvivik.jbcar.widget.NoScrollViewPager;
import com.jpeng.jptabbar.JPTabBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot; tabBar and viewPager are both found
   * below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JPTabBar tabBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull JPTabBar tabBar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the inflater from attaching it, so attaching happens below and only on request. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that came back null.
    // If both views are missing, the message names tabBar, the first one looked up.
    missingId: {
      id = R.id.tabBar;
      JPTabBar tabBar = (JPTabBar) ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, tabBar, viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing pager reads
    // "Missing required view with ID: <package>:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
