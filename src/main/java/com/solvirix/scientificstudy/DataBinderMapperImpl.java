package com.solvirix.scientificstudy;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;

/**
 * The app's layouts and their binding classes, which a binding compiler would list: the binding of
 * layout {@code r_lib_questions} is {@code databinding.RLibQuestionsBinding}, built on the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String BINDINGS = "com.solvirix.scientificstudy.databinding.";
    private final SparseArray<Constructor<?>> constructors = new SparseArray<>();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Constructor<?> constructor = constructorOf(view, layoutId);
        if (constructor == null) {
            return null;
        }
        try {
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not bind layout " + view.getResources().getResourceEntryName(layoutId), e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        try { return tag != null && tag.startsWith("layout/") ? R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null) : 0; } catch (ReflectiveOperationException e) { return 0; }
    }

    @Override
    public String convertBrIdToString(int id) {
        return String.valueOf(id);
    }

    private synchronized Constructor<?> constructorOf(View view, int layoutId) {
        Constructor<?> constructor = constructors.get(layoutId);
        if (constructor == null) {
            StringBuilder name = new StringBuilder(BINDINGS);
            for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
                if (!part.isEmpty()) {
                    name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            try {
                constructor = Class.forName(name.append("Binding").toString())
                        .getConstructor(DataBindingComponent.class, View.class);
            } catch (ReflectiveOperationException e) {
                return null;
            }
            constructors.put(layoutId, constructor);
        }
        return constructor;
    }
}
