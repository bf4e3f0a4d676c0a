/*
 * Gives typed access to the views of dialog_broadcast_msg. These are a title and close icon, a
 * radio group with two buttons, a spinner with a count text, a message field, an attachment label
 * with a media list, a progress bar and a send button. Inflating or binding reaches the
 * constructor, which uses mapBindings to collect the twelve views with ids plus the root into
 * thirteen slots and casts each one to its widget type. No variables are declared, so the dirty
 * flag only tells whether the rebind scheduled at construction has run.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

/**
 * Binding for dialog_broadcast_msg. It declares no variables; it only maps the views by id.
 */
public class DialogBroadcastMsgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends an id to a slot from 1 to 12, and slot 0 stays for the root. These
        // numbers must match the indexes read in the constructor, or a field there is given the
        // wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.parentRadioBtn, 4);
        sViewsWithIds.put(R.id.staffRadioBtn, 5);
        sViewsWithIds.put(R.id.classSpinner, 6);
        sViewsWithIds.put(R.id.totalClasses, 7);
        sViewsWithIds.put(R.id.edMsg1, 8);
        sViewsWithIds.put(R.id.txtAttachment, 9);
        sViewsWithIds.put(R.id.rvMessageMedia, 10);
        sViewsWithIds.put(R.id.pb, 11);
        sViewsWithIds.put(R.id.sendMsgBtn, 12);
    }

    // views
    @NonNull
    public final android.widget.Spinner classSpinner;
    @NonNull
    public final android.widget.EditText edMsg1;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton parentRadioBtn;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessageMedia;
    @NonNull
    public final android.widget.Button sendMsgBtn;
    @NonNull
    public final android.widget.RadioButton staffRadioBtn;
    @NonNull
    public final android.widget.TextView totalClasses;
    @NonNull
    public final android.widget.TextView txtAttachment;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 0x1;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogBroadcastMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 and the twelve ids of the table above at 1 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // A cast throws ClassCastException if the layout gives an id to a view of another type,
        // for example a TextView carrying the classSpinner id.
        this.classSpinner = (android.widget.Spinner) bindings[6];
        this.edMsg1 = (android.widget.EditText) bindings[8];
        this.imgClose = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here, after bind has already checked it, so the same
        // view cannot pass that check again.
        this.mboundView0.setTag(null);
        this.parentRadioBtn = (android.widget.RadioButton) bindings[4];
        this.pb = (android.widget.ProgressBar) bindings[11];
        this.radioGroup = (android.widget.RadioGroup) bindings[3];
        this.rvMessageMedia = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.sendMsgBtn = (android.widget.Button) bindings[12];
        this.staffRadioBtn = (android.widget.RadioButton) bindings[5];
        this.totalClasses = (android.widget.TextView) bindings[7];
        this.txtAttachment = (android.widget.TextView) bindings[9];
        this.txtTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later. Until that pass clears the flag,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id, since no variable field exists to
        // receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBroadcastMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBroadcastMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogBroadcastMsgBinding>inflate(inflater, R.layout.dialog_broadcast_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBroadcastMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBroadcastMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then runs the tag check in bind on
        // the fresh root.
        return bind(inflater.inflate(R.layout.dialog_broadcast_msg, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBroadcastMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBroadcastMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/dialog_broadcast_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBroadcastMsgBinding(bindingComponent, view);
    }
}
