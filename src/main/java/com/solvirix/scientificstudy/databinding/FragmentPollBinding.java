/*
 * Wires the views of the fragment_poll layout into typed fields by walking the inflated tree once,
 * and passes binding lifecycle calls on to one included activity_no_record layout. Every inflate
 * overload ends in either bind, which checks the root's tag, or DataBindingUtil.inflate; the
 * constructor then fills its fields from a 19-slot array built from sIncludes and sViewsWithIds.
 * The class declares no variables of its own. Its only state is mDirtyFlags: bit 0x1 is set when
 * the included binding reports a change, and invalidateAll sets the value 2. executeBindings
 * clears the flags and then runs the included binding's pending work.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class FragmentPollBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View blankView;
    @NonNull
    public final AppCompatEditText edtDueDate;
    @NonNull
    public final AppCompatEditText edtQueTitle;
    @NonNull
    public final AppCompatEditText edtVideoLink;
    @NonNull
    public final AppCompatImageView imgDeleteImage;
    @NonNull
    public final AppCompatImageView imgDeleteLink;
    @NonNull
    public final AppCompatImageView imgQuestion;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final LinearLayoutCompat linAdvance;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Dirty bit mask; every read and write synchronizes on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relLinkAttachment;
    @NonNull
    public final RelativeLayout relMultiChoice;
    @NonNull
    public final RelativeLayout relYoutubeLinkAttachment;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView txtAdd;
    @NonNull
    public final AppCompatTextView txtAttachment;
    @NonNull
    public final AppCompatTextView txtImageAttachment;

    public FragmentPollBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observed local field, index 0, which setContainedBinding later fills
        // with includeBinding.
        super(bindingComponent, root, 1);
        // -1 marks every bit dirty until the invalidateAll call at the end narrows the value to 2.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root ScrollView, slot 1 the container of the include and slot 2 the
        // include's binding; slots 3 to 18 come from sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, FragmentPollBinding.sIncludes, FragmentPollBinding.sViewsWithIds);
        this.blankView = (View)mapBindings[3];
        this.edtDueDate = (AppCompatEditText)mapBindings[17];
        this.edtQueTitle = (AppCompatEditText)mapBindings[4];
        this.edtVideoLink = (AppCompatEditText)mapBindings[11];
        this.imgDeleteImage = (AppCompatImageView)mapBindings[9];
        this.imgDeleteLink = (AppCompatImageView)mapBindings[12];
        this.imgQuestion = (AppCompatImageView)mapBindings[7];
        this.linAdvance = (LinearLayoutCompat)mapBindings[16];
        this.progressBar = (ProgressBar)mapBindings[18];
        this.recyclerView = (RecyclerView)mapBindings[14];
        this.relLinkAttachment = (RelativeLayout)mapBindings[6];
        this.relMultiChoice = (RelativeLayout)mapBindings[13];
        this.relYoutubeLinkAttachment = (RelativeLayout)mapBindings[10];
        this.scrollView = (ScrollView)mapBindings[0];
        this.txtAdd = (AppCompatTextView)mapBindings[15];
        this.txtAttachment = (AppCompatTextView)mapBindings[5];
        this.txtImageAttachment = (AppCompatTextView)mapBindings[8];
        this.includeBinding = (ActivityNoRecordBinding)mapBindings[2];
        // Registers the include as local field 0, so its change notifications arrive in
        // onFieldChange with n equal to 0.
        this.setContainedBinding((ViewDataBinding)this.includeBinding);
        this.mboundView1 = (RelativeLayout)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        this.scrollView.setTag((Object)null);
        // Clears the tags that were used to find views during mapping, then records this binding
        // on the root.
        this.setRootTag(root);
        // Sets the flags to 2, invalidates the include and schedules the first binding pass.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentPollBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPollBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, including a null one, makes equals return false and throws, so a view
        // inflated from a different layout is rejected.
        if (!"layout/fragment_poll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPollBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static FragmentPollBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPollBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return bind(layoutInflater.inflate(R.layout.fragment_poll, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentPollBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPollBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // When b is true the inflated root is attached to viewGroup.
        return (FragmentPollBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_poll, viewGroup, b, dataBindingComponent);
    }
    
    private boolean onChangeIncludeBinding(final ActivityNoRecordBinding activityNoRecordBinding, final int n) {
        // For example, field id 0 from the include sets bit 0x1 and returns true, which asks for a
        // rebind. Any other field id returns false and leaves the flags unchanged.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the include, is observed. Any other index reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeIncludeBinding((ActivityNoRecordBinding)o, n2);
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the include runs, so a change that arrives
        // during the pass sets new bits and triggers another pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.includeBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are nonzero; otherwise the include decides. The
        // loop always returns on its first pass.
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            return this.includeBinding.hasPendingBindings();
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is a separate bit from the 0x1 that include changes set.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before the rebind is requested, so the scheduled pass runs
        // its bindings too.
        this.includeBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // There are no variables, so every id is accepted and the value is ignored.
        return true;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    static {
        (sIncludes = new IncludedLayouts(19)).setIncludes(1, new String[] { "activity_no_record" }, new int[] { 2 }, new int[] { R.layout.activity_no_record });
        (sViewsWithIds = new SparseIntArray()).put(R.id.blankView, 3);
        // The slots continue from 3 up to 18, one below the 19 passed to mapBindings; slots 0 to 2
        // belong to the root, the container and the include.
        FragmentPollBinding.sViewsWithIds.put(R.id.edtQueTitle, 4);
        FragmentPollBinding.sViewsWithIds.put(R.id.txtAttachment, 5);
        FragmentPollBinding.sViewsWithIds.put(R.id.relLinkAttachment, 6);
        FragmentPollBinding.sViewsWithIds.put(R.id.imgQuestion, 7);
        FragmentPollBinding.sViewsWithIds.put(R.id.txtImageAttachment, 8);
        FragmentPollBinding.sViewsWithIds.put(R.id.imgDeleteImage, 9);
        FragmentPollBinding.sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 10);
        FragmentPollBinding.sViewsWithIds.put(R.id.edtVideoLink, 11);
        FragmentPollBinding.sViewsWithIds.put(R.id.imgDeleteLink, 12);
        FragmentPollBinding.sViewsWithIds.put(R.id.relMultiChoice, 13);
        FragmentPollBinding.sViewsWithIds.put(R.id.recyclerView, 14);
        FragmentPollBinding.sViewsWithIds.put(R.id.txtAdd, 15);
        FragmentPollBinding.sViewsWithIds.put(R.id.linAdvance, 16);
        FragmentPollBinding.sViewsWithIds.put(R.id.edtDueDate, 17);
        FragmentPollBinding.sViewsWithIds.put(R.id.progressBar, 18);
    }
}
