/*
 * Fills one question card in a list from a QueDetailRes: an optional JSON theme (gradient
 * background, theme image and its alignment), the HTML title, question image, hint, YouTube player
 * or link preview, audio attachment and a nested list of answer options. bind does all of this and
 * calls the private helpers. The fields keep state across rebinds of the same recycled view:
 * running countdown timers, the ready YouTube player and the link to cue, and a reused media
 * manager. Clicks on submit, the image and the solution label go to listener with the holder's
 * absolute adapter position. In view modes 3 and 4, tapping an answer toggles it and clears every
 * other option, so at most one stays selected.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.solvirix.scientificstudy.databinding.RQueQuestionAnswerBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.library.adapter.QueAnsAdapter
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import io.github.ponnamkarthik.richlinkpreview.ViewListener
import java.text.DecimalFormat

/**
 * moduleType and queViewMode are combined with the user's role to pick which controls show. For
 * example, a "Parent" user in view mode 4 with module 2 sees the submit button and the countdown.
 */
class VHQueTrueFalse(
    val moduleType: Int,
    val queViewMode: Int,
    itemView: View,
    val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The binding is declared nullable, but bind dereferences it with !!, so this holder expects
     * itemView to be the root of an RQueQuestionAnswerBinding layout.
     */
    var binding = DataBindingUtil.bind<RQueQuestionAnswerBinding>(itemView)
    var userPref: UserPreference = UserPreference.getInstance(itemView.context)
    /**
     * Created on the first bind that has audio, then reused by later binds through
     * getMediaManagerInstance.
     */
    private var mediaManager: MediaManagerForQueAns? = null
    /**
     * Holds every timer started by the current bind so that the next bind can cancel them before
     * the view shows another item.
     */
    private val timers = mutableListOf<CountDownTimer>()
    /**
     * Null until the YouTube view reports ready. After that, later binds cue their video on it
     * directly instead of waiting for onReady.
     */
    private var readyPlayer: YouTubePlayer? = null
    /**
     * Holds the most recent YouTube link bound. onReady reads it, so a bind that runs before the
     * player is ready still gets its video cued.
     */
    private var videoLinkToCue: String? = null
    /**
     * Keeps the player listener to one registration per view, even though bind runs again on every
     * recycle.
     */
    private var playerListenerAdded = false


    /**
     * Resets per-item state, then sets each section from the model. A section whose field is null
     * or empty is hidden rather than left showing the previous item's data.
     */
    fun bind(queDetailRes: QueDetailRes) {
        timers.forEach { it.cancel() }
        timers.clear()
        // Hidden up front because setImage only ever makes the image visible. Without this, a
        // recycled card would keep showing the previous question's image.
        binding?.imgQuestion?.visibility = View.GONE
        if (userPref.userData.roleTitle == "Parent" && queViewMode == 4 && moduleType == 2) {
            queDetailRes.timerInSeconds?.let { timerValue ->
                if (timerValue == 0) {
                    binding?.txtTimer?.visibility = View.GONE
                } else {
                    binding?.txtTimer?.visibility = View.VISIBLE
                    // Duration is taken in seconds from timerInSeconds: a value of 120 runs for
                    // 120000 ms and ticks every second. Timers started by the previous bind are
                    // cancelled at the start of bind, so a recycled holder keeps only its own.
                    timers.add(object : CountDownTimer(java.util.concurrent.TimeUnit.SECONDS.toMillis(timerValue.toLong()), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Example: 125000 ms left gives minutes 2 and seconds 5, shown as
                            // "02:05". Because minutes are taken modulo 60, 3660000 ms shows
                            // "01:00".
                            val timeFormat = DecimalFormat("00")

                            val minutes = millisUntilFinished / (1000 * 60) % 60
                            val seconds = millisUntilFinished / 1000 % 60

                            binding?.txtTimer?.text = "${timeFormat.format(minutes)}:${timeFormat.format(seconds)}"
                            // Tints the left compound drawable and the text green on each tick.
                            // The element is typed non-null, so txtTimer needs a left drawable in
                            // the layout.
                            val drawable: Drawable = binding?.txtTimer?.compoundDrawables!![0]
                            drawable.setTint(ContextCompat.getColor(itemView.context, R.color.green))
                            binding?.txtTimer?.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                        }

                        // When the countdown ends, the display is pinned to "00:00" and the text
                        // and icon turn red.
                        override fun onFinish() {
                            binding?.txtTimer?.text = "00:00"
                            binding?.txtTimer?.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
                            val drawable: Drawable = binding?.txtTimer?.compoundDrawables!![0]
                            drawable.setTint(ContextCompat.getColor(itemView.context, R.color.red))
                        }
                    }.start())
                }
            }
            binding!!.btnSubmit.setVisibility(View.VISIBLE)
            // absoluteAdapterPosition is read when the click happens, so it matches the item's
            // current place in the list, not its place at bind time.
            binding!!.btnSubmit.setOnClickListener {
                listener.onItemClick(absoluteAdapterPosition, it)
            }

        } else {
            binding!!.btnSubmit.setVisibility(View.GONE)
        }

        //theme setting
        queDetailRes.designSettings?.let {
            if (it.isNotEmpty()) {
                // designSettings is a JSON string parsed into ThemeDataModel. The result is
                // handled as nullable, and the gradient and theme image each depend on their own
                // field being non-empty.
                val themeData = Gson().fromJson(queDetailRes.designSettings, ThemeDataModel::class.java)

                themeData?.let { it1 ->
                    if (it1.colorCodeHexa.isNotEmpty()) {
                        val gradientDrawable = createGradient(it1)
                        binding!!.main.background = gradientDrawable
                    }

                    // The theme image is loaded from imageUrl only when the theme has a name.
                    if (it1.themeName.isNotEmpty()) {
                        Glide.with(binding!!.root.context)
                            .load(it1.imageUrl)
                            .into(binding!!.imgMainTheme)
                    }
                    // The theme's content image is used only when the question has no image of its
                    // own. The question image is set further down under the opposite condition, so
                    // the two never both apply.
                    if (queDetailRes.imagePath.isNullOrEmpty()) {
                        if (!it1.imageContentUrl.isNullOrEmpty()) {
                            setImage(binding!!, it1.imageContentUrl)
                        }
                    }

                }

                // Alignment is applied only when parsing gives a theme model.
                if (themeData != null) {
                    setAlignmentOfImage(themeData.alignment)
                }
            }
        }

        queDetailRes.title?.let {
            // On API 24 and above the mode-taking fromHtml overload is used; older versions fall
            // back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.txtQueTitle.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding!!.txtQueTitle.text = Html.fromHtml(it)
            }
        }

        queDetailRes.quesType?.let { quesType ->
            binding!!.txtQueType.text = quesType

            // This block runs only when quesType is non-null. The timer, points line and topic are
            // set only for a Parent user in view mode 4, with no moduleType check here.
            if (userPref.userData.roleTitle == "Parent" && queViewMode == 4) {
                queDetailRes.timerInSeconds?.let { timerValue ->
                    if (timerValue == 0) {
                        binding?.txtTimer?.visibility = View.GONE
                    } else {
                        binding?.txtTimer?.visibility = View.VISIBLE
                        timers.add(object : CountDownTimer(java.util.concurrent.TimeUnit.SECONDS.toMillis(timerValue.toLong()), 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                val timeFormat = DecimalFormat("00")

                                val minutes = millisUntilFinished / (1000 * 60) % 60
                                val seconds = millisUntilFinished / 1000 % 60

                                binding?.txtTimer?.text = "${timeFormat.format(minutes)}:${timeFormat.format(seconds)}"
                                val drawable: Drawable = binding?.txtTimer?.compoundDrawables!![0]
                                drawable.setTint(ContextCompat.getColor(itemView.context, R.color.green))
                                binding?.txtTimer?.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                            }

                            override fun onFinish() {
                                binding?.txtTimer?.text = "00:00"
                                binding?.txtTimer?.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
                                val drawable: Drawable = binding?.txtTimer?.compoundDrawables!![0]
                                drawable.setTint(ContextCompat.getColor(itemView.context, R.color.red))
                            }
                        }.start())
                    }
                }

                // When no answer is marked answered, only the date is shown, for example ", 12
                // Jan". Otherwise the mark comes first, for example ", Points - 5, 12 Jan". The
                // answer list and each of its elements must be non-null.
                binding!!.txtPoints.text =
                    if (queDetailRes.answer!!.none { it!!.isAnswered }) ", ${queDetailRes.createdOnString}" else ", Points - ${queDetailRes.mark}, ${queDetailRes.createdOnString}"
                queDetailRes.topicTitle?.let {
                    if (it.isNotEmpty()) {
                        binding!!.txtTopic.visibility = View.VISIBLE
                        binding!!.txtTopic.text = "Topic - $it"
                    } else {
                        binding!!.txtTopic.visibility = View.GONE
                    }
                } ?: run {
                    binding!!.txtTopic.visibility = View.GONE
                }
            }

        }


        // The full URL is built as Constants.HTTPS, then the school's subDomain, then
        // Constants.SUBDOMAIN, then the relative imagePath.
        if (!queDetailRes.imagePath.isNullOrEmpty()) {
            setImage(
                binding!!,
                Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath
            )
        }

        // The hint section is hidden for a Parent user in view mode 4. Otherwise a non-empty hint
        // shows it and an empty or null hint hides it.
        if (userPref.userData.roleTitle == "Parent" && queViewMode == 4) {
            binding!!.relSolution.visibility = View.GONE
        } else {
            queDetailRes.hint?.let {
                binding!!.relSolution.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

                binding!!.txtSolution.text = it
                // Tapping the label passes txtSolution, not the label itself, so the listener
                // receives the view that holds the hint text.
                binding!!.txtLblSolution.setOnClickListener {
                    listener.onItemClick(absoluteAdapterPosition, binding!!.txtSolution)
                }
            } ?: run {
                binding!!.relSolution.visibility = View.GONE

            }
        }

        queDetailRes.videoLink?.let { videoLink ->
            if (videoLink.isNotEmpty()) {
                // A YouTube link shows the embedded player and hides the link preview. Any other
                // non-empty link does the opposite.
                binding!!.txtRichTextView.visibility =
                    if (Helper.isYoutubeUrl(videoLink)) View.GONE else View.VISIBLE
                binding!!.youtubePlayer.visibility =
                    if (Helper.isYoutubeUrl(videoLink)) View.VISIBLE else View.GONE

                // The player listener is added once per view and later binds cue on the ready
                // player; the video is cued, not played, so playback waits for the user.
                if (Helper.isYoutubeUrl(videoLink)) {
                    videoLinkToCue = videoLink
                    // Does nothing while readyPlayer is null. In that case the listener's onReady
                    // cues videoLinkToCue once the player is ready.
                    readyPlayer?.cueVideo(Helper.extractYTId(videoLink).toString(), 0f)
                    if (!playerListenerAdded) {
                        playerListenerAdded = true
                        binding!!.youtubePlayer
                            .addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {

                                var player: YouTubePlayer? = null
                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    player = youTubePlayer
                                    readyPlayer = youTubePlayer
                                    videoLinkToCue?.let { videoLink ->
                                        if (videoLink.isNotEmpty()) {
                                            if (Helper.isYoutubeUrl(videoLink)) {
                                                val videoId = Helper.extractYTId(videoLink)
                                                // cueVideo loads the video starting at 0 seconds
                                                // without playing it.
                                                player!!.cueVideo(videoId.toString(), 0f)
                                            }
                                        }
                                    }
                                }
                            })
                    }

                } else {
                    // Non-YouTube links are rendered as a rich link preview. The success and error
                    // callbacks take no action.
                    binding!!.txtRichTextView.setLink(videoLink,
                        object : ViewListener {
                            override fun onSuccess(status: Boolean) {

                            }

                            override fun onError(e: Exception) {

                            }
                        })
                }
            }
        }

        // The audio row is shown only for a non-empty audioPath, whose URL is built the same way
        // as the image URL.
        queDetailRes.audioPath?.let {
            if (it.isNotEmpty()) {
                binding!!.includeAudio?.relAudioAttachment?.visibility = View.VISIBLE
                mediaManager = getMediaManagerInstance()
                val audioUrl =
                    Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.audioPath
                // Each tap first attaches the player to the included audio view and then plays
                // audioUrl, both with index 0.
                binding!!.includeAudio?.checkPlayPause?.setOnClickListener {
                    if (mediaManager != null) {
                        mediaManager!!.bindPlayerView(binding!!.includeAudio!!, 0)
                    }
                    if (mediaManager != null) {
                        mediaManager!!.playMedia(binding!!.includeAudio!!, 0, audioUrl)
                    }
                }

            } else {
                binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
            }
        } ?: run {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
        }

        // A new adapter is created on every bind over the model's own answer list, so the
        // selection flags set below are stored on the model's answer objects.
        val adapter = QueAnsAdapter(
            itemView.context,
            queDetailRes.answer,
            queViewMode,
            moduleType
        )
        // Selection is enabled only in view modes 3 and 4. In other modes the answers show without
        // this toggle handler.
        if (queViewMode == 4 || queViewMode == 3) {
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    // Example with True and False: tapping True while unselected sets its
                    // isClicked and isAnswered to true and both of False's to false. Tapping True
                    // again sets both of its flags back to false.
                    adapter.list!!.forEachIndexed { index, answerResLocal ->
                        if (index == position) {
                            adapter.list!![index]!!.isClicked = !answerResLocal!!.isClicked
                            adapter.list!![index]!!.isAnswered = !answerResLocal.isAnswered
                        } else {
                            adapter.list!![index]!!.isClicked = false
                            adapter.list!![index]!!.isAnswered = false
                        }
                    }
                    // The whole list is refreshed, because one tap can change the flags on every
                    // row.
                    adapter.notifyDataSetChanged()
                }
            })
        }
        binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
        binding!!.rvAnswer.adapter = adapter

    }

    /**
     * Returns the existing manager or builds a new one. The caller stores the result in
     * mediaManager, which is what makes later binds reuse it.
     */
    private fun getMediaManagerInstance(): MediaManagerForQueAns {
        return mediaManager ?: MediaManagerForQueAns(itemView.context)
    }

    /**
     * Three evenly spaced stops run top to bottom: white at the top and middle, then a blend to
     * the theme colour at the bottom. colorCodeHexa is stored without '#', for example "FF5722".
     * Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    private fun createGradient(
        fromJson: ThemeDataModel
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.WHITE,
                Color.WHITE,
                Color.parseColor("#${fromJson.colorCodeHexa}")
            )
        )
        // A radius of 0 keeps square corners.
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

    /**
     * Does nothing for an empty path. Otherwise the image is shown, clicks are forwarded with the
     * holder's position, and Glide loads it with a placeholder and corners rounded by 20 px.
     */
    private fun setImage(binding1: RQueQuestionAnswerBinding, imagePath: String) {
        if (imagePath.isNotEmpty()) {
            binding!!.imgQuestion.visibility = View.VISIBLE
            binding1.imgQuestion.setOnClickListener {
                listener.onItemClick(absoluteAdapterPosition, it)
            }
            Glide.with(binding1.root.context).load(imagePath).apply(
                RequestOptions().placeholder(R.drawable.ic_launcher_background)
                    .transform(RoundedCorners(20))
            )
                .into(binding!!.imgQuestion)

        }
    }

    /**
     * itemId 1 pins the theme image bottom-left at 700x700, 2 pins it bottom-right at 700x700, and
     * 3 makes it full width and centred. Any other value adds only the bottom constraint and
     * leaves start and end as they were.
     */
    private fun setAlignmentOfImage(itemId: Int) {
        if (binding?.imgMainTheme == null) return
        // The cast requires imgMainTheme's parent to be a ConstraintLayout.
        val params: ConstraintLayout.LayoutParams = binding!!.imgMainTheme.layoutParams as ConstraintLayout.LayoutParams
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        when (itemId) {
            1 -> {
                setHeightWidthOfImage()
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            }

            2 -> {
                setHeightWidthOfImage()
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.startToStart = ConstraintLayout.LayoutParams.UNSET
            }

            3 -> {
                binding?.imgMainTheme?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding?.imgMainTheme?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding?.imgMainTheme?.requestLayout()
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        // The params are assigned back so that the changed constraints take effect on the view.
        binding!!.imgMainTheme.layoutParams = params
    }

    private fun setHeightWidthOfImage() {
        // Sizes are raw pixels, not dp, so the image's on-screen size changes with screen density.
        binding?.imgMainTheme?.layoutParams?.height = 700
        binding?.imgMainTheme?.layoutParams?.width = 700

        binding?.imgMainTheme?.requestLayout()
    }
}
