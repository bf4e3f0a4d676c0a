// Stand-in for com.github.irshulx (laser-native-editor) models.EditorTextStyle, which no Maven
// registry serves: the styles Editor.updateTextStyle applies.
package com.github.irshulx.models;

public enum EditorTextStyle {
    H1, H2, H3, BOLD, ITALIC, INDENT, OUTDENT, BLOCKQUOTE
}
