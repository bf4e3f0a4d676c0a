// Stand-in for top.defaults:colorpicker (ColorPickerPopup), which no Maven registry serves.
// A popup over the given view with a grid of colour swatches, an optional alpha slider, preview
// (indicator) and hex value; each change goes to ColorObserver.onColor and the OK button hands
// the colour to ColorPickerObserver.onColorPicked.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup {
    private static final String[] COLORS = {
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
            "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
            "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#000000"};

    public interface ColorPickerObserver extends ColorObserver {
        void onColorPicked(int color);
    }

    private final Builder options;
    private int color;

    private ColorPickerPopup(Builder builder) {
        options = builder;
        color = builder.initialColor;
    }

    public void show(View parent, final ColorPickerObserver observer) {
        Context context = options.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 16);
        panel.setPadding(pad, pad, pad, pad);
        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        final View indicator = new View(context);
        final TextView value = new TextView(context);
        final SeekBar alpha = new SeekBar(context);
        final Runnable showColor = () -> {
            indicator.setBackgroundColor(color);
            value.setText(options.enableAlpha ? String.format("#%08X", color) : String.format("#%06X", 0xFFFFFF & color));
        };

        // This stub lets the user pick only from these twenty fixed swatches in five columns,
        // whereas the real library shows a hue and saturation colour wheel. A click here keeps the
        // current alpha and replaces only the RGB bits: with color 0x80FFFFFF, tapping #F44336
        // gives 0x80F44336.
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        for (String hex : COLORS) {
            final int swatchColor = Color.parseColor(hex);
            View swatch = new View(context);
            swatch.setContentDescription(hex);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> {
                color = (color & 0xFF000000) | (swatchColor & 0xFFFFFF);
                showColor.run();
                observer.onColor(color, true);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(context, 36);
            lp.height = dp(context, 36);
            lp.setMargins(dp(context, 3), dp(context, 3), dp(context, 3), dp(context, 3));
            grid.addView(swatch, lp);
        }
        panel.addView(grid);

        if (options.enableAlpha) {
            alpha.setMax(255);
            alpha.setProgress(Color.alpha(color));
            alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (progress << 24) | (color & 0xFFFFFF);
                    showColor.run();
                    observer.onColor(color, fromUser);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(alpha);
        }
        if (options.showIndicator) {
            panel.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 24)));
        }
        if (options.showValue) {
            value.setGravity(Gravity.CENTER);
            panel.addView(value);
        }
        showColor.run();

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(options.cancelTitle);
        cancel.setOnClickListener(v -> popup.dismiss());
        Button ok = new Button(context);
        ok.setText(options.okTitle);
        ok.setOnClickListener(v -> {
            popup.dismiss();
            observer.onColorPicked(color);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        panel.addView(buttons);

        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.MAGENTA;
        private boolean enableAlpha;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
