// Stand-in for top.defaults:colorpicker (ColorObserver), which no Maven registry serves:
// told of each colour the user moves to.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser);
}
