/*
 * Creates a ViewBinding for a class whose direct superclass is parameterised with the binding
 * type. It does this by reflectively calling that binding's static inflate. The shorter overloads
 * pass a null parent and attachToRoot false.
 */
package com.garrora.xol.base.business.utility;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingUtil {
    public static <Binding extends ViewBinding> Binding create(Class<?> cls,
                                                               LayoutInflater layoutInflater) {
        return create(cls, layoutInflater, null);
    }

    public static <Binding extends ViewBinding> Binding create(Class<?> cls,
                                                               LayoutInflater layoutInflater,
                                                               ViewGroup viewGroup) {
        return create(cls, layoutInflater, viewGroup, false);
    }


    /**
     * The type arguments of cls's direct generic superclass are read; those that are not a plain
     * Class are skipped. The binding's static inflate(LayoutInflater, ViewGroup, boolean) is
     * called.
     */
    @SuppressWarnings("unchecked")
    public static <Binding extends ViewBinding> Binding create(Class<?> cls, LayoutInflater layoutInflater,
                                                               ViewGroup viewGroup, boolean attachToRoot) {
        ViewBinding viewBinding = null;
        // If the direct superclass is not parameterised, getGenericSuperclass returns a plain
        // Class and this cast throws ClassCastException. That happens, for example, when cls
        // extends a concrete subclass of the generic base. A null superclass throws
        // NullPointerException instead.
        ParameterizedType parameterizedType = (ParameterizedType) Objects.requireNonNull(cls.getGenericSuperclass());
        // The last type argument that is a ViewBinding is used
        Class<?> bindingImplClass = null;
        // Type variables and parameterised arguments are not Class instances, so they are skipped.
        for (Type argument : parameterizedType.getActualTypeArguments()) {
            if (argument instanceof Class<?> && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                bindingImplClass = (Class<?>) argument;
            }
        }
        if (bindingImplClass != null) {
            try {
                Method method = bindingImplClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                        boolean.class);
                // The receiver is null because inflate is static. Exceptions thrown inside inflate
                // arrive wrapped in InvocationTargetException and are rethrown unchecked below.
                viewBinding = (ViewBinding) method.invoke(null, layoutInflater, viewGroup, attachToRoot);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
        // The result is never null.
        Objects.requireNonNull(viewBinding);
        // The cast is unchecked. If the caller expects another binding type, the
        // ClassCastException surfaces at the caller's assignment.
        return (Binding) viewBinding;
    }
}
