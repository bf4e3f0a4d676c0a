// Stand-in for com.github.irshulx (laser-native-editor) EditorListener, which no Maven registry
// serves: what an Editor tells its owner.
package com.github.irshulx;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

public interface EditorListener {
    /** After each change of the editor's text. */
    void onTextChanged(EditText editText, Editable text);

    // This stand-in edits text only (no image or macro blocks), so the two below are never called.

    /** An image the user put in the editor, to be uploaded under uuid. */
    void onUpload(Bitmap image, String uuid);

    /** The view to show for a macro of the given name. */
    View onRenderMacro(String name, Map<String, Object> props, int index);
}
