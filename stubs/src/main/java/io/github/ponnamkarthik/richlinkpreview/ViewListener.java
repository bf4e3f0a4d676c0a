// Stand-in for io.github.ponnamkarthik:richlinkpreview (ViewListener), which no Maven registry
// serves: told whether RichLinkView.setLink could read and show the page.
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {
    void onSuccess(boolean status);

    void onError(Exception e);
}
