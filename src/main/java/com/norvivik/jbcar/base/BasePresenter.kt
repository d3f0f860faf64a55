/*
 * Holds the screen a presenter talks to; attachView stores it with an unchecked cast to V.
 */
package com.norvivik.jbcar.base

abstract class BasePresenter<V> {
    var view: V? = null
    fun attachView(view: BaseView) {
        this.view = view as V?
    }

}
