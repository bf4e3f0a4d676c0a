/*
 * Styling helpers that find the first occurrence of a substring in a TextView's current text, copy
 * the text into a new Spannable, set spans over that range and write the result back to the view.
 * Alongside them sit view enable/disable, HTML and YouTube URL checks, asset reading, date
 * formatting, height animations and the image base URL. The object keeps no state of its own
 * beyond the compiled htmlPattern.
 */
package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

object Helper {

    /**
     * Attribute values may be double-quoted, single-quoted or unquoted; the lazy .*? ends a quoted
     * value at its first closing quote.
     */
    const val TAG_START = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)>" //Matches any opening tag i.e. <div> <span>
    const val TAG_END = "</\\w+>" //Matches end tags i.e </div> </span>
    const val TAG_SELF_CLOSING = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)/>" //matches self closing tags i.e. <br/>
    const val HTML_ENTITY = "&[a-zA-Z][a-zA-Z0-9]+;" //Matches html special chars i.e. &nbsp; &amp; ...
    /**
     * The first alternative needs an opening tag, any text and then any closing tag, which need
     * not have the same name. Because .* is greedy it runs to the last closing tag. DOTALL lets it
     * cross line breaks, so "<b>\nx</b>" matches.
     */
    val htmlPattern: Pattern = Pattern.compile("($TAG_START.*$TAG_END)|($TAG_SELF_CLOSING)|($HTML_ENTITY)", Pattern.DOTALL)
    /**
     * Focus, click, long-click and enabled state are switched together on any View. Only an
     * EditText also has its cursor shown or hidden, so a plain TextView can be passed as well.
     */
    fun enableDisableEditText(isEnabled: Boolean, editText: View) {
        editText.isFocusable = isEnabled
        editText.isFocusableInTouchMode = isEnabled
        editText.isClickable = isEnabled
        editText.isLongClickable = isEnabled
        editText.isEnabled = isEnabled
        if (editText is EditText) editText.isCursorVisible = isEnabled
    }

    fun isHtml(htmlString: String?): Boolean {
        // Null input is treated as not HTML; find() accepts a match anywhere in the string, so "a
        // &amp; b" counts as HTML.
        return htmlString?.let { htmlPattern.matcher(it).find() }?:false
    }

    /**
     * Colours the first occurrence of replaceString with colorAccent. The text must contain
     * replaceString, since indexOf gives -1 otherwise. context must be non-null because it is
     * forced with !!. Example: in "Tap Help", "Help" gives the range 4..8.
     */
    fun changeColor(context: Context?, editText: TextView, replaceString: String) {
        val i1 = editText.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(editText.text)
        val backGround = ContextCompat.getColor(context!!, R.color.colorAccent)
        // With EXCLUSIVE_EXCLUSIVE, characters later inserted at either edge of the range are not
        // coloured.
        spannable.setSpan(ForegroundColorSpan(backGround), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Assigning through text keeps the view's default buffer type, while the methods below
        // request SPANNABLE explicitly.
        editText.text = spannable

    }

    /**
     * Same range and preconditions as changeColor, with an underline added over the coloured
     * range.
     */
    fun changeColorUnderLine(context: Context?, textView: TextView, replaceString: String) {
        val i1 = textView.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        val backGround = ContextCompat.getColor(context!!, R.color.colorAccent)
        spannable.setSpan(ForegroundColorSpan(backGround), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Underlines only the first occurrence of replaceString and needs no Context, since no colour
     * is resolved.
     */
    fun setUnderLine(textView: TextView, replaceString: String) {
        val i1 = textView.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        spannable.setSpan(UnderlineSpan(), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }


    /**
     * Underlines the whole text and returns early on empty text, so no zero-length span is ever
     * set.
     */
    fun setUnderLine(textView: TextView) {
        val content = textView.text.toString()
        if (content.isEmpty()) return
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        spannable.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }


    /**
     * color is a resource id that ContextCompat resolves here, not a ready ARGB value; the range
     * rules match changeColor.
     */
    fun setColorAndUnderLine(context: Context?, replaceString: String, textView: TextView, @ColorRes color: Int) {
        val i1 = textView.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        val backGround = ContextCompat.getColor(context!!, color)
        spannable.setSpan(ForegroundColorSpan(backGround), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Resolves the string resource first, then delegates, so the matched text is the localized
     * string.
     */
    fun setColorAndUnderLine(context: Context, @StringRes replaceString: Int, textView: TextView, @ColorRes color: Int) {
        setColorAndUnderLine(context, context.getString(replaceString), textView, color)
    }

    /**
     * Bold text at 1.2 times the view's size, applied to the first occurrence only.
     */
    fun changeTextBoldSize(textView: AppCompatTextView, replaceString: String) {
        val i1 = textView.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(1.2f), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Bold only, with no size or colour change; replaceString must occur in the text.
     */
    fun changeTextBold(textView: AppCompatTextView, replaceString: String) {
        val i1 = textView.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Splits the text on single spaces and collects each entry of words equal to a token, ignoring
     * case, once per matching pair. A word appearing twice in the text is therefore added twice.
     * Tokens keep punctuation, so "cell." does not match "cell".
     */
    fun changeText(context: Context, textView: AppCompatTextView, words: Array<String>,@ColorRes color:Int) {
        val str = textView.text.toString()
        val replaced = arrayListOf<String>()
        val mainDescription = str.split(" ").toTypedArray()
        val spannable = Spannable.Factory.getInstance().newSpannable(str)
        for (i in words.indices) {
            for (j in mainDescription.indices) if (words[i].equals(mainDescription[j], ignoreCase = true)) replaced.add(words[i])
        }
        // Spans are set on a fresh SpannableString built from the plain string, so any styling
        // already on the view is dropped.
        val text = SpannableString(str)

        for (i in replaced.indices) {
            // indexOf ignores case, as the matching above does, and always finds the first
            // occurrence, so duplicate entries style the same range again.
            val i1 = str.indexOf(replaced[i], ignoreCase = true)
            text.setSpan(StyleSpan(Typeface.BOLD), i1, i1 + replaced[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.ITALIC), i1, i1 + replaced[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The range found by indexOf can fall inside a longer word, for example "cell" inside
            // "cellular" when that comes first.
            text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), i1, i1 + replaced[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }

    fun changeTextBoldSizeColor(textView: AppCompatTextView, replaceString: String, color: Int) {
        val i1 = textView.text.toString().indexOf(replaceString)
        val i2 = i1 + replaceString.length
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(1.2f), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }


    /**
     * Reads the whole asset as UTF-8 text, and use closes the reader after reading. An IOException
     * from open or read is printed and yields null, so callers must handle null for a missing
     * asset.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            bufferedReader.use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    fun isYoutubeUrl(youTubeURl: String): Boolean {
        var success = false
        val pattern = Pattern.compile("^(https?://)?(www\\.youtube\\.com|youtu\\.?be)/.+$")
        if (youTubeURl.isNotEmpty() && pattern.matcher(youTubeURl).matches()) success = true
        return success
    }

    fun extractYTId(ytUrl: String?): String? {
        var vId: String? = ""
        val compiledPattern = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)", Pattern.CASE_INSENSITIVE)
        val matcher = compiledPattern.matcher(ytUrl)
        if (matcher.find())
            vId = matcher.group(1)
        return vId
    }

    fun getCurrentDate():String{
        // The pattern gives the day, the abbreviated month and a four-digit year, separated by
        // hyphens. The default locale and time zone apply, so the month name follows the device
        // language.
        val sdf = SimpleDateFormat("dd-MMM-yyyy")
        val currentDate = sdf.format(Calendar.getInstance().time)
        return currentDate
    }

    /**
     * Measures the full height, then sets the height to 1 pixel before making the view visible so
     * it does not show at full size first. The height grows linearly with interpolatedTime, and
     * the last frame switches to WRAP_CONTENT so later content changes can still resize the view.
     */
    fun expand(v: View) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Expansion speed of 1dp/ms
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Collapse a view
     * @param v The view to collapse
     */
    fun collapse(v: View) {
        // Starts from the last measured height, so the view must already have been laid out. The
        // final frame hides the view with GONE instead of setting its height to 0.
        val initialHeight = v.measuredHeight

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // Example: with an initial height of 200 px at interpolatedTime 0.25, the
                    // height becomes 200 - 50 = 150.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Collapse speed of 1dp/ms
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }


    /**
     * Falls back to Constants.IMAGE_BASE_URL unless the preference instance, its schoolData and
     * its SubDomain are all non-null. In that case the result is HTTPS + subdomain + SUBDOMAIN.
     */
    fun imageBaseUrl(context: Context): String {
        var imageBaseUrl = Constants.IMAGE_BASE_URL
        val userPreference = UserPreference.getInstance(context)
        if (userPreference != null) {
            val schoolData = userPreference.schoolData
            if (schoolData != null) {
                val subDomain = schoolData.SubDomain
                if (subDomain != null) {
                    imageBaseUrl = Constants.HTTPS + subDomain + Constants.SUBDOMAIN
                }
            }
        }
        return imageBaseUrl
    }

}
