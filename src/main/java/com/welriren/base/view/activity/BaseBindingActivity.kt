/*
 * Gives activities a view binding found by reflection. inflateBinding walks up from the runtime
 * class to the first parameterized superclass, then calls that binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean). The fragment base uses the same helper.
 */
package com.welriren.base.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates VB from the type argument, sets it as the content, then calls [initData]. */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the concrete subclass, so its generic superclass chain carries VB.
        binding = inflateBinding(javaClass, layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so initData can already use binding.root on screen.
        initData()
    }

    abstract fun initData()
}

/** Calls the static inflate of the binding class given as the superclass's type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(clazz: Class<*>, inflater: LayoutInflater, parent: ViewGroup? = null): VB {
    var type = clazz.genericSuperclass
    // Steps past plain subclasses of a generic base; the first type argument found must be the
    // binding class.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val vb = type.actualTypeArguments[0] as Class<*>
    return vb.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}
