package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for row_empty, the placeholder row of HWInstructionCommentNewAdapter. The adapter takes
 * it as a RowHwTextReceivedBinding, so it is one; row_empty holds none of that layout's views.
 */
public class RowEmptyBinding extends RowHwTextReceivedBinding {

    /**
     * Passes both arguments straight to RowHwTextReceivedBinding. This class adds no views or
     * state of its own.
     */
    public RowEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
