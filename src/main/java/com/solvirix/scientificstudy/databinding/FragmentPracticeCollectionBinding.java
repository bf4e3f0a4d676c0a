/*
 * Binds the fragment_practice_collection layout, with a SwipeRefreshLayout at its root, to typed
 * view fields, and manages six nested include bindings: five copies of custom_for_practise and one
 * activity_no_record. The constructor maps the inflated tree once into a 30-slot array and copies
 * each slot into a field, using the two static tables to know which slot holds each include and
 * each view with an id. The class has no variables of its own, so invalidation, pending checks,
 * lifecycle owner and execution all pass through to the six includes. The shared state is
 * mDirtyFlags, a bit set read and written under the instance lock.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solvirix.scientificstudy.R;

public class FragmentPracticeCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.btnPractice maps to
     * 26, and the constructor reads that slot back as bindings[26].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // 30 is the slot count, covering the indices 0 to 29 used below, and it must equal the
        // size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Parent slot 1, the LinearLayoutCompat mboundView1, holds five copies of the same layout
        // at slots 3 to 7. Because all five are identical, only the slot tells them apart, so the
        // constructor's pairing of fields to slots (for example, includeNoteBook to 3 and
        // includeHowToUse to 7) must follow this order.
        sIncludes.setIncludes(1, new String[]{"custom_for_practise", "custom_for_practise", "custom_for_practise", "custom_for_practise", "custom_for_practise"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.custom_for_practise, R.layout.custom_for_practise, R.layout.custom_for_practise, R.layout.custom_for_practise, R.layout.custom_for_practise});
        // Parent slot 2, the RelativeLayout mboundView2, holds the only activity_no_record
        // include, at slot 8.
        sIncludes.setIncludes(2, new String[]{"activity_no_record"}, new int[]{8}, new int[]{R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clStatus, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.txtPercentage, 12);
        sViewsWithIds.put(R.id.txtStatusName, 13);
        sViewsWithIds.put(R.id.rvPracticeStatus, 14);
        sViewsWithIds.put(R.id.txtRightAns, 15);
        sViewsWithIds.put(R.id.txtLblRightAns, 16);
        sViewsWithIds.put(R.id.txtWromgAns, 17);
        sViewsWithIds.put(R.id.txtLblWromgAns, 18);
        sViewsWithIds.put(R.id.txtNotAns, 19);
        sViewsWithIds.put(R.id.txtLblNotAns, 20);
        sViewsWithIds.put(R.id.txtLast, 21);
        sViewsWithIds.put(R.id.txtLblLast, 22);
        sViewsWithIds.put(R.id.relButton, 23);
        sViewsWithIds.put(R.id.txtTotalQue, 24);
        sViewsWithIds.put(R.id.btnRevise, 25);
        sViewsWithIds.put(R.id.btnPractice, 26);
        sViewsWithIds.put(R.id.linShowAnswer, 27);
        sViewsWithIds.put(R.id.swOnOff, 28);
        sViewsWithIds.put(R.id.recyclerview, 29);
    }
    
    @NonNull
    public final AppCompatTextView btnPractice;
    @NonNull
    public final AppCompatTextView btnRevise;
    @NonNull
    public final MaterialCardView clStatus;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @Nullable
    public final CustomForPractiseBinding includeHelp;
    @Nullable
    public final CustomForPractiseBinding includeHowToUse;
    @Nullable
    public final CustomForPractiseBinding includeNoteBook;
    @Nullable
    public final CustomForPractiseBinding includePractice;
    @Nullable
    public final CustomForPractiseBinding includeRevise;
    @NonNull
    public final LinearLayoutCompat linShowAnswer;
    /**
     * This view has no id and is reached only through slot 1, where it is the parent of the five
     * custom_for_practise includes.
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relButton;
    @NonNull
    public final RecyclerView rvPracticeStatus;
    @NonNull
    public final SwitchCompat swOnOff;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView txtLast;
    @NonNull
    public final AppCompatTextView txtLblLast;
    @NonNull
    public final AppCompatTextView txtLblNotAns;
    @NonNull
    public final AppCompatTextView txtLblRightAns;
    @NonNull
    public final AppCompatTextView txtLblWromgAns;
    @NonNull
    public final AppCompatTextView txtNotAns;
    @NonNull
    public final AppCompatTextView txtPercentage;
    @NonNull
    public final AppCompatTextView txtRightAns;
    @NonNull
    public final AppCompatTextView txtStatusName;
    @NonNull
    public final AppCompatTextView txtTotalQue;
    @NonNull
    public final AppCompatTextView txtWromgAns;
    /**
     * Holds one bit per include change (1, 2, 4, 8, 16, 32) and 64 for a full invalidation.
     * executeBindings reads and zeroes it, and a nonzero value means work is pending.
     */
    private long mDirtyFlags;
    
    {
        // -1 sets every bit so the binding counts as dirty from the start. The constructor's
        // invalidateAll then replaces this with 64.
        this.mDirtyFlags = -1L;
    }
    
    public FragmentPracticeCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observed local fields. It matches the six includes, which
        // onFieldChange handles under localFieldId 0 to 5.
        super(bindingComponent, root, 6);
        // mapBindings walks the root once and fills each slot from the two static tables. Slot 0
        // is the root itself, 1 and 2 are the include parents, 3 to 8 are the include bindings,
        // and 9 to 29 are the views with ids.
        Object[] bindings = (Object[]) mapBindings(bindingComponent, root, 30, FragmentPracticeCollectionBinding.sIncludes, FragmentPracticeCollectionBinding.sViewsWithIds);
        this.btnPractice = (AppCompatTextView) bindings[26];
        this.btnRevise = (AppCompatTextView) bindings[25];
        this.clStatus = (MaterialCardView) bindings[9];
        this.includeBinding = (ActivityNoRecordBinding) bindings[8];
        // setContainedBinding makes this binding the parent of the include, so a rebind that the
        // include requests is routed through this binding.
        setContainedBinding(this.includeBinding);
        this.includeHelp = (CustomForPractiseBinding) bindings[6];
        setContainedBinding(this.includeHelp);
        this.includeHowToUse = (CustomForPractiseBinding) bindings[7];
        setContainedBinding(this.includeHowToUse);
        this.includeNoteBook = (CustomForPractiseBinding) bindings[3];
        setContainedBinding(this.includeNoteBook);
        this.includePractice = (CustomForPractiseBinding) bindings[5];
        setContainedBinding(this.includePractice);
        this.includeRevise = (CustomForPractiseBinding) bindings[4];
        setContainedBinding(this.includeRevise);
        this.linShowAnswer = (LinearLayoutCompat) bindings[27];
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        // Views kept only as include parents get their tag cleared once mapping is done. The
        // root's tag is handled the same way before setRootTag sets it again.
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.progress = (CircularProgressIndicator) bindings[11];
        this.recyclerview = (RecyclerView) bindings[29];
        this.relButton = (RelativeLayout) bindings[23];
        this.rvPracticeStatus = (RecyclerView) bindings[14];
        this.swOnOff = (SwitchCompat) bindings[28];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag((Object) null);
        this.title = (AppCompatTextView) bindings[10];
        this.txtLast = (AppCompatTextView) bindings[21];
        this.txtLblLast = (AppCompatTextView) bindings[22];
        this.txtLblNotAns = (AppCompatTextView) bindings[20];
        this.txtLblRightAns = (AppCompatTextView) bindings[16];
        this.txtLblWromgAns = (AppCompatTextView) bindings[18];
        this.txtNotAns = (AppCompatTextView) bindings[19];
        this.txtPercentage = (AppCompatTextView) bindings[12];
        this.txtRightAns = (AppCompatTextView) bindings[15];
        this.txtStatusName = (AppCompatTextView) bindings[13];
        this.txtTotalQue = (AppCompatTextView) bindings[24];
        this.txtWromgAns = (AppCompatTextView) bindings[17];
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // This call must come last, because invalidateAll dereferences all six include fields
        // assigned above.
        invalidateAll();
    }
    
    @NonNull
    public static FragmentPracticeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot follows the usual LayoutInflater
        // meaning: the root becomes the parent only when it is true.
        return FragmentPracticeCollectionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPracticeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates by layout resource id and returns the binding registered for
        // that layout, cast to this type.
        return DataBindingUtil.<FragmentPracticeCollectionBinding>inflate(inflater, R.layout.fragment_practice_collection, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentPracticeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentPracticeCollectionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPracticeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then calls bind, so the tag check in bind still applies.
        return FragmentPracticeCollectionBinding.bind(inflater.inflate(R.layout.fragment_practice_collection, (ViewGroup) null, false), component);
    }
    
    @NonNull
    public static FragmentPracticeCollectionBinding bind(@NonNull View view) {
        return FragmentPracticeCollectionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPracticeCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a view whose tag equals this exact string. Any other tag, including null,
        // falls through to the exception.
        if ("layout/fragment_practice_collection_0".equals(view.getTag())) {
            return (FragmentPracticeCollectionBinding) new FragmentPracticeCollectionBinding(component, view);
        }
        String str = "view tag isn't correct on view:";
        // The message appends the actual tag, so a null tag gives "view tag isn't correct on
        // view:null".
        throw new RuntimeException(str + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 rather than OR-ing it in, which replaces any single include bits already
            // set. Because the value is nonzero, hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 64L;
        }
        // Each include is invalidated as well, so its own flags are set before requestRebind
        // schedules the pass.
        this.includeNoteBook.invalidateAll();
        this.includeRevise.invalidateAll();
        this.includePractice.invalidateAll();
        this.includeHelp.invalidateAll();
        this.includeHowToUse.invalidateAll();
        this.includeBinding.invalidateAll();
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then each include in turn. It returns
        // at the first one with work pending, and returns false only when all seven are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeNoteBook.hasPendingBindings()) {
            return true;
        }
        if (this.includeRevise.hasPendingBindings()) {
            return true;
        }
        if (this.includePractice.hasPendingBindings()) {
            return true;
        }
        if (this.includeHelp.hasPendingBindings()) {
            return true;
        }
        if (this.includeHowToUse.hasPendingBindings()) {
            return true;
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so any lifecycle-aware values inside them follow
        // this fragment view's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeNoteBook.setLifecycleOwner(lifecycleOwner);
        this.includeRevise.setLifecycleOwner(lifecycleOwner);
        this.includePractice.setLifecycleOwner(lifecycleOwner);
        this.includeHelp.setLifecycleOwner(lifecycleOwner);
        this.includeHowToUse.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are not in field order. For example, 1 is includePractice with
        // bit 2, 2 is includeRevise with bit 4, and 5 is includeHelp with bit 32. Any id outside 0
        // to 5 returns false and changes no flags.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeNoteBook((CustomForPractiseBinding) object, fieldId);
            case 1:
                return this.onChangeIncludePractice((CustomForPractiseBinding) object, fieldId);
            case 3:
                return this.onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
            case 5:
                return this.onChangeIncludeHelp((CustomForPractiseBinding) object, fieldId);
            case 4:
                return this.onChangeIncludeHowToUse((CustomForPractiseBinding) object, fieldId);
            case 2:
                return this.onChangeIncludeRevise((CustomForPractiseBinding) object, fieldId);
            default:
                return false;
        }
    }
    
    private boolean onChangeIncludeNoteBook(CustomForPractiseBinding IncludeNoteBook, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. Any other field id returns false and
        // leaves mDirtyFlags unchanged. The five handlers below follow the same rule, each with
        // its own bit.
        if (fieldId == 0L) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIncludePractice(CustomForPractiseBinding IncludePractice, int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIncludeRevise(CustomForPractiseBinding IncludeRevise, int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIncludeBinding(ActivityNoRecordBinding IncludeBinding, int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIncludeHowToUse(CustomForPractiseBinding IncludeHowToUse, int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIncludeHelp(CustomForPractiseBinding IncludeHelp, int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This binding sets no view values of its own, so executing it means running each
        // include's pending bindings in this fixed order.
        executeBindingsOn(this.includeNoteBook);
        executeBindingsOn(this.includeRevise);
        executeBindingsOn(this.includePractice);
        executeBindingsOn(this.includeHelp);
        executeBindingsOn(this.includeHowToUse);
        executeBindingsOn(this.includeBinding);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and keeps nothing, so no value passed here reaches
        // executeBindings.
        return true;
    }
}
