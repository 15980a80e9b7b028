/*
 * Creates the binding in onCreateView, from layoutId when non-zero, else through inflateBinding.
 * The binding is tied to the view lifecycle and dropped in onDestroyView. BaseActivity also uses
 * inflateBinding for its content.
 */
package com.hftn.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base page fragment: inflates its binding, from the layout id when one is given, else through the
 * static inflate of the binding class named in the type arguments, and ties it to the view's
 * lifecycle.
 */
public abstract class BaseVmFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * 0 selects the reflective path.
     */
    private final int layoutId;
    private B binding;

    public BaseVmFragment() {
        this(0);
    }

    public BaseVmFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public B getBinding() {
        // Null before onCreateView and after onDestroyView, so access outside the view's life
        // throws.
        if (binding == null) {
            throw new IllegalStateException("The binding exists only while the view does");
        }
        return binding;
    }

    public B getDataBinding() {
        return getBinding();
    }

    public B requireBinding() {
        return getBinding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B created = layoutId != 0 ? DataBindingUtil.inflate(inflater, layoutId, container, false)
                : inflateBinding(this, inflater, container);
        // Uses the view's lifecycle, so LiveData in bindings stop with the view rather than the
        // fragment.
        created.setLifecycleOwner(getViewLifecycleOwner());
        binding = created;
        return created.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree.
        binding = null;
    }

    /** Inflates the first ViewDataBinding class found among the type arguments of owner's superclasses. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B inflateBinding(Object owner, LayoutInflater inflater, ViewGroup parent) {
        // For WeatherFragment, its generic superclass is
        // Hilt_WeatherFragment<FragmentWeatherBinding>, so the first step finds
        // FragmentWeatherBinding. A type variable such as HiltFragment<T> is not a Class and is
        // skipped.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            Type generic = type.getGenericSuperclass();
            if (!(generic instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) generic).getActualTypeArguments()) {
                if (argument instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) with
                        // attachToRoot false; the caller attaches the returned root.
                        return (B) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        // Reached when no superclass carries a concrete binding class.
        throw new IllegalStateException("No binding type on " + owner.getClass().getName());
    }
}
