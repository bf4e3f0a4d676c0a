/*
 * Binds one descriptive-answer question into a RecyclerView row: title, type, image, theme
 * background, hint, video or link preview, audio clip and a rich-text editor for the answer. bind
 * runs each time the holder is used. It first cancels the previous countdown, then re-wires the
 * editor toolbar through setUpTextContentEditor, then fills each section from QueDetailRes. A
 * Parent in view mode 4 gets a countdown, points and topic; other cases get the hint section. Taps
 * on the image, hint label and submit button are passed to OnItemClickListener with the adapter
 * position, and submit first writes the editor's HTML into the first answer entry.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.irshulx.EditorListener
import com.github.irshulx.models.EditorTextStyle
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.manager.MediaManagerForQueAns
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.RQueDiscriptiveAnswerBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import io.github.ponnamkarthik.richlinkpreview.ViewListener
import top.defaults.colorpicker.ColorPickerPopup
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * moduleType and queViewMode choose what is shown: the Parent role with queViewMode 4 gets the
 * timer, points and topic, and also the submit button when moduleType is 2, while queViewMode 1 or
 * 2 renders the saved answer. The listener receives the row's absolute adapter position and the
 * tapped view.
 */
class VHDescriptiveAnswer(
    val moduleType: Int,
    val queViewMode: Int,
    itemView: View,
    val listener: OnItemClickListener
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Made once per holder from the inflated row and reused by every bind; later code dereferences
     * it with !!, so the row layout must be a data-binding layout.
     */
    var binding: RQueDiscriptiveAnswerBinding? = DataBindingUtil.bind(itemView)
    var userPref: UserPreference = UserPreference.getInstance(itemView.context)
    /**
     * Created lazily by getMediaManagerInstance on the first bind that has audio, then kept for
     * the holder's life.
     */
    private var mediaManager: MediaManagerForQueAns? = null
    /**
     * Held so the next bind can cancel it before the row shows another question.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Null until the player view's onReady has fired once; after that, binds cue new videos on it
     * directly.
     */
    private var ytPlayer: YouTubePlayer? = null
    private var ytVideoId: String? = null
    /**
     * Guards against adding a second player listener when the holder is bound again.
     */
    private var ytListenerAdded = false
    fun bind(queDetailRes: QueDetailRes) {
        // A recycled holder may still have a running timer from its previous question, and that
        // timer would keep writing into txtTimer if it were not stopped here.
        countdownTimer?.cancel()
        var player: YouTubePlayer? = null
        val roleTitle = userPref.userData.roleTitle
        // Re-runs on every bind, so each toolbar button's listener is replaced rather than
        // stacked.
        setUpTextContentEditor(binding)

        //set question title
        if (queDetailRes.title != null) {
            // Html.fromHtml(String, Int) exists only from API 24; flag 0 is the legacy mode, which
            // matches the older one-argument call used below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.txtQueTitle.text = Html.fromHtml(queDetailRes.title, 0);
            } else {
                binding!!.txtQueTitle.text = Html.fromHtml(queDetailRes.title);
            }
        }

        //set question type
        queDetailRes.quesType?.let {
            binding!!.txtQueType.text = it
            // Timer, points and topic are set only inside the quesType let, so a null quesType
            // skips them even for a Parent in mode 4.
            if (roleTitle == "Parent" && queViewMode == 4) {
                //set points
                val notAnswered = !queDetailRes.answer!!.any {
                    // notAnswered is true only when no entry has isAnswered set; the answer list
                    // and each entry must be non-null here or !! throws.
                    it!!.isAnswered
                }
                queDetailRes.timerInSeconds?.let {
                    // Zero hides the timer and starts nothing. A null timerInSeconds skips this
                    // whole block.
                    if (it == 0) {
                        binding?.let {
                            it.txtTimer?.let {
                                it.visibility = View.GONE
                            }
                        }
                    } else {
                        binding?.let {
                            it.txtTimer?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                        // The timer value is treated as seconds: 300 gives
                        // TimeUnit.SECONDS.toMillis(300) = 300000 ms, ticking every 1000 ms. The
                        // timer is kept so that the next bind cancels it before starting another.
                        countdownTimer = object : CountDownTimer(
                            TimeUnit.SECONDS.toMillis(it.toLong()),
                            1000
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Both parts are zero-padded to two digits: 125000 ms gives minute
                                // 2 and second 5, shown as "02:05".
                                val f: NumberFormat = DecimalFormat("00")
                                val minute = millisUntilFinished / 60000 % 60
                                val second = millisUntilFinished / 1000 % 60
                                binding?.let {
                                    it.txtTimer?.let {

                                        it.text = "" + f.format(minute) + ":" + f.format(second);
                                    }
                                }
                                //set color as per time
                                binding?.txtTimer?.compoundDrawables!![0].apply {
                                    // Green is reapplied each tick because onFinish turns the same
                                    // views red, and a reused row must lose that state.
                                    this.setTint(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.green
                                        )
                                    )
                                }
                                binding?.let {
                                    it.txtTimer?.let {
                                        it.setTextColor(
                                            ContextCompat.getColor(
                                                itemView.context,
                                                R.color.green
                                            )
                                        )
                                    }
                                }
                            }

                            // Fixes the text at "00:00" and turns text and icon red once the
                            // countdown runs out.
                            override fun onFinish() {
                                binding?.let {
                                    it.txtTimer?.let {
                                        it.text = "00:00"
                                    }
                                }
                                binding?.let {
                                    it.txtTimer?.let {
                                        it.setTextColor(
                                            ContextCompat.getColor(
                                                itemView.context,
                                                R.color.red
                                            )
                                        )
                                    }
                                }
                                binding?.txtTimer?.compoundDrawables!![0].apply {
                                    setTint(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.red
                                        )
                                    )
                                }
                            }

                        }.start()
                    }
                }
                // With no answered entry the points part is left out: mark 5 with answers gives ",
                // Points - 5, " followed by createdOnString, otherwise just ", " and the date
                // string.
                binding!!.txtPoints.text = if (notAnswered) {
                    ", " + queDetailRes.createdOnString
                } else {
                    ", Points - " + queDetailRes.mark + ", " + queDetailRes.createdOnString
                }

                // An empty or null topic hides the row, so a recycled view does not keep the
                // previous topic.
                queDetailRes.topicTitle?.let {
                    if (it.isNotEmpty()) {
                        binding!!.txtTopic.visibility = View.VISIBLE
                        binding!!.txtTopic.text = "Topic - " + it
                    } else {
                        binding!!.txtTopic.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding!!.txtTopic.visibility = View.GONE
                }
            }
        }
        // Hidden first; setImage makes it visible again only when a question or theme image is
        // found below.
        binding!!.imgQuestion.visibility = View.GONE
        queDetailRes.imagePath?.let {
            if (it.isNotEmpty()) {
                // The URL is built from the school's subdomain and the question's relative path
                // between the two Constants parts.
                val imgUrl =
                    Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath

                setImage(binding!!, imgUrl)
            }
        }

        // The same three-way condition as the countdown block, plus moduleType 2; in every other
        // case the button is hidden.
        if (roleTitle == "Parent" && queViewMode == 4 && moduleType == 2) {
            binding!!.btnSubmit.visibility = View.VISIBLE
            binding!!.btnSubmit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener.onItemClick(absoluteAdapterPosition, view)
                }
            })
        } else {
            binding!!.btnSubmit.visibility = View.GONE
        }

        queDetailRes.designSettings?.let {
            if (it.isNotEmpty()) {
                // designSettings is parsed as JSON into ThemeDataModel; bad JSON makes Gson throw,
                // and a null result skips the theme.
                val themeData = Gson().fromJson(
                    queDetailRes.designSettings,
                    ThemeDataModel::class.java
                )
                if (themeData != null) {
                    // colorCodeHexa is expected without a leading '#', since createGradient adds
                    // one before parsing.
                    if (themeData.colorCodeHexa.isNotEmpty()) {
                        val gd = createGradient(themeData)
                        binding!!.main.setBackground(gd)
                    }
                    if (themeData.themeName.isNotEmpty()) {
                        Glide.with(binding!!.root.context)
                            .load(themeData.imageUrl)
                            .into(binding!!.imgMainTheme)
                    }
                }
                // The theme's content image stands in for the question image only when imagePath
                // is null or empty; a non-empty path was already loaded above.
                if (queDetailRes.imagePath != null) {
                    if (queDetailRes.imagePath!!.isEmpty() && themeData?.imageContentUrl?.isNotEmpty() == true) {
                        setImage(binding!!, themeData.imageContentUrl!!)
                    }
                } else if (themeData?.imageContentUrl?.isNotEmpty() == true) {
                    setImage(binding!!, themeData.imageContentUrl!!)
                }
            }
        }
        // A Parent in mode 4 never sees the hint; otherwise it shows only for a non-empty hint.
        if (roleTitle == "Parent" && queViewMode == 4) {
            binding!!.relSolution.visibility = View.GONE
        } else {
            if (queDetailRes.hint != null) {
                binding!!.relSolution.visibility =
                    if (queDetailRes.hint!!.length > 0) View.VISIBLE else View.GONE
                binding!!.txtSolution.text = queDetailRes.hint!!
                binding!!.txtLblSolution.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The solution text view, not the tapped label, is sent, so the listener
                        // receives the view holding the hint.
                        listener.onItemClick(absoluteAdapterPosition, binding!!.txtSolution)
                    }

                })
            } else {
                binding!!.relSolution.visibility = View.GONE
            }
        }

        queDetailRes.videoLink?.let {
            if (it.isNotEmpty()) {
                // A YouTube link shows the embedded player and hides the link preview, and any
                // other link does the reverse.
                binding!!.txtRichTextView.visibility =
                    if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) View.GONE else View.VISIBLE
                binding!!.youtubePlayer.visibility =
                    if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) View.VISIBLE else View.GONE

                if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) {
                    val youTubePlayerView = binding!!.youtubePlayer
                    // One listener is added per holder; onReady cues the latest video once the
                    // player has loaded, and later binds cue it directly. cueVideo loads from 0
                    // seconds without autoplay.
                    ytVideoId = Helper.extractYTId(queDetailRes.videoLink!!).toString()
                    ytPlayer?.cueVideo(ytVideoId!!, 0f)
                    if (!ytListenerAdded) {
                        ytListenerAdded = true
                        youTubePlayerView.addYouTubePlayerListener(object :
                            AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                // Both the bind-local player and the field are set; later binds
                                // only read the field.
                                player = youTubePlayer
                                ytPlayer = youTubePlayer
                                ytVideoId?.let {
                                    player!!.cueVideo(it, 0f)
                                }
                            }
                        }
                        )
                    }
                } else {
                    // Any non-YouTube link is shown as a rich link preview; success and error
                    // callbacks do nothing.
                    binding!!.txtRichTextView.setLink(
                        queDetailRes.videoLink!!,
                        object : ViewListener {
                            override fun onSuccess(status: Boolean) {
                            }

                            override fun onError(e: Exception) {
                            }
                        })
                }
            }

        }

        // Audio is shown only for a non-empty path; the URL is built the same way as the image
        // URL.
        if (queDetailRes.audioPath != null && queDetailRes.audioPath!!.isNotEmpty()) {
            binding!!.includeAudio?.let {
                it.relAudioAttachment?.visibility = View.VISIBLE
            }
            // Reuses one manager per holder across binds instead of creating one each time.
            mediaManager = getMediaManagerInstance()
            val audioUrl =
                Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.audioPath
            binding!!.includeAudio?.let {
                it.checkPlayPause?.let {
                    // Each tap binds the included player views and plays audioUrl from position 0,
                    // using the URL captured by the most recent bind.
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            mediaManager?.bindPlayerView(
                                binding!!.includeAudio!!,
                                0L
                            )
                            mediaManager?.playMedia(
                                binding!!.includeAudio!!,
                                0L,
                                audioUrl
                            )
                        }

                    })
                }
            }
        } else {
            binding!!.includeAudio?.let {
                it.relAudioAttachment?.visibility = View.GONE
            }
        }

        // View modes 1 and 2 show the first stored answer in the editor. If answer is null or
        // empty, nothing is rendered.
        if (queViewMode == 2) {
            binding!!.editor.render(queDetailRes.answer?.getOrNull(0)?.answer)
        }
        if (queViewMode == 1) {
            binding!!.editor.render(queDetailRes.answer?.getOrNull(0)?.answer)
        }
        // A view keeps one click listener, so this one replaces the listener set earlier in bind
        // for every mode and is the one the button runs.
        binding!!.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The editor's serialized content is turned into HTML, and that HTML string is
                // what gets stored.
                val answer =
                    binding!!.editor.getContentAsHTML(binding!!.editor.getContentAsSerialized())
                // Non-empty HTML marks the first entry answered. The list must hold a non-null
                // entry at index 0, or this throws.
                queDetailRes.answer!!.get(0)!!.isAnswered = answer.isNotEmpty()
                queDetailRes.answer!!.get(0)!!.answerComment = answer
                // The listener is told only after the answer fields are updated, so it reads the
                // new text.
                listener.onItemClick(absoluteAdapterPosition, view)
            }

        })
    }

    /**
     * Wires each toolbar button to one editor action and sets fonts, layouts, text size, colour
     * and the event listener. Called at the start of every bind, so the last call's listeners are
     * the ones that stay.
     */
    private fun setUpTextContentEditor(binding: RQueDiscriptiveAnswerBinding?) {
        binding?.actionH1?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.H1)
            }
        })
        binding?.actionH2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.H2)
            }
        })
        binding?.actionH3?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.H3)
            }
        })
        binding?.actionBold?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.BOLD)
            }
        })
        binding?.actionItalic?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.ITALIC)
            }
        })
        binding?.actionIndent?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.INDENT)
            }
        })
        binding?.actionBlockquote?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE)
            }
        })
        binding?.actionOutdent?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.updateTextStyle(EditorTextStyle.OUTDENT)
            }
        })
        binding?.actionBulleted?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // false inserts a bulleted list, and true (the next button) a numbered one.
                binding.editor.insertList(false)
            }
        })
        binding?.actionUnorderedNumbered?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.insertList(true)
            }
        })
        binding?.actionHr?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.insertDivider()
            }
        })
        binding?.actionColor?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Starts at opaque red with an alpha slider; only the picked colour's RGB reaches
                // the editor.
                val popup =
                    ColorPickerPopup.Builder(itemView.context)
                        .initialColor(Color.RED) // Set initial color
                        .enableAlpha(true) // Enable alpha slider or not
                        .okTitle("Choose")
                        .cancelTitle("Cancel")
                        .showIndicator(true)
                        .showValue(true)
                        .build()
                // The holder's context must be an Activity, or this cast throws; the popup is
                // anchored on the activity's content view.
                popup.show(
                    (itemView.context as Activity).findViewById(android.R.id.content),
                    object : ColorPickerPopup.ColorPickerObserver {
                        override fun onColorPicked(color: Int) {
                            binding.editor.updateTextColor(colorHex(color))
                        }

                        override fun onColor(color: Int, fromUser: Boolean) {
                        }
                    })
            }
        })

        // Image insertion is not offered in this toolbar, though an image layout is still set
        // below.
        binding?.actionInsertImage?.visibility = View.GONE
        binding?.actionInsertLink?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.editor.insertLink()
            }
        })

        binding?.actionErase?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clears every block in the editor, not just the selection.
                binding.editor.clearAllContents()
            }
        })
        // Each map links a Typeface style constant to a font asset path used by the editor.
        val headingTypeface = getHeadingTypeface()
        val contentTypeface = getContentface()

        binding?.editor?.let {
            it.setHeadingTypeface(headingTypeface)
        }
        binding?.editor?.let {
            it.setContentTypeface(contentTypeface)
        }

        // optional if you want to have a custom Divider view for `hr` tag
        binding?.editor?.let {
            it.setDividerLayout(R.layout.tmpl_divider_layout)
        }
        // optional if you want to have a custom layout for images
        binding?.editor?.let {
            it.setEditorImageLayout(R.layout.tmpl_image_view)
        }
        // optional if you want to have a custom layout for lists
        binding?.editor?.let {
            it.setListItemLayout(R.layout.tmpl_list_item)
        }
        binding?.editor?.let {
            // Sets the size of normal paragraph text; headings are styled apart from it.
            it.setNormalTextSize(19)
        }
        // default text color
        binding?.editor?.let {
            it.setEditorTextColor("#022E5F")
        }

        // here you will be notified for all the event changes happening inside the editor
        binding?.editor?.let {
            // Text-change and upload events are ignored. Every macro, whatever its name or props,
            // renders as the same inflated layout.
            it.setEditorListener(object : EditorListener {
                override fun onTextChanged(editText: EditText?, text: Editable?) {
                }

                override fun onUpload(image: Bitmap?, uuid: String?) {
                }

                override fun onRenderMacro(
                    name: String?,
                    props: Map<String, Any>?,
                    index: Int
                ): View {
                    val view = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.layout_authored_by, null)
                    return view
                }
            })
        }
    }

    /**
     * Drops alpha and formats the RGB channels as uppercase hex: 0x80FF8000 gives r 255, g 128, b
     * 0 and returns "#FF8000".
     */
    fun colorHex(color: Int): String {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return String.format(Locale.getDefault(), "#%02X%02X%02X", r, g, b)
    }

    /**
     * Plain and bold-italic headings share one file, and bold and italic share a heavier one.
     */
    private fun getHeadingTypeface(): Map<Int, String?> {
        val typefaces: MutableMap<Int, String?> =
            HashMap()
        typefaces.put(Typeface.NORMAL, "fonts/GreycliffCF-Bold.ttf")
        typefaces.put(Typeface.BOLD, "fonts/GreycliffCF-Heavy.ttf")
        typefaces.put(Typeface.ITALIC, "fonts/GreycliffCF-Heavy.ttf")
        typefaces.put(Typeface.BOLD_ITALIC, "fonts/GreycliffCF-Bold.ttf")
        return typefaces
    }

    /**
     * Each of the four style keys gets its own content font file.
     */
    private fun getContentface(): Map<Int, String?> {
        val typefaces: MutableMap<Int, String?> =
            HashMap()
        typefaces.put(Typeface.NORMAL, "fonts/Lato-Medium.ttf")
        typefaces.put(Typeface.BOLD, "fonts/Lato-Bold.ttf")
        typefaces.put(Typeface.ITALIC, "fonts/Lato-MediumItalic.ttf")
        typefaces.put(Typeface.BOLD_ITALIC, "fonts/Lato-BoldItalic.ttf")
        return typefaces
    }

    /**
     * Creates the manager on the first call and returns the same instance afterwards.
     */
    private fun getMediaManagerInstance(): MediaManagerForQueAns? {
        mediaManager ?: run {
            mediaManager = MediaManagerForQueAns(itemView.context)
        }
        return mediaManager
    }

    /**
     * The three colours are spread evenly from top to bottom, so the top half stays white and the
     * lower half fades into the theme colour: "FF0000" becomes "#FF0000", solid red at the bottom
     * edge. parseColor throws on a value that is not valid hex.
     */
    private fun createGradient(theme: ThemeDataModel): GradientDrawable {

        val topColor = Color.WHITE
        val bottomColor = Color.WHITE
        val wholeColor = Color.parseColor("#" + theme.colorCodeHexa)
        val colors = intArrayOf(
            topColor, bottomColor, wholeColor
        )


        val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gd.cornerRadius = 0f
        return gd
    }

    /**
     * Shows the image view, reports taps with the row position, and loads path through Glide with
     * a placeholder and 20 px rounded corners. Every call passes the holder's own binding, so both
     * references point at the same views.
     */
    private fun setImage(binding: RQueDiscriptiveAnswerBinding, path: String) {
        this.binding!!.imgQuestion.visibility = View.VISIBLE
        binding.imgQuestion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener.onItemClick(absoluteAdapterPosition, view)
            }

        })
        Glide.with(binding.root.context).load(path)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_launcher_background)
                    .transform(RoundedCorners(20))
            ).into(this.binding!!.imgQuestion)
    }

}
