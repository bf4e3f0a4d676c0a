/*
 * Maps one inflated row layout into typed fields: a ConstraintLayout row, a media icon, a link
 * text, a play icon, a progress bar and a date text. The parentless factories inflate the layout
 * detached and route the root through bind(), which requires this layout's tag. The factories that
 * take a parent pass the layout id to DataBindingUtil. The constructor lets the library fill a
 * slot array from the static id table and casts each slot into its field. It then marks itself
 * dirty, and the rebind that follows only clears the mark because no variables exist.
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
 * Binding for row_hw_video_received. It declares no variables; it only maps the views by id.
 */
public class RowHwVideoReceivedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six ids take slots 1 to 6 in this order, and the root takes 0, giving the array size 7
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtubeRow, 1);
        sViewsWithIds.put(R.id.icMedia, 2);
        sViewsWithIds.put(R.id.mediaLink, 3);
        sViewsWithIds.put(R.id.playIc, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.dateView, 6);
    }

    // views
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.ImageView icMedia;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mediaLink;
    @NonNull
    public final android.widget.ImageView playIc;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout youtubeRow;

    private long mDirtyFlags = -1L;

    public RowHwVideoReceivedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots the library cannot match stay null. A cast of null succeeds, so a missing id shows
        // up only as a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dateView = (android.widget.TextView) bindings[6];
        this.icMedia = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, which makes a later bind() on this view fail the tag
        // check.
        this.mboundView0.setTag(null);
        this.mediaLink = (android.widget.TextView) bindings[3];
        this.playIc = (android.widget.ImageView) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.youtubeRow = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind. hasPendingBindings then returns true until
        // executeBindings resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, but the rebind request is made outside it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll write under, so a
            // reset made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields (see the super call), no change notification ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowHwVideoReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHwVideoReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowHwVideoReceivedBinding>inflate(inflater, R.layout.row_hw_video_received, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowHwVideoReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHwVideoReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and not attached, and the result is handed to
        // bind() for its tag check.
        return bind(inflater.inflate(R.layout.row_hw_video_received, null, false), bindingComponent);
    }

    @NonNull
    public static RowHwVideoReceivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHwVideoReceivedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/row_hw_video_received_0".equals(view.getTag())) {
            // Reached for a view from any other layout, or one already bound here, since
            // construction sets the root's tag to null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHwVideoReceivedBinding(bindingComponent, view);
    }
}
