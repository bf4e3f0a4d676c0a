// Stand-in for com.github.dhaval2404:colorpicker (ColorPickerDialog), which no Maven registry
// serves. A dialog with a grid of colour swatches; the one tapped and confirmed with OK goes to
// the ColorListener.
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

public class ColorPickerDialog {
    private static final String[] COLORS = {
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
            "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
            "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#000000"};

    private final Context context;
    private final String title;
    private final ColorShape shape;
    private final ColorListener listener;
    private int selected = Color.parseColor(COLORS[0]);

    private ColorPickerDialog(Builder builder) {
        context = builder.context;
        title = builder.title;
        shape = builder.shape;
        listener = builder.listener;
    }

    private void show() {
        final GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        int pad = dp(12);
        grid.setPadding(pad, pad, pad, pad);
        for (String hex : COLORS) {
            final int color = Color.parseColor(hex);
            final View swatch = new View(context);
            swatch.setContentDescription(hex);
            swatch.setBackground(swatch(color, color == selected));
            swatch.setOnClickListener(v -> {
                selected = color;
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View other = grid.getChildAt(i);
                    int otherColor = Color.parseColor(other.getContentDescription().toString());
                    other.setBackground(swatch(otherColor, otherColor == selected));
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(36);
            lp.height = dp(36);
            lp.setMargins(dp(3), dp(3), dp(3), dp(3));
            grid.addView(swatch, lp);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(grid)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onColorSelected(selected, String.format("#%06X", 0xFFFFFF & selected));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private GradientDrawable swatch(int color, boolean isSelected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        if (isSelected) drawable.setStroke(dp(3), Color.DKGRAY);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private String title = "Choose Color";
        private ColorShape shape = ColorShape.CIRCLE;
        private ColorListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            new ColorPickerDialog(this).show();
        }
    }
}
