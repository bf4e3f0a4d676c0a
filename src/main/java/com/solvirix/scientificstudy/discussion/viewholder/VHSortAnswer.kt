/*
 * Binds one question with a typed answer into a RecyclerView row from a QueDetailRes, filling
 * title, type, timer, points, topic, image, theme, hint, video link, audio attachment and the
 * answer field. The user's role, together with the queViewMode and moduleType given at
 * construction, decides which parts are shown and which buttons act. Holders are reused, so bind
 * first cancels the previous countdown and removes the previous TextWatcher, while the YouTube
 * player, the link to cue and the media manager stay in fields across binds. Clicks on submit, the
 * image and the hint label go to the OnItemClickListener with the adapter position, and typing is
 * written back into the bound item's first answer entry.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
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
import com.solvirix.scientificstudy.databinding.RQueSortAnswerBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import io.github.ponnamkarthik.richlinkpreview.ViewListener
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * queViewMode drives the answer area: 1 prefills the first answer, 2 shows all answers joined and
 * styled as right, 3 makes the check button compare the text, and 4 with the "Parent" role shows
 * timer, points and topic and hides the hint. moduleType only matters for the submit button, which
 * needs moduleType 2.
 */
class VHSortAnswer(
    val moduleType: Int,
    val queViewMode: Int,
    itemView: View,
    val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {
    var binding: RQueSortAnswerBinding? = null
    private var mediaManager: MediaManagerForQueAns? = null
    /**
     * Kept so the next bind can cancel it; otherwise an earlier item's countdown would keep
     * writing into the reused txtTimer.
     */
    private var activeTimer: CountDownTimer? = null
    private var answerWatcher: TextWatcher? = null
    /**
     * Null until the player's onReady fires; after that, later binds cue their video on it
     * directly.
     */
    private var readyPlayer: YouTubePlayer? = null
    /**
     * Holds the newest YouTube link, so an onReady that fires after several binds cues the item
     * bound last, not the one bound when the listener was added.
     */
    private var videoLinkToCue: String? = null
    private var playerListenerAdded = false
    /**
     * Read on every bind for roleTitle and for schoolData.subDomain, which prefixes the image and
     * audio paths.
     */
    var userPref: UserPreference = UserPreference.getInstance(itemView.context)

    init {
        binding = DataBindingUtil.bind(itemView)
    }

    fun bind(queDetailRes: QueDetailRes) {
        activeTimer?.cancel()
        activeTimer = null
        answerWatcher?.let { binding!!.edtAnswer.removeTextChangedListener(it) }
        answerWatcher = null
        // Assigned only inside onReady, where it points at the same player as readyPlayer.
        var player: YouTubePlayer? = null
        val currentViewRole = userPref.userData.roleTitle

        queDetailRes.title?.let {
            // The two-argument Html.fromHtml exists from API 24; older devices use the
            // single-argument form. A null title leaves the previous item's text in place.
            if (Build.VERSION.SDK_INT >= 24) {
                binding!!.txtQueTitle.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding!!.txtQueTitle.text = Html.fromHtml(it)
            }
        }

        queDetailRes.quesType?.let { queType ->
            binding!!.txtQueType.text = queType

            // Timer, points and topic are set only in this branch, so other roles or modes leave
            // these views as the layout or an earlier bind left them.
            if (currentViewRole == "Parent" && queViewMode == 4) {
                // True when no answer entry is marked isAnswered; answer must be non-null here.
                val isNotAttended = !queDetailRes.answer!!.any { it!!.isAnswered }
                val timerSeconds = queDetailRes.timerInSeconds
                timerSeconds?.let {
                    // Zero hides the timer; a null timerInSeconds leaves its visibility unchanged.
                    if (timerSeconds == 0) {
                        binding?.txtTimer?.visibility = View.GONE
                    } else {
                        binding?.txtTimer?.visibility = View.VISIBLE
                        val countDownTimer =
                            object : CountDownTimer(TimeUnit.SECONDS.toMillis(it.toLong()), 1000) {
                                override fun onTick(p0: Long) {
                                    val f = DecimalFormat("00")
                                    // For p0 = 75000 ms: min = 75000 / 60000 % 60 = 1 and sec =
                                    // 75000 / 1000 % 60 = 15, which the "00" pattern shows as
                                    // "01:15". Minutes wrap at 60.
                                    val min = p0 / (60 * 1000) % 60
                                    val sec = p0 / 1000 % 60

                                    binding?.txtTimer?.text =
                                        "" + f.format(min) + ":" + f.format(sec)

                                    // Index 0 of compoundDrawables is the left drawable; it is
                                    // tinted green while the countdown runs.
                                    val drawable =
                                        binding?.txtTimer?.compoundDrawables!![0]
                                    drawable.setTint(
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

                                // At the end, the text is pinned to "00:00" and both the text and
                                // the left drawable turn red.
                                override fun onFinish() {
                                    binding?.txtTimer?.text = "00:00"
                                    binding?.txtTimer?.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.red
                                        )
                                    )
                                    val drawable =
                                        binding?.txtTimer?.compoundDrawables!![0]
                                    drawable.setTint(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.red
                                        )
                                    )
                                }
                            }
                        // Stored after start so that the next bind can cancel this instance.
                        countDownTimer.start()
                        activeTimer = countDownTimer
                    }
                }

                // With no answered entry this gives ", <createdOnString>"; otherwise it gives ",
                // Points - <mark>, <createdOnString>", for example ", Points - 5, …".
                binding!!.txtPoints.text =
                    if (isNotAttended) {
                        ", " + queDetailRes.createdOnString
                    } else {
                        ", Points - " + queDetailRes.mark + ", " + queDetailRes.createdOnString
                    }

                // The topic line is shown only for a non-empty title; null and empty both hide it.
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

        // Resets the image before deciding, so a reused row never keeps the previous item's
        // picture or click; setImage makes it visible again.
        binding!!.imgQuestion.visibility = View.GONE
        binding!!.imgQuestion.setOnClickListener(null)
        queDetailRes.imagePath?.let {
            if (it.isNotEmpty()) {
                // Relative paths become full URLs by joining Constants.HTTPS, the school's
                // subDomain, Constants.SUBDOMAIN and the path, in that order.
                val imgFullUrl =
                    Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath

                setImage(binding!!, imgFullUrl)
            }
        }

        // Submit is visible only for the Parent role in view mode 4 with moduleType 2. A listener
        // with the same effect is set again further down, whatever the visibility.
        binding!!.btnSubmit.visibility =
            if (currentViewRole == "Parent" && queViewMode == 4 && moduleType == 2) {
                binding!!.btnSubmit.setOnClickListener {
                    listener.onItemClick(absoluteAdapterPosition, it)
                }

                View.VISIBLE

            } else {

                View.GONE
            }

        queDetailRes.designSettings?.let {
            if (it.isNotEmpty()) {
                // designSettings is a JSON string that Gson maps onto ThemeDataModel; the theme is
                // applied only when that string is non-empty.
                val themeDataModel =
                    Gson().fromJson(queDetailRes.designSettings, ThemeDataModel::class.java)

                themeDataModel?.let { themeData ->
                    if (themeData.colorCodeHexa.isNotEmpty()) {
                        // The gradient background is applied only when a hex colour is given.
                        val gradientDrawable = createGradient(themeData)
                        binding!!.main.background = gradientDrawable
                    }
                    // The theme picture comes from imageUrl, but it is loaded only when themeName
                    // is non-empty.
                    if (themeData.themeName.isNotEmpty()) {
                        Glide.with(binding!!.root.context)
                            .load(themeData.imageUrl)
                            .into(binding!!.imgMainTheme)
                    }
                    // The theme's imageContentUrl is a fallback used only when the item has no own
                    // image path (null or empty). It goes to setImage as is, without the school
                    // URL prefix.
                    queDetailRes.imagePath?.let {
                        if (it.isEmpty()) {
                            themeData.imageContentUrl?.let {
                                if (it.isNotEmpty()) {
                                    setImage(binding!!, it)
                                }
                            }
                        }
                    } ?: run {
                        themeData.imageContentUrl?.let {
                            if (it.isNotEmpty()) {
                                setImage(binding!!, it)
                            }
                        }
                    }
                }
            }
        }

        // Parents in view mode 4 never see the hint. In other cases it is shown only when
        // non-empty, and a click on its label passes the txtSolution view to the listener.
        if (currentViewRole == "Parent" && queViewMode == 4) {
            binding!!.relSolution.visibility = View.GONE
        } else {
            queDetailRes.hint?.let {
                binding!!.relSolution.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                binding!!.txtSolution.text = it
                binding!!.txtLblSolution.setOnClickListener { _ ->
                    listener.onItemClick(absoluteAdapterPosition, binding!!.txtSolution)
                }
            } ?: kotlin.run {
                binding!!.relSolution.visibility = View.GONE
            }
        }

        // When the link is null or empty, neither the preview nor the player has its visibility
        // changed.
        queDetailRes.videoLink?.let {
            if (it.isNotEmpty()) {
                binding!!.txtRichTextView.visibility =
                    if (Helper.isYoutubeUrl(it)) View.GONE else View.VISIBLE

                binding!!.youtubePlayer.visibility =
                    if (Helper.isYoutubeUrl(it)) View.VISIBLE else View.GONE

                // The player listener is added once per holder and later binds cue the new video
                // on the player that is already ready.
                if (Helper.isYoutubeUrl(it)) {
                    // The link is stored before any cueing, so a pending onReady picks up this
                    // item. A player that is already ready gets the video cued right away.
                    videoLinkToCue = it
                    readyPlayer?.cueVideo(Helper.extractYTId(it).toString(), 0f)
                    if (!playerListenerAdded) {
                        playerListenerAdded = true
                        binding!!.youtubePlayer.addYouTubePlayerListener(
                            object : AbstractYouTubePlayerListener() {
                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    player = youTubePlayer
                                    readyPlayer = youTubePlayer

                                    // Read when onReady fires, not when the listener was created,
                                    // so it reflects the latest bind.
                                    val videoLink = videoLinkToCue
                                    if (!videoLink.isNullOrEmpty()) {
                                        if (Helper.isYoutubeUrl(videoLink)) {
                                            val videoId = Helper.extractYTId(videoLink)
                                            player!!.cueVideo(videoId.toString(), 0f)
                                        }
                                    }

                                }
                            })
                    }
                } else {
                    // Links that are not YouTube links are shown as a rich link preview; both
                    // callbacks ignore the result.
                    binding!!.txtRichTextView.setLink(it, object : ViewListener {
                        override fun onSuccess(status: Boolean) {

                        }

                        override fun onError(e: Exception) {

                        }

                    })
                }
            }
        }

        if (!queDetailRes.audioPath.isNullOrEmpty()) {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.VISIBLE
            // Reuses this holder's manager if one exists, so repeated binds share a single
            // instance.
            mediaManager = getMediaManagerInstance()
            val audioPath = Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.audioPath
            // Each tap binds the attachment view as index 0 and then plays the full audio URL
            // built above.
            binding!!.includeAudio?.checkPlayPause?.setOnClickListener {
                mediaManager?.bindPlayerView(binding!!.includeAudio!!, 0)
                mediaManager?.playMedia(binding!!.includeAudio!!, 0, audioPath)
            }
        } else {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
        }

        // The check button is hidden in view modes 2 and 4.
        binding!!.btnCheckAnswer.visibility =
            if (queViewMode == 2 || queViewMode == 4) View.GONE else View.VISIBLE

        if (queViewMode == 2) {
            // Joins every answer with commas, so answers "a" and "b" show as "a,b", then styles
            // the field as right. The watcher is not yet attached, so this text is not written
            // back.
            binding!!.edtAnswer.setText(queDetailRes.answer?.joinToString(",") { it!!.answer })
            setRightWrongAnsBg()
        }

        if(queViewMode == 1) {
            // Needs a non-null answer list with at least one entry; mode 1 shows only the first
            // answer.
            binding!!.edtAnswer.setText(queDetailRes.answer!![0]?.answer)
        }

        // The check only runs in view mode 3; in other modes where the button is visible, a tap
        // does nothing.
        binding!!.btnCheckAnswer.setOnClickListener {
            if(queViewMode == 3) {
                checkIsRightAnswer(queDetailRes, binding)
            }
        }

        binding!!.btnSubmit.setOnClickListener {
            listener.onItemClick(absoluteAdapterPosition, it)
        }

        // A new watcher is added on each bind, and the previous one is removed at the start of
        // bind. Typing therefore writes only into the queDetailRes currently bound to this holder,
        // and the setText calls above do not reach an earlier item's watcher.
        answerWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the first answer entry is written: isAnswered follows whether the text is
            // non-empty, and the raw text goes into answerComment.
            override fun afterTextChanged(s: Editable?) {
                queDetailRes.answer!![0]!!.isAnswered = s.toString().isNotEmpty()
                queDetailRes.answer!![0]!!.answerComment = s.toString()
            }

        }
        // Attached last, so the setText calls above in this bind do not fire it either.
        binding!!.edtAnswer.addTextChangedListener(answerWatcher)
    }

    /**
     * Returns the existing manager or a new one; bind stores the result in the field, which keeps
     * one per holder.
     */
    private fun getMediaManagerInstance(): MediaManagerForQueAns {
        if (mediaManager == null) {
            return MediaManagerForQueAns(itemView.context)
        } else {
            return mediaManager!!
        }
    }

    /**
     * Runs top to bottom from white through white to the theme colour, so the colour only shows in
     * the lower part. "#" is prepended, so colorCodeHexa is expected without it, for example
     * "FF5722" becomes "#FF5722", which Color.parseColor must accept.
     */
    private fun createGradient(fromJson: ThemeDataModel): GradientDrawable {
        var gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.WHITE,
                Color.WHITE,
                Color.parseColor("#" + fromJson.colorCodeHexa)
            )
        )
        gradientDrawable.cornerRadius = 0f

        return gradientDrawable
    }

    /**
     * Always applies the right-answer shape and colour; view mode 2 uses it to display the stored
     * answers.
     */
    private fun setRightWrongAnsBg() {
        binding!!.edtAnswer.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_que_true_ans)
        binding!!.edtAnswer.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.ans_right
            )
        )
    }

    /**
     * Compares the trimmed typed text with each trimmed stored answer, case-sensitively. " Mitosis
     * " matches "Mitosis", but "mitosis" does not. Empty text leaves the styling unchanged.
     */
    private fun checkIsRightAnswer(
        queDetailRes: QueDetailRes, rQueCheckboxBinding: RQueSortAnswerBinding?
    ) {
        if (rQueCheckboxBinding == null) {
            return
        }

        val edtAnswer = rQueCheckboxBinding.edtAnswer
        if (edtAnswer == null || edtAnswer.text == null) {
            return
        }

        if (edtAnswer != null && edtAnswer.text!!.isNotEmpty()) {
            val isRightAnswer =
                queDetailRes.answer?.any { it!!.answer.trim() == edtAnswer.text.toString().trim() }
            // A match sets the true-answer shape and ans_right colour; no match, or a null answer
            // list, sets the false shape and ans_wrong.
            rQueCheckboxBinding!!.edtAnswer.background = if (isRightAnswer == true) {
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_que_true_ans)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_que_false_ans)
            }

            rQueCheckboxBinding.edtAnswer.setTextColor(
                if (isRightAnswer == true) {
                    ContextCompat.getColor(itemView.context, R.color.ans_right)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.ans_wrong)
                }
            )
        }
    }

    /**
     * Shows the question image, forwards its clicks to the listener, and loads the URL with the
     * launcher placeholder and Glide's RoundedCorners, whose radius of 20 is in pixels.
     */
    private fun setImage(binding1: RQueSortAnswerBinding, imgFullUrl: String) {
        binding!!.imgQuestion.visibility = View.VISIBLE
        binding1!!.imgQuestion.setOnClickListener {
            listener.onItemClick(absoluteAdapterPosition, it)
        }

        val requestOptions =
            RequestOptions().placeholder(R.drawable.ic_launcher_background).transform(
                RoundedCorners(20)
            )

        Glide.with(binding1.root.context)
            .load(imgFullUrl)
            .apply(requestOptions)
            .into(binding!!.imgQuestion)

    }
}
