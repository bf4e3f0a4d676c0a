/*
 * Shows one media item as one of three displays, chosen from its URL: an image loaded by Glide, an
 * embedded YouTube player, or plain link text. Taps on the delete and open-in-browser icons send
 * the adapter position and the tapped view to the listener. For YouTube, the link is kept in a
 * field so that the single onReady callback cues the most recently bound link. Once the player is
 * ready, later binds cue their link on it directly. Regex helpers decide whether a URL is YouTube
 * and extract its video id.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RMaterialLinkBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import java.util.regex.Pattern

class VHLink(itemView: View?, val listener: MaterialMediaAdapter.OnItemClickListener?, val type: Int) :
    RecyclerView.ViewHolder(itemView!!) {

    var binding: RMaterialLinkBinding? = null
    private var readyPlayer: YouTubePlayer? = null
    private var videoLinkToCue: String? = null
    private var playerListenerAdded = false

    init {
        binding = RMaterialLinkBinding.bind(itemView!!)
    }

    fun bind(get: MaterialMediaModel) {
        var player: YouTubePlayer? = null
        // The delete icon shows for every type except 1.
        binding!!.imgDeleteImage.visibility = if (type != 1) View.VISIBLE else View.GONE
        binding!!.imgDeleteImage.setOnClickListener{ listener!!.onItemClick(absoluteAdapterPosition,it) }
        binding!!.imgOpenInBrowser.setOnClickListener{ listener!!.onItemClick(absoluteAdapterPosition,it) }

        val linkUrl = get.mediaUrl
        // An image URL takes the Glide branch below even if it also matches the YouTube pattern.
        val isImage = isImageUrl(linkUrl)
        val isYoutubeUrl = isYoutubeUrl(linkUrl)

        binding!!.imgLink.visibility = if (isImage) View.VISIBLE else View.GONE
        // The link text area shows only when the URL is neither an image nor YouTube.
        binding!!.relLinkAttachment.visibility = if ( isImage || isYoutubeUrl ) View.GONE else View.VISIBLE
        binding!!.youtubePlayer.visibility = if ( isYoutubeUrl ) View.VISIBLE else View.GONE

        if (isImage) {
            binding!!.root.context.let {
                // Glide shows the placeholder until the load finishes, then rounds the corners
                // with a radius of 20 pixels.
                Glide.with(it)
                    .load(linkUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_launcher_background)
                            .transform(RoundedCorners(20))
                    )
                    .into(binding!!.imgLink)
            }
        } else {
            if (isYoutubeUrl) {
                // The listener is added once per holder; later binds cue the new link on the
                // player that is already ready.
                videoLinkToCue = linkUrl
                // readyPlayer stays null until onReady fires, so before then this call does
                // nothing and the callback cues the link instead.
                readyPlayer?.cueVideo(extractYTId(linkUrl).toString(), 0f)
                if (!playerListenerAdded) {
                    // The flag is set before the listener is added, so a recycled holder never
                    // stacks a second listener.
                    playerListenerAdded = true
                    binding!!.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            player = youTubePlayer
                            readyPlayer = youTubePlayer
                            // This reads the field, not the captured URL, so a link bound before
                            // the player became ready is the one that gets cued.
                            if (!videoLinkToCue.isNullOrEmpty() && isYoutubeUrl(videoLinkToCue.toString())) {
                                player!!.cueVideo(extractYTId(videoLinkToCue.toString()).toString(), 0f)
                            }
                        }
                    })
                }
            }else{
                binding!!.txtMediaLink.text = linkUrl
            }
        }

        binding!!.videoPlayer.visibility = View.GONE
        binding!!.youtubePlayer.visibility = if ( isYoutubeUrl ) View.VISIBLE else View.GONE
    }

    fun extractYTId(ytUrl: String?): String? {
        var vId: String? = null
        val pattern: Pattern = Pattern.compile(
            "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(ytUrl)
        return if (matcher.matches()) {
            vId = matcher.group(1)
            vId
        } else vId
    }

    fun isYoutubeUrl(youTubeURl: String): Boolean {
        var success: Boolean
        val pattern = "^(https?://)?(www\\.youtube\\.com|youtu\\.?be)/.+$"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeURl)
        success = youTubeURl.isNotEmpty() && matcher.matches()
        return success
    }

    fun isImageUrl(youTubeURl: String): Boolean {
        // Only the extension counts, compared without regard to case; an empty extension gives
        // false.
        val maybeImage = MimeTypeMap.getFileExtensionFromUrl(youTubeURl)
        return ( maybeImage.equals("jpeg", ignoreCase = true) || maybeImage.equals("jpg", ignoreCase = true) || maybeImage.equals("png", ignoreCase = true) )
    }
}
