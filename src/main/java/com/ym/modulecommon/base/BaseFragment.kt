/*
 * Base fragment that remembers its host Activity and hands subclasses a root view that is already
 * inflated. Android calls onAttach, onCreateView and onViewCreated in that order, so mActivity is
 * set before init runs.
 */
package com.ym.modulecommon.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates layoutID() and calls init(view) once the view exists.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Null until onAttach runs, and it stays null when the host context is not an Activity;
     * nothing here clears it on detach.
     */
    var mActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as? Activity
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutID(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    abstract fun init(rootView: View)

    abstract fun className(): String

    abstract fun layoutID(): Int
}
