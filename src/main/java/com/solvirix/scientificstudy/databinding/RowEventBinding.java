/*
 * Binds one SptWallModel, set as the "event" variable, to six text views of the row_event layout:
 * title, post type, description, start date, end date and time. The remaining id-marked views are
 * exposed as plain fields. setEvent, reached directly or through setVariable, stores the model,
 * registers it for change callbacks and sets the event dirty bit. onChangeEvent turns a change in
 * one model field into that field's own bit. executeBindings later reads and clears the bits and
 * rewrites only the views whose mask matches. mDirtyFlags is the state these methods share under
 * the binding's lock, and its bit layout is listed in the flag mapping at the end of the class.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.SptWall.model.SptWallModel;

public class RowEventBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 16 are views reached only by id. Slots 1 to 6 are the bound text views, which
    // mapBindings finds through their binding tags rather than through this table.
    sViewsWithIds.put(R.id.icEdit, 7);
    sViewsWithIds.put(R.id.txtDownload, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.lytStartDate, 10);
    sViewsWithIds.put(R.id.lytStartDate12, 11);
    sViewsWithIds.put(R.id.startDateIcon, 12);
    sViewsWithIds.put(R.id.endDateIcon, 13);
    sViewsWithIds.put(R.id.timeIcon, 14);
    sViewsWithIds.put(R.id.attachment, 15);
    sViewsWithIds.put(R.id.guideline5, 16);
  }

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView endDateIcon;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final LinearLayout lytStartDate;

  @NonNull
  public final LinearLayout lytStartDate12;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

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

  /**
   * Written only by setEvent; executeBindings copies it to a local once per pass.
   */
  @Nullable
  private SptWallModel mEvent;

  private long mDirtyFlags = -1L;

  public RowEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the number of observed local slots; slot 0 is taken by the event model in setEvent.
    super(bindingComponent, root, 1 );
    // 17 slots: the root at 0, the six bound text views at 1 to 6 and ten id-mapped views at 7 to
    // 16.
    final Object[] bindings = mapBindings( bindingComponent, root, 17, sIncludes, sViewsWithIds );
    this.attachment = (ImageView) bindings[ 15 ];
    this.desc = (TextView) bindings[ 3 ];
    // Only the root and the six bound text views get setTag(null); the id-mapped views are left as
    // they are.
    this.desc.setTag(null );
    this.divider = (View) bindings[ 9 ];
    this.endDate = (TextView) bindings[ 5 ];
    this.endDate.setTag(null );
    this.endDateIcon = (ImageView) bindings[ 13 ];
    this.guideline5 = (Guideline) bindings[ 16 ];
    this.icEdit = (ImageView) bindings[ 7 ];
    this.lytStartDate = (LinearLayout) bindings[ 10 ];
    this.lytStartDate12 = (LinearLayout) bindings[ 11 ];
    this.rootLayout  = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0 ];
    this.rootLayout .setTag(null );
    this.postType = (TextView) bindings[ 2 ];
    this.postType.setTag(null );
    this.startDate = (TextView) bindings[ 4 ];
    this.startDate.setTag(null );
    this.startDateIcon = (ImageView) bindings[ 12 ];
    this.time = (TextView) bindings[ 6 ];
    this.time.setTag(null );
    this.timeIcon = (ImageView) bindings[ 14 ];
    this.title = (TextView) bindings[ 1 ];
    this.title.setTag(null );
    this.txtDownload = (AppCompatTextView) bindings[ 8 ];
    setRootTag( root );
    invalidateAll();
  }

  @Override
  public void invalidateAll( ) {
    synchronized( this) {
        // 128L is bit 7, invalidate all. Every mask in executeBindings includes 0x80, so this
        // refreshes all six texts. If no event is set, they all become empty.
        mDirtyFlags =  128L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings( ) {
    synchronized( this) {
        if ( mDirtyFlags != 0 ) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable( int variableId, @Nullable Object variable ) {
      boolean variableSet = true;
        // 55: the "event" variable id
        if ( 55 == variableId ) {
            // A value of another type throws ClassCastException here. Null is accepted and leaves
            // the row's texts empty on the next pass.
            setEvent( (SptWallModel) variable);
        }
        else {
            // Any other id is reported as unhandled, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
      return variableSet;
  }

  public  void setEvent(@Nullable SptWallModel Event) {
    // Moves the slot-0 listener from the previous model to this one, so field changes on the new
    // model reach onFieldChange with local id 0.
    updateRegistration(0, Event);
    this.mEvent = Event;
    synchronized(this) {
        // Bit 0 alone is enough, because it is part of every executeBindings mask; all six texts
        // are re-read from the new model.
        mDirtyFlags |=  0x1L;
    }
    // 55 is the same event id that setVariable handles; this tells observers of the binding itself
    // that its event changed.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Nullable
  public SptWallModel getEvent() {
    return this.mEvent;
  }

  @Override
  protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
    switch( localFieldId ) {
      case 0 :
        // Slot 0 is the only registration, made in setEvent. A true result makes the runtime
        // schedule a rebind.
        return onChangeEvent((SptWallModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a changed field id to its dirty bit. For example, id 153 sets 0x2, and only the 0x83 mask
   * tests that bit, so only the title view is rewritten. Unlisted ids return false and schedule
   * nothing.
   */
  private boolean onChangeEvent(SptWallModel Event, int fieldId) {
    // whole object changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Title
    else if (fieldId == 153) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // PostType
    else if (fieldId == 149) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Description
    else if (fieldId == 45) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Startdate
    else if (fieldId == 75) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // Enddate
    else if (fieldId == 95) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Time
    else if (fieldId == 129) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings( ) {
    long dirtyFlags = 0;
    synchronized( this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock. A field change landing during this pass sets a fresh
        // bit and triggers another pass instead of being wiped.
        mDirtyFlags = 0;
    }
        java.lang.String eventEndDate = null;
        java.lang.String eventPostType = null;
        java.lang.String eventStartDate = null;
        java.lang.String eventPostTypeGetValueIsNullOrEmpty = null;
        java.lang.String eventTime = null;
        java.lang.String eventTitle = null;
        java.lang.String eventEndDateGetValueIsNullOrEmpty = null;
        // Read once, so every view in this pass comes from the same model reference.
        SptWallModel event = mEvent;
        java.lang.String eventDescription = null;
        java.lang.String eventTimeGetValueIsNullOrEmpty = null;
        java.lang.String eventTitleGetValueIsNullOrEmpty = null;
        java.lang.String eventStartDateGetValueIsNullOrEmpty = null;
        java.lang.String eventDescriptionGetValueIsNullOrEmpty1 = null;

        // a null value is shown as empty text
        if ((dirtyFlags & 0xa1L) != 0) {

                // 0xa1 is 0x80 | 0x20 | 0x1: invalidate all, Enddate, or a new event. After
                // setEvent(null) the flags are 0x1, so this check passes, event is null,
                // eventEndDate stays null and it becomes "" below.
                if (event != null) {
                    // read event.Enddate
                    eventEndDate = event.Enddate;
                }

                eventEndDateGetValueIsNullOrEmpty = ((eventEndDate) != null) ? eventEndDate : "";
        }
        // 0x85 covers invalidate all, PostType (0x4) and a new event. A title-only change, flags
        // 0x2, skips this block.
        if ((dirtyFlags & 0x85L) != 0) {
                if (event != null) {
                    // read event.PostType
                    eventPostType = event.PostType;
                }

                eventPostTypeGetValueIsNullOrEmpty = ((eventPostType) != null) ? eventPostType : "";
        }
        // 0x89 adds the Description bit 0x8 to the common 0x81.
        if ((dirtyFlags & 0x89L) != 0) {

                if (event != null) {
                    // read event.Description
                    eventDescription = event.Description;
                }

                eventDescriptionGetValueIsNullOrEmpty1 = ((eventDescription) != null) ? eventDescription : "" ;
        }
        // 0x91 adds the Startdate bit 0x10 to the common 0x81.
        if ((dirtyFlags & 0x91L) != 0) {

                if (event != null) {
                    // read event.Startdate
                    eventStartDate = event.Startdate;
                }

                eventStartDateGetValueIsNullOrEmpty = ((eventStartDate) != null) ? eventStartDate : "" ;
        }
        // 0xc1 adds the Time bit 0x40 to the common 0x81.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (event != null) {
                    // read event.Time
                    eventTime = event.Time;
                }

                eventTimeGetValueIsNullOrEmpty = ((eventTime) != null) ? eventTime : "" ;
        }
        // 0x83 adds the Title bit 0x2 to the common 0x81.
        if ((dirtyFlags & 0x83L) != 0) {
                if (event != null) {
                    // read event.Title
                    eventTitle = event.Title;
                }

                eventTitleGetValueIsNullOrEmpty = ((eventTitle) != null) ? eventTitle : "";
        }
        // The writes come after all values are computed, each behind the same mask as its read, so
        // a view is only written when its value was just recomputed. Views whose mask fails keep
        // their current text.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, eventEndDateGetValueIsNullOrEmpty);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postType, eventPostTypeGetValueIsNullOrEmpty);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, eventDescriptionGetValueIsNullOrEmpty1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, eventStartDateGetValueIsNullOrEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, eventTimeGetValueIsNullOrEmpty);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitleGetValueIsNullOrEmpty);
        }
  }
  /**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RowEventBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot)  {
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RowEventBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Inflates row_event through DataBindingUtil, attaching to root only if attachToRoot is true.
    return androidx.databinding.DataBindingUtil.<RowEventBinding>inflate( inflater, R.layout.row_event, root, attachToRoot, bindingComponent);
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RowEventBinding inflate( @NonNull android.view.LayoutInflater inflater)  {
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RowEventBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Inflates with no parent and not attached, then goes through the tag check in bind.
    return bind( inflater.inflate( R.layout.row_event, null, false),  bindingComponent );
  }
/**
* Bind a view hierarchy specified by {@code layoutId} and {@code view}
*/
@NonNull
public static RowEventBinding bind( @NonNull View view)  {
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Binds a view hierarchy starting from {@code view} to data associated with it
*/
@NonNull
public static RowEventBinding bind( @NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // The root's tag must be this layout's marker. A view from another layout throws here instead
    // of being cast into the seventeen fields.
    if (!"layout/row_event_0".equals( view.getTag( ) )) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag( ) );
    }
    return new RowEventBinding( bindingComponent,  view );
  }
  /* flag mapping
      flag 0 (0x1L): event
      flag 1 (0x2L): event.Title
      flag 2 (0x4L): event.PostType
      flag 3 (0x8L): event.Description
      flag 4 (0x10L): event.Startdate
      flag 5 (0x20L): event.Enddate
      flag 6 (0x40L): event.Time
      flag 7 (0x80L): invalidate all
    flag mapping end*/
}
