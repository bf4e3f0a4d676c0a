/*
 * Keeps one text field as the only source of the link: the incoming extra, typing, pasting and
 * clearing all change it, and its text watcher sends every change through showVideo. showVideo
 * initializes the embedded player once, stores the player when it reports ready, and from then on
 * only cues new ids on it. videoId is shared between showVideo and the ready callback, so a link
 * changed before the player is ready still ends up cued. submit reads the same field again and
 * validates it before returning it.
 */
package com.solvirix.scientificstudy.library

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.ActivityYoutubeBinding

/**
 * Key of both the incoming extra and the extra in the returned result.
 */
private const val YOUTUBE_LINK = "YOUTUBE_LINK"

/**
 * Choosing a YouTube video for a question, quiz or material. The link comes in as YOUTUBE_LINK
 * (may be empty), can be typed or pasted, and a valid one shows the video. Done hands the link
 * back as YOUTUBE_LINK with RESULT_OK (an empty one removes the video); close returns nothing.
 */
class YoutubeVideoActivity : AppCompatActivity() {

    lateinit var binding: ActivityYoutubeBinding
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Set when initialize is called, so edits made before onReady do not start a second
     * initialization.
     */
    private var isPlayerStarted = false
    /**
     * Read by onReady, so it holds the id of the latest valid link, not the one that started
     * initialization.
     */
    private var videoId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube)
        setSupportActionBar(binding.toolbar)
        lifecycle.addObserver(binding.youtubePlayer)

        binding.edtTitle.setText(intent.getStringExtra(YOUTUBE_LINK) ?: "")
        // The setText above runs before the watcher is attached, so the preview for the incoming
        // link is triggered by hand.
        showVideo(binding.edtTitle.text.toString())
        binding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showVideo(s.toString())
            }
        })
        binding.btnPaste.setOnClickListener {
            val clip = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            // coerceToText turns a text, URI or intent clip into text, and setText then fires the
            // watcher, so the pasted link is previewed at once. An empty clipboard leaves the
            // field as it is.
            if (clip != null && clip.itemCount > 0) binding.edtTitle.setText(clip.getItemAt(0).coerceToText(this))
        }
        binding.imgClear.setOnClickListener { binding.edtTitle.setText("") }
        // No result is set, so the caller receives RESULT_CANCELED.
        binding.imgClose.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val link = binding.edtTitle.text.toString().trim()
        // Empty text is accepted and returned as it is; only non-empty text that is not a YouTube
        // link is rejected.
        if (link.isNotEmpty() && !Helper.isYoutubeUrl(link)) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.str_pls_fix_error))
                .setMessage("Please enter a valid YouTube link")
                .setPositiveButton("OK", DismissClickListener)
                .show()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(YOUTUBE_LINK, link))
        finish()
    }

    /** A YouTube link shows its video; anything else shows the hint instead. */
    private fun showVideo(text: String) {
        val link = text.trim()
        if (!Helper.isYoutubeUrl(link)) {
            binding.linYoutube.visibility = View.GONE
            binding.linYoutubeHint.visibility = View.VISIBLE
            return
        }
        binding.linYoutubeHint.visibility = View.GONE
        binding.linYoutube.visibility = View.VISIBLE
        binding.txtYoutube.text = link
        // An id that cannot be extracted becomes an empty string.
        videoId = Helper.extractYTId(link) ?: ""
        val player = youTubePlayer
        if (player != null) {
            // cueVideo loads the video at 0 seconds without starting playback.
            player.cueVideo(videoId, 0f)
        } else if (!isPlayerStarted) {
            isPlayerStarted = true
            binding.youtubePlayer.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@YoutubeVideoActivity.youTubePlayer = youTubePlayer
                    youTubePlayer.cueVideo(videoId, 0f)
                }
            })
        }
    }
}
