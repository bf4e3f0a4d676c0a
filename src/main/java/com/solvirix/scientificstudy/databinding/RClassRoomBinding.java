/*
 * Builds typed references to the fourteen child views of the r_class_room card. They include
 * several text views, a checkbox, an icon, two buttons, a plain view and two linear layouts. The
 * constructor takes them from a fifteen-slot array that mapBindings fills by matching each id to
 * its slot in the static map, and it keeps the card root in a private field. Instances come from
 * the public constructor or the static inflate and bind methods, which default the component and
 * confirm the layout tag. No variables are bound, so the rebind cycle only sets and clears the
 * dirty flag.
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
 * Binding for r_class_room: one online class row with its join/start and notify buttons.
 */
public class RClassRoomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 follow the order of the puts and slot 0 is the root card, so mapBindings
        // needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRow, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.imgMore, 3);
        sViewsWithIds.put(R.id.txtTeacherName, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtTime, 6);
        sViewsWithIds.put(R.id.txtDis, 7);
        sViewsWithIds.put(R.id.txtDiscussion, 8);
        sViewsWithIds.put(R.id.chCopyClass, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.linButton, 11);
        sViewsWithIds.put(R.id.txtOver, 12);
        sViewsWithIds.put(R.id.btnNotify, 13);
        sViewsWithIds.put(R.id.btnJoin, 14);
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnJoin;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNotify;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chCopyClass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMore;
    @NonNull
    public final android.widget.LinearLayout linButton;
    @NonNull
    public final android.widget.LinearLayout mainRow;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtDis;
    @NonNull
    public final android.widget.TextView txtDiscussion;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtOver;
    @NonNull
    public final android.widget.TextView txtTeacherName;
    @NonNull
    public final android.widget.TextView txtTime;
    @NonNull
    public final android.view.View view2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * All bits are set at the start, so the binding stays pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RClassRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: btnJoin was put at 14, the last slot, so bindings[14] is cast to
        // MaterialButton. A view of another type under that id would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // mainRow is a child in slot 1, not the root; the root card is read from slot 0 further
        // down.
        this.mainRow = (android.widget.LinearLayout) bindings[1];
        this.txtName = (android.widget.TextView) bindings[2];
        this.imgMore = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.txtTeacherName = (android.widget.TextView) bindings[4];
        this.txtDate = (android.widget.TextView) bindings[5];
        this.txtTime = (android.widget.TextView) bindings[6];
        this.txtDis = (android.widget.TextView) bindings[7];
        this.txtDiscussion = (android.widget.TextView) bindings[8];
        this.chCopyClass = (androidx.appcompat.widget.AppCompatCheckBox) bindings[9];
        this.view2 = (android.view.View) bindings[10];
        this.linButton = (android.widget.LinearLayout) bindings[11];
        this.txtOver = (android.widget.TextView) bindings[12];
        this.btnNotify = (com.google.android.material.button.MaterialButton) bindings[13];
        this.btnJoin = (com.google.android.material.button.MaterialButton) bindings[14];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout tag only after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as pending: invalidateAll sets it to 1 and
                // executeBindings sets it to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Writes nothing to the views, so the texts, the checkbox state and the buttons keep
            // what was set on them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RClassRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RClassRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A given parent supplies layout parameters, and attachToRoot decides whether the tree is
        // added to it.
        return DataBindingUtil.<RClassRoomBinding>inflate(inflater, R.layout.r_class_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RClassRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.r_class_room, null, false), bindingComponent);
    }

    @NonNull
    public static RClassRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RClassRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/r_class_room_0".equals(view.getTag())) {
            // Any root not tagged for r_class_room throws, with the tag it carried in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RClassRoomBinding(bindingComponent, view);
    }
}
