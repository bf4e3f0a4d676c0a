/*
 * Wires the views of the fragment_practice layout into typed fields. The binding has no variables,
 * no includes and no observed fields, so a binding pass has nothing to compute. bind and the
 * inflate overloads check the root tag, and the constructor fills the fields from a 9-slot array
 * built from sViewsWithIds. The only state is mDirtyFlags: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.widget.CustomViewPager;
import com.smarteist.autoimageslider.SliderView;

public class FragmentPracticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SliderView imageSlider;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Dirty bit mask guarded by synchronizing on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    public final AppCompatRadioButton rbFalse;
    @NonNull
    public final AppCompatRadioButton rbTrue;
    @NonNull
    public final AppCompatImageView relQuestion;
    @NonNull
    public final AppCompatImageView relQuiz;
    @NonNull
    public final AppCompatTextView txtInfoMsg;
    @NonNull
    public final AppCompatTextView txtStudentName;
    @NonNull
    public final CustomViewPager viewPager;

    public FragmentPracticeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observed local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll sets the value to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, and slots 1 to 8 come from sViewsWithIds; the casts below must match
        // those slot numbers.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, FragmentPracticeBinding.sIncludes, FragmentPracticeBinding.sViewsWithIds);
        this.imageSlider = (SliderView)mapBindings[1];
        this.rbFalse = (AppCompatRadioButton)mapBindings[5];
        this.rbTrue = (AppCompatRadioButton)mapBindings[3];
        this.relQuestion = (AppCompatImageView)mapBindings[2];
        this.relQuiz = (AppCompatImageView)mapBindings[4];
        this.txtInfoMsg = (AppCompatTextView)mapBindings[7];
        this.txtStudentName = (AppCompatTextView)mapBindings[6];
        this.viewPager = (CustomViewPager)mapBindings[8];
        this.mboundView0 = (CoordinatorLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        // After the root's layout tag is cleared, this binding is recorded on the root view.
        this.setRootTag(root);
        // Sets the flags to 1 and schedules the first, empty binding pass.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentPracticeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPracticeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view whose tag is missing or names another layout throws here instead of being cast
        // into wrong fields.
        if (!"layout/fragment_practice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPracticeBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static FragmentPracticeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPracticeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated without a parent, so the root gets no layout params from a container.
        return bind(layoutInflater.inflate(R.layout.fragment_practice, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentPracticeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPracticeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // When the boolean is true the root is attached to viewGroup.
        return (FragmentPracticeBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_practice, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll, or construction, and the next executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // There are no variables, so every id is accepted and the value is ignored.
        return true;
    }
    
    static {
        // No included layouts, so mapBindings receives null and maps only views that have ids.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.imageSlider, 1);
        // The ids fill slots 1 through 8, one below the count of 9 passed to mapBindings.
        FragmentPracticeBinding.sViewsWithIds.put(R.id.relQuestion, 2);
        FragmentPracticeBinding.sViewsWithIds.put(R.id.rbTrue, 3);
        FragmentPracticeBinding.sViewsWithIds.put(R.id.relQuiz, 4);
        FragmentPracticeBinding.sViewsWithIds.put(R.id.rbFalse, 5);
        FragmentPracticeBinding.sViewsWithIds.put(R.id.txtStudentName, 6);
        FragmentPracticeBinding.sViewsWithIds.put(R.id.txtInfoMsg, 7);
        FragmentPracticeBinding.sViewsWithIds.put(R.id.viewPager, 8);
    }
}
