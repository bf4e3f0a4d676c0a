/*
 * Turns an inflated fragment_true_false_question view tree into a binding with one typed field per
 * view that has an ID, plus child bindings for two included layouts. mapBindings fills a 64-slot
 * array using the ID map for slots 5 to 63 and the include table for slots 3 and 4, and the
 * constructor then casts each slot into its field. The two child bindings are the binding's
 * observed local fields 0 and 1, and their whole-object change notices set flag bits 0x1 and 0x2,
 * while 0x4 marks a full invalidation of this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to both children, so the children stay in
 * step with this binding. The inflate and bind entry points work as in the other layout bindings:
 * bind throws unless the root carries this layout's tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.irshulx.Editor;
import com.solvirix.scientificstudy.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class FragmentTrueFalseQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table size of 64 matches the slot count given to mapBindings. Each setIncludes entry
        // names the container slot, then the include tag, then the child's slot and layout: the
        // activity_no_record layout inside the container at slot 1 is bound into slot 4, and
        // layout_audio inside the container at slot 2 is bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        sIncludes.setIncludes(1, new String[]{"activity_no_record"}, new int[]{4}, new int[]{R.layout.activity_no_record});
        sIncludes.setIncludes(2, new String[]{"layout_audio"}, new int[]{3}, new int[]{R.layout.layout_audio});
        // Covers only slots 5 to 63. Slot 0 is the root, slots 1 and 2 are containers with tags
        // that the constructor clears, and slots 3 and 4 come from the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankView, 5);
        sViewsWithIds.put(R.id.edtQueTitle, 6);
        sViewsWithIds.put(R.id.relEditor, 7);
        sViewsWithIds.put(R.id.editor, 8);
        sViewsWithIds.put(R.id.tools, 9);
        sViewsWithIds.put(R.id.action_h1, 10);
        sViewsWithIds.put(R.id.action_h2, 11);
        sViewsWithIds.put(R.id.action_h3, 12);
        sViewsWithIds.put(R.id.action_bold, 13);
        sViewsWithIds.put(R.id.action_Italic, 14);
        sViewsWithIds.put(R.id.action_indent, 15);
        sViewsWithIds.put(R.id.action_outdent, 16);
        sViewsWithIds.put(R.id.action_blockquote, 17);
        sViewsWithIds.put(R.id.action_color, 18);
        sViewsWithIds.put(R.id.action_bulleted, 19);
        sViewsWithIds.put(R.id.action_unordered_numbered, 20);
        sViewsWithIds.put(R.id.action_hr, 21);
        sViewsWithIds.put(R.id.action_insert_image, 22);
        sViewsWithIds.put(R.id.action_insert_link, 23);
        sViewsWithIds.put(R.id.action_erase, 24);
        sViewsWithIds.put(R.id.txtHelper, 25);
        sViewsWithIds.put(R.id.spinner, 26);
        sViewsWithIds.put(R.id.txtAttachment, 27);
        sViewsWithIds.put(R.id.relLinkAttachment, 28);
        sViewsWithIds.put(R.id.imgQuestion, 29);
        sViewsWithIds.put(R.id.txtImageAttachment, 30);
        sViewsWithIds.put(R.id.imgDeleteImage, 31);
        sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 32);
        sViewsWithIds.put(R.id.txtLblIntroVideo, 33);
        sViewsWithIds.put(R.id.txtRichTextView, 34);
        sViewsWithIds.put(R.id.edtVideoLink, 35);
        sViewsWithIds.put(R.id.imgDeleteLink, 36);
        sViewsWithIds.put(R.id.txtQueTime, 37);
        sViewsWithIds.put(R.id.txtSlideLayout, 38);
        sViewsWithIds.put(R.id.imgSetting, 39);
        sViewsWithIds.put(R.id.edtAnswer, 40);
        sViewsWithIds.put(R.id.relMultiChoice, 41);
        sViewsWithIds.put(R.id.recyclerView, 42);
        sViewsWithIds.put(R.id.txtAdd, 43);
        sViewsWithIds.put(R.id.lineTrueFalse, 44);
        sViewsWithIds.put(R.id.viewTrue, 45);
        sViewsWithIds.put(R.id.rbTrue, 46);
        sViewsWithIds.put(R.id.txtLblTrue, 47);
        sViewsWithIds.put(R.id.imgCPForTrue, 48);
        sViewsWithIds.put(R.id.viewFalse, 49);
        sViewsWithIds.put(R.id.rbFalse, 50);
        sViewsWithIds.put(R.id.txtLblFalse, 51);
        sViewsWithIds.put(R.id.imgCPForFalse, 52);
        sViewsWithIds.put(R.id.txtAdvance, 53);
        sViewsWithIds.put(R.id.linAdvance, 54);
        sViewsWithIds.put(R.id.edtPoints, 55);
        sViewsWithIds.put(R.id.edtDueDate, 56);
        sViewsWithIds.put(R.id.txtSaveInLibrary, 57);
        sViewsWithIds.put(R.id.spClass, 58);
        sViewsWithIds.put(R.id.spSubject, 59);
        sViewsWithIds.put(R.id.edtTopic, 60);
        sViewsWithIds.put(R.id.spShareMode, 61);
        sViewsWithIds.put(R.id.edtSolution, 62);
        sViewsWithIds.put(R.id.progressBar, 63);
    }

    @NonNull
    public final AppCompatImageButton actionBlockquote;
    @NonNull
    public final AppCompatImageButton actionBold;
    @NonNull
    public final AppCompatImageButton actionBulleted;
    @NonNull
    public final AppCompatImageButton actionColor;
    @NonNull
    public final AppCompatImageButton actionErase;
    @NonNull
    public final AppCompatButton actionH1;
    @NonNull
    public final AppCompatButton actionH2;
    @NonNull
    public final AppCompatButton actionH3;
    @NonNull
    public final AppCompatImageButton actionHr;
    @NonNull
    public final AppCompatImageButton actionIndent;
    @NonNull
    public final AppCompatImageButton actionInsertImage;
    @NonNull
    public final AppCompatImageButton actionInsertLink;
    @NonNull
    public final AppCompatImageButton actionItalic;
    @NonNull
    public final AppCompatImageButton actionOutdent;
    @NonNull
    public final AppCompatImageButton actionUnorderedNumbered;
    @NonNull
    public final View blankView;
    @NonNull
    public final Editor editor;
    @NonNull
    public final AppCompatEditText edtAnswer;
    @NonNull
    public final AppCompatEditText edtDueDate;
    @NonNull
    public final AppCompatEditText edtPoints;
    @NonNull
    public final AppCompatEditText edtQueTitle;
    @NonNull
    public final AppCompatEditText edtSolution;
    @NonNull
    public final AppCompatEditText edtTopic;
    @NonNull
    public final AppCompatEditText edtVideoLink;
    @NonNull
    public final AppCompatImageView imgCPForFalse;
    @NonNull
    public final AppCompatImageView imgCPForTrue;
    @NonNull
    public final AppCompatImageView imgDeleteImage;
    @NonNull
    public final AppCompatImageView imgDeleteLink;
    @NonNull
    public final AppCompatImageView imgQuestion;
    @NonNull
    public final AppCompatTextView imgSetting;
    /**
     * Child binding for the layout_audio include at slot 3. It is observed as local field 0, so
     * its changes set flag 0x1.
     */
    @Nullable
    public final LayoutAudioBinding includeAudio;
    /**
     * Child binding for the activity_no_record include at slot 4. It is observed as local field 1,
     * so its changes set flag 0x2.
     */
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final LinearLayoutCompat linAdvance;
    @NonNull
    public final LinearLayoutCompat lineTrueFalse;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioButton rbFalse;
    @NonNull
    public final AppCompatRadioButton rbTrue;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relEditor;
    @NonNull
    public final RelativeLayout relLinkAttachment;
    @NonNull
    public final RelativeLayout relMultiChoice;
    @NonNull
    public final LinearLayoutCompat relYoutubeLinkAttachment;
    /**
     * Root of the layout, held in slot 0.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner spClass;
    @NonNull
    public final AppCompatSpinner spShareMode;
    @NonNull
    public final Spinner spSubject;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final HorizontalScrollView tools;
    @NonNull
    public final AppCompatTextView txtAdd;
    @NonNull
    public final AppCompatTextView txtAdvance;
    @NonNull
    public final AppCompatTextView txtAttachment;
    @NonNull
    public final AppCompatTextView txtHelper;
    @NonNull
    public final AppCompatTextView txtImageAttachment;
    @NonNull
    public final AppCompatTextView txtLblFalse;
    @NonNull
    public final AppCompatTextView txtLblIntroVideo;
    @NonNull
    public final AppCompatTextView txtLblTrue;
    @NonNull
    public final AppCompatTextView txtQueTime;
    @NonNull
    public final RichLinkView txtRichTextView;
    @NonNull
    public final AppCompatTextView txtSaveInLibrary;
    @NonNull
    public final AppCompatTextView txtSlideLayout;
    @NonNull
    public final RelativeLayout viewFalse;
    @NonNull
    public final RelativeLayout viewTrue;
    /**
     * Container view at slot 2 that holds the layout_audio include. It is kept private because
     * only its tag needs resetting.
     */
    @NonNull
    private final LinearLayoutCompat mboundView2;
    /**
     * Container view at slot 1 that holds the activity_no_record include.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Starts with all bits set, so the binding counts as dirty until its first pass. invalidateAll
     * then sets exactly 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentTrueFalseQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, which are the two child bindings numbered
        // 0 and 1 as onFieldChange expects.
        super(bindingComponent, root, 2);
        // 64 slots, numbered 0 to 63. Every slot used by the ID map and the include table must
        // fall below this count, or mapBindings has no place to store it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds);
        this.actionBlockquote = (AppCompatImageButton) bindings[17];
        this.actionBold = (AppCompatImageButton) bindings[13];
        this.actionBulleted = (AppCompatImageButton) bindings[19];
        this.actionColor = (AppCompatImageButton) bindings[18];
        this.actionErase = (AppCompatImageButton) bindings[24];
        this.actionH1 = (AppCompatButton) bindings[10];
        this.actionH2 = (AppCompatButton) bindings[11];
        this.actionH3 = (AppCompatButton) bindings[12];
        this.actionHr = (AppCompatImageButton) bindings[21];
        this.actionIndent = (AppCompatImageButton) bindings[15];
        this.actionInsertImage = (AppCompatImageButton) bindings[22];
        this.actionInsertLink = (AppCompatImageButton) bindings[23];
        this.actionItalic = (AppCompatImageButton) bindings[14];
        this.actionOutdent = (AppCompatImageButton) bindings[16];
        this.actionUnorderedNumbered = (AppCompatImageButton) bindings[20];
        this.blankView = (View) bindings[5];
        this.editor = (Editor) bindings[8];
        this.edtAnswer = (AppCompatEditText) bindings[40];
        this.edtDueDate = (AppCompatEditText) bindings[56];
        this.edtPoints = (AppCompatEditText) bindings[55];
        this.edtQueTitle = (AppCompatEditText) bindings[6];
        this.edtSolution = (AppCompatEditText) bindings[62];
        this.edtTopic = (AppCompatEditText) bindings[60];
        this.edtVideoLink = (AppCompatEditText) bindings[35];
        this.imgCPForFalse = (AppCompatImageView) bindings[52];
        this.imgCPForTrue = (AppCompatImageView) bindings[48];
        this.imgDeleteImage = (AppCompatImageView) bindings[31];
        this.imgDeleteLink = (AppCompatImageView) bindings[36];
        this.imgQuestion = (AppCompatImageView) bindings[29];
        this.imgSetting = (AppCompatTextView) bindings[39];
        this.includeAudio = (LayoutAudioBinding) bindings[3];
        // Links the child to this binding as its container, so that this binding drives the
        // child's rebinds.
        setContainedBinding(this.includeAudio);
        this.includeBinding = (ActivityNoRecordBinding) bindings[4];
        setContainedBinding(this.includeBinding);
        this.linAdvance = (LinearLayoutCompat) bindings[54];
        this.lineTrueFalse = (LinearLayoutCompat) bindings[44];
        this.mboundView1 = (RelativeLayout) bindings[1];
        // The tags on both containers and the root are cleared after mapping. Clearing the root's
        // tag means a second call to this class's bind on the same view throws.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar = (ProgressBar) bindings[63];
        this.rbFalse = (RadioButton) bindings[50];
        this.rbTrue = (AppCompatRadioButton) bindings[46];
        this.recyclerView = (RecyclerView) bindings[42];
        this.relEditor = (RelativeLayout) bindings[7];
        this.relLinkAttachment = (RelativeLayout) bindings[28];
        this.relMultiChoice = (RelativeLayout) bindings[41];
        this.relYoutubeLinkAttachment = (LinearLayoutCompat) bindings[32];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.spClass = (Spinner) bindings[58];
        this.spShareMode = (AppCompatSpinner) bindings[61];
        this.spSubject = (Spinner) bindings[59];
        this.spinner = (AppCompatSpinner) bindings[26];
        this.tools = (HorizontalScrollView) bindings[9];
        this.txtAdd = (AppCompatTextView) bindings[43];
        this.txtAdvance = (AppCompatTextView) bindings[53];
        this.txtAttachment = (AppCompatTextView) bindings[27];
        this.txtHelper = (AppCompatTextView) bindings[25];
        this.txtImageAttachment = (AppCompatTextView) bindings[30];
        this.txtLblFalse = (AppCompatTextView) bindings[51];
        this.txtLblIntroVideo = (AppCompatTextView) bindings[33];
        this.txtLblTrue = (AppCompatTextView) bindings[47];
        this.txtQueTime = (AppCompatTextView) bindings[37];
        this.txtRichTextView = (RichLinkView) bindings[34];
        this.txtSaveInLibrary = (AppCompatTextView) bindings[57];
        this.txtSlideLayout = (AppCompatTextView) bindings[38];
        this.viewFalse = (RelativeLayout) bindings[49];
        this.viewTrue = (RelativeLayout) bindings[45];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only this binding's own bit, 0x4. The child bits 0x1 and 0x2 stay clear because
            // the children are invalidated directly on the next lines.
            mDirtyFlags = 0x4L;
        }
        // Passing the call on makes each child's own views rebind as well, not just this
        // binding's.
        includeAudio.invalidateAll();
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or if either child does. The children are
        // checked only after this binding's lock is released.
        if (includeAudio.hasPendingBindings()) {
            return true;
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both children the same owner as this binding, so everything in the layout observes
        // under one lifecycle.
        includeAudio.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeAudio and 1 is includeBinding. Any other id reports no change,
        // so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeAudio((LayoutAudioBinding) object, fieldId);
            case 1:
                return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeAudio(LayoutAudioBinding IncludeAudio, int fieldId) {
        // fieldId 0 is the data binding library's whole-object change id. For example, when
        // includeAudio signals field 0, the flags get 0x1 ORed in and true is returned, which
        // makes the base class request a rebind. Changes to a single field return false and are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeBinding(ActivityNoRecordBinding IncludeBinding, int fieldId) {
        // Same rule for the activity_no_record child, which uses bit 0x2. After both children have
        // signalled, the flags hold at least 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // This binding's flags are taken and cleared before the children run. A child change
            // that arrives during the pass therefore sets its bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Brings each child's views up to date in the same pass as this binding. This binding has
        // no expressions of its own to apply.
        executeBindingsOn(includeAudio);
        executeBindingsOn(includeBinding);
    }

    @NonNull
    public static FragmentTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent ViewGroup supplies layout params. attachToRoot decides whether the inflated
        // tree is added to that parent.
        return DataBindingUtil.<FragmentTrueFalseQuestionBinding>inflate(inflater, R.layout.fragment_true_false_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the result through bind, so XML
        // layout params on the root are not resolved against any container.
        return bind(inflater.inflate(R.layout.fragment_true_false_question, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrueFalseQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrueFalseQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_true_false_question carries this tag. Any other view,
        // or one whose tag was already cleared by an earlier binding, throws a RuntimeException
        // that shows the tag that was found.
        if (!"layout/fragment_true_false_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrueFalseQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeAudio
        flag 1 (0x2L): includeBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
