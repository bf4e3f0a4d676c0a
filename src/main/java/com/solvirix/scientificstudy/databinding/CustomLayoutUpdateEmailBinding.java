/*
 * Exposes the views of the custom_layout_update_email layout under a RelativeLayout root: a title
 * and divider, a message text, email and phone inputs, three buttons and a progress bar. Callers
 * obtain the binding through inflate or bind, and the latter rejects views whose tag belongs to
 * another layout. The constructor assigns each field from the array that mapBindings builds,
 * indexed by the table in the static block. Only the dirty flag changes state: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class CustomLayoutUpdateEmailBinding extends ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nine ids at slots 1 to 9; slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.txtMessage, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.edtPhone, 5);
        sViewsWithIds.put(R.id.negativeBtn, 6);
        sViewsWithIds.put(R.id.positiveBtn, 7);
        sViewsWithIds.put(R.id.btnUpdateProfile, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    @NonNull
    public final AppCompatButton btnUpdateProfile;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatEditText edtEmail;
    @NonNull
    public final AppCompatEditText edtPhone;
    @NonNull
    public final AppCompatButton negativeBtn;
    @NonNull
    public final AppCompatButton positiveBtn;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView title;
    /**
     * -1 at creation, set to 1 by invalidateAll in the constructor, and back to 0 once
     * executeBindings runs.
     */
    private long dirtyFlags = -1;
    /**
     * Private root; callers get it through getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView txtMessage;

    public CustomLayoutUpdateEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root plus nine ids. btnUpdateProfile and progressBar come from the last
        // two table entries, 8 and 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnUpdateProfile = (AppCompatButton) bindings[8];
        this.divider = (View) bindings[2];
        this.edtEmail = (AppCompatEditText) bindings[4];
        this.edtPhone = (AppCompatEditText) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag, so the same view cannot pass bind() a second time.
        this.rootLayout.setTag(null);
        this.negativeBtn = (AppCompatButton) bindings[6];
        this.positiveBtn = (AppCompatButton) bindings[7];
        this.progressBar = (ProgressBar) bindings[9];
        this.title = (TextView) bindings[1];
        this.txtMessage = (AppCompatTextView) bindings[3];
        // Records this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Marks the binding dirty and queues executeBindings; hasPendingBindings stays true until
        // that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronizes with executeBindings so that setting and clearing the flag do not
        // interleave across threads.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept from the argument; any id yields true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observables, so this always returns false and never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the current flags and resets them in one locked step; there is no view update to
        // perform with them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomLayoutUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLayoutUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding, attaching the
        // view only when attachToRoot is true.
        return (CustomLayoutUpdateEmailBinding) DataBindingUtil.<CustomLayoutUpdateEmailBinding>inflate(inflater, R.layout.custom_layout_update_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomLayoutUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLayoutUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view stays detached and its root layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.custom_layout_update_email, null, false), bindingComponent);
    }

    @NonNull
    public static CustomLayoutUpdateEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLayoutUpdateEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout, or one with a null tag, being cast into
        // these fields.
        if (!"layout/custom_layout_update_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomLayoutUpdateEmailBinding(bindingComponent, view);
    }
}
