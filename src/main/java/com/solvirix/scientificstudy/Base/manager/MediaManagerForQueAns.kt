/*
 * Drives one shared MediaPlayer for a list of audio rows, so only one row plays at a time and its
 * seek bar and play/pause toggle follow playback. playMedia either pauses or resumes the current
 * player, or releases it and builds a new one for another event id. bindPlayerView and
 * onViewRecycled keep playingHolder pointing at whichever binding shows the playing event. While
 * playing, a main-looper handler re-posts a message every 100 ms to move the seek bar and the
 * elapsed-time text, and completion or suspendPlay releases the player and resets playingEventId
 * to -1.
 */
package com.solvirix.scientificstudy.Base.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.webkit.URLUtil
import android.widget.SeekBar
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.application.SptApp
import com.solvirix.scientificstudy.databinding.LayoutAudioBinding
import com.solvirix.scientificstudy.material.adapter.viewholder.VHAudio
import java.io.File

class MediaManagerForQueAns(private val context: Context) : Handler.Callback,
    SeekBar.OnSeekBarChangeListener {
    private val uiUpdateHandler: Handler

    private var mediaPlayer: MediaPlayer? = null
    private var playingHolder: LayoutAudioBinding? = null

    /**
     * -1 means no event is selected; releaseMediaPlayer puts it back to -1.
     */
    private var playingEventId: Long = -1

    companion object {
        private const val MSG_UPDATE_SEEK_BAR = 1845
    }

    init {
        // The main looper makes handleMessage run on the UI thread, where the views are changed.
        this.uiUpdateHandler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * Recycled bindings are reused for other events, so a row that does not show the playing event
     * is reset and keeps no stale progress.
     */
    fun bindPlayerView(holder: LayoutAudioBinding, eventId: Long) {
        if (eventId == playingEventId) { // call played event has just be rebind to the view
            this.playingHolder = holder
            updatePlayingView()
        } else { // other ChatMsg item is rebind to the view
            updateNonPlayingView(holder)
        }
    }

    fun playMedia(recentCallViewHolder: LayoutAudioBinding, eventId: Long, filePath: String) {
        // same call event
        if (eventId == playingEventId) {
            // click called view when there is no player: try to start playback again
            if (null == mediaPlayer) {
                // This is reached when the previous create returned null, so creation is
                // attempted again.
                playingHolder = recentCallViewHolder
                // playingHolder is set first because updatePlayingView dereferences it.
                startMediaPlayer(filePath)
                updatePlayingView()
                return
            }

            // otherwise pause/resume player
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
            } else {
                mediaPlayer!!.start()
            }
        } else {  // another event was clicked, start new one
            // This is set before startMediaPlayer, so if creation fails the next click on the same
            // event reaches the null-player branch and retries.
            playingEventId = eventId

            // stop current player
            if (null != mediaPlayer) {
                if (null != playingHolder) {
                    // The old holder is still playingHolder here, so this also removes its pending
                    // seek-bar ticks.
                    updateNonPlayingView(playingHolder!!)
                }
                mediaPlayer!!.release()
            }

            // start new player whose view has just be clicked
            playingHolder = recentCallViewHolder
            startMediaPlayer(filePath)
        }
        updatePlayingView()
    }

    fun onViewRecycled(holder: VHAudio) {
        // unbind playing view, recycle
        if (playingEventId == holder.itemView.tag as Long) {
            // Only the view is reset and its ticks stopped; playback goes on, and bindPlayerView
            // reattaches a binding when the event is shown again.
            updateNonPlayingView(this.playingHolder)
            playingHolder = null
        }
    }

    private fun updateNonPlayingView(holder: LayoutAudioBinding?) {
        // Only the playing binding has scheduled ticks, so messages are removed just for it.
        if (holder === playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
        }
        holder!!.seekBarAudioProgress.isEnabled = false
        holder.seekBarAudioProgress.progress = 0
        holder.checkPlayPause.isChecked = false
    }

    private fun updatePlayingView() {
        if (null == mediaPlayer) {// stopped
            playingHolder!!.checkPlayPause.isChecked = false
        } else {
            // Max and progress are both in milliseconds, so a seek bar value maps straight to
            // seekTo; for a 90000 ms clip, progress 45000 is halfway.
            playingHolder!!.seekBarAudioProgress.max = mediaPlayer!!.duration
            playingHolder!!.seekBarAudioProgress.progress = mediaPlayer!!.currentPosition
            playingHolder!!.seekBarAudioProgress.isEnabled = true
            if (mediaPlayer!!.isPlaying) {
                // This starts the tick chain, which handleMessage keeps going every 100 ms.
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100)
                // View is playing
                playingHolder!!.checkPlayPause.isChecked = true
            } else {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
                // View is not playing
                playingHolder!!.checkPlayPause.isChecked = false
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_UPDATE_SEEK_BAR -> {
                // Each tick reads the position and reschedules itself, so it runs until the
                // pending message is removed.
                playingHolder!!.seekBarAudioProgress.progress = mediaPlayer!!.currentPosition
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100)
                playingHolder!!.txtAudioDuration.text =
                    java.lang.String.format("%s", Utility.formateMilliSeccond(mediaPlayer!!.currentPosition.toDouble()))

                return true
            }
        }
        return false
    }

    private fun startMediaPlayer(filePath: String) {
        Log.e("Url Validation:-", "$filePath ${URLUtil.isValidUrl(filePath)}")
        // A valid URL is streamed; any other string is opened as a local file path.
        if (URLUtil.isValidUrl(filePath)) {
            mediaPlayer = MediaPlayer.create(SptApp.context, Uri.parse(filePath))
            val attributes: AudioAttributes.Builder = AudioAttributes.Builder()
            attributes.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setAudioAttributes(attributes.build())
        } else {
            mediaPlayer = MediaPlayer.create(SptApp.context, Uri.fromFile(File(filePath)))
        }
        // create returns null on failure; the player is left null so playMedia can retry on the
        // next click.
        if (null == mediaPlayer) {
            return
        }
        // On completion the player is released and the row reset, so the next click starts the
        // clip from the beginning.
        mediaPlayer!!.setOnCompletionListener { releaseMediaPlayer() }
        mediaPlayer!!.start()
    }

    private fun releaseMediaPlayer() {
        if (null != playingHolder) {
            updateNonPlayingView(playingHolder)
        }
        mediaPlayer!!.release()
        mediaPlayer = null
        // Clearing the id means the next click on the same row takes the new-event branch.
        playingEventId = -1
    }

    private fun seekTo(progress: Int) {
        if (null != mediaPlayer) {
            mediaPlayer!!.seekTo(progress)
        }
    }

    fun suspendPlay() {
        if (mediaPlayer != null) {
            releaseMediaPlayer()
        }
    }

    /*******************************************************************************************
     * Seekbar Listener
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Tick updates set progress in code and also call this listener, so only drags by the user
        // seek.
        if (fromUser) {
            seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
