// Stand-in for io.github.ponnamkarthik:richlinkpreview (RichLinkView), which no Maven registry
// serves. setLink reads the page with jsoup on a background thread (its og: / meta title,
// description, image, site name and icon) and shows them as a card: image (Glide), title,
// description and site. A tap opens the link in a browser, or goes to the RichLinkListener when
// the default click is turned off.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RichLinkView extends LinearLayout {
    private final ImageView image;
    private final TextView title;
    private final TextView description;
    private final TextView site;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String mainUrl = "";
    private MetaData meta = new MetaData();
    private boolean defaultClick = true;
    private RichLinkListener clickListener;

    public RichLinkView(Context context) {
        this(context, null);
    }

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);
        title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setMaxLines(2);
        description = new TextView(context);
        description.setMaxLines(3);
        description.setEllipsize(TextUtils.TruncateAt.END);
        site = new TextView(context);
        setOnClickListener(v -> {
            if (defaultClick) {
                Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(mainUrl));
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(open);
            } else if (clickListener != null) {
                clickListener.onClicked(this, meta);
            }
        });
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setDefaultClickListener(boolean isDefault) {
        defaultClick = isDefault;
    }

    public void setClickListener(RichLinkListener listener) {
        clickListener = listener;
    }

    public void setLink(final String url, final ViewListener listener) {
        mainUrl = url;
        new Thread(() -> {
            try {
                Document page = Jsoup.connect(url).userAgent("Mozilla/5.0").timeout(15000).get();
                final MetaData read = new MetaData();
                read.setUrl(url);
                read.setTitle(first(meta(page, "og:title"), page.title()));
                read.setDescription(first(meta(page, "og:description"), meta(page, "description")));
                read.setImageurl(absolute(page, "meta[property=og:image]", "content"));
                read.setSitename(first(meta(page, "og:site_name"), Uri.parse(url).getHost()));
                read.setFavicon(absolute(page, "link[rel~=(?i)icon]", "href"));
                mainThread.post(() -> {
                    if (!url.equals(mainUrl)) return;
                    show(read);
                    listener.onSuccess(true);
                });
            } catch (final Exception e) {
                mainThread.post(() -> listener.onError(e));
            }
        }, "RichLinkView").start();
    }

    private void show(MetaData read) {
        meta = read;
        if (title.getParent() == null) {
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(title);
            addView(description);
            addView(site);
        }
        title.setText(read.getTitle());
        description.setText(read.getDescription());
        site.setText(read.getSitename());
        if (read.getImageurl().isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext()).load(read.getImageurl()).into(image);
        }
    }

    private static String meta(Document page, String name) {
        Element tag = page.selectFirst("meta[property=" + name + "], meta[name=" + name + "]");
        return tag == null ? "" : tag.attr("content");
    }

    private static String absolute(Document page, String query, String attribute) {
        Element tag = page.selectFirst(query);
        return tag == null ? "" : tag.absUrl(attribute);
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b == null ? "" : b);
    }
}
