/*
 * Renders one question with selectable answers in a RecyclerView row and wires its media, theme
 * and submit actions. `bind` fills the shared `binding` from a `QueDetailRes` and builds a fresh
 * `QueAnsAdapter` for the answer list. Only for a parent user with `queViewMode` 4 and
 * `moduleType` 2 does it start a countdown, apply theme settings and show the submit button. The
 * `countDownTimer`, `youTubeListener`, `readyYouTubePlayer` and `mediaManager` fields outlive a
 * single bind, so each bind first releases or reuses what the previous bind left on this recycled
 * row. The private helpers load the question image, build the theme gradient and position the
 * theme image; `bind` calls all of them.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.manager.MediaManagerForQueAns
import com.solvirix.scientificstudy.Chat.activity.ImageZoomActivity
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
import java.util.concurrent.TimeUnit

class VHQueMulSelectionAnswer(
    private val moduleType: Int,
    private val queViewMode: Int,
    itemView: View,
    val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable because `DataBindingUtil.bind` returns a nullable type; the rest of the class
     * dereferences it with `!!`, so the row layout must be a data-binding layout.
     */
    var binding: RQueQuestionAnswerBinding? = DataBindingUtil.bind(itemView)
    /**
     * The user's role and school subdomain are read from here, and they decide both which controls
     * appear and the host of every media URL.
     */
    var userPref: UserPreference = UserPreference.getInstance(itemView.context)

    /**
     * Rows are recycled, so this method resets the state it depends on before filling in the
     * views: it cancels the timer, hides the question image and sets every optional view to
     * visible or gone.
     */
    fun bind(queDetailRes: QueDetailRes) {

        val context = itemView.context
        // Stops a countdown started by an earlier bind of this recycled row, so that a stale timer
        // cannot overwrite the timer text of the new question.
        countDownTimer?.cancel()
        // Hidden first so the image of a previous question does not stay on screen; `setImage`
        // shows it again only when it has a non-empty path.
        binding!!.imgQuestion.visibility = View.GONE

        // A new adapter is built on every bind, and the answer toggling below changes the item
        // objects in its list in place.
        val adapter = QueAnsAdapter(context, queDetailRes.answer, queViewMode, moduleType)

        // Exact, case-sensitive string match; any other role title counts as not a parent.
        val loginUserRoleIsParent = userPref.userData.roleTitle == "Parent"
        if (loginUserRoleIsParent && queViewMode == 4 && moduleType == 2) {
            queDetailRes.timerInSeconds?.let {
                when (it) {
                    // A value of 0 hides the timer. A null `timerInSeconds` skips this block, so
                    // the timer keeps whatever visibility it had before.
                    0 -> binding?.txtTimer?.visibility = View.GONE
                    else -> {
                        binding?.txtTimer?.visibility = View.VISIBLE
                        // The value is converted as seconds, so 5 gives a 5000 ms countdown
                        // ticking once per second.
                        val time = TimeUnit.SECONDS.toMillis(it.toLong())
                        // A new timer is started on every bind; the previous one is cancelled at
                        // the start of bind, so only one timer writes to the text view.
                        countDownTimer = object : CountDownTimer(time, 1000) {
                            override fun onFinish() {
                                // Once the countdown ends, the text and the leading drawable both
                                // turn red.
                                binding?.txtTimer?.text = "00:00"
                                binding?.txtTimer
                                    ?.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.red
                                        )
                                    )
                                // Index 0 of `compoundDrawables` is the start/left drawable, which
                                // gets tinted with the text.
                                binding?.txtTimer?.compoundDrawables!![0].setTint(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.red
                                    )
                                )
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                // The "00" pattern pads each part to two digits.
                                val formatZero = DecimalFormat("00")
                                // Example: 125000 ms gives min = 2 and sec = 5, so the text shows
                                // "02:05". Hours are not shown because minutes wrap at 60, so
                                // 3,725,000 ms also shows "02:05".
                                val min = (millisUntilFinished / (1000 * 60) % 60)
                                val sec = (millisUntilFinished / 1000 % 60)
                                binding?.txtTimer?.text =
                                    formatZero.format(min) + ":" + formatZero.format(sec)
                                binding?.txtTimer?.compoundDrawables!![0].setTint(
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
                        }.start()
                    }
                }
            }

            // The theme arrives as a JSON string. An empty string skips theming entirely, so the
            // background, theme image and alignment keep their current values.
            queDetailRes.designSettings?.let {
                if (it.isNotEmpty()) {
                    val themeData = Gson().fromJson(
                        queDetailRes.designSettings,
                        ThemeDataModel::class.java
                    )
                    themeData?.let {
                        // The stored color has no leading "#"; `createGradient` adds it.
                        if (themeData.colorCodeHexa.isNotEmpty()) {
                            binding!!.main.background = createGradient(themeData)
                        }

                        if (themeData.themeName.isNotEmpty()) {
                            Glide.with(binding!!.root.context).load(themeData.imageUrl)
                                .into(binding!!.imgMainTheme)
                        }

                        // The theme's content image is a fallback: it is used only when the
                        // question's own `imagePath` is null or empty. A non-empty `imagePath` is
                        // loaded further down instead.
                        queDetailRes.imagePath?.let {
                            if (it.isEmpty()) {
                                themeData.imageContentUrl?.let { url ->
                                    if (url.isNotEmpty()) {
                                        setImage(
                                            binding!!,
                                            themeData.imageContentUrl!!
                                        )
                                    }
                                }// image content url
                            }
                        } ?: run {
                            themeData.imageContentUrl?.let { url ->
                                if (url.isNotEmpty()) {
                                    setImage(
                                        binding!!,
                                        themeData.imageContentUrl!!
                                    )
                                }
                            }// image content url
                        }

                    }

                    // Alignment is applied only when parsing gives a theme model, even when the
                    // theme has no name and no image was loaded.
                    if (themeData != null) {
                        setAlignmentOfImage(themeData.alignment)
                    }

                }
            }

            // The submit button appears only in this parent branch; every other case hides it in
            // the else.
            binding!!.btnSubmit.visibility = View.VISIBLE
            binding!!.btnSubmit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Passes the row's current adapter position, read at click time, together with
                    // the clicked button, so the listener can tell which question was submitted.
                    listener.onItemClick(absoluteAdapterPosition, view)
                }
            })
        } else binding!!.btnSubmit.visibility = View.GONE

        queDetailRes.title?.let {
            // On API 24 and above, `fromHtml` takes a mode flag; older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.txtQueTitle.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding!!.txtQueTitle.text = Html.fromHtml(it)
            }
        }

        queDetailRes.quesType?.let {
            binding!!.txtQueType.text = it.toString()
            // Unlike the block above, this check does not look at `moduleType`.
            if (loginUserRoleIsParent && queViewMode == 4) {
                // Points appear only after at least one answer is marked answered. Example: mark 5
                // gives ", Points - 5, " followed by the creation date; otherwise only ", " and
                // the date are shown.
                val showPoints = queDetailRes.answer!!.any { it!!.isAnswered }
                binding!!.txtPoints.text = if (!showPoints) {
                    ", ${queDetailRes.createdOnString}"
                } else {
                    ", Points - ${queDetailRes.mark}, ${queDetailRes.createdOnString}"
                }

                queDetailRes.topicTitle?.let {
                    if (it.isNotEmpty()) {
                        binding!!.txtTopic.visibility = View.VISIBLE
                        binding!!.txtTopic.text = "Topic - $it"
                    } else binding!!.txtTopic.visibility = View.GONE

                } ?: run {
                    binding!!.txtTopic.visibility = View.GONE
                }

            }
        }

        // The full URL is built from the school's subdomain, so the image is loaded from that
        // school's host.
        queDetailRes.imagePath?.let {
            if (it.isNotEmpty()) {
                setImage(
                    binding!!,
                    Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath
                )
            }
        }

        // Parent users in mode 4 never see the solution section; in the other cases it is shown
        // only when `hint` is non-empty.
        if (loginUserRoleIsParent && queViewMode == 4) {
            binding!!.relSolution.visibility = View.GONE
        } else {
            queDetailRes.hint?.let {
                binding!!.relSolution.visibility = (if (it.isNotEmpty()) View.VISIBLE else View.GONE)
                binding!!.txtSolution.text = it
                binding!!.txtLblSolution.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Passes `txtSolution` rather than the tapped label, so the listener
                        // receives the view that holds the hint text.
                        listener.onItemClick(absoluteAdapterPosition, binding!!.txtSolution)
                    }
                })
            } ?: run {
                binding!!.relSolution.visibility = View.GONE
            }
        }

        queDetailRes.videoLink?.let { link ->
            if (link.isNotEmpty()) {
                // Exactly one of the YouTube player and the link preview is visible, depending on
                // whether the link is a YouTube URL.
                binding!!.txtRichTextView.visibility =
                    (if (Helper.isYoutubeUrl(link)) View.GONE else View.VISIBLE)
                binding!!.youtubePlayer.visibility =
                    (if (Helper.isYoutubeUrl(link)) View.VISIBLE else View.GONE)

                if (Helper.isYoutubeUrl(link)) {

                    // Removes the listener added by the previous bind; otherwise every rebind
                    // would add one more `onReady` callback to the same player view.
                    youTubeListener?.let { binding!!.youtubePlayer.removeYouTubePlayerListener(it) }
                    // When an earlier bind already received a ready player, the new video is cued
                    // straight away. On the first bind the player is still null, and the listener
                    // below cues the video in `onReady`.
                    readyYouTubePlayer?.cueVideo(Helper.extractYTId(link).toString(), 0f)
                    binding!!.youtubePlayer
                        .addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                // Saved so that later binds of this row can cue videos without
                                // waiting for another `onReady`.
                                readyYouTubePlayer = youTubePlayer
                                // Reads the link from the `queDetailRes` captured by this bind,
                                // and cues only non-empty YouTube links.
                                queDetailRes.videoLink
                                    ?.let {
                                        if (it.isEmpty()) {
                                            return@let
                                        }
                                        if (Helper.isYoutubeUrl(it)) {
                                            val videId = Helper.extractYTId(it)
                                            youTubePlayer.cueVideo(videId.toString(), 0f)
                                        }
                                    }
                            }
                        }.also { youTubeListener = it })
                } else {
                    // Any link that is not a YouTube URL is shown as a rich link preview, and its
                    // success and error results are ignored.
                    binding!!.txtRichTextView.setLink(link, object : ViewListener {
                        override fun onSuccess(status: Boolean) {
                            // do nothing
                        }

                        override fun onError(e: Exception) {
                            // do nothing
                        }
                    })
                }
            }
        }

        // AUDIO ATTACHMENT
        if (queDetailRes.audioPath != null && queDetailRes.audioPath!!.isNotEmpty()) {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.VISIBLE
            // The same manager is reused across binds of this row; a new one is created only the
            // first time audio is present.
            mediaManager = getMediaManagerInstance()
            val audioUrl = Constants.HTTPS +
                    userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.audioPath
            binding!!.includeAudio?.checkPlayPause?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Binds the player controls before starting playback. Both calls pass a start
                    // position of 0, so every tap plays from the beginning.
                    mediaManager?.bindPlayerView(binding!!.includeAudio!!, 0L)
                    mediaManager?.playMedia(binding!!.includeAudio!!, 0L, audioUrl)
                }
            })
        } else {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
        }

        // Answers can be toggled only in modes 3 and 4; in every other mode the adapter gets no
        // click listener, so taps do nothing.
        if (queViewMode == 4 || queViewMode == 3) {
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    // toggle the selection state of the tapped answer
                    for ((pos, que) in adapter.list!!.withIndex()) {
                        if (pos == position) {
                            adapter.list!![pos]!!.run {
                                this.isClicked = !que!!.isClicked
                                adapter.list!![pos]!!.isAnswered = !que.isAnswered
                            }
                        }
                    }

                    // Redraws every answer row, not just the one that was tapped.
                    adapter.notifyDataSetChanged()
                }
            })
        }

        binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
        binding!!.rvAnswer.adapter = adapter
    }

    /**
     * Kept across binds so that one player manager serves this row's audio.
     */
    private var mediaManager: MediaManagerForQueAns? = null

    /**
     * Holds the running countdown so that the next `bind` can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The listener currently attached to the YouTube view, so the next bind can remove it.
     */
    private var youTubeListener: AbstractYouTubePlayerListener? = null

    /**
     * Set in `onReady` and left non-null afterwards, so later binds can cue a video directly.
     */
    private var readyYouTubePlayer: YouTubePlayer? = null

    /**
     * Returns the existing manager or builds a new one without storing it; the caller stores the
     * result in `mediaManager`.
     */
    private fun getMediaManagerInstance(): MediaManagerForQueAns {
        return mediaManager ?: MediaManagerForQueAns(itemView.context)
    }

    private fun createGradient(designSettings: ThemeDataModel): GradientDrawable {
        // A top-to-bottom gradient whose bottom color comes from `colorCodeHexa`. A value that is
        // not valid hex makes `Color.parseColor` throw an `IllegalArgumentException`.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                -1,
                Color.WHITE,
                Color.parseColor("#" + designSettings.colorCodeHexa)
            )
        )
        gd.cornerRadius = 0f
        return gd
    }

    private fun setImage(imageBinding: RQueQuestionAnswerBinding, path: String) {
        // An empty path leaves the image hidden and attaches no listener, since `bind` hid the
        // image at its start.
        if (path.isNotEmpty()) {
            binding!!.imgQuestion.visibility = View.VISIBLE
            imageBinding.imgQuestion.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener.onItemClick(absoluteAdapterPosition, v)
                }
            })
            // A tap opens `ImageZoomActivity` with the path in the "IMAGE" extra, using a
            // shared-element transition named after the image view. The cast requires the row's
            // context to be an `Activity`.
            imageBinding.imgQuestion.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val context = itemView.context
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context as Activity, imageBinding.imgQuestion,
                        ViewCompat.getTransitionName(imageBinding.imgQuestion).toString()
                    )
                    val i = Intent(context, ImageZoomActivity::class.java)
                    i.putExtra("IMAGE", path)
                    context.startActivity(i, options.toBundle())
                }
            })

            // Shows a placeholder while the image loads and rounds its corners with a radius of 20
            // px.
            Glide.with(imageBinding.root.context)
                .load(path)
                .apply(
                    RequestOptions().placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                )
                .into(binding!!.imgQuestion)
        }
    }

    private fun setAlignmentOfImage(alignment: Int) {
        // Skips alignment when the theme image view is missing.
        if (binding?.imgMainTheme == null) {
            return
        }
        (binding!!.imgMainTheme.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Every case pins the image to the parent's bottom. Alignment 1 pins it to the start,
            // alignment 2 to the end, and both use a 700×700 px size. Alignment 3 spans the full
            // width with wrap-content height. Any other value changes only the bottom constraint.
            bottomToBottom = ConstraintSet.PARENT_ID
            when (alignment) {
                1 -> {
                    // Changes the same layout-params object that this block edits, so the size and
                    // the constraints are applied together below.
                    setHeightWidthOfImage()
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.UNSET
                }
                2 -> {
                    setHeightWidthOfImage()
                    endToEnd = ConstraintSet.PARENT_ID
                    startToStart = ConstraintSet.UNSET
                }
                3 -> {
                    binding!!.imgMainTheme.layoutParams?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding!!.imgMainTheme.layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    binding!!.imgMainTheme.requestLayout()
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                }

                else -> {
                    // do nothing
                }
            }
            // Setting the layout params back onto the view is what applies the edited constraints
            // and requests a new layout.
            binding!!.imgMainTheme.layoutParams = this
        }
    }

    private fun setHeightWidthOfImage() {
        // Layout-param sizes are in pixels, so the image is 700 px on each side whatever the
        // screen density.
        binding?.imgMainTheme?.layoutParams?.height = 700
        binding?.imgMainTheme?.layoutParams?.width = 700
        binding?.imgMainTheme?.requestLayout()
    }
}
