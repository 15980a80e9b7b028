package com.hftn.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

/**
 * Base page fragment: inflates its binding, from [layoutId] when given, else through the static
 * `inflate` of the binding class named in the type arguments, and ties it to the view's lifecycle.
 */
abstract class BaseVmFragment<B : ViewDataBinding>(private val layoutId: Int = 0) : Fragment() {
    private var viewBinding: B? = null

    @get:JvmName("binding")
    val binding: B
        get() = viewBinding ?: throw IllegalStateException("The binding exists only while the view does")

    val dataBinding: B get() = binding

    fun getBinding(): B = binding

    fun requireBinding(): B = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: B = if (layoutId != 0) DataBindingUtil.inflate(inflater, layoutId, container, false)
        else inflateBinding(this, inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}

/** Inflates the first ViewDataBinding class found among the type arguments of owner's superclasses. */
@Suppress("UNCHECKED_CAST")
internal fun <B : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): B {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            for (argument in generic.actualTypeArguments) {
                if (argument is Class<*> && ViewDataBinding::class.java.isAssignableFrom(argument)) {
                    val inflate = argument.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    return inflate.invoke(null, inflater, parent, false) as B
                }
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("No binding type on ${owner.javaClass.name}")
}
