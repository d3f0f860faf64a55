/*
 * Base fragment that mirrors BaseActivity over the fragment lifecycle. onCreateView inflates the
 * binding through getViewBinding. onViewCreated then creates and attaches the presenter and calls
 * initAllMembersView. It implements BaseView through the host activity and adds a loading dialog
 * that can be shown and dismissed.
 */
package com.norvivik.jbcar.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norvivik.jbcar.R
import com.norvivik.jbcar.widget.Loading_view

/**
 * 基础fragment
 *
 */
abstract class BaseFragment<P : BasePresenter<*>?, T : ViewBinding?> : Fragment(), BaseView {
    var presenter: P? = null
    /**
     * Nullable because it is cleared in onDestroy; after that bind returns null.
     */
    var baseBinding: T? = null
    private var loading: Loading_view?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseBinding = getViewBinding(inflater, container)
        // Throws if getViewBinding returned null, which the nullable T allows.
        return bind!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        baseBinding = null
    }


    abstract fun initAllMembersView(view: View?)

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    val bind: T?
        get() = baseBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh presenter is created and attached each time the view is created, replacing any
        // earlier one.
        presenter = createPresenter()
        if (presenter != null) {
            presenter!!.attachView(this)
        }
        initAllMembersView(view)
    }

    abstract fun createPresenter(): P
    /**
     * Every use of context in this class resolves to the host activity, so these helpers throw
     * when the fragment is not attached.
     */
    override fun getContext(): Context = requireActivity()

    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun hideSoftMethod(view: View?) {
        val manager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view passes a null window token instead of throwing.
        manager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun startActivity(cls: Class<*>?) {
        val intent = Intent(context, cls)
        startActivity(intent)
    }

    override fun startActivity(cls: Class<*>?, extra: Bundle?) {
        val intent = Intent(context, cls)
        intent.putExtra("data", extra)
        startActivity(intent)
    }

    override fun showSoftInput(view: View?) {
        val manager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 启动Loading
     */
    open fun smallDialogLoading() {
        // Each call builds a new dialog and overwrites the reference, so only the most recent
        // dialog can be dismissed later.
        loading = Loading_view(context, R.style.CustomDialog)
        loading!!.show()
    }

    /**
     * 关闭Loading
     */
    open fun dismissSmallDialogLoading() {
        // Does nothing if no loading dialog has been shown yet.
        if (loading != null) {
            loading!!.dismiss()
        }
    }
}
