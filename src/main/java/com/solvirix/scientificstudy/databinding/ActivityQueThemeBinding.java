/*
 * Holds typed references to the seven views of the activity_que_theme layout, root included, and
 * takes part in the rebind cycle without binding any expressions. The constructor maps the view
 * tree once and casts each array slot to its field. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the single dirty bit in mDirtyFlags. No layouts are
 * included, so nothing is forwarded to child bindings.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class ActivityQueThemeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatImageView imgColorPicker;
    @NonNull
    public final AppCompatImageView imgMainTheme;
    @NonNull
    public final RecyclerView rvTheme;
    @NonNull
    public final AppCompatTextView txtAlignment;
    @NonNull
    public final AppCompatTextView txtThemeName;
    private long mDirtyFlags;

    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Slots 1 to 6 are found by id, while slot 0 is the root, header, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgMainTheme, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtAlignment, 3);
        sViewsWithIds.put(R.id.imgColorPicker, 4);
        sViewsWithIds.put(R.id.txtThemeName, 5);
        sViewsWithIds.put(R.id.rvTheme, 6);
    }

    public ActivityQueThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding has zero observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as pending even before invalidateAll
        // runs.
        this.mDirtyFlags = -1;
        // The size 7 must be one more than the highest slot number in sViewsWithIds, which is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.header = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, the same tag that bind tests, so bind accepts a given root
        // view only before it has been bound.
        this.header.setTag((Object)null);
        this.imgBack = (AppCompatImageView) bindings[2];
        this.imgColorPicker = (AppCompatImageView) bindings[4];
        this.imgMainTheme = (AppCompatImageView) bindings[1];
        this.rvTheme = (RecyclerView) bindings[6];
        this.txtAlignment = (AppCompatTextView) bindings[3];
        this.txtThemeName = (AppCompatTextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit value 1 stands for invalidate everything.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until the first executeBindings pass clears the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass, because there are no expressions or child
            // bindings to update.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityQueThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and builds the binding from the layout's tag, and
        // attachToRoot decides whether the view is added to root.
        return (ActivityQueThemeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_que_theme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQueThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from a parent are not applied, and then
        // binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_que_theme, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQueThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_que_theme_0 did not come from this layout and
        // causes a RuntimeException naming that tag.
        if ("layout/activity_que_theme_0".equals(view.getTag())) {
            return new ActivityQueThemeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success for any variable id.
        return true;
    }
}
