/*
 * Plays one audio clip at a time for list rows and keeps the play/pause toggle, seek bar and
 * elapsed-time text of the row showing that clip in step with the player. playingEventId marks the
 * current clip and playingHolder the row that shows it; playMedia changes both together, and
 * completion or suspendPlay clears them. While audio plays, a main-looper Handler re-posts a
 * message every 100 ms to move the seek bar. Rows must go through bindPlayerView when bound and
 * onViewRecycled when recycled, so that only the visible row for the current clip gets updates.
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
import com.solvirix.scientificstudy.material.adapter.viewholder.VHAudio
import java.io.File

class MediaManager : Handler.Callback,
    SeekBar.OnSeekBarChangeListener {
    private val context: Context
    private val uiUpdateHandler: Handler
    private var mediaPlayer: MediaPlayer? = null
    private var playingHolder: VHAudio? = null
    /**
     * -1 means no clip is current; it goes back to -1 when player creation fails or the player is
     * released.
     */
    private var playingEventId: Long = -1

    constructor(context: Context) {
        this.context = context
        // Passing this as the callback sends seek-bar refresh messages to handleMessage on the UI
        // thread.
        uiUpdateHandler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * A freshly bound row that shows the current clip becomes the playing holder and picks up
     * progress; any other row is reset to disabled, zero progress and unchecked.
     */
    fun bindPlayerView(holder: VHAudio?, eventId: Long) {
        if (eventId == playingEventId) {
            playingHolder = holder
            updatePlayingView()
        } else {
            updateNonPlayingView(holder)
        }
    }

    fun playMedia(recentCallViewHolder: VHAudio?,eventId: Long,filePath : String) {
        // Tapping the current clip again toggles pause and resume; if no player exists, the toggle
        // is only unchecked.
        if (eventId == playingEventId) {
            if (mediaPlayer == null) {
                playingHolder!!.binding!!.checkPlayPause.isChecked = false
                return
            }
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
            } else {
                mediaPlayer!!.start()
            }
        } else {
            // For a new clip, the old row is reset and the old player released before the new row
            // and player take over.
            playingEventId = eventId
            if (mediaPlayer != null) {
                if (playingHolder != null) {
                    updateNonPlayingView(playingHolder)
                }
                mediaPlayer!!.release()
            }
            playingHolder = recentCallViewHolder
            startMediaPlayer(filePath)
        }
        // Both branches end by syncing the row with the player, which starts or stops the 100 ms
        // refresh.
        updatePlayingView()
    }

    fun onViewRecycled(holder: VHAudio) {
        // The row's itemView tag must hold its event id as a Long. Dropping the holder stops
        // updates to a view that is about to show another item.
        if (playingEventId == holder.itemView.tag as Long) {
            updateNonPlayingView(playingHolder)
            playingHolder = null
        }
    }

    private fun updateNonPlayingView(holder: VHAudio?) {
        // Pending refreshes are cancelled only when the row being reset is the one that receives
        // them, so resetting another row leaves playback updates running.
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
        }
        holder!!.binding!!.seekBarAudioProgress.setEnabled(false)
        holder.binding!!.seekBarAudioProgress.setProgress(0)
        holder.binding!!.checkPlayPause.isChecked = false
    }

    private fun updatePlayingView() {
        if (mediaPlayer == null) {
            playingHolder!!.binding!!.checkPlayPause.isChecked = false
            return
        }
        // The seek bar range is the duration in milliseconds, so a progress value is also a player
        // position for seekTo.
        playingHolder!!.binding!!.seekBarAudioProgress.max = mediaPlayer!!.duration
        playingHolder!!.binding!!.seekBarAudioProgress.setProgress(mediaPlayer!!.currentPosition)
        playingHolder!!.binding!!.seekBarAudioProgress.setEnabled(true)
        if (mediaPlayer!!.isPlaying) {
            // Each message is queued 100 ms ahead and handleMessage queues the next one, giving
            // about ten updates a second until removeMessages runs.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100)
            playingHolder!!.binding!!.checkPlayPause.isChecked = true
        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
            playingHolder!!.binding!!.checkPlayPause.isChecked = false
        }
    }

    // Refreshes the seek bar and elapsed time, rescheduling itself every 100 ms
    override fun handleMessage(msg: Message): Boolean {
        // Other message codes return false, leaving them unhandled.
        if (msg.what == MSG_UPDATE_SEEK_BAR) {
            playingHolder!!.binding!!.seekBarAudioProgress.setProgress(mediaPlayer!!.currentPosition)
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100)
            val d = mediaPlayer!!.currentPosition.toDouble()
            playingHolder!!.binding!!.txtAudioDuration.text = String.format("%s", Utility.formateMilliSeccond(d))
            return true
        }
        return false
    }

    private fun startMediaPlayer(filePath: String) {
        Log.e("Url Validation:-",filePath+" "+URLUtil.isValidUrl(filePath).toString())

        // A valid URL is opened as a stream with the music stream type; any other string is
        // treated as a local file path.
        if(URLUtil.isValidUrl(filePath))
        {
            mediaPlayer = MediaPlayer.create(SptApp.context, Uri.parse(filePath))
            val msgAudioAttrs = AudioAttributes.Builder()
            msgAudioAttrs.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setAudioAttributes(msgAudioAttrs.build())
        }
        else
        {
            val audioUri = Uri.fromFile(File(filePath))
            mediaPlayer = MediaPlayer.create(SptApp.context, audioUri)
        }

        // MediaPlayer.create returns null when the source cannot be prepared; clearing the id
        // makes the next tap on that row try again from scratch.
        if (mediaPlayer == null) {
            playingEventId = -1
            return
        }
        // When the clip finishes, the player is released and the row reset, so the next tap
        // creates a new player.
        mediaPlayer!!.setOnCompletionListener { mediaPlayer -> releaseMediaPlayer() }
        mediaPlayer!!.start()
    }

    private fun releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder)
        }
        // Callers reach this only while a player exists: suspendPlay checks first, and the
        // completion listener belongs to a live player.
        mediaPlayer!!.release()
        mediaPlayer = null
        playingEventId = -1
    }

    private fun seekTo(progress: Int) {
        if (mediaPlayer != null) {
            mediaPlayer!!.seekTo(progress)
        }
    }

    /**
     * Stops and releases any current playback and resets its row; it does nothing if no player is
     * loaded.
     */
    fun suspendPlay() {
        if (mediaPlayer != null) {
            releaseMediaPlayer()
        }
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only user drags seek. Otherwise each 100 ms setProgress would seek the player back to
        // its own position.
        if (fromUser) {
            seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    companion object {
        private const val MSG_UPDATE_SEEK_BAR = 1845
    }
}
