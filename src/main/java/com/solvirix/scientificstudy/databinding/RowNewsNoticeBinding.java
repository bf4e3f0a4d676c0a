/*
 * Fills a news or notice row from one SptWallModel. setNewsNotice stores the model, registers for
 * its change events and marks bit 0 dirty. A later executeBindings pass then copies Title,
 * PostType, Description, FeedDate and Time into five text views. Property events from the model
 * arrive through onFieldChange and set one bit per field, so only the affected views are
 * rewritten. Each string shows as empty text when it, or the whole model, is null. The remaining
 * views are only mapped by id for callers to use.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.SptWall.model.SptWallModel;

public class RowNewsNoticeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the views with no bound expression, mapped to array slots 6 through 14. Slots 0 to 5
     * go to the root and the five text views bound below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icEdit, 6);
        sViewsWithIds.put(R.id.txtDownload, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.lytStartDate, 9);
        sViewsWithIds.put(R.id.lytStartDate12, 10);
        sViewsWithIds.put(R.id.startDateIcon, 11);
        sViewsWithIds.put(R.id.timeIcon, 12);
        sViewsWithIds.put(R.id.attachment, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
    }
    // views
    @NonNull
    public final ImageView attachment;
    @NonNull
    public final TextView desc;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final ImageView icEdit;
    @NonNull
    public final ConstraintLayout lytNew;
    @NonNull
    public final LinearLayout lytStartDate;
    @NonNull
    public final LinearLayout lytStartDate12;
    @NonNull
    public final TextView postType;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final ImageView startDateIcon;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatTextView txtDownload;
    // variables
    @Nullable
    private SptWallModel mNewsNotice;
    // setter lifecycle
    public void setNewsNotice(@Nullable SptWallModel NewsNotice) {
        // Registers the model in local field slot 0, the single slot reserved by the constructor,
        // so its property events come back through onFieldChange with localFieldId 0. Any earlier
        // registration in that slot is replaced.
        updateRegistration(0, NewsNotice);
        this.mNewsNotice = NewsNotice;
        synchronized(this) {
            // Bit 0 stands for the whole model. Every text mask (0x43, 0x45, 0x49, 0x51, 0x61)
            // includes it, so a new model refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 94 changed; the same id selects this
        // setter in setVariable.
        notifyPropertyChanged(94);
        // Only schedules executeBindings; the views keep their old text until that pass runs.
        super.requestRebind();
    }

    @Nullable
    public SptWallModel getNewsNotice() {
        return this.mNewsNotice;
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1;
    public RowNewsNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field slot, which setNewsNotice uses for the model.
        super(bindingComponent, root, 1);
        // Fifteen slots: 0 is the root lytNew, 1 to 5 are the title, postType, desc, startDate and
        // time views, and 6 to 14 are the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.attachment = (ImageView) bindings[13];
        this.desc = (TextView) bindings[3];
        // Each view with a bound expression has its lookup tag cleared once it has been mapped.
        this.desc.setTag(null);
        this.divider = (View) bindings[8];
        this.guideline5 = (Guideline) bindings[14];
        this.icEdit = (ImageView) bindings[6];
        this.lytNew = (ConstraintLayout) bindings[0];
        this.lytNew.setTag(null);
        this.lytStartDate = (LinearLayout) bindings[9];
        this.lytStartDate12 = (LinearLayout) bindings[10];
        this.postType = (TextView) bindings[2];
        this.postType.setTag(null);
        this.startDate = (TextView) bindings[4];
        this.startDate.setTag(null);
        this.startDateIcon = (ImageView) bindings[11];
        this.time = (TextView) bindings[5];
        this.time.setTag(null);
        this.timeIcon = (ImageView) bindings[12];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.txtDownload = (AppCompatTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 has no property of its own but appears in every mask in executeBindings,
                // so it forces all five texts to be rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (94 == variableId) {
            setNewsNotice((SptWallModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, and it holds the model.
        switch (localFieldId) {
            case 0 :
                return onChangeNewsNotice((SptWallModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding property ids
    private boolean onChangeNewsNotice(SptWallModel NewsNotice, int fieldId) {
        // Each event sets the one bit the flag mapping lists for that property. 153 sets 0x2
        // (Title), 149 sets 0x4 (PostType), 45 sets 0x8 (Description), 157 sets 0x10 (FeedDate)
        // and 129 sets 0x20 (Time). 0 sets bit 0, the same as a new model. Any other id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for an unread field. Each text setter below is guarded by the
        // same mask as its read, so a default is never written to a view whose field was skipped.
        java.lang.String newsNoticeTime = null;
        java.lang.String newsNoticePostType = null;
        java.lang.String newsNoticeTitle = null;
        java.lang.String newsNoticeDescription = null;
        java.lang.String newsNoticeFeedDate = null;
        boolean newsNoticeTimeNewsNoticeTimeIsEmptyJavaLangStringNewsNoticeTimeLengthForDataBindingIsEmptyCastInt0 = false;
        boolean newsNoticePostTypeNewsNoticePostTypeIsEmptyJavaLangStringNewsNoticePostTypeLengthForDataBindingIsEmptyCastInt0 = false;
        boolean newsNoticeTitleNewsNoticeTitleIsEmptyJavaLangStringNewsNoticeTitleLengthForDataBindingIsEmptyCastInt0 = false;
        boolean newsNoticeFeedDateNewsNoticeFeedDateIsEmptyJavaLangStringNewsNoticeFeedDateLengthForDataBindingIsEmptyCastInt0 = false;
        boolean newsNoticeDescriptionNewsNoticeDescriptionIsEmptyJavaLangStringNewsNoticeDescriptionLengthForDataBindingIsEmptyCastInt0 = false;
        // The model is read once, so every view in this pass uses the same model even if the
        // setter runs meanwhile.
        com.solvirix.scientificstudy.SptWall.model.SptWallModel newsNotice = mNewsNotice;

        // 0x7f covers bits 0 to 6, the union of all the masks below; with none of them set, no
        // field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bits 0, 5 and 6. For example, a Time event sets 0x20, and 0x20 & 0x61 is
            // non-zero, so Time is read. Meanwhile 0x20 & 0x43 is zero, so Title is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null model the string stays null, and the check below becomes false.
                    if (newsNotice != null) {
                        // read newsNotice.Time
                        newsNoticeTime = newsNotice.Time;
                    }


                    // read newsNotice.Time != null
                    newsNoticeTimeNewsNoticeTimeIsEmptyJavaLangStringNewsNoticeTimeLengthForDataBindingIsEmptyCastInt0 = (newsNoticeTime) != (null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(newsNoticeTimeNewsNoticeTimeIsEmptyJavaLangStringNewsNoticeTimeLengthForDataBindingIsEmptyCastInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // 0x45 is bits 0, 2 and 6: a new model, a PostType event or a full invalidation.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (newsNotice != null) {
                        // read newsNotice.PostType
                        newsNoticePostType = newsNotice.PostType;
                    }


                    // read newsNotice.PostType != null
                    newsNoticePostTypeNewsNoticePostTypeIsEmptyJavaLangStringNewsNoticePostTypeLengthForDataBindingIsEmptyCastInt0 = (newsNoticePostType) != (null);
                if((dirtyFlags & 0x45L) != 0) {
                    if(newsNoticePostTypeNewsNoticePostTypeIsEmptyJavaLangStringNewsNoticePostTypeLengthForDataBindingIsEmptyCastInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x43 is bits 0, 1 and 6: a new model, a Title event or a full invalidation.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (newsNotice != null) {
                        // read newsNotice.Title
                        newsNoticeTitle = newsNotice.Title;
                    }


                    // read newsNotice.Title != null
                    newsNoticeTitleNewsNoticeTitleIsEmptyJavaLangStringNewsNoticeTitleLengthForDataBindingIsEmptyCastInt0 = (newsNoticeTitle) != (null);
                if((dirtyFlags & 0x43L) != 0) {
                    if(newsNoticeTitleNewsNoticeTitleIsEmptyJavaLangStringNewsNoticeTitleLengthForDataBindingIsEmptyCastInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x49 is bits 0, 3 and 6: a new model, a Description event or a full invalidation.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (newsNotice != null) {
                        // read newsNotice.Description
                        newsNoticeDescription = newsNotice.Description;
                    }


                    // read newsNotice.Description != null
                    newsNoticeDescriptionNewsNoticeDescriptionIsEmptyJavaLangStringNewsNoticeDescriptionLengthForDataBindingIsEmptyCastInt0 = (newsNoticeDescription) != (null);
                if((dirtyFlags & 0x49L) != 0) {
                    if(newsNoticeDescriptionNewsNoticeDescriptionIsEmptyJavaLangStringNewsNoticeDescriptionLengthForDataBindingIsEmptyCastInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x51 is bits 0, 4 and 6: a new model, a FeedDate event or a full invalidation.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (newsNotice != null) {
                        // read newsNotice.FeedDate
                        newsNoticeFeedDate = newsNotice.FeedDate;
                    }


                    // read newsNotice.FeedDate != null
                    newsNoticeFeedDateNewsNoticeFeedDateIsEmptyJavaLangStringNewsNoticeFeedDateLengthForDataBindingIsEmptyCastInt0 = (newsNoticeFeedDate) != (null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(newsNoticeFeedDateNewsNoticeFeedDateIsEmptyJavaLangStringNewsNoticeFeedDateLengthForDataBindingIsEmptyCastInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // A null PostType becomes empty text. A non-null value, empty or not, is shown as it
            // is.
            TextViewBindingAdapter.setText(this.postType, newsNoticePostTypeNewsNoticePostTypeIsEmptyJavaLangStringNewsNoticePostTypeLengthForDataBindingIsEmptyCastInt0 ? newsNoticePostType : "");
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // A Title event rewrites only this view; the other four keep their text.
            TextViewBindingAdapter.setText(this.title, newsNoticeTitleNewsNoticeTitleIsEmptyJavaLangStringNewsNoticeTitleLengthForDataBindingIsEmptyCastInt0 ? newsNoticeTitle : "");
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Same rule for the description: null shows as empty text.
            TextViewBindingAdapter.setText(this.desc, newsNoticeDescriptionNewsNoticeDescriptionIsEmptyJavaLangStringNewsNoticeDescriptionLengthForDataBindingIsEmptyCastInt0 ? newsNoticeDescription : "");
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The feed date goes into the startDate view, with null shown as empty text.
            TextViewBindingAdapter.setText(this.startDate, newsNoticeFeedDateNewsNoticeFeedDateIsEmptyJavaLangStringNewsNoticeFeedDateLengthForDataBindingIsEmptyCastInt0 ? newsNoticeFeedDate : "");
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Time is written last, under the same null-to-empty rule.
            TextViewBindingAdapter.setText(this.time, newsNoticeTimeNewsNoticeTimeIsEmptyJavaLangStringNewsNoticeTimeLengthForDataBindingIsEmptyCastInt0 ? newsNoticeTime : "");
        }
    }
    /* flag mapping
        flag 0 (0x1L): newsNotice
        flag 1 (0x2L): newsNotice.Title
        flag 2 (0x4L): newsNotice.PostType
        flag 3 (0x8L): newsNotice.Description
        flag 4 (0x10L): newsNotice.FeedDate
        flag 5 (0x20L): newsNotice.Time
        flag 6 (0x40L): null
        flag 7 (0x80L): newsNotice.PostType == null
        flag 8 (0x100L): newsNotice.PostType != null
        flag 9 (0x200L): newsNotice.Title == null
        flag 10 (0x400L): newsNotice.Title != null
        flag 11 (0x800L): newsNotice.Description == null
        flag 12 (0x1000L): newsNotice.Description != null
        flag 13 (0x2000L): newsNotice.FeedDate == null
        flag 14 (0x4000L): newsNotice.FeedDate != null
        flag 15 (0x8000L): newsNotice.Time == null
        flag 16 (0x10000L): newsNotice.Time != null
    flag mapping end*/
}
