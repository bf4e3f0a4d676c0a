/*
 * Binds the spt wall screen's layout, which nests an included no-record layout, and exposes its
 * views and the nested binding as fields. Every inflate and bind path ends in the constructor,
 * which has mapBindings fill a 25-slot array. The root sits in slot 0, the include's container in
 * slot 1, the included binding in slot 2, and the id-mapped views in slots 3 to 24. The nested
 * binding is observed as local field 0, so its changes set a dirty bit here. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all passed down to it, and two dirty bits
 * are shared under the object's lock.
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

import com.solvirix.scientificstudy.BR;
import com.solvirix.scientificstudy.R;

public class ActivitySptWallBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the view in slot 1: the layout named activity_no_record,
        // bound into slot 2 from the matching layout resource. The 25 sizes the include table to
        // match the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        // Id lookup fills slots 3 through 24. Slots 0 to 2 are already the root, the include
        // container and the included binding, so the first id starts at 3.
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.sptWallToolbar, 4);
        sViewsWithIds.put(R.id.createNewPost, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.lytEvent, 8);
        sViewsWithIds.put(R.id.republic_Img, 9);
        sViewsWithIds.put(R.id.repulic_title, 10);
        sViewsWithIds.put(R.id.republic_date, 11);
        sViewsWithIds.put(R.id.endDate, 12);
        sViewsWithIds.put(R.id.republic_name, 13);
        sViewsWithIds.put(R.id.republic_gv, 14);
        sViewsWithIds.put(R.id.newsRow, 15);
        sViewsWithIds.put(R.id.news_title, 16);
        sViewsWithIds.put(R.id.news_date, 17);
        sViewsWithIds.put(R.id.news_Img, 18);
        sViewsWithIds.put(R.id.noNewsRow, 19);
        sViewsWithIds.put(R.id.news_Img2, 20);
        sViewsWithIds.put(R.id.no_news_desc, 21);
        sViewsWithIds.put(R.id.txtLink, 22);
        sViewsWithIds.put(R.id.posts, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.RelativeLayout createNewPost;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView endDate;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytEvent;
    @NonNull
    public final android.widget.LinearLayout lytTop;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView newsDate;
    @NonNull
    public final android.widget.ImageView newsImg;
    @NonNull
    public final android.widget.ImageView newsImg2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout newsRow;
    @NonNull
    public final android.widget.TextView newsTitle;
    @NonNull
    public final android.widget.TextView noNewsDesc;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noNewsRow;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding noRecordRow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView posts;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView republicDate;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline republicGv;
    @NonNull
    public final android.widget.ImageView republicImg;
    @NonNull
    public final android.widget.TextView republicName;
    @NonNull
    public final android.widget.TextView repulicTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar sptWallToolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLink;

    /**
     * Bit 0x1 records a change reported by the nested binding, and bit 0x2 records a full
     * invalidation. The value -1 sets all bits until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivitySptWallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[3];
        this.createNewPost = (android.widget.RelativeLayout) bindings[5];
        this.divider = (android.view.View) bindings[7];
        this.endDate = (android.widget.TextView) bindings[12];
        this.logo = (android.widget.ImageView) bindings[6];
        this.lytEvent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.lytTop = (android.widget.LinearLayout) bindings[0];
        this.lytTop.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The root and the include container lose their plain tags once their slots are filled.
        // Because the root carried the layout marker, calling bind() again on the same root view
        // would fail the tag check.
        this.mboundView1.setTag(null);
        this.newsDate = (android.widget.TextView) bindings[17];
        this.newsImg = (android.widget.ImageView) bindings[18];
        this.newsImg2 = (android.widget.ImageView) bindings[20];
        this.newsRow = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.newsTitle = (android.widget.TextView) bindings[16];
        this.noNewsDesc = (android.widget.TextView) bindings[21];
        this.noNewsRow = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.noRecordRow = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
        // Registers the nested binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.noRecordRow);
        this.posts = (androidx.recyclerview.widget.RecyclerView) bindings[23];
        this.progressBar = (android.widget.ProgressBar) bindings[24];
        this.republicDate = (android.widget.TextView) bindings[11];
        this.republicGv = (androidx.constraintlayout.widget.Guideline) bindings[14];
        this.republicImg = (android.widget.ImageView) bindings[9];
        this.republicName = (android.widget.TextView) bindings[13];
        this.repulicTitle = (android.widget.TextView) bindings[10];
        this.sptWallToolbar = (androidx.appcompat.widget.Toolbar) bindings[4];
        this.txtLink = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so one full refresh also redraws the no-record
        // row.
        noRecordRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding is clean, so callers
        // waiting on hasPendingBindings also wait for the no-record row.
        if (noRecordRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the included layout to the same lifecycle as this screen.
        noRecordRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding. Any other id is not observed and returns false, so
        // no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeNoRecordRow((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoRecordRow(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding NoRecordRow, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is acted on: it sets bit 0x1 and returns true to ask for
            // a rebind. A change to a single field id falls through to false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so after clearing the mask the pass only runs
        // the nested binding's pending work. For example, a mask of 0x1 set by onChangeNoRecordRow
        // is reset to 0, and then the no-record row executes.
        executeBindingsOn(noRecordRow);
    }

    @NonNull
    public static ActivitySptWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySptWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySptWallBinding)DataBindingUtil.<ActivitySptWallBinding>inflate(inflater, R.layout.activity_spt_wall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySptWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySptWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a detached root, then reuses bind for the tag check and construction.
        return bind(inflater.inflate(R.layout.activity_spt_wall, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySptWallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySptWallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose plain tag is not the layout marker,
        // including a root that was already bound here.
        if (!"layout/activity_spt_wall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySptWallBinding(bindingComponent, view);
    }
}
