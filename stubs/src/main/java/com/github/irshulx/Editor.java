// Stand-in for com.github.irshulx (laser-native-editor) Editor, which no Maven registry serves.
// A rich-text editor: one EditText whose text carries headings, bold/italic, colour, links,
// indents, quotes, lists and dividers as spans. render() reads HTML in (parsed with jsoup) and
// getContentAsHTML() gives the text back as HTML.
package com.github.irshulx;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.QuoteSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.irshulx.models.EditorTextStyle;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Editor extends LinearLayout {
    private static final int INDENT_HTML_PX = 30;
    private static final String DIVIDER_CHAR = "\u2015";
    private static final List<String> BLOCK_TAGS =
            Arrays.asList("p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "li");
    private static final Pattern MARGIN_LEFT = Pattern.compile("margin-left:\\s*(\\d+)px");
    private static final Pattern COLOR = Pattern.compile("(?:^|;)\\s*color:\\s*([^;]+)");

    private final EditText content;
    private Map<Integer, String> headingTypeface = new HashMap<>();
    private Map<Integer, String> contentTypeface = new HashMap<>();
    private Typeface headingFace;
    private int dividerLayout;
    private int editorImageLayout;
    private int listItemLayout;
    private int normalTextSize = 16;
    private String editorTextColor = "#000000";
    private EditorListener editorListener;

    public Editor(Context context) {
        this(context, null);
    }

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new EditText(context);
        content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        content.setGravity(Gravity.TOP | Gravity.START);
        content.setMinLines(3);
        content.setBackground(null);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keepMarksInOneParagraph(s);
                if (editorListener != null) editorListener.onTextChanged(content, s);
            }
        });
        attachContent();
    }

    // ---- settings -------------------------------------------------------------------------

    public void setEditorListener(EditorListener listener) {
        editorListener = listener;
    }

    public Map<Integer, String> getHeadingTypeface() {
        return headingTypeface;
    }

    /** Typeface style (Typeface.NORMAL, ...) to font asset path; headings use the NORMAL one. */
    public void setHeadingTypeface(Map<Integer, String> typefaces) {
        headingTypeface = typefaces;
        headingFace = loadTypeface(typefaces.get(Typeface.NORMAL));
    }

    public Map<Integer, String> getContentTypeface() {
        return contentTypeface;
    }

    /** Typeface style to font asset path; the text is set in the NORMAL one. */
    public void setContentTypeface(Map<Integer, String> typefaces) {
        contentTypeface = typefaces;
        Typeface face = loadTypeface(typefaces.get(Typeface.NORMAL));
        if (face != null) content.setTypeface(face);
    }

    public int getDividerLayout() {
        return dividerLayout;
    }

    /** Kept for callers; dividers are drawn as a line inside the text. */
    public void setDividerLayout(int layout) {
        dividerLayout = layout;
    }

    public int getEditorImageLayout() {
        return editorImageLayout;
    }

    /** Kept for callers; this editor holds no image blocks. */
    public void setEditorImageLayout(int layout) {
        editorImageLayout = layout;
    }

    public int getListItemLayout() {
        return listItemLayout;
    }

    /** Kept for callers; list items are drawn with a bullet or number inside the text. */
    public void setListItemLayout(int layout) {
        listItemLayout = layout;
    }

    public int getNormalTextSize() {
        return normalTextSize;
    }

    /** Text size in sp. */
    public void setNormalTextSize(int size) {
        normalTextSize = size;
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public String getEditorTextColor() {
        return editorTextColor;
    }

    /** Default text colour as "#RRGGBB". */
    public void setEditorTextColor(String color) {
        editorTextColor = color;
        content.setTextColor(Color.parseColor(color));
    }

    /** A disabled editor shows its text read-only. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        content.setEnabled(enabled);
        content.setFocusable(enabled);
        content.setFocusableInTouchMode(enabled);
        content.setCursorVisible(enabled);
    }

    // ---- content in and out ---------------------------------------------------------------

    /** Shows the given HTML (or plain text), replacing what the editor held. */
    public void render(String html) {
        attachContent();
        content.setText(fromHtml(html == null ? "" : html));
    }

    /** The content in serialized form, which for this editor is its HTML. */
    public String getContentAsSerialized() {
        return toHtml(content.getText());
    }

    /** The HTML of content serialized by getContentAsSerialized. */
    public String getContentAsHTML(String serialized) {
        // Returns its argument unchanged, because this stub serializes to HTML; in the library the
        // serialized form is JSON, and this method turns that JSON into HTML.
        return serialized;
    }

    public void clearAllContents() {
        content.setText("");
    }

    // ---- editing --------------------------------------------------------------------------

    public void updateTextStyle(EditorTextStyle style) {
        switch (style) {
            case H1: toggleHeading(1); break;
            case H2: toggleHeading(2); break;
            case H3: toggleHeading(3); break;
            case BOLD: toggleStyle(Typeface.BOLD); break;
            case ITALIC: toggleStyle(Typeface.ITALIC); break;
            case INDENT: changeIndent(1); break;
            case OUTDENT: changeIndent(-1); break;
            case BLOCKQUOTE: toggleQuote(); break;
        }
    }

    /** Colours the selection (or what is typed next) with a "#RRGGBB" colour. */
    public void updateTextColor(String color) {
        Editable t = content.getText();
        int s = selStart(), e = selEnd();
        removeInline(t, s, e, ForegroundColorSpan.class, null);
        t.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s, e,
                s == e ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /** Makes the selected paragraphs list items (ordered: numbered), or plain again. */
    public void insertList(boolean ordered) {
        Editable t = content.getText();
        for (int[] p : selectedParagraphs()) {
            ListItemSpan old = markAt(t, p[0], p[1], ListItemSpan.class);
            if (old != null) t.removeSpan(old);
            if (old == null || old.ordered != ordered) setMark(t, new ListItemSpan(ordered, dp(24)), p[0], p[1]);
        }
    }

    /** Puts a horizontal line in its own paragraph at the cursor. */
    public void insertDivider() {
        Editable t = content.getText();
        int at = selEnd();
        if (at > 0 && t.charAt(at - 1) != '\n') {
            t.insert(at, "\n");
            at++;
        }
        t.insert(at, DIVIDER_CHAR + "\n");
        t.setSpan(new DividerSpan(), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSelection(at + 2);
    }

    /** Asks for a URL and links the selection to it (or inserts the URL as a link). */
    public void insertLink() {
        final int s = selStart(), e = selEnd();
        final EditText url = new EditText(getContext());
        url.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        url.setHint("https://");
        new AlertDialog.Builder(getContext())
                .setTitle("Insert link")
                .setView(url)
                .setPositiveButton("Insert", (dialog, which) -> {
                    String link = url.getText().toString().trim();
                    if (link.isEmpty()) return;
                    Editable t = content.getText();
                    int end = e;
                    if (s == e) {
                        t.insert(s, link);
                        end = s + link.length();
                    }
                    removeInline(t, s, end, URLSpan.class, null);
                    t.setSpan(new URLSpan(link), s, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void toggleHeading(int level) {
        Editable t = content.getText();
        for (int[] p : selectedParagraphs()) {
            HeadingSpan old = markAt(t, p[0], p[1], HeadingSpan.class);
            if (old != null) t.removeSpan(old);
            if (old == null || old.level != level) setMark(t, new HeadingSpan(level, headingFace), p[0], p[1]);
        }
    }

    private void toggleQuote() {
        Editable t = content.getText();
        for (int[] p : selectedParagraphs()) {
            QuoteMark old = markAt(t, p[0], p[1], QuoteMark.class);
            if (old != null) t.removeSpan(old);
            else setMark(t, new QuoteMark(), p[0], p[1]);
        }
    }

    private void changeIndent(int by) {
        Editable t = content.getText();
        for (int[] p : selectedParagraphs()) {
            IndentSpan old = markAt(t, p[0], p[1], IndentSpan.class);
            int level = (old == null ? 0 : old.level) + by;
            if (old != null) t.removeSpan(old);
            if (level > 0) setMark(t, new IndentSpan(level, dp(24)), p[0], p[1]);
        }
    }

    private void toggleStyle(final int style) {
        Editable t = content.getText();
        int s = selStart(), e = selEnd();
        if (s == e) {
            for (StyleSpan span : t.getSpans(s, e, StyleSpan.class)) {
                if (span.getStyle() == style && t.getSpanStart(span) == t.getSpanEnd(span)) {
                    t.removeSpan(span);
                    return;
                }
            }
            t.setSpan(new StyleSpan(style), s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }
        boolean covered = true;
        for (int i = s; i < e && covered; i++) {
            covered = false;
            for (StyleSpan span : t.getSpans(i, i + 1, StyleSpan.class)) {
                if ((span.getStyle() & style) != 0 && t.getSpanStart(span) <= i && t.getSpanEnd(span) > i) covered = true;
            }
        }
        removeInline(t, s, e, StyleSpan.class, style);
        if (!covered) t.setSpan(new StyleSpan(style), s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /** Takes spans of a kind (StyleSpan: of one style) off [s, e), keeping their parts outside it. */
    private static <T> void removeInline(Editable t, int s, int e, Class<T> kind, Integer style) {
        for (T span : t.getSpans(s, e, kind)) {
            if (style != null && ((StyleSpan) span).getStyle() != style) continue;
            int st = t.getSpanStart(span), en = t.getSpanEnd(span), flags = t.getSpanFlags(span);
            if (st == en && st != s) continue;
            t.removeSpan(span);
            if (st < s) t.setSpan(span, st, s, flags);
            if (en > e) t.setSpan(copyOf(span), e, en, flags);
        }
    }

    private static Object copyOf(Object span) {
        if (span instanceof StyleSpan) return new StyleSpan(((StyleSpan) span).getStyle());
        if (span instanceof ForegroundColorSpan) return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        return new URLSpan(((URLSpan) span).getURL());
    }

    // ---- paragraphs -----------------------------------------------------------------------

    /** A span that belongs to one whole paragraph (heading, quote, indent, list item). */
    private interface ParagraphMark {
    }

    private List<int[]> selectedParagraphs() {
        Editable t = content.getText();
        int s = selStart(), e = selEnd();
        List<int[]> paragraphs = new ArrayList<>();
        int ps = paragraphStart(t, s);
        while (true) {
            int pe = paragraphEnd(t, ps);
            paragraphs.add(new int[]{ps, pe});
            if (pe >= e || pe >= t.length()) return paragraphs;
            ps = pe + 1;
        }
    }

    private static int paragraphStart(CharSequence t, int i) {
        return i <= 0 ? 0 : TextUtils.lastIndexOf(t, '\n', i - 1) + 1;
    }

    private static int paragraphEnd(CharSequence t, int i) {
        int nl = TextUtils.indexOf(t, '\n', i);
        return nl < 0 ? t.length() : nl;
    }

    private static <T> T markAt(Spanned t, int ps, int pe, Class<T> kind) {
        for (T mark : t.getSpans(ps, pe, kind)) {
            int st = t.getSpanStart(mark);
            if (st >= ps && st <= pe) return mark;
        }
        return null;
    }

    private static void setMark(Editable t, Object mark, int ps, int pe) {
        t.setSpan(mark, ps, pe, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /** After an edit (e.g. Enter at a heading's end), a mark stays with the paragraph it starts in. */
    private static void keepMarksInOneParagraph(Editable t) {
        for (ParagraphMark mark : t.getSpans(0, t.length(), ParagraphMark.class)) {
            int st = t.getSpanStart(mark), en = t.getSpanEnd(mark);
            int nl = TextUtils.indexOf(t, '\n', st);
            if (nl >= 0 && nl < en) t.setSpan(mark, st, nl, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    // ---- HTML -----------------------------------------------------------------------------

    private static String toHtml(Spanned t) {
        StringBuilder html = new StringBuilder();
        if (t.length() == 0) return "";
        String openList = null;
        int ps = 0;
        while (true) {
            int pe = paragraphEnd(t, ps);
            ListItemSpan li = markAt(t, ps, pe, ListItemSpan.class);
            boolean divider = t.getSpans(ps, pe, DividerSpan.class).length > 0;
            String listTag = li == null || divider ? null : li.ordered ? "ol" : "ul";
            if (openList != null && !openList.equals(listTag)) {
                html.append("</").append(openList).append('>');
                openList = null;
            }
            if (divider) {
                html.append("<hr>");
            } else {
                if (listTag != null && openList == null) {
                    html.append('<').append(listTag).append('>');
                    openList = listTag;
                }
                HeadingSpan h = markAt(t, ps, pe, HeadingSpan.class);
                boolean quote = li == null && markAt(t, ps, pe, QuoteMark.class) != null;
                IndentSpan indent = markAt(t, ps, pe, IndentSpan.class);
                String tag = li != null ? "li" : h != null ? "h" + h.level : quote ? "blockquote" : "p";
                if (quote && h != null) html.append("<blockquote>");
                html.append('<').append(tag);
                if (indent != null) {
                    html.append(" style=\"margin-left:").append(indent.level * INDENT_HTML_PX).append("px;\"");
                }
                html.append('>');
                if (ps == pe) html.append("<br>");
                else appendInlineHtml(html, t, ps, pe);
                html.append("</").append(tag).append('>');
                if (quote && h != null) html.append("</blockquote>");
            }
            if (pe >= t.length()) break;
            ps = pe + 1;
        }
        if (openList != null) html.append("</").append(openList).append('>');
        return html.toString();
    }

    private static void appendInlineHtml(StringBuilder html, Spanned t, int s, int e) {
        int i = s;
        while (i < e) {
            int next = t.nextSpanTransition(i, e, CharacterStyle.class);
            StringBuilder open = new StringBuilder();
            StringBuilder close = new StringBuilder();
            for (URLSpan span : t.getSpans(i, next, URLSpan.class)) {
                if (covers(t, span, i, next)) {
                    open.append("<a href=\"").append(TextUtils.htmlEncode(span.getURL())).append("\">");
                    close.insert(0, "</a>");
                }
            }
            for (ForegroundColorSpan span : t.getSpans(i, next, ForegroundColorSpan.class)) {
                if (covers(t, span, i, next)) {
                    open.append(String.format("<span style=\"color:#%06X;\">", 0xFFFFFF & span.getForegroundColor()));
                    close.insert(0, "</span>");
                }
            }
            int style = 0;
            for (StyleSpan span : t.getSpans(i, next, StyleSpan.class)) {
                if (covers(t, span, i, next)) style |= span.getStyle();
            }
            if ((style & Typeface.BOLD) != 0) {
                open.append("<b>");
                close.insert(0, "</b>");
            }
            if ((style & Typeface.ITALIC) != 0) {
                open.append("<i>");
                close.insert(0, "</i>");
            }
            for (UnderlineSpan span : t.getSpans(i, next, UnderlineSpan.class)) {
                if (covers(t, span, i, next)) {
                    open.append("<u>");
                    close.insert(0, "</u>");
                    break;
                }
            }
            html.append(open).append(TextUtils.htmlEncode(t.subSequence(i, next).toString())).append(close);
            i = next;
        }
    }

    private static boolean covers(Spanned t, Object span, int s, int e) {
        return t.getSpanStart(span) <= s && t.getSpanEnd(span) >= e && t.getSpanEnd(span) > t.getSpanStart(span);
    }

    private Spanned fromHtml(String html) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        appendChildren(Jsoup.parseBodyFragment(html).body(), out, false);
        while (out.length() > 0 && out.charAt(out.length() - 1) == '\n') out.delete(out.length() - 1, out.length());
        // Marks are built exclusive (so appending does not grow them) and made inclusive for editing.
        for (ParagraphMark mark : out.getSpans(0, out.length(), ParagraphMark.class)) {
            out.setSpan(mark, out.getSpanStart(mark), out.getSpanEnd(mark), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return out;
    }

    private void appendChildren(Element element, SpannableStringBuilder out, boolean ordered) {
        for (Node node : element.childNodes()) {
            if (node instanceof TextNode) {
                String text = ((TextNode) node).text();
                if (out.length() == 0 || out.charAt(out.length() - 1) == '\n') text = text.replaceFirst("^\\s+", "");
                out.append(text);
            } else if (node instanceof Element) {
                appendElement((Element) node, out, ordered);
            }
        }
    }

    private void appendElement(Element el, SpannableStringBuilder out, boolean ordered) {
        String tag = el.normalName();
        if (tag.equals("br")) {
            out.append('\n');
            return;
        }
        if (tag.equals("hr")) {
            newParagraph(out);
            int at = out.length();
            out.append(DIVIDER_CHAR);
            out.setSpan(new DividerSpan(), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            out.append('\n');
            return;
        }
        if (tag.equals("ul") || tag.equals("ol")) {
            newParagraph(out);
            appendChildren(el, out, tag.equals("ol"));
            return;
        }
        boolean block = BLOCK_TAGS.contains(tag);
        if (block) newParagraph(out);
        int start = out.length();
        appendChildren(el, out, ordered);
        int end = out.length();
        String style = el.attr("style");
        if (block) {
            Matcher margin = MARGIN_LEFT.matcher(style);
            int indent = margin.find() ? Math.max(1, Integer.parseInt(margin.group(1)) / INDENT_HTML_PX) : 0;
            for (int ps = start; ps < end; ) {
                int pe = Math.min(paragraphEnd(out, ps), end);
                if (pe > ps) {
                    if (tag.matches("h[1-6]")) {
                        markBuilt(out, new HeadingSpan(Math.min(3, tag.charAt(1) - '0'), headingFace), ps, pe);
                    }
                    if (tag.equals("blockquote")) markBuilt(out, new QuoteMark(), ps, pe);
                    if (tag.equals("li")) markBuilt(out, new ListItemSpan(ordered, dp(24)), ps, pe);
                    if (indent > 0) markBuilt(out, new IndentSpan(indent, dp(24)), ps, pe);
                }
                ps = pe + 1;
            }
            newParagraph(out);
        } else if (end > start) {
            Object span = null;
            if (tag.equals("b") || tag.equals("strong")) span = new StyleSpan(Typeface.BOLD);
            else if (tag.equals("i") || tag.equals("em")) span = new StyleSpan(Typeface.ITALIC);
            else if (tag.equals("u")) span = new UnderlineSpan();
            else if (tag.equals("a") && el.hasAttr("href")) span = new URLSpan(el.attr("href"));
            else {
                Matcher color = COLOR.matcher(style);
                String value = color.find() ? color.group(1).trim() : el.attr("color");
                Integer parsed = parseColor(value);
                if (parsed != null) span = new ForegroundColorSpan(parsed);
            }
            if (span != null) out.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void markBuilt(SpannableStringBuilder out, Object mark, int ps, int pe) {
        if (markAt(out, ps, pe, mark.getClass()) == null) out.setSpan(mark, ps, pe, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void newParagraph(SpannableStringBuilder out) {
        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
    }

    private static Integer parseColor(String value) {
        if (value == null || value.isEmpty()) return null;
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException notAColor) {
            return null;
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    private void attachContent() {
        if (content.getParent() == null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int selStart() {
        return Math.max(0, Math.min(content.getSelectionStart(), content.getSelectionEnd()));
    }

    private int selEnd() {
        return Math.max(0, Math.max(content.getSelectionStart(), content.getSelectionEnd()));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A font asset, or null when the app ships no such asset. */
    private Typeface loadTypeface(String path) {
        if (path == null) return null;
        try (InputStream in = getContext().getAssets().open(path)) {
            return Typeface.createFromAsset(getContext().getAssets(), path);
        } catch (IOException missing) {
            return null;
        }
    }

    // ---- spans ----------------------------------------------------------------------------

    private static final class HeadingSpan extends MetricAffectingSpan implements ParagraphMark {
        private static final float[] SCALE = {1f, 1.6f, 1.35f, 1.15f};
        final int level;
        private final Typeface face;

        HeadingSpan(int level, Typeface face) {
            this.level = level;
            this.face = face;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        private void apply(TextPaint paint) {
            paint.setTextSize(paint.getTextSize() * SCALE[level]);
            if (face != null) paint.setTypeface(face);
            else paint.setFakeBoldText(true);
        }
    }

    private static final class QuoteMark extends QuoteSpan implements ParagraphMark {
    }

    private static final class IndentSpan implements LeadingMarginSpan, ParagraphMark {
        final int level;
        private final int step;

        IndentSpan(int level, int step) {
            this.level = level;
            this.step = step;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return level * step;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
        }
    }

    /** A list item: a bullet, or its number among the numbered items just above it. */
    private static final class ListItemSpan implements LeadingMarginSpan, ParagraphMark {
        final boolean ordered;
        private final int margin;

        ListItemSpan(boolean ordered, int margin) {
            this.ordered = ordered;
            this.margin = margin;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return margin;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            if (!first || !(text instanceof Spanned)) return;
            String label = ordered ? number((Spanned) text, paragraphStart(text, start)) + "." : "\u2022";
            c.drawText(label, x + dir * margin / 4f, baseline, p);
        }

        private static int number(Spanned t, int ps) {
            int n = 1;
            while (ps > 0) {
                int previous = paragraphStart(t, ps - 1);
                ListItemSpan item = markAt(t, previous, ps - 1, ListItemSpan.class);
                if (item == null || !item.ordered) break;
                n++;
                ps = previous;
            }
            return n;
        }
    }

    /** Draws its one character as a line across the editor. */
    private static final class DividerSpan extends ReplacementSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return 1;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            float middle = (top + bottom) / 2f;
            canvas.drawRect(x, middle - 1, canvas.getWidth(), middle + 1, paint);
        }
    }
}
