/*
 * Gives typed access to the views of an inflated row_hw_audio_sent tree, using the same five ids
 * and slots as the received audio row. Callers get a binding from inflate or bind. Both paths
 * reach the constructor, which maps views once, clears the root's layout tag, links the binding to
 * the root and schedules a rebind. No variables exist, so rebinding only resets the dirty flag.
 * Because bind accepts only this layout's tag, a view inflated from the received layout is
 * rejected.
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
 * Binding for row_hw_audio_sent. It declares no variables; it only maps the views by id.
 */
public class RowHwAudioSentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. For example, progressBar goes to slot 3, and the
     * constructor casts bindings[3] to ProgressBar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRow, 1);
        sViewsWithIds.put(R.id.audioDownload, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.audioFileUrl, 4);
        sViewsWithIds.put(R.id.dateView, 5);
    }

    // views
    @NonNull
    public final android.widget.ImageView audioDownload;
    @NonNull
    public final android.widget.TextView audioFileUrl;
    @NonNull
    public final android.widget.RelativeLayout contentRow;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Holds -1L, every bit set, until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RowHwAudioSentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length of 6 covers slots 0 through 5, the root and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.audioDownload = (android.widget.ImageView) bindings[2];
        this.audioFileUrl = (android.widget.TextView) bindings[4];
        this.contentRow = (android.widget.RelativeLayout) bindings[1];
        this.dateView = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is no longer needed after mapping, so it is cleared from the root.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this binding's monitor so a flag set here is not lost to a concurrent
        // executeBindings reset.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings; after that, true only once
        // invalidateAll is called again.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write to the views; clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowHwAudioSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Path for a known parent; DataBindingUtil picks the layout by id and returns this binding
     * type.
     */
    @NonNull
    public static RowHwAudioSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowHwAudioSentBinding>inflate(inflater, R.layout.row_hw_audio_sent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowHwAudioSentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHwAudioSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's own layout params from the XML are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.row_hw_audio_sent, null, false), bindingComponent);
    }

    @NonNull
    public static RowHwAudioSentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHwAudioSentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/row_hw_audio_sent_0".equals(view.getTag())) {
            // A missing or different tag fails here before any mapping is done.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHwAudioSentBinding(bindingComponent, view);
    }
}
