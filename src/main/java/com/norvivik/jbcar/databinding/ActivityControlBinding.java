/*
 * Binds the activity_control layout to typed fields so callers reach its dashboard, images,
 * containers, text views, plain views and video renderer without their own lookups. inflate builds
 * the view tree from R.layout.activity_control, optionally attaches it to a parent, then always
 * hands it to bind. bind looks up each of the 41 child ids below the root, aborts with a
 * NullPointerException naming the first absent id, and otherwise passes every view to the private
 * constructor, which stores them in final fields. The object holds no other state and is built
 * fully or not at all.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivik.jbcar.R;
import com.norvivik.jbcar.widget.DashboardView;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityControlBinding implements ViewBinding {
    /**
     * Top of the inflated layout, typed LinearLayout because bind casts the root it is given to
     * that type; getRoot hands it back.
     */
    private final LinearLayout rootView;

    /**
     * Like every public field below, set once in the constructor from a successful lookup, so it
     * is never null after bind returns.
     */
    public final DashboardView dvCarSpeed;

    /**
     * Fifteen ImageView fields follow, ivArrow through ivVideoPush, each bound from the R.id of
     * the same name.
     */
    public final ImageView ivArrow;

    public final ImageView ivBack;

    public final ImageView ivBg;

    public final ImageView ivBrake;

    public final ImageView ivClean;

    public final ImageView ivClose;

    public final ImageView ivDirection;

    public final ImageView ivGarbage;

    public final ImageView ivLight;

    public final ImageView ivStop;

    public final ImageView ivVideo1;

    public final ImageView ivVideo2;

    public final ImageView ivVideo3;

    public final ImageView ivVideo4;

    public final ImageView ivVideoPush;

    /**
     * Four LinearLayout containers; they are found by searching below the root, so their nesting
     * under one another does not affect lookup.
     */
    public final LinearLayout llCaoKong;

    public final LinearLayout llControl;

    public final LinearLayout llTool;

    public final LinearLayout llTools;

    /**
     * Sixteen TextView fields, tvAdd through tvWet, in alphabetical order like the constructor
     * parameters and the lookups in bind.
     */
    public final TextView tvAdd;

    public final TextView tvAuto;

    public final TextView tvCaoKong;

    public final TextView tvD;

    public final TextView tvDry;

    public final TextView tvGear;

    public final TextView tvJiaoDu;

    public final TextView tvMinus;

    public final TextView tvN;

    public final TextView tvOpenCamera;

    public final TextView tvPerson;

    public final TextView tvR;

    public final TextView tvRemote;

    public final TextView tvReset;

    public final TextView tvTool;

    public final TextView tvWet;

    /**
     * Four fields typed only as View, so any widget class placed in the layout under these ids
     * binds without a cast failure.
     */
    public final View vCaoKong;

    public final View vLeft;

    public final View vRight;

    public final View vTool;

    /**
     * WebRTC's SurfaceViewRenderer, a SurfaceView that draws video frames; it is the last view
     * bind looks up.
     */
    public final SurfaceViewRenderer vvVideo;

    /**
     * Private, so within this class only bind builds instances, and it calls this only after all
     * 41 lookups return non-null views; the body just stores each argument in its field.
     */
    private ActivityControlBinding(LinearLayout rootView, DashboardView dvCarSpeed,
            ImageView ivArrow, ImageView ivBack, ImageView ivBg, ImageView ivBrake, ImageView ivClean,
            ImageView ivClose, ImageView ivDirection, ImageView ivGarbage, ImageView ivLight,
            ImageView ivStop, ImageView ivVideo1, ImageView ivVideo2, ImageView ivVideo3,
            ImageView ivVideo4, ImageView ivVideoPush, LinearLayout llCaoKong, LinearLayout llControl,
            LinearLayout llTool, LinearLayout llTools, TextView tvAdd, TextView tvAuto,
            TextView tvCaoKong, TextView tvD, TextView tvDry, TextView tvGear, TextView tvJiaoDu,
            TextView tvMinus, TextView tvN, TextView tvOpenCamera, TextView tvPerson, TextView tvR,
            TextView tvRemote, TextView tvReset, TextView tvTool, TextView tvWet, View vCaoKong,
            View vLeft, View vRight, View vTool, SurfaceViewRenderer vvVideo) {
        this.rootView = rootView;
        this.dvCarSpeed = dvCarSpeed;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivBrake = ivBrake;
        this.ivClean = ivClean;
        this.ivClose = ivClose;
        this.ivDirection = ivDirection;
        this.ivGarbage = ivGarbage;
        this.ivLight = ivLight;
        this.ivStop = ivStop;
        this.ivVideo1 = ivVideo1;
        this.ivVideo2 = ivVideo2;
        this.ivVideo3 = ivVideo3;
        this.ivVideo4 = ivVideo4;
        this.ivVideoPush = ivVideoPush;
        this.llCaoKong = llCaoKong;
        this.llControl = llControl;
        this.llTool = llTool;
        this.llTools = llTools;
        this.tvAdd = tvAdd;
        this.tvAuto = tvAuto;
        this.tvCaoKong = tvCaoKong;
        this.tvD = tvD;
        this.tvDry = tvDry;
        this.tvGear = tvGear;
        this.tvJiaoDu = tvJiaoDu;
        this.tvMinus = tvMinus;
        this.tvN = tvN;
        this.tvOpenCamera = tvOpenCamera;
        this.tvPerson = tvPerson;
        this.tvR = tvR;
        this.tvRemote = tvRemote;
        this.tvReset = tvReset;
        this.tvTool = tvTool;
        this.tvWet = tvWet;
        this.vCaoKong = vCaoKong;
        this.vLeft = vLeft;
        this.vRight = vRight;
        this.vTool = vTool;
        this.vvVideo = vvVideo;
    }

    /**
     * Implements ViewBinding with a covariant return type, so callers get the root as a
     * LinearLayout without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment; the root then carries no layout
     * params from a parent.
     */
    public static ActivityControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static ActivityControlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params here; attaching is
        // done by hand just below.
        View root = inflater.inflate(R.layout.activity_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws while the root is already attached
        // to parent.
        return bind(root);
    }

    /**
     * Works on any root, not only one from inflate; the root must contain all 41 ids and must
     * itself be a LinearLayout.
     */
    public static ActivityControlBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Every break in this labeled block skips the return and lands on the error code after it;
        // the block is left only by a break or by the return. Example: if ivBack and tvWet are
        // both absent, control breaks at ivBack with id equal to R.id.ivBack, tvWet is never
        // searched, and the message names ivBack.
        missingId: {
            id = R.id.dvCarSpeed;
            // findChildViewById searches the children of rootView but not rootView itself,
            // yielding null for an absent id or for a root that is not a ViewGroup; the generic
            // result is cast to DashboardView at this assignment, so a view of another class
            // throws ClassCastException rather than reaching the null check.
            DashboardView dvCarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (dvCarSpeed == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            // If two descendants share an id, the first one found while walking the root's
            // children in order is the one bound.
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivBrake;
            ImageView ivBrake = ViewBindings.findChildViewById(rootView, id);
            if (ivBrake == null) {
                break missingId;
            }

            id = R.id.ivClean;
            ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDirection;
            ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
            if (ivDirection == null) {
                break missingId;
            }

            id = R.id.ivGarbage;
            ImageView ivGarbage = ViewBindings.findChildViewById(rootView, id);
            if (ivGarbage == null) {
                break missingId;
            }

            id = R.id.ivLight;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.ivStop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }

            // The four numbered video images are checked in order 1 to 4, so when several are
            // absent the message names the lowest number.
            id = R.id.ivVideo1;
            ImageView ivVideo1 = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo1 == null) {
                break missingId;
            }

            id = R.id.ivVideo2;
            ImageView ivVideo2 = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo2 == null) {
                break missingId;
            }

            id = R.id.ivVideo3;
            ImageView ivVideo3 = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo3 == null) {
                break missingId;
            }

            id = R.id.ivVideo4;
            ImageView ivVideo4 = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo4 == null) {
                break missingId;
            }

            // Last ImageView lookup; past this point all fifteen images are known to exist.
            id = R.id.ivVideoPush;
            ImageView ivVideoPush = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPush == null) {
                break missingId;
            }

            // Containers are checked before text views, so a layout missing both a container and a
            // text view reports the container.
            id = R.id.llCaoKong;
            LinearLayout llCaoKong = ViewBindings.findChildViewById(rootView, id);
            if (llCaoKong == null) {
                break missingId;
            }

            id = R.id.llControl;
            LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
            if (llControl == null) {
                break missingId;
            }

            id = R.id.llTool;
            LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
            if (llTool == null) {
                break missingId;
            }

            id = R.id.llTools;
            LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
            if (llTools == null) {
                break missingId;
            }

            // TextView lookups run alphabetically by id name, tvAdd first and tvWet last.
            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvAuto;
            TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }

            id = R.id.tvCaoKong;
            TextView tvCaoKong = ViewBindings.findChildViewById(rootView, id);
            if (tvCaoKong == null) {
                break missingId;
            }

            id = R.id.tvD;
            TextView tvD = ViewBindings.findChildViewById(rootView, id);
            if (tvD == null) {
                break missingId;
            }

            id = R.id.tvDry;
            TextView tvDry = ViewBindings.findChildViewById(rootView, id);
            if (tvDry == null) {
                break missingId;
            }

            id = R.id.tvGear;
            TextView tvGear = ViewBindings.findChildViewById(rootView, id);
            if (tvGear == null) {
                break missingId;
            }

            id = R.id.tvJiaoDu;
            TextView tvJiaoDu = ViewBindings.findChildViewById(rootView, id);
            if (tvJiaoDu == null) {
                break missingId;
            }

            id = R.id.tvMinus;
            TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvMinus == null) {
                break missingId;
            }

            id = R.id.tvN;
            TextView tvN = ViewBindings.findChildViewById(rootView, id);
            if (tvN == null) {
                break missingId;
            }

            id = R.id.tvOpenCamera;
            TextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCamera == null) {
                break missingId;
            }

            id = R.id.tvPerson;
            TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tvR;
            TextView tvR = ViewBindings.findChildViewById(rootView, id);
            if (tvR == null) {
                break missingId;
            }

            id = R.id.tvRemote;
            TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
            if (tvRemote == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvTool;
            TextView tvTool = ViewBindings.findChildViewById(rootView, id);
            if (tvTool == null) {
                break missingId;
            }

            id = R.id.tvWet;
            TextView tvWet = ViewBindings.findChildViewById(rootView, id);
            if (tvWet == null) {
                break missingId;
            }

            // These four are assigned to plain View variables, so no type mismatch can occur for
            // them; only absence stops bind.
            id = R.id.vCaoKong;
            View vCaoKong = ViewBindings.findChildViewById(rootView, id);
            if (vCaoKong == null) {
                break missingId;
            }

            id = R.id.vLeft;
            View vLeft = ViewBindings.findChildViewById(rootView, id);
            if (vLeft == null) {
                break missingId;
            }

            id = R.id.vRight;
            View vRight = ViewBindings.findChildViewById(rootView, id);
            if (vRight == null) {
                break missingId;
            }

            id = R.id.vTool;
            View vTool = ViewBindings.findChildViewById(rootView, id);
            if (vTool == null) {
                break missingId;
            }

            // Final lookup; passing this check means every one of the 41 child views was found.
            id = R.id.vvVideo;
            SurfaceViewRenderer vvVideo = ViewBindings.findChildViewById(rootView, id);
            if (vvVideo == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all lookups pass, so a root of another type
            // that holds every id throws ClassCastException here, while one missing an id throws
            // NullPointerException first; a root that is not a ViewGroup at all fails the very
            // first lookup and reports dvCarSpeed.
            return new ActivityControlBinding((LinearLayout) rootView, dvCarSpeed, ivArrow, ivBack,
                    ivBg, ivBrake, ivClean, ivClose, ivDirection, ivGarbage, ivLight, ivStop, ivVideo1,
                    ivVideo2, ivVideo3, ivVideo4, ivVideoPush, llCaoKong, llControl, llTool, llTools,
                    tvAdd, tvAuto, tvCaoKong, tvD, tvDry, tvGear, tvJiaoDu, tvMinus, tvN, tvOpenCamera,
                    tvPerson, tvR, tvRemote, tvReset, tvTool, tvWet, vCaoKong, vLeft, vRight, vTool, vvVideo);
        }
        // Reached only through a break; getResourceName turns id back into its package:id/name
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object is created on this path, so callers never receive one with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
