/*
 * Binds the activity_fullvideo layout, a LinearLayout root holding the ImageView ivBack and a
 * WebRTC SurfaceViewRenderer vvVideo, to final fields. inflate creates the tree, attaches it to
 * parent only on request, then calls bind; bind finds both children below the root and either
 * builds the object or throws NullPointerException naming the missing id.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivik.jbcar.R;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityFullvideoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final SurfaceViewRenderer vvVideo;

    private ActivityFullvideoBinding(LinearLayout rootView, ImageView ivBack,
            SurfaceViewRenderer vvVideo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.vvVideo = vvVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFullvideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullvideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false so parent only lends layout params; addView attaches when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fullvideo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFullvideoBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.vvVideo;
            SurfaceViewRenderer vvVideo = ViewBindings.findChildViewById(rootView, id);
            if (vvVideo == null) {
                break missingId;
            }

            // The cast happens after both lookups, so a non-LinearLayout root holding both views
            // throws ClassCastException rather than the missing-view error.
            return new ActivityFullvideoBinding((LinearLayout) rootView, ivBack, vvVideo);
        }
        // With only two lookups, the message names ivBack when it is absent, and vvVideo
        // otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
