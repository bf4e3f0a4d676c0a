package com.solvirix.scientificstudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.solvirix.scientificstudy.R;

/**
 * A borderless dialog showing only a spinner while a request runs. Java, so that Kotlin callers
 * can read and write {@code isCancelable} as a property (with Dialog's setCancelable).
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_progress);
        if (getWindow() != null) {
            // Transparent so only the layout's spinner shows, without the dialog's frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isCancelable() {
        return mCancelable;
    }
}
