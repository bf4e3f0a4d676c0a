/*
 * Binds the app_bar_main2 layout to typed view fields, so callers reach its toolbar, header texts,
 * fragment container, bottom navigation and movable button without looking views up by ID. The
 * static inflate and bind methods either inflate the layout or take an existing root, check the
 * root's tag, and then run the constructor. The constructor has mapBindings walk the tree once and
 * fill a 20-slot array, and each field is cast from its slot. A dirty-flag word, guarded by
 * locking on the instance, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, with no values written to the views.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvirix.scientificstudy.FloatingActionButton.MovableFloatingActionButton;
import com.solvirix.scientificstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppBarMain2Binding extends ViewDataBinding {
    /**
     * Null because the layout declares no include tags, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which is
     * matched by its layout tag rather than by an ID.
     */
    @Nullable
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final ConstraintLayout conMainToollBar;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Toolbar dashboardToolbar;
    @NonNull
    public final MovableFloatingActionButton fab;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Group groupForSibling;
    @NonNull
    public final Group groupForTeacherMenu;
    @NonNull
    public final Guideline guideline11;
    @NonNull
    public final AppCompatImageView imgProfile;
    @NonNull
    public final AppCompatImageView imgSchoolLogo;
    @NonNull
    public final CircleImageView imgUserPhoto;
    @NonNull
    public final LinearLayoutCompat linSibling;
    @NonNull
    public final CoordinatorLayout mainLayout;
    @NonNull
    public final RelativeLayout relAppLogoAndName;
    @NonNull
    public final AppCompatTextView txtClass;
    @NonNull
    public final AppCompatTextView txtSchoolName;
    @NonNull
    public final AppCompatTextView txtSiblingName;
    @NonNull
    public final AppCompatTextView txtSubjectName;
    @NonNull
    public final AppCompatTextView txtTitleName;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // These slot numbers must match the indexes cast in the constructor; a mismatch would put
        // the wrong view in a field or fail the cast with ClassCastException.
        sViewsWithIds.put(R.id.dashboardToolbar, 1);
        sViewsWithIds.put(R.id.relAppLogoAndName, 2);
        sViewsWithIds.put(R.id.imgSchoolLogo, 3);
        sViewsWithIds.put(R.id.txtSchoolName, 4);
        sViewsWithIds.put(R.id.conMainToollBar, 5);
        sViewsWithIds.put(R.id.txtTitleName, 6);
        sViewsWithIds.put(R.id.imgUserPhoto, 7);
        sViewsWithIds.put(R.id.linSibling, 8);
        sViewsWithIds.put(R.id.txtSiblingName, 9);
        sViewsWithIds.put(R.id.txtClass, 10);
        sViewsWithIds.put(R.id.txtSubjectName, 11);
        sViewsWithIds.put(R.id.groupForTeacherMenu, 12);
        sViewsWithIds.put(R.id.groupForSibling, 13);
        sViewsWithIds.put(R.id.guideline11, 14);
        sViewsWithIds.put(R.id.fragment_container, 15);
        sViewsWithIds.put(R.id.constraintLayout, 16);
        sViewsWithIds.put(R.id.bottomNav, 17);
        sViewsWithIds.put(R.id.imgProfile, 18);
        sViewsWithIds.put(R.id.fab, 19);
    }

    public AppBarMain2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is one more than the highest slot (19, for fab), so every mapped view has a place in
        // the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bottomNav = (BottomNavigationView) bindings[17];
        this.conMainToollBar = (ConstraintLayout) bindings[5];
        this.constraintLayout = (ConstraintLayout) bindings[16];
        this.dashboardToolbar = (Toolbar) bindings[1];
        this.fab = (MovableFloatingActionButton) bindings[19];
        this.fragmentContainer = (FrameLayout) bindings[15];
        this.groupForSibling = (Group) bindings[13];
        this.groupForTeacherMenu = (Group) bindings[12];
        this.guideline11 = (Guideline) bindings[14];
        this.imgProfile = (AppCompatImageView) bindings[18];
        this.imgSchoolLogo = (AppCompatImageView) bindings[3];
        this.imgUserPhoto = (CircleImageView) bindings[7];
        this.linSibling = (LinearLayoutCompat) bindings[8];
        // The root CoordinatorLayout fills slot 0. Clearing its tag removes the layout tag that
        // bind checked, before setRootTag below records this binding on the root.
        this.mainLayout = (CoordinatorLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.relAppLogoAndName = (RelativeLayout) bindings[2];
        this.txtClass = (AppCompatTextView) bindings[10];
        this.txtSchoolName = (AppCompatTextView) bindings[4];
        this.txtSiblingName = (AppCompatTextView) bindings[9];
        this.txtSubjectName = (AppCompatTextView) bindings[11];
        this.txtTitleName = (AppCompatTextView) bindings[6];
        // Records this binding on the root view so DataBindingUtil can find it from that view
        // later; the invalidateAll that follows schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the instance because the flags may be set from one thread while executeBindings
        // reads and clears them on another.
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses. Setting it keeps hasPendingBindings true
            // until executeBindings next runs.
            mDirtyFlags = 0x1L;
        }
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

    /**
     * Returns true for every variable id but stores nothing, so setting a variable never changes
     * the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor registers no observable fields (it passes 0), so no field change ever
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a flag set during this pass survives for
        // the next one. The pass has no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppBarMain2Binding>inflate(inflater, R.layout.app_bar_main2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params from the XML are
     * not applied. The new root then passes through the tag check in bind.
     */
    @NonNull
    public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.app_bar_main2, null, false), bindingComponent);
    }

    @NonNull
    public static AppBarMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMain2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from any other layout, or one with no
        // tag, fails here, and the actual tag is shown in the message.
        if (!"layout/app_bar_main2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMain2Binding(bindingComponent, view);
    }
}
