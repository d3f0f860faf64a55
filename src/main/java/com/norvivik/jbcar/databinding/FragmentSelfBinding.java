/*
 * Binds the fragment_self layout. inflate builds the tree and hands its root to bind, which looks
 * up seven child views in field order: an image, two linear layouts and four text views. A missing
 * id stops the lookups and throws with that id's resource name, and a view of the wrong class
 * throws ClassCastException from its cast. The binding exists only when all seven views were
 * found.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.jbcar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to ImageView, so any ImageView subclass in the layout also fits this id.
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * llMessage and llSetting are both cast to LinearLayout, so another container class under either
   * id makes bind throw.
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * The four TextView fields accept any TextView subclass, because bind only casts to TextView.
   */
  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Called only from bind, with the four TextView arguments in the order tvExit, tvId, tvName,
   * tvNum; because they share a type, a swap would compile and bind fields to the wrong views.
   */
  private FragmentSelfBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llSetting, @NonNull TextView tvExit,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llMessage = llMessage;
    this.llSetting = llSetting;
    this.tvExit = tvExit;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfBinding bind(@NonNull View rootView) {
    int id;
    // If several views are missing, only the first in order, starting from ivHead, is reported,
    // because each break leaves the block at once.
    missingId: {
      id = R.id.ivHead;
      // Returns null when nothing below the root carries the id, which triggers the break below.
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all seven children were found.
      return new FragmentSelfBinding((LinearLayout) rootView, ivHead, llMessage, llSetting, tvExit,
          tvId, tvName, tvNum);
    }
    // For a missing tvNum the message reads "Missing required view with ID: <package>:id/tvNum",
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
