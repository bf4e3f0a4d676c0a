// Stand-in for io.github.ponnamkarthik:richlinkpreview (RichLinkListener), which no Maven
// registry serves: a tap on a RichLinkView whose default click is turned off.
package io.github.ponnamkarthik.richlinkpreview;

import android.view.View;

public interface RichLinkListener {
    void onClicked(View view, MetaData meta);
}
