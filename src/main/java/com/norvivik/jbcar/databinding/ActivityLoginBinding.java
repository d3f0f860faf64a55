/*
 * Binds the activity_login layout: a LinearLayout root with the EditTexts etAccount and etPassword
 * and the TextViews tvLogin and tvVersion, held in final fields. inflate builds the tree from
 * R.layout.activity_login, attaches it to parent only when asked, then calls bind, which searches
 * below the root for each id in the order account, password, login, version and throws
 * NullPointerException naming the first absent one.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivik.jbcar.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Both EditText fields are bound as EditText, so a layout that places a plain TextView under
     * either id fails with ClassCastException at the assignment in bind.
     */
    public final EditText etAccount;

    public final EditText etPassword;

    public final TextView tvLogin;

    public final TextView tvVersion;

    private ActivityLoginBinding(LinearLayout rootView, EditText etAccount, EditText etPassword,
            TextView tvLogin, TextView tvVersion) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.tvLogin = tvLogin;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false goes to the inflater so parent only lends layout params; addView attaches when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.etAccount;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four views are found.
            return new ActivityLoginBinding((LinearLayout) rootView, etAccount, etPassword, tvLogin,
                    tvVersion);
        }
        // Example: with etPassword and tvVersion both absent, the break comes at etPassword, so
        // the message names it and tvVersion is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
