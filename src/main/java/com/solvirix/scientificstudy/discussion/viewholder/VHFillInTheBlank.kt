/*
 * Binds one fill-in-the-blank question to a RecyclerView row, and reports taps back through an
 * OnItemClickListener. bind takes a QueDetailRes and sets the title with widened blanks, the
 * answer list, theme background and alignment, images, solution hint, video, audio and, for
 * parents in view mode 4, a countdown and submit button. Its private helpers build the theme
 * gradient, load question images with Glide and reposition the theme image. A holder is reused
 * across rows, so its fields carry state between binds. These fields are the countdown, the media
 * manager and the YouTube player with its one-time listener.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.manager.MediaManagerForQueAns
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.RQueFillInTheBlankBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.adapter.FillInTheBlankAnsAdapter
import com.solvirix.scientificstudy.question.model.Answer
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import io.github.ponnamkarthik.richlinkpreview.ViewListener
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Holds one question row; moduleType and queViewMode pick which controls appear, and every tap is
 * forwarded to listener with the holder's absoluteAdapterPosition.
 */
class VHFillInTheBlank(
    val moduleType: Int, val queViewMode: Int, itemView: View,
    val listener: OnItemClickListener
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Set once in init from itemView; the code assumes itemView's layout is the fill-in-the-blank
     * binding, and later steps use !! on it.
     */
    var binding: RQueFillInTheBlankBinding? = null
    /**
     * Created lazily on the first bind that has audio, then reused by later binds of this holder.
     */
    private var mediaManager: MediaManagerForQueAns? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until the YouTube view reports ready, so cue calls made before then are skipped.
     */
    private var ytPlayer: YouTubePlayer? = null
    /**
     * Guards against stacking listeners on the YouTube view when the holder is bound again.
     */
    private var ytListenerAdded = false
    /**
     * Read by the one-time onReady listener, so it cues the link from the latest bind, not the
     * bind that registered it.
     */
    private var ytVideoLink: String? = null
    var userPref: UserPreference

    init {
        binding = DataBindingUtil.bind(itemView)
        userPref = UserPreference.getInstance(itemView.context)
    }

    /**
     * Sets every part of the row from queDetailRes; the order matters where a later step can
     * overwrite an earlier one, such as the question image.
     */
    fun bind(queDetailRes: QueDetailRes) {
        val roleTitle = userPref.userData.roleTitle
        var player: YouTubePlayer? = null
        // Cancelled first so a recycled holder never keeps ticking a timer that belongs to a
        // previous question.
        countDownTimer?.cancel()

        val list: ArrayList<Answer> = ArrayList()
        // The adapter edits the answers shown in the list, and the submit click copies its list
        // back into the question.
        val queAdapter =
            FillInTheBlankAnsAdapter(itemView.context, queDetailRes.answer)

        // Timer and submit button appear only for the "Parent" role with queViewMode 4 and
        // moduleType 2; every other case hides the submit button.
        if (roleTitle == "Parent"
            && queViewMode == 4 && moduleType == 2
        ) {
            //for countdowntimer in homework
            val timerSeconds = queDetailRes.timerInSeconds
            // A null timer leaves txtTimer's visibility as the previous bind left it; zero hides
            // it.
            if (timerSeconds != null && timerSeconds != 0) {
                binding?.txtTimer?.visibility = View.VISIBLE
                // The value is read as seconds, as the field name says: a timerInSeconds of 300
                // gives a 300000 ms countdown that ticks once per second.
                val milliDuration = TimeUnit.SECONDS.toMillis(timerSeconds.toLong())
                // A new timer starts on each bind; the previous one is cancelled at the start of
                // bind, so only one timer writes to txtTimer.
                countDownTimer = object : CountDownTimer(milliDuration, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val f: NumberFormat = DecimalFormat("00")

                        // Minutes do not wrap at 60, so durations of an hour or more show the
                        // total minutes; 3725000 ms shows as 62:05.
                        val minutes = millisUntilFinished / 60000
                        // Seconds wrap at 60; a 125000 ms remainder shows as 02:05.
                        val seconds: Long = millisUntilFinished / 1000 % 60

                        binding?.txtTimer?.text = "${f.format(minutes)}:${f.format(seconds)}"

                        // Index 0 of compoundDrawables is the start-side drawable, tinted green to
                        // match the text while time remains.
                        binding?.txtTimer?.compoundDrawables!![0]
                            .setTint(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green
                                )
                            )
                        binding?.txtTimer?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.green
                            )
                        )
                    }

                    // Shows 00:00 in red when the countdown ends.
                    override fun onFinish() {
                        binding?.txtTimer?.text = "00:00"
                        binding?.txtTimer?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.red
                            )
                        )
                        binding?.txtTimer?.compoundDrawables!![0]
                            .setTint(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.red
                                )
                            )
                    }
                }.start()
            } else if (timerSeconds != null) {
                binding?.txtTimer?.visibility = View.GONE
            }
            binding!!.btnSubmit.visibility = View.VISIBLE
            binding!!.btnSubmit.setOnClickListener {
                // Copies the adapter's edited answers into the question before the listener runs,
                // so the handler receives the user's answers.
                queDetailRes.answer = queAdapter.list
                listener.onItemClick(absoluteAdapterPosition, it)
            }
        } else {
            binding!!.btnSubmit.visibility = View.GONE
        }
        // A null title leaves the previous title text and answer adapter in place.
        queDetailRes.title?.let { it ->
            val sizeOFList = "_".toRegex().findAll(it).count()//get number of underscore

            // One empty Answer per underscore; a title "The _ is _" adds 2.
            for (i in 1..sizeOFList) list.add(Answer())

            binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
            binding!!.rvAnswer.adapter = queAdapter

            //for long underscore
            val withLongUnderScore = it.replace("_", "______")
            //set the title text with the lengthened blanks
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The title is parsed as HTML, so markup in it is rendered; each underscore is
                // first widened to six.
                binding!!.txtQueTitle.text = Html.fromHtml(
                    withLongUnderScore,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                binding!!.txtQueTitle.text = Html.fromHtml(withLongUnderScore)
            }
        }

        // Hidden first so a recycled row shows an image only when this question supplies one.
        binding!!.imgQuestion.visibility = View.GONE
        queDetailRes.designSettings?.let {
            if (it.isNotEmpty()) {
                // designSettings holds JSON for a ThemeDataModel; empty or null settings skip all
                // theming.
                val themeData: ThemeDataModel? =
                    Gson().fromJson(queDetailRes.designSettings, ThemeDataModel::class.java)

                if (themeData != null) {
                    // The bottom of the gradient takes the theme's hex color.
                    if (themeData.colorCodeHexa.isNotEmpty()) {
                        val gradientDrawable = createGradient(themeData)
                        binding!!.main.background = gradientDrawable
                    }
                    if (themeData.themeName.isNotEmpty()) {
                        Glide.with(binding!!.root.context).load(themeData.imageUrl)
                            .into(binding?.imgMainTheme!!)
                    }
                    // The theme's content image is used only when the question has no imagePath of
                    // its own.
                    if ((queDetailRes.imagePath.isNullOrEmpty()) && themeData.imageContentUrl?.isNotEmpty() == true) {
                        setImage(binding!!, themeData.imageContentUrl!!)
                    }
                }
                // Alignment is applied only when parsing gives a theme model.
                if (themeData != null) {
                    setAlignmentOfImage(themeData.alignment)
                }
            }
        }

        queDetailRes.quesType?.let {
            binding!!.txtQueType.text = queDetailRes.quesType.toString()

            if (roleTitle == "Parent"
                && queViewMode == 4
            ) {
                // Points appear only once any answer is marked answered; otherwise only the
                // creation date follows the type.
                binding!!.txtPoints.text =
                    if (queDetailRes.answer!!.any { it!!.isAnswered }) {
                        ", Points - ${queDetailRes.mark}, ${queDetailRes.createdOnString}"

                    } else {
                        ", ${queDetailRes.createdOnString}"
                    }

                // Missing or empty topic hides the topic line.
                queDetailRes.topicTitle?.let { topicTitle ->
                    if (topicTitle.isNotEmpty()) {
                        binding!!.txtTopic.visibility = View.VISIBLE
                        binding!!.txtTopic.text = "Topic - $topicTitle"
                    } else {
                        binding!!.txtTopic.visibility = View.GONE
                    }
                } ?: run {
                    binding!!.txtTopic.visibility = View.GONE
                }
            }
        }

        queDetailRes.imagePath?.let {
            if (it.isNotEmpty()) {
                val home = Constants.HTTPS
                // The full URL is HTTPS, then the school's subDomain, then Constants.SUBDOMAIN,
                // then the stored relative path.
                val completeUrl = home + userPref.schoolData.subDomain + Constants.SUBDOMAIN + it
                // Runs after the theme step, so a question image set here replaces any theme
                // content image.
                setImage(binding!!, completeUrl)
            }
        }

        if (roleTitle == "Parent"
            && queViewMode == 4
        ) {
            // The solution panel stays hidden for parents in view mode 4 whatever the hint holds.
            binding!!.relSolution.visibility = View.GONE
        } else {
            queDetailRes.hint?.let {
                binding!!.relSolution.visibility =
                    if (it.isNotEmpty()) View.VISIBLE else View.GONE
                binding!!.txtSolution.text = it

                // Passes txtSolution rather than the clicked label, so the listener receives the
                // view holding the hint text.
                binding!!.txtLblSolution.setOnClickListener {
                    listener.onItemClick(absoluteAdapterPosition, binding!!.txtSolution)
                }
            } ?: run {
                binding!!.relSolution.visibility = View.GONE
            }
        }

        // Stored before the YouTube branch so the ready callback sees this bind's link.
        ytVideoLink = queDetailRes.videoLink
        queDetailRes.videoLink?.let {
            if (it.isNotEmpty()) {
                binding!!.txtRichTextView.visibility =
                    if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) View.GONE else View.VISIBLE
                binding!!.youtubePlayer.visibility =
                    if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) View.VISIBLE else View.GONE
                //for youtube video
                if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) {
                    // The listener is added once per holder; later binds cue the new video on the
                    // player that is already ready.
                    ytPlayer?.cueVideo(Helper.extractYTId(queDetailRes.videoLink!!).toString(), 0f)
                    // The first bind registers the listener; on ready it cues the current link at
                    // 0 seconds without playing.
                    if (!ytListenerAdded) {
                        ytListenerAdded = true
                        binding!!.youtubePlayer.addYouTubePlayerListener(object :
                            AbstractYouTubePlayerListener() {

                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                player = youTubePlayer
                                ytPlayer = youTubePlayer

                                if (!ytVideoLink.isNullOrEmpty() && Helper.isYoutubeUrl(
                                        ytVideoLink!!
                                    )
                                ) {
                                    player!!.cueVideo(
                                        Helper.extractYTId(ytVideoLink!!)
                                            .toString(), 0f
                                    )
                                }
                            }
                        })
                    }
                } else {
                    // Links that are not YouTube URLs are shown as a rich link preview instead.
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

        //audio attachment
        if (!queDetailRes.audioPath.isNullOrEmpty()) {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.VISIBLE

            // Keeps an existing manager, so repeated binds do not create a new one each time.
            mediaManager = getMediaManagerInstance()

            val path =
                Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.audioPath
            binding!!.includeAudio?.checkPlayPause?.setOnClickListener {
                // The click binds the player view at index 0, then plays the built URL in it.
                mediaManager?.bindPlayerView(binding!!.includeAudio!!, 0)
                mediaManager?.playMedia(binding!!.includeAudio!!, 0, path)
            }
        } else {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
        }

        // Check Answer is hidden in view modes 2 and 4 and shown in all others.
        binding!!.btnCheckAnswer.visibility =
            if (queViewMode == 2 || queViewMode == 4) View.GONE else View.VISIBLE
    }

    private fun getMediaManagerInstance(): MediaManagerForQueAns {
        return mediaManager ?: MediaManagerForQueAns(itemView.context)
    }

    /**
     * Builds a vertical gradient of white, white, theme color, so the upper half stays white and
     * the lower half fades into the color. colorCodeHexa is taken without a leading "#"; "1E88E5"
     * becomes "#1E88E5". Color.parseColor throws IllegalArgumentException if the result is not a
     * valid color.
     */
    private fun createGradient(fromJson: ThemeDataModel): GradientDrawable {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.WHITE,
                Color.WHITE,
                Color.parseColor("#" + fromJson.colorCodeHexa)
            )
        )
        gradientDrawable.cornerRadius = 0f // to change corner radius
        return gradientDrawable
    }

    /**
     * Does nothing for an empty path. Otherwise it shows imgQuestion, reports its clicks with the
     * row position, and loads the image. The load uses a placeholder and corners rounded by 20
     * pixels.
     */
    private fun setImage(binding: RQueFillInTheBlankBinding, path: String) {
        if (path.isNotEmpty()) {
            this.binding!!.imgQuestion.visibility = View.VISIBLE
            binding.imgQuestion.setOnClickListener {
                listener.onItemClick(absoluteAdapterPosition, it)
            }
            Glide.with(binding.root.context)
                .load(
                    path
                )
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(
                            RoundedCorners(20)
                        )
                ).into(this.binding!!.imgQuestion)
        }
    }

    //itemID = 1 == left alignment
    //itemID = 2 == right alignment
    //itemID = 3 == full screen
    private fun setAlignmentOfImage(itemId: Int) {
        // The bottom of the theme image is always tied to the parent's bottom. Ids other than 1, 2
        // or 3 change only that constraint.
        if (binding != null) {
            binding?.imgMainTheme?.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom =
                    ConstraintSet.PARENT_ID
                when (itemId) {
                    1 -> {
                        // Left alignment: fixed 700 by 700 size, start tied to parent, end
                        // constraint cleared.
                        setHeightWidthOfImage()
                        layoutParams.startToStart = ConstraintSet.PARENT_ID
                        layoutParams.endToEnd = ConstraintSet.UNSET
                    }

                    2 -> {
                        // Right alignment mirrors case 1 and ties only the end to the parent.
                        setHeightWidthOfImage()
                        layoutParams.endToEnd = ConstraintSet.PARENT_ID
                        layoutParams.startToStart = ConstraintSet.UNSET
                    }
                    3 -> {
                        // Full width: the image spans the parent and its height follows its
                        // content.
                        binding?.imgMainTheme?.layoutParams?.height =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        binding?.imgMainTheme?.layoutParams?.width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        binding?.imgMainTheme?.requestLayout()
                        layoutParams.startToStart = ConstraintSet.PARENT_ID
                        layoutParams.endToEnd = ConstraintSet.PARENT_ID
                    }
                }
                // Reassigning the params makes the view apply the changed constraints.
                it.layoutParams = layoutParams
            }
        }
    }

    private fun setHeightWidthOfImage() {
        // LayoutParams sizes are in pixels, so this is 700 px on every screen density.
        binding?.imgMainTheme?.layoutParams?.height = 700
        binding?.imgMainTheme?.layoutParams?.width = 700
        binding?.imgMainTheme?.requestLayout()
    }
}
