/*
 * Inflates a view binding for a class whose generic superclass names the binding type, by calling
 * that binding class's static inflate(LayoutInflater, ViewGroup, boolean) through reflection; the
 * shorter overloads pass a null parent and attachToParent false.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingUtil {
    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater) {
        return create(clazz, inflater, null);
    }

    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater, ViewGroup viewGroup) {
        return create(clazz, inflater, viewGroup, false);
    }

    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        ViewBinding viewBinding = null;
        // Only the immediate superclass is inspected; if it is not parameterized the cast fails
        // with ClassCastException.
        ParameterizedType type = Objects.requireNonNull((ParameterizedType) clazz.getGenericSuperclass());
        Type[] types = type.getActualTypeArguments();
        Class<?> tClass = null;
        // There is no break, so when several type arguments are ViewBinding classes the last one
        // is used.
        for (int i = 0, length = types.length; i < length; i++) {
            Type t = types[i];
            if (t instanceof Class<?> && ViewBinding.class.isAssignableFrom((Class<?>) t)) {
                tClass = (Class<?>) t;
            }
        }
        if (tClass != null) {
            try {
                Method method = tClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                viewBinding = (ViewBinding) method.invoke(null, inflater, viewGroup, attachToParent);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
        // Throws NullPointerException when no type argument is a ViewBinding class; reflection
        // failures were already rethrown wrapped in RuntimeException.
        return (Binding) Objects.requireNonNull(viewBinding);
    }

}
