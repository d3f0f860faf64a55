/*
 * Binds the activity_list layout: a LinearLayout root with a SwipeRecyclerView, a
 * SmartRefreshLayout and an included title bar held as a nested ViewToolbarBinding. inflate builds
 * the tree from R.layout.activity_list, attaches it to parent on request, then calls bind, which
 * finds the three children below the root, wraps the title bar, and builds the object or throws
 * NullPointerException naming the first missing id.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivik.jbcar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Named in camel case from the layout id recycle_view, which is the id bind looks up.
     */
    public final SwipeRecyclerView recycleView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding rather than a View, so callers go through ViewToolbarBinding instead of the
     * raw included view.
     */
    public final ViewToolbarBinding titleBar;

    private ActivityListBinding(LinearLayout rootView, SwipeRecyclerView recycleView,
            SmartRefreshLayout refreshLayout, ViewToolbarBinding titleBar) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false goes to the inflater so parent only lends layout params; addView then attaches
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityListBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.recycle_view;
            SwipeRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // Looked up as a plain View so any root class of the included layout passes; only its
            // presence is checked here.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only after the null check, so ViewToolbarBinding.bind always receives a found
            // view; any exception it throws propagates out of this bind.
            ViewToolbarBinding binding_titleBar = ViewToolbarBinding.bind(titleBar);

            return new ActivityListBinding((LinearLayout) rootView, recycleView, refreshLayout,
                    binding_titleBar);
        }
        // Names recycle_view, refreshLayout or titleBar, whichever lookup failed first in that
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
