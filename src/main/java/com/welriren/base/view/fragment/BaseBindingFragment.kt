/*
 * Fragments get their binding from the shared inflateBinding, with the container as parent but not
 * attached. initData runs once the view exists.
 */
package com.welriren.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welriren.base.view.activity.inflateBinding

/** Inflates VB from the type argument as the fragment's view, then calls [initData]. */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container only supplies layout params; the fragment manager adds the returned root
        // itself, which is why attach is false.
        binding = inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after onCreateView, so binding is set by then.
        initData()
    }

    abstract fun initData()
}
