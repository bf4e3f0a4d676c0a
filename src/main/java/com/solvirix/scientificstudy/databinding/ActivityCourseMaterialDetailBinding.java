/*
 * Gives typed access to the fourteen id-bearing views of the activity_course_material_detail
 * layout and to its root RelativeLayout. The binding is obtained either by inflating that layout
 * or by binding a view that is already inflated and carries the matching tag. The constructor
 * walks the view tree once through mapBindings, casts each slot to its widget type and then marks
 * the binding dirty. The dirty-flag methods share mDirtyFlags under the instance lock. No
 * variables or observable fields are declared, so executeBindings only clears the flags and never
 * changes a view.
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

public class ActivityCourseMaterialDetailBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings gets null here and finds every view through
     * sViewsWithIds alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * tagged root, so ids start at 1. The slots must match the indexes read in the constructor:
     * R.id.vpCourse is put at 11 and read back as bindings[11].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.linStatus, 4);
        sViewsWithIds.put(R.id.cbStatus, 5);
        sViewsWithIds.put(R.id.txtStatusName, 6);
        sViewsWithIds.put(R.id.imgReportToAdmin, 7);
        sViewsWithIds.put(R.id.txtCommentCount, 8);
        sViewsWithIds.put(R.id.cbDiscussion, 9);
        sViewsWithIds.put(R.id.imgSpeech, 10);
        sViewsWithIds.put(R.id.vpCourse, 11);
        sViewsWithIds.put(R.id.txtPrev, 12);
        sViewsWithIds.put(R.id.txtNext, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView cbDiscussion;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView cbStatus;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgReportToAdmin;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSpeech;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linStatus;
    /**
     * The root view is private; callers reach it through getRoot().
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * The field is typed AppCompatImageView. The constructor's cast of bindings[8] throws
     * ClassCastException if the layout puts another widget under that id.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView txtCommentCount;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtNext;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPrev;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtStatusName;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpCourse;

    /**
     * Precondition: root is the top of an inflated activity_course_material_detail tree. The 0
     * passed to super means there are no observable fields to listen to.
     */
    public ActivityCourseMaterialDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 covers slot 0 for the root plus the 14 ids registered above. An id that is
        // missing from the layout leaves its slot null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cbDiscussion = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.cbStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.imgClose = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imgReportToAdmin = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.imgSpeech = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.linStatus = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain layout tag that bind checked, so the bound root no longer carries the
        // layout marker.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[14];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.txtCommentCount = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.txtNext = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.txtPrev = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.txtStatusName = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.vpCourse = (androidx.viewpager2.widget.ViewPager2) bindings[11];
        // Records this binding on the root view, so DataBindingUtil can later find the binding
        // from the view.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call lowers it to 0x1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned rather than ORed, because 0x1 is the whole dirty state. The same
        // lock guards executeBindings, so a reset and a snapshot cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The rebind it schedules ends in executeBindings, which sets the
        // flag back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after construction or any invalidateAll until executeBindings runs
            // next: 0x1 reads as pending, 0 as settled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports every variable id as set and stores nothing, since this class holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock. No view is updated afterwards, so the only
        // effect of a rebind is that hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCourseMaterialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseMaterialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. The cast holds
        // because the layout id selects this class.
        return (ActivityCourseMaterialDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_course_material_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCourseMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseMaterialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against a parent. bind then checks the tag of the new view.
        return bind(inflater.inflate(R.layout.activity_course_material_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCourseMaterialDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseMaterialDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, and also a root already bound here, whose plain tag
        // the constructor set to null. In either case equals fails and the message shows the tag,
        // for example null.
        if (!"layout/activity_course_material_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseMaterialDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
