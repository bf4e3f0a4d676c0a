/*
 * Binds one question row in a RecyclerView and renders the HTML title, an optional theme parsed
 * from JSON design settings, a question image, a hint, a video link, an audio attachment and a
 * nested answer list. When the role title is "Parent" and the view mode is 4, the row shows a
 * points or date line and hides the hint; with module type 2 it also adds a submit button and an
 * optional countdown. The timer, the ready YouTube player, the listener flag and the media manager
 * are kept on the holder, so they carry over when the holder is recycled. That is why bind cancels
 * the old timer first and reuses the player. Clicks on submit, on the image and on the solution
 * label all go to the one listener, with the adapter position.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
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
import java.util.concurrent.TimeUnit

/**
 * moduleType and queViewMode are fixed per holder and pick which controls bind shows; listener
 * receives the submit, image and solution clicks.
 */
class VHQueMulChoiceAnswer(
    val moduleType: Int,
    val queViewMode: Int,
    itemView: View,
    val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The row is bound through DataBindingUtil, and the rest of the code unwraps it with !!, so
     * the item layout must be a data-binding layout of this type.
     */
    var binding: RQueQuestionAnswerBinding? = DataBindingUtil.bind(itemView)

    /**
     * Created on the first bind that has audio, then reused by every later bind of this holder.
     */
    private var mediaManager: MediaManagerForQueAns? = null

    /**
     * Kept on the holder so the next bind can stop a countdown that was started for the item shown
     * before.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Stays null until the player reports ready. Until then, cueing in bind is skipped and the
     * onReady callback cues the stored link.
     */
    private var readyYouTubePlayer: YouTubePlayer? = null

    /**
     * Makes sure only one ready-listener is ever added to this holder's player view, however many
     * times bind runs.
     */
    private var youTubeListenerAdded = false

    /**
     * The most recent YouTube link. The onReady callback reads this field, and may fire after
     * later binds, so it cues the current link and not the first one.
     */
    private var youTubeVideoLink: String? = null

    var userPref: UserPreference = UserPreference.getInstance(itemView.context)

    fun bind(queDetailRes: QueDetailRes) {

        // Assigned only inside the onReady callback and used there to cue the video.
        var youTubePlayer: YouTubePlayer? = null

        // Cancelled first so that a recycled holder does not keep writing the previous item's
        // countdown into txtTimer.
        countDownTimer?.cancel()

        var roleTitle = userPref.userData.roleTitle

        // View mode 4 with module type 2: timed quiz answered by a parent
        if (roleTitle == "Parent" && queViewMode == 4 && moduleType == 2) {

            val seconds = queDetailRes.timerInSeconds

            // A null timer leaves txtTimer as it was; 0 hides it.
            if (seconds != null) {
                if (seconds == 0){
                    binding?.txtTimer?.visibility = View.GONE
                }  else {

                    binding?.txtTimer?.visibility = View.VISIBLE
                    // The timer value is read as seconds here: 300 gives 300000 ms, counted down in
                    // 1000 ms ticks.
                    val millisInFuture = TimeUnit.SECONDS.toMillis(seconds.toLong())

                    countDownTimer = object : CountDownTimer(millisInFuture, 1000) {

                        override fun onTick(millisUntilFinished: Long) {
                            // The "00" pattern pads to two digits, so 5 becomes "05".
                            val f: DecimalFormat = DecimalFormat("00")

                            // For 125000 ms left, min = 2 and sec = 125 % 60 = 5, so the text is
                            // "02:05". Minutes are taken mod 60, so 3660000 ms shows "01:00".
                            val min = (millisUntilFinished / 60000) % 60
                            val sec = (millisUntilFinished / 1000) % 60

                            binding?.txtTimer?.text = """${f.format(min)}:${f.format(sec)}"""
                            // Index 0 of compoundDrawables is the left drawable; it is tinted the
                            // same green as the text on every tick.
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

                        // The final text is set to "00:00" here, and both the text and the icon
                        // switch to red.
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
                }
            }

            binding!!.btnSubmit.visibility = View.VISIBLE
            binding!!.btnSubmit.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The position is read when the click happens, so it matches the row's current
                    // place in the adapter.
                    listener.onItemClick(absoluteAdapterPosition, v)
                }

            })

        } else{
            binding!!.btnSubmit.visibility = View.GONE
        }

        // A null title leaves the text view unchanged.
        var que = queDetailRes.title

        if(que != null) {
            // From API 24 the flagged fromHtml overload is used; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.txtQueTitle.text =
                    Html.fromHtml(que, Html.FROM_HTML_MODE_LEGACY)
            // or FROM_HTML_MODE_COMPACT for less spacing between line
            } else {
                binding!!.txtQueTitle.text = Html.fromHtml(que)
            }
        }
        // Hidden up front. setImage makes it visible again only for a non-empty path, so a row
        // with no image at all stays hidden.
        binding!!.imgQuestion.visibility = View.GONE
        if (queDetailRes.designSettings != null) {
            if (queDetailRes.designSettings!!.isNotEmpty()) {
                // designSettings is a JSON string mapped onto ThemeDataModel; Gson throws on
                // malformed JSON.
                val themeDataModel = Gson().fromJson(
                    queDetailRes.designSettings,
                    ThemeDataModel::class.java
                )

                if(themeDataModel != null) {
                    // colorCodeHexa carries no '#'; createGradient adds it before parsing.
                    if (themeDataModel.colorCodeHexa.isNotEmpty()) {

                        val gradientDrawable: GradientDrawable = createGradient(themeDataModel)

                        binding!!.main.background = gradientDrawable
                    }

                    // The check is on themeName, but the image loaded comes from imageUrl.
                    if (themeDataModel.themeName.isNotEmpty()) {
                        Glide.with(binding!!.root.context!!).load(themeDataModel.imageUrl).into((binding!!.imgMainTheme as ImageView))
                    }

                    // The theme's content image is a fallback used only when imagePath is null or
                    // empty. For example, imagePath "" with imageContentUrl "a.png" loads a.png,
                    // while a non-empty imagePath skips it and is loaded further down with the
                    // school URL.
                    if (queDetailRes.imagePath != null) {
                        if(queDetailRes.imagePath!!.isEmpty() && !themeDataModel.imageContentUrl.isNullOrEmpty()) {
                            if (themeDataModel.imageContentUrl!!.isNotEmpty()) {
                                setImage(binding!!, themeDataModel.imageContentUrl)
                            }
                        }
                    } else {
                        if (!themeDataModel.imageContentUrl.isNullOrEmpty()) {
                            if (themeDataModel.imageContentUrl!!.isNotEmpty()) {
                                setImage(binding!!, themeDataModel.imageContentUrl)
                            }
                        }
                    }
                }

                // Alignment is applied only when parsing gives a theme model.
                if (themeDataModel != null) {
                    // Codes 1, 2 and 3 are handled; any other value keeps the previous horizontal
                    // constraints and size.
                    setAlignmentOfImage(themeDataModel.alignment)
                }
            }
        }

        // A null quesType skips both the type label and the parent points and topic block.
        queDetailRes.quesType?.let {
            binding!!.txtQueType.text = it.toString()


            if (roleTitle == "Parent" && queViewMode == 4) {
                // The answer list must be non-null. If no answer has isAnswered set, the text is
                // ", <date>"; otherwise it is ", Points - <mark>, <date>".
                val isUnAnswered = queDetailRes.answer!!.any { it!!.isAnswered }.not()

                binding!!.txtPoints.text =
                        (if (isUnAnswered) ", " + queDetailRes.createdOnString
                else ", Points" + " - " + queDetailRes.mark + ", " + queDetailRes.createdOnString)
                queDetailRes.topicTitle?.let {
                    if(it.isNotEmpty()){
                        binding!!.txtTopic.visibility = View.VISIBLE
                        binding!!.txtTopic.text = "Topic - $it"
                    }
                    else{
                        binding!!.txtTopic.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding!!.txtTopic.visibility = View.GONE
                }
            }
        }

        // The absolute URL is built as HTTPS prefix + the school's subDomain + SUBDOMAIN constant
        // + the relative imagePath. The same scheme is used for audio.
        if (queDetailRes.imagePath != null) {
            if (queDetailRes.imagePath!!.isNotEmpty()) {
                val imagePath = Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath
                setImage(binding!!, imagePath)
            }
        }

        // For a parent in view mode 4, the solution is always hidden. Otherwise it shows only for
        // a non-empty hint.
        if (roleTitle == "Parent" && queViewMode == 4) {
            binding!!.relSolution.visibility = View.GONE
        } else{
            if (queDetailRes.hint != null) {
                binding!!.relSolution.visibility = if (queDetailRes.hint!!.isNotEmpty()) View.VISIBLE else View.GONE
                binding!!.txtSolution.text = queDetailRes.hint
                binding!!.txtLblSolution.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The solution text view is passed, not the clicked label, so the listener
                        // gets the view that holds the hint.
                        listener.onItemClick(absoluteAdapterPosition, binding!!.txtSolution)
                    }

                })
            } else {
                binding!!.relSolution.visibility = View.GONE
            }
        }

        if (queDetailRes.videoLink!=null) {
            if (queDetailRes.videoLink!!.isNotEmpty()) {
                // Helper.isYoutubeUrl picks which of the two views is shown; exactly one is
                // visible for a non-empty link.
                binding!!.txtRichTextView.visibility = if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) View.GONE else View.VISIBLE
                binding!!.youtubePlayer.visibility = if (!Helper.isYoutubeUrl(queDetailRes.videoLink!!)) View.GONE else View.VISIBLE

                if (Helper.isYoutubeUrl(queDetailRes.videoLink!!)) {

                    youTubeVideoLink = queDetailRes.videoLink
                    // Cues straight away when the player is already ready from an earlier bind,
                    // starting at 0 seconds.
                    readyYouTubePlayer?.cueVideo(Helper.extractYTId(queDetailRes.videoLink!!).toString(), 0f)
                    if (!youTubeListenerAdded) {
                        youTubeListenerAdded = true
                        // Added only on the first YouTube bind. When the player becomes ready, the
                        // callback stores it and cues whatever link youTubeVideoLink holds at that
                        // moment.
                        binding!!.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                            override fun onReady(yTPlayer: YouTubePlayer) {
                                youTubePlayer = yTPlayer
                                readyYouTubePlayer = yTPlayer

                                youTubeVideoLink?.let {
                                    if (it.isNotEmpty()) {
                                        if (Helper.isYoutubeUrl(it)) {


                                            val id = Helper.extractYTId(it)

                                            youTubePlayer!!.cueVideo(
                                                id.toString(), 0f
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    }


                } else {
                    // Non-YouTube links get a rich link preview. Both callbacks are empty, so the
                    // view stays visible whether loading succeeds or fails.
                    binding!!.txtRichTextView.setLink(
                        queDetailRes.videoLink!!,
                        object : ViewListener {
                            override fun onSuccess(status: Boolean) {}
                            override fun onError(e: Exception) {}
                        })
                }
            }
        }


        if(queDetailRes.audioPath != null) {
            if(queDetailRes.audioPath!!.isNotEmpty()) {
                binding!!.includeAudio?.relAudioAttachment?.visibility = View.VISIBLE
                // Reuses the holder's manager, or creates it once.
                mediaManager = getMediaManagerInstance()
                val url = Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.audioPath
                // The URL is captured for this bind. A click first attaches the player UI to the
                // audio include and then plays at index 0.
                binding!!.includeAudio?.checkPlayPause?.setOnClickListener {
                    mediaManager?.bindPlayerView(binding!!.includeAudio!!, 0)
                    mediaManager?.playMedia(binding!!.includeAudio!!, 0, url)
                }
            } else {
                binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
            }
        } else {
            binding!!.includeAudio?.relAudioAttachment?.visibility = View.GONE
        }


        // A new adapter is built on each bind, but it wraps the same answer objects. Selection
        // flags therefore change the QueDetailRes answers themselves and survive rebinding.
        val adapter =
            QueAnsAdapter(itemView.context, queDetailRes.answer, queViewMode, moduleType)

        // Answers are selectable only in view modes 4 and 3; one answer at a time
        if(queViewMode == 4 || queViewMode == 3) {
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    // Single selection with toggling. With answers A, B, C and A selected,
                    // clicking B clears A and turns B on; clicking B again turns it off, leaving
                    // none. isAnswered flips alongside isClicked, and the points text reads it on
                    // the next bind.
                    adapter.list!!.forEachIndexed { index, item ->
                        if (index == position) {
                            adapter.list!![index]!!.isClicked =
                                !item!!.isClicked
                            adapter.list!![index]!!.isAnswered =
                                !item.isAnswered
                        } else {
                            adapter.list!![index]!!.isClicked = false
                            adapter.list!![index]!!.isAnswered = false
                        }
                    }
                    // Up to two rows change, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            })
        }

        binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
        binding!!.rvAnswer.adapter = adapter

    }




    /**
     * Returns the cached manager, or creates it and stores it in mediaManager.
     */
    private fun getMediaManagerInstance(): MediaManagerForQueAns {
        return mediaManager ?: MediaManagerForQueAns(itemView.context).also { mediaManager = it }
    }

    /**
     * The three colours are spaced evenly, so the top half is white and the lower half fades into
     * the theme colour. parseColor throws on a value that is not a valid hex colour.
     */
    private fun createGradient(themeDataModel: ThemeDataModel): GradientDrawable {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.WHITE, Color.WHITE, Color.parseColor("#" + themeDataModel.colorCodeHexa))
        )
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

    /**
     * Called only with the holder's own binding, so the parameter and this.binding refer to the
     * same views. An empty path does nothing and leaves the image hidden.
     */
    private fun setImage(
        binding: RQueQuestionAnswerBinding, path: String
    ) {
        if (path.isNotEmpty()) {
            this.binding!!.imgQuestion.visibility = View.VISIBLE
            binding.imgQuestion.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    listener.onItemClick(absoluteAdapterPosition, v)
                }

            })
            // The placeholder shows while loading, and RoundedCorners(20) rounds the corners with
            // a 20-pixel radius.
            Glide.with(binding.root.context)
                .load(path)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                ).into((this.binding!!.imgQuestion as ImageView))
        }
    }

    /**
     * The image is always pinned to the parent's bottom. Code 1 is a 700×700 image at the start, 2
     * is the same at the end, and 3 is full width with wrapped height, centred between both edges.
     */
    private fun setAlignmentOfImage(itemId: Int) {
        binding?.imgMainTheme?.let { imgMainTheme ->
            val imgMainThemeLayoutParams = imgMainTheme.layoutParams as ConstraintLayout.LayoutParams
            imgMainThemeLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID


            when (itemId) {
                1 -> {
                    setHeightWidthOfImage();
                    imgMainThemeLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    imgMainThemeLayoutParams.endToEnd =
                        ConstraintLayout.LayoutParams.UNSET
                }

                2 -> {
                    setHeightWidthOfImage();
                    imgMainThemeLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    imgMainThemeLayoutParams.startToStart =
                        ConstraintLayout.LayoutParams.UNSET
                }

                3 -> {
                    binding?.imgMainTheme?.layoutParams?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding?.imgMainTheme?.layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    binding?.imgMainTheme?.requestLayout()

                    imgMainThemeLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    imgMainThemeLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            // Assigning the params back applies the changed constraints on the next layout.
            imgMainTheme.layoutParams = imgMainThemeLayoutParams
        }
    }

    private fun setHeightWidthOfImage() {
        // Raw pixel sizes, so the on-screen size varies with screen density.
        binding?.imgMainTheme?.layoutParams?.height = 700
        binding?.imgMainTheme?.layoutParams?.width = 700
        binding?.imgMainTheme?.requestLayout()
    }
}
