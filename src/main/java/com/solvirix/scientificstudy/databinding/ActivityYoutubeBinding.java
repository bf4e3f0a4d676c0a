/*
 * Binds the activity_youtube layout and exposes its views as typed fields: app bar, toolbar, close
 * icon, collection name and submit text, tab row, YouTube player, instruction and hint texts, and
 * a title edit field with clear and paste controls. A static table maps fifteen view ids to slots
 * 1 to 15 of a sixteen-slot array that mapBindings fills from the root. The constructor casts each
 * slot once. Nothing is observed and setVariable stores nothing, so the dirty flag only records
 * whether a rebind is pending. Instances come from inflate or bind, which check the root tag
 * first.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solvirix.scientificstudy.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ActivityYoutubeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets the slot shown; for example, R.id.appBar maps to 1 and R.id.btnPaste to 15.
        // Adding a view needs a new key, a new slot, a larger array size in the constructor and a
        // matching field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.txtCollectionName, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.linearLayoutTab, 6);
        sViewsWithIds.put(R.id.youtubePlayer, 7);
        sViewsWithIds.put(R.id.txtInstruction, 8);
        sViewsWithIds.put(R.id.linYoutubeHint, 9);
        sViewsWithIds.put(R.id.txtLabYoutube, 10);
        sViewsWithIds.put(R.id.linYoutube, 11);
        sViewsWithIds.put(R.id.txtYoutube, 12);
        sViewsWithIds.put(R.id.edtTitle, 13);
        sViewsWithIds.put(R.id.imgClear, 14);
        sViewsWithIds.put(R.id.btnPaste, 15);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton btnPaste;
    @NonNull
    public final AppCompatTextView btnSubmit;
    @NonNull
    public final AppCompatEditText edtTitle;
    @NonNull
    public final AppCompatImageView imgClear;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final LinearLayoutCompat linYoutube;
    @NonNull
    public final RelativeLayout linYoutubeHint;
    @NonNull
    public final LinearLayoutCompat linearLayoutTab;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView txtCollectionName;
    @NonNull
    public final AppCompatTextView txtInstruction;
    @NonNull
    public final AppCompatTextView txtLabYoutube;
    @NonNull
    public final AppCompatTextView txtYoutube;
    @NonNull
    public final YouTubePlayerView youtubePlayer;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    /**
     * Starts with every bit set, so a rebind is pending from construction until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityYoutubeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange can return false for every call.
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0 plus the fifteen ids from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.btnPaste = (AppCompatButton) bindings[15];
        // Each cast must match the view's class in the layout. btnSubmit is read as a text view
        // and linYoutubeHint as a RelativeLayout, and a mismatch throws ClassCastException at
        // construction.
        this.btnSubmit = (AppCompatTextView) bindings[5];
        this.edtTitle = (AppCompatEditText) bindings[13];
        this.imgClear = (AppCompatImageView) bindings[14];
        this.imgClose = (AppCompatImageView) bindings[3];
        this.linYoutube = (LinearLayoutCompat) bindings[11];
        this.linYoutubeHint = (RelativeLayout) bindings[9];
        this.linearLayoutTab = (LinearLayoutCompat) bindings[6];
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root's marker tag is cleared after mapping, and setRootTag below then associates
        // this binding with that view.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.txtCollectionName = (AppCompatTextView) bindings[4];
        this.txtInstruction = (AppCompatTextView) bindings[8];
        this.txtLabYoutube = (AppCompatTextView) bindings[10];
        this.txtYoutube = (AppCompatTextView) bindings[12];
        this.youtubePlayer = (YouTubePlayerView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single rebind-all bit, as the flag mapping at the end records.
            mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings rather than running it inline.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId, keeps nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only the pending state is cleared, because no expressions are evaluated. The local
            // copy of the flags goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and goes through DataBindingUtil, which attaches the inflated
        // tree to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityYoutubeBinding)DataBindingUtil.<ActivityYoutubeBinding>inflate(inflater, R.layout.activity_youtube, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view, so the new root is detached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_youtube, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityYoutubeBinding bind(@NonNull View view) {
        // Uses the default component; see the two-argument overload for the tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // "layout/activity_youtube_0".equals is false for a missing (null) tag too, so an untagged
        // view also throws a RuntimeException with the tag text.
        if (!"layout/activity_youtube_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityYoutubeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
