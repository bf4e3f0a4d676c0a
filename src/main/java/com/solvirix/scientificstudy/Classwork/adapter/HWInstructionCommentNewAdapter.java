/*
 * Shows the attachments of one homework comment as a chat-style RecyclerView list, drawing each
 * attachment as a text, link, YouTube, file, image, audio or video row in either a sent or a
 * received layout. getItemViewType picks the side from the user's role and the adapter-wide
 * commentedBy value, then picks the row kind from the attachment's file type and extension.
 * onCreateViewHolder inflates the matching data-binding layout and onBindViewHolder casts the
 * holder back to call its bind. The sentOn and comment strings given to the constructor are shared
 * by all rows: sentOn fills the date views and comment is the URI opened by link and YouTube rows.
 * File-backed rows check whether the file is already on the device, otherwise route taps through
 * FileDownloader and toggle a progress bar from its DownloadListener callbacks.
 */
package com.solvirix.scientificstudy.Classwork.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvirix.scientificstudy.Classwork.model.HWCommentModel;
import com.solvirix.scientificstudy.Preference.UserPreference;
import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.Utilities.DownloadListener;
import com.solvirix.scientificstudy.Utilities.FileDownloader;
import com.solvirix.scientificstudy.Utilities.Utility;
import com.solvirix.scientificstudy.databinding.RowHwAudioReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwAudioSentBinding;
import com.solvirix.scientificstudy.databinding.RowHwFileReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwFileSentBinding;
import com.solvirix.scientificstudy.databinding.RowHwImageReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwImageSentBinding;
import com.solvirix.scientificstudy.databinding.RowHwLinkReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwLinkSentBinding;
import com.solvirix.scientificstudy.databinding.RowHwTextReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwTextSentBinding;
import com.solvirix.scientificstudy.databinding.RowHwVideoReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwVideoSentBinding;
import com.solvirix.scientificstudy.databinding.RowHwYoutubeReceivedBinding;
import com.solvirix.scientificstudy.databinding.RowHwYoutubeSentBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keeps the attachment list by reference together with per-comment values. The holders are inner
 * classes, so they read mContext, sentOn and comment from the enclosing adapter rather than
 * receiving them in bind.
 */
public class HWInstructionCommentNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Code for who wrote the comment. getItemViewType compares it with 1 when the user's role
     * title is "Parent" and with 2 otherwise, to decide whether rows are drawn on the sent side.
     */
    int commentedBy;
    /**
     * Recomputed on every getItemViewType call. It depends only on adapter-level values, so it
     * comes out the same for every position and one adapter shows all of its rows on one side.
     */
    boolean isMessageSent;
    /**
     * Date text copied into the date view of each media, link and YouTube row. The sent image row
     * prefixes it with " - ".
     */
    String sentOn = "";
    /**
     * Adapter-wide text that link and YouTube rows parse as a URI and open with ACTION_VIEW. The
     * received YouTube row also shows it as its link text.
     */
    String comment = "";
    /**
     * Static, so all adapter instances share one formatter and each constructor call replaces it.
     * The static getAudioTime reads it, so an adapter must have been constructed before that
     * method is called.
     */
    private static SimpleDateFormat timeFormatter;
    private Context mContext;

    /**
     * The initializer's empty list is replaced in the constructor by the caller's own list object,
     * so clear() and getData() act on that same list.
     */
    private List<HWCommentModel.AttachmentDetail> messages = new ArrayList<>();
    private MessageInterface mListner;
    /**
     * Read on every getItemViewType call to get the current user's role title.
     */
    private UserPreference mUserPref;

    /**
     * Sent row kinds use 1 to 7 and received kinds use 8 to 14, with each received twin seven
     * higher than its sent kind. onCreateViewHolder and onBindViewHolder switch on these values,
     * so they must stay distinct.
     */
    private static final int VIEW_TYPE_TEXT_SENT = 1;
    private static final int VIEW_TYPE_LINK_SENT = 2;
    private static final int VIEW_TYPE_YOUTUBE_SENT = 3;
    private static final int VIEW_TYPE_FILE_SENT = 4;
    private static final int VIEW_TYPE_IMAGE_SENT = 5;
    private static final int VIEW_TYPE_AUDIO_SENT = 6;
    private static final int VIEW_TYPE_VIDEO_SENT = 7;

    private static final int VIEW_TYPE_TEXT_RECEIVED = 8;
    private static final int VIEW_TYPE_LINK_RECEIVED = 9;
    private static final int VIEW_TYPE_YOUTUBE_RECEIVED = 10;
    private static final int VIEW_TYPE_FILE_RECEIVED = 11;
    private static final int VIEW_TYPE_IMAGE_RECEIVED = 12;
    private static final int VIEW_TYPE_AUDIO_RECEIVED = 13;
    private static final int VIEW_TYPE_VIDEO_RECEIVED = 14;
    /**
     * Returned only on the sent side, for a non-null file type outside 0 to 3. onCreateViewHolder
     * maps it to the row_empty layout.
     */
    private static final int VIEW_TYPE_EMPTY = 15;


    /**
     * The context is later cast to Activity in each FileDownloader click and passed to Glide.with,
     * so it must be an Activity for download-backed rows to work.
     */
    public HWInstructionCommentNewAdapter(Context context, ArrayList<HWCommentModel.AttachmentDetail> msgList, String sentOn, String comment, int commentedBy) {
        // Built again for each instance and stored in the static field, so the default locale at
        // the most recent construction is the one getAudioTime uses.
        timeFormatter = new SimpleDateFormat("m:ss", Locale.getDefault());
        mUserPref = UserPreference.getInstance(context);
        mContext = context;
        // Kept by reference, not copied; changes the caller makes to this list appear in the
        // adapter after it is notified.
        this.messages = msgList;
        this.sentOn = sentOn;
        this.commentedBy = commentedBy;
        this.comment = comment;
    }

    /**
     * Empties the caller's list itself, since messages is that same object. No notify call is made
     * here, so the RecyclerView sees the change only once the caller notifies the adapter.
     */
    public void clear() {
        this.messages.clear();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it change what the adapter
     * shows on its next refresh.
     */
    public List<HWCommentModel.AttachmentDetail> getData() {
        return messages;
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {
        // The side is computed below from the role title and commentedBy alone. For example, a
        // "Parent" user with commentedBy 1 sees every row as sent, while a user with any other
        // role sees rows as sent only when commentedBy is 2.
        HWCommentModel.AttachmentDetail message = (HWCommentModel.AttachmentDetail) messages.get(position);

        // The sender is decided by the user's role and by who commented.
        if (mUserPref.getUserData().getRoleTitle().equals("Parent"))
            this.isMessageSent = commentedBy == 1 ? true : false;
        else
            this.isMessageSent = commentedBy == 2 ? true : false;


        // Sent side. A null file type is treated as text. Type 3 is sorted by extension, 2 gives
        // YouTube, 1 gives a link and 0 gives text. Any other value, for example 5, returns
        // VIEW_TYPE_EMPTY.
        if (isMessageSent) {
            // If the current user is the sender of the message
            if (message.getFileType() != null) {
                if (message.getFileType() == 3/*file*/) {
                    // Here the extension is compared exactly as stored, with no dot stripping or
                    // lower-casing. For example, "jpg" gives an image row while "JPG" or ".jpg"
                    // reaches the default file row.
                    switch (message.getFileExtension()) {
                        // Image extensions. A match returns VIEW_TYPE_IMAGE_SENT, which later
                        // shows the picture inline instead of a generic file row.
                        case "jpeg":
                        case "jpg":
                        case "png":
                        case "bmp":
                        case "cod":
                        case "gif":
                        case "ief":
                        case "jpe":
                        case "jfif":
                        case "svg":
                        case "tif":
                        case "tiff":
                        case "ras":
                        case "cmx":
                        case "ico":
                        case "pnm":
                        case "pbm":
                        case "pgm":
                        case "rgb":
                        case "xbm":
                        case "xpm":
                        case "xwd":
                            return VIEW_TYPE_IMAGE_SENT;
                        // Audio extensions map to the audio row, whose taps go through
                        // FileDownloader.DownloadAndOpen rather than an in-app player.
                        case "au":
                        case "snd":
                        case "mid":
                        case "rmi":
                        case "mp3":
                        case "aif":
                        case "aifc":
                        case "aiff":
                        case "m3u":
                        case "ra":
                        case "ram":
                        case "wav":
                        case "amr":
                        case "m4a":
                        case "3gpp":
                            return VIEW_TYPE_AUDIO_SENT;
                        // Video extensions map to the video row, which can play an already-local
                        // file with MediaPlayer from its play icon.
                        case "mp2":
                        case "mpa":
                        case "mpe":
                        case "mpeg":
                        case "mpg":
                        case "mpv2":
                        case "asx":
                        case "asr":
                        case "asf":
                        case "mov":
                        case "qt":
                        case "lsf":
                        case "lsx":
                        case "avi":
                        case "mp4":
                        case "m4v":
                        case "flv":
                            return VIEW_TYPE_VIDEO_SENT;
                        // Anything unlisted, such as "pdf" or "docx", becomes a generic file row.
                        // SentFileHolder then picks an icon only for pdf, docx and doc.
                        default:
                            return VIEW_TYPE_FILE_SENT;
                    }
                } else if (message.getFileType() == 2)//youtube
                    return VIEW_TYPE_YOUTUBE_SENT;
                else if (message.getFileType() == 1)//link
                    return VIEW_TYPE_LINK_SENT;
                else if (message.getFileType() == 0)//text
                    return VIEW_TYPE_TEXT_SENT;
                // Reached only for a non-null type that is not 0 to 3. For example, 4 gives
                // VIEW_TYPE_EMPTY and the row_empty layout.
                return VIEW_TYPE_EMPTY;
            } else
                return VIEW_TYPE_TEXT_SENT;

        } else {
            // If some other user sent the message
            if (message.getFileType() != null && message.getFileType() == 3) {
                // Normalises the extension in place on the model. When it contains a dot, the
                // first character is dropped and the rest lower-cased, so ".PNG" becomes "png".
                // Otherwise it is only lower-cased, so "MP3" becomes "mp3". ReceivedFileHolder
                // later reads this stored value, and a later call leaves a value like "png"
                // unchanged.
                if (message.getFileExtension().contains(".")) {
                    message.setFileExtension(message.getFileExtension().substring(1).toLowerCase());
                } else
                    message.setFileExtension(message.getFileExtension().toLowerCase());
                // Same extension groups as the sent side, now matched against the normalised
                // value. For example, ".JPG" becomes "jpg" and reaches the image case.
                switch (message.getFileExtension()) {
                    case "jpeg":
                    case "jpg":
                    case "png":
                    case "bmp":
                    case "cod":
                    case "gif":
                    case "ief":
                    case "jpe":
                    case "jfif":
                    case "svg":
                    case "tif":
                    case "tiff":
                    case "ras":
                    case "cmx":
                    case "ico":
                    case "pnm":
                    case "pbm":
                    case "pgm":
                    case "rgb":
                    case "xbm":
                    case "xpm":
                    case "xwd":
                        return VIEW_TYPE_IMAGE_RECEIVED;
                    case "au":
                    case "snd":
                    case "mid":
                    case "rmi":
                    case "mp3":
                    case "aif":
                    case "aifc":
                    case "aiff":
                    case "m3u":
                    case "ra":
                    case "ram":
                    case "wav":
                    case "amr":
                    case "m4a":
                    case "3gpp":
                        return VIEW_TYPE_AUDIO_RECEIVED;
                    case "mp2":
                    case "mpa":
                    case "mpe":
                    case "mpeg":
                    case "mpg":
                    case "mpv2":
                    case "asx":
                    case "asr":
                    case "asf":
                    case "mov":
                    case "qt":
                    case "lsf":
                    case "lsx":
                    case "avi":
                    case "mp4":
                    case "m4v":
                    case "flv":
                        return VIEW_TYPE_VIDEO_RECEIVED;
                    default:
                        // Unlisted extensions, for example "pdf", give a received file row.
                        return VIEW_TYPE_FILE_RECEIVED;
                }
            } else if (message.getFileType() != null && message.getFileType() == 2)//youtube
                return VIEW_TYPE_YOUTUBE_RECEIVED;
            else if (message.getFileType() != null && message.getFileType() == 1)//link
                return VIEW_TYPE_LINK_RECEIVED;
            else
                return VIEW_TYPE_TEXT_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own data-binding layout with attachToRoot false, because
        // RecyclerView attaches the row itself. The binding is wrapped in the holder class that
        // onBindViewHolder later casts to.
        if (viewType == VIEW_TYPE_IMAGE_SENT) {
            RowHwImageSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_image_sent, parent, false);
            return new SentImageHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_AUDIO_SENT) {
            RowHwAudioSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_audio_sent, parent, false);
            return new SentAudioHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_VIDEO_SENT) {
            RowHwVideoSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_video_sent, parent, false);
            return new SentVideoHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_FILE_SENT) {
            RowHwFileSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_file_sent, parent, false);
            return new SentFileHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_YOUTUBE_SENT) {
            RowHwYoutubeSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_youtube_sent, parent, false);
            return new SentYoutubeHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_LINK_SENT) {
            RowHwLinkSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_link_sent, parent, false);
            return new SentLinkHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_TEXT_SENT) {
            RowHwTextSentBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_text_sent, parent, false);
            return new SentTextHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_IMAGE_RECEIVED) {
            RowHwImageReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_image_received, parent, false);
            return new ReceivedImageHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_AUDIO_RECEIVED) {
            RowHwAudioReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_audio_received, parent, false);
            return new ReceivedAudioHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_VIDEO_RECEIVED) {
            RowHwVideoReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_video_received, parent, false);
            return new ReceivedVideoHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_FILE_RECEIVED) {
            RowHwFileReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_file_received, parent, false);
            return new ReceivedFileHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_YOUTUBE_RECEIVED) {
            RowHwYoutubeReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_youtube_received, parent, false);
            return new ReceivedYoutubeHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_LINK_RECEIVED) {
            RowHwLinkReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_link_received, parent, false);
            return new ReceivedLinkHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_TEXT_RECEIVED) {
            RowHwTextReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_hw_text_received, parent, false);
            return new ReceivedTextHolder(mViewBinding);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            RowHwTextReceivedBinding mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.row_empty, parent, false);
            return new ReceivedTextHolder(mViewBinding);

        }
        // Fallback for any view type not matched above: a received text row.
        RowHwTextReceivedBinding mViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_hw_text_received, parent, false);
        return new ReceivedTextHolder(mViewBinding);
    }


    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's own view type, which is the value getItemViewType returned
        // when this holder was created. That keeps each cast in step with the class built in
        // onCreateViewHolder.
        HWCommentModel.AttachmentDetail m = messages.get(position);

        // VIEW_TYPE_TEXT_RECEIVED and VIEW_TYPE_EMPTY have no case here, so those rows get no bind
        // call and show only what their layouts inflate.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_TEXT_SENT:
                ((SentTextHolder) holder).bind(m);
                break;
            case VIEW_TYPE_LINK_SENT:
                ((SentLinkHolder) holder).bind(m);
                break;
            case VIEW_TYPE_YOUTUBE_SENT:
                ((SentYoutubeHolder) holder).bind(m);
                break;
            case VIEW_TYPE_FILE_SENT:
                ((SentFileHolder) holder).bind(m);
                break;
            case VIEW_TYPE_IMAGE_SENT:
                ((SentImageHolder) holder).bind(m);
                break;
            case VIEW_TYPE_AUDIO_SENT:
                ((SentAudioHolder) holder).bind(m);
                break;
            case VIEW_TYPE_VIDEO_SENT:
                ((SentVideoHolder) holder).bind(m);
                break;
            case VIEW_TYPE_VIDEO_RECEIVED:
                ((ReceivedVideoHolder) holder).bind(m);
                break;
            case VIEW_TYPE_AUDIO_RECEIVED:
                ((ReceivedAudioHolder) holder).bind(m);
                break;
            case VIEW_TYPE_IMAGE_RECEIVED:
                ((ReceivedImageHolder) holder).bind(m);
                break;
            case VIEW_TYPE_FILE_RECEIVED:
                ((ReceivedFileHolder) holder).bind(m);
                break;
            case VIEW_TYPE_YOUTUBE_RECEIVED:
                ((ReceivedYoutubeHolder) holder).bind(m);
                break;
            case VIEW_TYPE_LINK_RECEIVED:
                ((ReceivedLinkHolder) holder).bind(m);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every attachment in the list, including those that become VIEW_TYPE_EMPTY rows.
        return messages.size();
    }

    /**
     * Sent video row. The play icon starts MediaPlayer when the file is already local, and a tap
     * on the row hands the file to FileDownloader.
     */
    private class SentVideoHolder extends RecyclerView.ViewHolder {
        RowHwVideoSentBinding mViewBinding;
        ConstraintLayout youtubeRow;
        ImageView icMedia, playIc;
        TextView mediaLink;
        ProgressBar progressBar;

        /**
         * Copies the binding's play icon, name text, row layout and progress bar into fields that
         * bind and its callbacks use.
         */
        SentVideoHolder(RowHwVideoSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.playIc = mViewBinding.playIc;
            this.mediaLink = mViewBinding.mediaLink;
            this.youtubeRow = mViewBinding.youtubeRow;
            this.progressBar = mViewBinding.progressBar;

        }

        /**
         * Runs each time the holder is reused for a position, so every listener below is either
         * reassigned or cleared. Otherwise a listener from the previous attachment would stay on
         * the recycled views.
         */
        void bind(final HWCommentModel.AttachmentDetail message) {
            mViewBinding.dateView.setText(sentOn);

            mediaLink.setText(message.getFileName());


            // Utility.IsFileExists chooses between two icon states. With a local file the play
            // icon is tappable; otherwise it shows the download drawable and gets no listener.
            if (Utility.IsFileExists(message.getFilePath())) {
                //play
                playIc.setImageResource(android.R.drawable.ic_media_play);
                playIc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new MediaPlayer is created on each tap. A null or empty path shows the
                        // fileNotFound toast. Otherwise prepare, which is synchronous, runs on the
                        // calling thread before start, and then a playing notice is toasted.
                        MediaPlayer mPlayer = new MediaPlayer();

                        // Any exception from setDataSource, prepare or start is caught and
                        // dropped, so a failed play shows no toast at all.
                        try {
                            if ((message.getFilePath() == null) || ((message.getFilePath().equals("")))) {
                                displayErrorMsg(R.string.fileNotFound);
                            } else {
                                mPlayer.setDataSource(message.getFilePath());
                                mPlayer.prepare();
                                mPlayer.start();
                                displayErrorMsg(R.string.playingMediaPlayer);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                //download
                playIc.setImageResource(android.R.drawable.stat_sys_download);
                // The order matters. setOnClickListener makes a view clickable even when given
                // null, so setClickable(false) must come after it to leave the download icon inert
                // on a holder that previously showed a local file.
                playIc.setOnClickListener(null);
                playIc.setClickable(false);
            }

            // The row tap always goes through FileDownloader.DownloadAndOpen, whether or not the
            // file is already local. The cast requires mContext to be an Activity.
            youtubeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new FileDownloader().DownloadAndOpen((Activity) mContext, message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            playIc.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDownloadComplete() {
                            progressBar.setVisibility(View.GONE);
                            playIc.setImageResource(android.R.drawable.ic_media_play);
                            playIc.setVisibility(View.VISIBLE);
                            playIc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MediaPlayer mPlayer = new MediaPlayer();

                                    try {
                                        if ((message.getFilePath() == null) || ((message.getFilePath().equals("")))) {
                                            displayErrorMsg(R.string.fileNotFound);
                                        } else {
                                            mPlayer.setDataSource(message.getFilePath());
                                            mPlayer.prepare();
                                            mPlayer.start();
                                            displayErrorMsg(R.string.playingMediaPlayer);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });


                        }
                    });

                }
            });

        }
    }

    /**
     * Received counterpart of SentVideoHolder, with the same play, download and progress flow.
     */
    private class ReceivedVideoHolder extends RecyclerView.ViewHolder {
        RowHwVideoReceivedBinding mViewBinding;
        ConstraintLayout youtubeRow;
        ImageView icMedia, playIc;
        TextView mediaLink;
        ProgressBar progressBar;


        ReceivedVideoHolder(RowHwVideoReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.playIc = mViewBinding.playIc;
            this.mediaLink = mViewBinding.mediaLink;
            this.youtubeRow = mViewBinding.youtubeRow;
            this.progressBar = mViewBinding.progressBar;

        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            mediaLink.setText(message.getFileName());

            mViewBinding.dateView.setText(sentOn);

            // Same local-file test as the sent row: a local file gets a play listener, anything
            // else gets the download drawable with no listener.
            if (Utility.IsFileExists(message.getFilePath())) {
                //play
                playIc.setImageResource(android.R.drawable.ic_media_play);
                playIc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh player is built per tap. A null or empty path shows fileNotFound
                        // instead of playing, and exceptions are swallowed without a message.
                        MediaPlayer mPlayer = new MediaPlayer();

                        try {
                            if ((message.getFilePath() == null) || ((message.getFilePath().equals("")))) {
                                displayErrorMsg(R.string.fileNotFound);
                            } else {
                                mPlayer.setDataSource(message.getFilePath());
                                mPlayer.prepare();
                                mPlayer.start();
                                displayErrorMsg(R.string.playingMediaPlayer);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                //download
                playIc.setImageResource(android.R.drawable.stat_sys_download);
                // Cleared so that a holder recycled from a row with a local file loses its old
                // play action. setClickable(false) follows because setOnClickListener re-enables
                // clicking.
                playIc.setOnClickListener(null);
                playIc.setClickable(false);
            }

            // The row tap downloads and opens the file through FileDownloader. The callbacks below
            // toggle this holder's icon and progress bar.
            youtubeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new FileDownloader().DownloadAndOpen((Activity) mContext, message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            playIc.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDownloadComplete() {
                            // On completion the spinner is hidden and the play icon returns with a
                            // player listener attached.
                            progressBar.setVisibility(View.GONE);
                            playIc.setImageResource(android.R.drawable.ic_media_play);
                            playIc.setVisibility(View.VISIBLE);
                            playIc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MediaPlayer mPlayer = new MediaPlayer();

                                    try {
                                        if ((message.getFilePath() == null) || ((message.getFilePath().equals("")))) {
                                            displayErrorMsg(R.string.fileNotFound);
                                        } else {
                                            mPlayer.setDataSource(message.getFilePath());
                                            mPlayer.prepare();
                                            mPlayer.start();
                                            displayErrorMsg(R.string.playingMediaPlayer);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });


                        }
                    });
                }
            });

        }
    }

    /**
     * Sent audio row. Unlike the video rows, opening the file is left to
     * FileDownloader.DownloadAndOpen, which gets the path and extension; there is no MediaPlayer
     * here.
     */
    private class SentAudioHolder extends RecyclerView.ViewHolder {
        RowHwAudioSentBinding mViewBinding;
        TextView fileUrl;
        ImageView icDownload;
        ProgressBar progressBar;
        RelativeLayout contentRow;

        /**
         * Maps the binding's audioFileUrl and audioDownload views onto the fileUrl and icDownload
         * fields.
         */
        SentAudioHolder(RowHwAudioSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.fileUrl = mViewBinding.audioFileUrl;
            this.icDownload = mViewBinding.audioDownload;
            this.progressBar = mViewBinding.progressBar;
            this.contentRow = mViewBinding.contentRow;

        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            fileUrl.setText(message.getFileName());

            mViewBinding.dateView.setText(sentOn);


            // IsAudioFileExists takes the context as well as the path. With a local file the whole
            // row opens it through FileDownloader, with no-op callbacks.
            if (Utility.IsAudioFileExists(mContext, message.getFilePath())) {
                //play
                icDownload.setImageResource(android.R.drawable.ic_media_play);
                contentRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileDownloader fileDownloader = new FileDownloader();
                        fileDownloader.DownloadAndOpen((Activity) mContext,
                                message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                    @Override
                                    public void onDownloadStart() {

                                    }

                                    @Override
                                    public void onDownloadComplete() {


                                    }
                                });
                    }
                });
            } else {
                //download
                icDownload.setImageResource(android.R.drawable.stat_sys_download);
                icDownload.setVisibility(View.VISIBLE);
                // The row tap is removed until a download completes, so a recycled holder cannot
                // open an earlier row's file.
                contentRow.setOnClickListener(null);
            }

            // The icon listener is installed in both branches. Even for a local file, tapping the
            // icon runs the download-and-open path with progress feedback.
            icDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("Item Downlod Path-->", message.getFilePath());
                    new FileDownloader().DownloadAndOpen((Activity) mContext, message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            // Hides the icon and shows the spinner while FileDownloader works.
                            icDownload.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDownloadComplete() {
                            // Hides the spinner and sets the play drawable. Only at this point
                            // does the row become tappable to open the downloaded file.
                            progressBar.setVisibility(View.GONE);
                            icDownload.setImageResource(android.R.drawable.ic_media_play);
                            contentRow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FileDownloader fileDownloader = new FileDownloader();
                                    fileDownloader.DownloadAndOpen((Activity) mContext,
                                            message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                                @Override
                                                public void onDownloadStart() {
                                                }

                                                @Override
                                                public void onDownloadComplete() {

                                                }
                                            });

                                }
                            });


                        }
                    });
                }
            });
        }
    }

    /**
     * Received audio row. It reaches its views directly through the binding instead of copying
     * them to fields, but follows the same open, download and progress steps as SentAudioHolder.
     */
    private class ReceivedAudioHolder extends RecyclerView.ViewHolder {
        RowHwAudioReceivedBinding mViewBinding;

        ReceivedAudioHolder(RowHwAudioReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            mViewBinding.audioFileUrl.setText(message.getFileName());
            mViewBinding.dateView.setText(sentOn);


            // Local file: the play drawable is shown and a tap on the row opens the file through
            // FileDownloader.
            if (Utility.IsAudioFileExists(mContext, message.getFilePath())) {
                //play
                mViewBinding.audioDownload.setImageResource(android.R.drawable.ic_media_play);
                mViewBinding.contentRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileDownloader fileDownloader = new FileDownloader();
                        fileDownloader.DownloadAndOpen((Activity) mContext,
                                message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                    @Override
                                    public void onDownloadStart() {
                                    }

                                    @Override
                                    public void onDownloadComplete() {

                                    }
                                });

                    }
                });
            } else {
                //download
                mViewBinding.audioDownload.setImageResource(android.R.drawable.stat_sys_download);
                mViewBinding.audioDownload.setVisibility(View.VISIBLE);
                // No local file: the download drawable is made visible and the row tap is removed
                // until a download finishes.
                mViewBinding.contentRow.setOnClickListener(null);
            }

            // An icon tap downloads and opens the file in either branch. onDownloadStart swaps the
            // icon for the progress bar.
            mViewBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileDownloader fileDownloader = new FileDownloader();
                    fileDownloader.DownloadAndOpen((Activity) mContext,
                            message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    mViewBinding.audioDownload.setVisibility(View.GONE);
                                    mViewBinding.progressBar.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onDownloadComplete() {
                                    // Completion hides the progress bar, sets the play drawable
                                    // and wires the row tap to open the file.
                                    mViewBinding.progressBar.setVisibility(View.GONE);

                                    mViewBinding.audioDownload.setImageResource(android.R.drawable.ic_media_play);
                                    mViewBinding.contentRow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            FileDownloader fileDownloader = new FileDownloader();
                                            fileDownloader.DownloadAndOpen((Activity) mContext,
                                                    message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                                        @Override
                                                        public void onDownloadStart() {
                                                        }

                                                        @Override
                                                        public void onDownloadComplete() {

                                                        }
                                                    });

                                        }
                                    });


                                }
                            });
                }
            });
        }
    }

    /**
     * Sent generic file row. It shows the name, date, a type icon, a thumbnail and a control to
     * either download the file or open it.
     */
    private class SentFileHolder extends RecyclerView.ViewHolder {
        RowHwFileSentBinding mViewBinding;
        TextView fileUrl;
        ImageView icFile, icDownload, thumbnail;
        ProgressBar progressBar;
        ConstraintLayout pdfRow;

        SentFileHolder(RowHwFileSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.fileUrl = mViewBinding.fileUrl;
            this.icDownload = mViewBinding.icDownload;
            this.icFile = mViewBinding.icFile;
            this.progressBar = mViewBinding.progressBar;
            this.pdfRow = mViewBinding.pdfRow;
            this.thumbnail = mViewBinding.thumbnail;
        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            fileUrl.setText(message.getFileName());

            mViewBinding.dateView.setText(sentOn);

            // The extension is lower-cased only for this switch. Only pdf, docx and doc set an
            // icon; other values such as "txt" set none here.
            switch (message.getFileExtension().toLowerCase()) {
                case "pdf":
                    icFile.setImageResource(R.drawable.pdf);
                    break;
                case "docx":
                    icFile.setImageResource(R.drawable.docx);
                    break;
                case "doc":
                    icFile.setImageResource(R.drawable.doc);
                    break;
            }

            // Glide loads the thumbnail path when the model reports one, otherwise the bundled
            // default image. Loading into the same ImageView on a rebind replaces any earlier
            // request for it.
            if (message.getHasThumbnail()) {
                Glide.with(mContext)
                        .load(message.getThumbnailPath())
                        .into(thumbnail);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.default_image)
                        .into(thumbnail);
            }


            // With a local file the download icon is hidden and the row opens the file. Otherwise
            // the icon is reset to enabled and visible, because an earlier download on this
            // recycled holder may have disabled and hidden it.
            if (Utility.IsFileExists(message.getFilePath())) {
                //open
                icDownload.setVisibility(View.GONE);
                pdfRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileDownloader fileDownloader = new FileDownloader();
                        fileDownloader.DownloadAndOpen((Activity) mContext,
                                message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                    @Override
                                    public void onDownloadStart() {
                                    }

                                    @Override
                                    public void onDownloadComplete() {

                                    }
                                });

                    }
                });
            } else {
                //download
                icDownload.setImageResource(android.R.drawable.stat_sys_download);
                icDownload.setEnabled(true);
                icDownload.setVisibility(View.VISIBLE);
                pdfRow.setOnClickListener(null);
            }

            // Tapping the icon starts DownloadAndOpen. onDownloadStart disables the icon so that a
            // second tap cannot start another download while the first is running.
            icDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileDownloader fileDownloader = new FileDownloader();
                    fileDownloader.DownloadAndOpen((Activity) mContext,
                            message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    icDownload.setEnabled(false);
                                    icDownload.setClickable(false);
                                    progressBar.setVisibility(View.VISIBLE);
                                    icDownload.setVisibility(View.GONE);
                                }

                                @Override
                                public void onDownloadComplete() {
                                    // Completion hides the spinner and only then lets the row open
                                    // the file. The icon hidden at start is not shown again here.
                                    progressBar.setVisibility(View.GONE);
                                    pdfRow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            FileDownloader fileDownloader = new FileDownloader();
                                            fileDownloader.DownloadAndOpen((Activity) mContext,
                                                    message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                                        @Override
                                                        public void onDownloadStart() {
                                                        }

                                                        @Override
                                                        public void onDownloadComplete() {

                                                        }
                                                    });

                                        }
                                    });
                                }
                            });

                }
            });

        }
    }

    /**
     * Received generic file row with the same flow as SentFileHolder, but it reaches its views
     * through the binding. Its extension was already normalised by getItemViewType.
     */
    private class ReceivedFileHolder extends RecyclerView.ViewHolder {
        RowHwFileReceivedBinding mViewBinding;

        ReceivedFileHolder(RowHwFileReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            mViewBinding.fileUrl.setText(message.getFileName());
            mViewBinding.dateView.setText(sentOn);

            // Lower-casing repeats what getItemViewType already stored for received files. Only
            // pdf, docx and doc pick an icon.
            switch (message.getFileExtension().toLowerCase()) {
                case "pdf":
                    mViewBinding.icFile.setImageResource(R.drawable.pdf);
                    break;
                case "docx":
                    mViewBinding.icFile.setImageResource(R.drawable.docx);
                    break;
                case "doc":
                    mViewBinding.icFile.setImageResource(R.drawable.doc);
                    break;
            }

            // Uses the model's thumbnail when one is reported, otherwise the default drawable.
            if (message.getHasThumbnail()) {
                Glide.with(mContext)
                        .load(message.getThumbnailPath())
                        .into(mViewBinding.thumbnail);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.default_image)
                        .into(mViewBinding.thumbnail);
            }


            // Local file: the download icon is hidden and the row opens the file. Otherwise the
            // icon is re-enabled and shown and the row listener cleared, undoing any state left by
            // an earlier bind of this holder.
            if (Utility.IsFileExists(message.getFilePath())) {
                //open
                mViewBinding.icDownload.setVisibility(View.GONE);
                mViewBinding.pdfRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileDownloader fileDownloader = new FileDownloader();
                        fileDownloader.DownloadAndOpen((Activity) mContext,
                                message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                    @Override
                                    public void onDownloadStart() {
                                    }

                                    @Override
                                    public void onDownloadComplete() {

                                    }
                                });

                    }
                });
            } else {
                //download
                mViewBinding.icDownload.setImageResource(android.R.drawable.stat_sys_download);
                mViewBinding.icDownload.setEnabled(true);
                mViewBinding.icDownload.setVisibility(View.VISIBLE);
                mViewBinding.pdfRow.setOnClickListener(null);
            }

            // A download tap disables the icon and swaps it for the progress bar until
            // onDownloadComplete, which then lets the row open the file.
            mViewBinding.icDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileDownloader fileDownloader = new FileDownloader();
                    fileDownloader.DownloadAndOpen((Activity) mContext,
                            message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    mViewBinding.icDownload.setEnabled(false);
                                    mViewBinding.icDownload.setClickable(false);
                                    mViewBinding.progressBar.setVisibility(View.VISIBLE);
                                    mViewBinding.icDownload.setVisibility(View.GONE);
                                }

                                @Override
                                public void onDownloadComplete() {
                                    mViewBinding.progressBar.setVisibility(View.GONE);

                                    mViewBinding.pdfRow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            FileDownloader fileDownloader = new FileDownloader();
                                            fileDownloader.DownloadAndOpen((Activity) mContext,
                                                    message.getFilePath(), message.getFileExtension(), new DownloadListener() {
                                                        @Override
                                                        public void onDownloadStart() {
                                                        }

                                                        @Override
                                                        public void onDownloadComplete() {

                                                        }
                                                    });

                                        }
                                    });


                                }
                            });

                }
            });

        }
    }

    /**
     * Sent YouTube row. It shows a thumbnail derived from the file path, and a tap on the row
     * opens the comment URI.
     */
    private class SentYoutubeHolder extends RecyclerView.ViewHolder {
        RowHwYoutubeSentBinding mViewBinding;
        ConstraintLayout youtubeRow;
        ImageView icMedia, thumbnailImg;
        TextView mediaLink;

        SentYoutubeHolder(RowHwYoutubeSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.icMedia = mViewBinding.icMedia;
            this.thumbnailImg = mViewBinding.thumbnail;
            this.mediaLink = mViewBinding.mediaLink;
            this.youtubeRow = mViewBinding.youtubeRow;
        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            // Utility.getYoutubeThumbnail turns the stored path into a thumbnail source. A null
            // result shows the default image instead.
            String thumbnail = Utility.getYoutubeThumbnail(message.getFilePath());

            if (thumbnail != null) {
                Glide.with(mContext)
                        .load(thumbnail)
                        .into(thumbnailImg);
            } else
                thumbnailImg.setImageResource(R.drawable.default_image);

            mViewBinding.dateView.setText(sentOn);

            // The tap opens the adapter's comment string, not the attachment's file path.
            // ActivityNotFoundException, thrown when no app handles the ACTION_VIEW intent, is
            // caught and only printed.
            youtubeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(comment)));
                    } catch (ActivityNotFoundException activityException) {
                        activityException.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Received YouTube row. Unlike the sent row, it also writes the comment into mediaLink.
     */
    private class ReceivedYoutubeHolder extends RecyclerView.ViewHolder {
        RowHwYoutubeReceivedBinding mViewBinding;
        ConstraintLayout youtubeRow;
        ImageView icMedia, thumbnailImg;
        TextView mediaLink;

        ReceivedYoutubeHolder(RowHwYoutubeReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.icMedia = mViewBinding.icMedia;
            this.thumbnailImg = mViewBinding.thumbnail;
            this.mediaLink = mViewBinding.mediaLink;
            this.youtubeRow = mViewBinding.youtubeRow;
        }

        void bind(HWCommentModel.AttachmentDetail message) {
            // Same thumbnail source and null fallback as the sent YouTube row.
            String thumbnail = Utility.getYoutubeThumbnail(message.getFilePath());
            mViewBinding.dateView.setText(sentOn);

            if (thumbnail != null) {
                Glide.with(mContext)
                        .load(thumbnail)
                        .into(thumbnailImg);
            } else
                thumbnailImg.setImageResource(R.drawable.default_image);

            // Shows the comment text, which is the same address the row tap opens.
            mediaLink.setText(comment);

            // Opens the comment as a URI. If no app can handle it, the exception is caught and its
            // stack trace printed.
            youtubeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(comment)));
                    } catch (ActivityNotFoundException activityException) {
                        activityException.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sent link row. Only the date is set, and tapping linkUrl opens the comment as a URI.
     */
    private class SentLinkHolder extends RecyclerView.ViewHolder {
        RowHwLinkSentBinding mViewBinding;
        ImageView icLink;
        TextView linkUrl;

        SentLinkHolder(RowHwLinkSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.icLink = mViewBinding.icLink;
            this.linkUrl = mViewBinding.linkUrl;

        }

        /**
         * The attachment is never read here. The target is the adapter-wide comment, so all link
         * rows of one adapter open the same address.
         */
        void bind(final HWCommentModel.AttachmentDetail message) {
            mViewBinding.dateView.setText(sentOn);

            // Only the linkUrl view is tappable, not the whole row as in the YouTube rows.
            linkUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(comment)));
                    } catch (ActivityNotFoundException activityException) {
                        activityException.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Received link row, with the same behaviour as SentLinkHolder.
     */
    private class ReceivedLinkHolder extends RecyclerView.ViewHolder {
        RowHwLinkReceivedBinding mViewBinding;
        ImageView icLink;
        TextView linkUrl;

        ReceivedLinkHolder(RowHwLinkReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.icLink = mViewBinding.icLink;
            this.linkUrl = mViewBinding.linkUrl;

        }

        void bind(final HWCommentModel.AttachmentDetail message) {
            mViewBinding.dateView.setText(sentOn);

            linkUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An ActivityNotFoundException, raised when no app can view the URI, is
                        // caught and its stack trace printed.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(comment)));
                    } catch (ActivityNotFoundException activityException) {
                        activityException.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sent text row. Its bind is empty, so the row shows whatever the row_hw_text_sent layout
     * holds.
     */
    private class SentTextHolder extends RecyclerView.ViewHolder {
        RowHwTextSentBinding mViewBinding;

        SentTextHolder(RowHwTextSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }

        void bind(HWCommentModel.AttachmentDetail message) {
        }
    }

    /**
     * Received text row, also used for VIEW_TYPE_EMPTY and for unmatched view types. Its bind is
     * empty, and onBindViewHolder has no case that calls it.
     */
    private class ReceivedTextHolder extends RecyclerView.ViewHolder {
        RowHwTextReceivedBinding mViewBinding;

        ReceivedTextHolder(RowHwTextReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }

        void bind(HWCommentModel.AttachmentDetail message) {
        }
    }

    /**
     * Sent image row. It shows the picture inline once the file is local; otherwise it shows a
     * download control that fetches the file and then loads it.
     */
    private class SentImageHolder extends RecyclerView.ViewHolder {
        RowHwImageSentBinding mViewBinding;

        SentImageHolder(RowHwImageSentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }

        void bind(final HWCommentModel.AttachmentDetail item) {
            mViewBinding.size.setText(item.getFileSize() == null ? "" : item.getFileSize());

            // The date gets a " - " prefix here that the received image row does not add. For
            // example, sentOn "Today" shows " - Today".
            mViewBinding.dateView.setText(" - " + sentOn);

            // IsImageFileExists takes the context and path. A local image hides the download row,
            // is loaded by Glide directly from its path, and opens through FileDownloader when
            // tapped.
            if (Utility.IsImageFileExists(mContext, item.getFilePath())) {
                //already downloaded
                mViewBinding.downloadIcRow.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item.getFilePath())
                        .into(mViewBinding.image);

                mViewBinding.imageRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new FileDownloader().DownloadAndOpen((Activity) mContext, item.getFilePath(), item.getFileExtension(), new DownloadListener() {
                            @Override
                            public void onDownloadStart() {

                            }

                            @Override
                            public void onDownloadComplete() {

                            }
                        });
                    }
                });

            } else {
                //download
                mViewBinding.downloadIcRow.setVisibility(View.VISIBLE);
                // Clearing the row listener and the Glide target keeps a recycled holder from
                // showing or opening the previous row's picture while this one is not yet
                // downloaded.
                mViewBinding.imageRow.setOnClickListener(null);
                Glide.with(mContext).clear(mViewBinding.image);
                mViewBinding.downloadIcRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A download tap hides the download row and shows the progress bar until
                        // completion.
                        new FileDownloader().DownloadAndOpen((Activity) mContext, item.getFilePath(), item.getFileExtension(), new DownloadListener() {
                            @Override
                            public void onDownloadStart() {
                                mViewBinding.downloadIcRow.setVisibility(View.GONE);
                                mViewBinding.progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDownloadComplete() {
                                mViewBinding.progressBar.setVisibility(View.GONE);

                                // After the download, the file path is loaded when non-null and
                                // the default image otherwise, and the image row becomes tappable
                                // to open the file.
                                if (item.getFilePath() != null) {
                                    Glide.with(mContext)
                                            .load(item.getFilePath())
                                            .into(mViewBinding.image);
                                } else {
                                    Glide.with(mContext)
                                            .load(R.drawable.default_image)
                                            .into(mViewBinding.image);
                                }

                                mViewBinding.imageRow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new FileDownloader().DownloadAndOpen((Activity) mContext, item.getFilePath(), item.getFileExtension(), new DownloadListener() {
                                            @Override
                                            public void onDownloadStart() {

                                            }

                                            @Override
                                            public void onDownloadComplete() {

                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Received image row. Unlike the sent row, it shows a thumbnail or default picture before
     * download, and its date has no prefix.
     */
    private class ReceivedImageHolder extends RecyclerView.ViewHolder {
        RowHwImageReceivedBinding mViewBinding;
        TextView txtSize;
        ImageView icDownload, image;
        ProgressBar progressBar;
        LinearLayout downloadIcRow;
        RelativeLayout imageRow;

        ReceivedImageHolder(RowHwImageReceivedBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            this.txtSize = mViewBinding.size;
            this.icDownload = mViewBinding.icDownload;
            this.image = mViewBinding.image;
            this.progressBar = mViewBinding.progressBar;
            this.downloadIcRow = mViewBinding.downloadIcRow;
            this.imageRow = mViewBinding.imageRow;
        }

        void bind(final HWCommentModel.AttachmentDetail item) {
            txtSize.setText(item.getFileSize() == null ? "" : item.getFileSize());

            mViewBinding.dateView.setText(sentOn);


            // Local image: the download row is hidden and the file loaded, skipping the load when
            // the path is null.
            if (Utility.IsImageFileExists(mContext, item.getFilePath())) {
                //already downloaded
                downloadIcRow.setVisibility(View.GONE);
                if (item.getFilePath() != null) {
                    Glide.with(mContext)
                            .load(item.getFilePath())
                            .into(image);
                }

                imageRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new FileDownloader().DownloadAndOpen((Activity) mContext, item.getFilePath(), item.getFileExtension(), new DownloadListener() {
                            @Override
                            public void onDownloadStart() {

                            }

                            @Override
                            public void onDownloadComplete() {

                            }
                        });
                    }
                });

            } else {
                //download
                if (item.getHasThumbnail()) {
                    // Not yet local: the model's thumbnail is shown as a preview when it reports
                    // one, and the default image otherwise.
                    Glide.with(mContext)
                            .load(item.getThumbnailPath())
                            .into(image);
                } else {
                    Glide.with(mContext)
                            .load(R.drawable.default_image)
                            .into(image);
                }
                downloadIcRow.setVisibility(View.VISIBLE);
                // The image row stays untappable until the download completes, so a recycled
                // holder cannot open another row's file.
                imageRow.setOnClickListener(null);
                downloadIcRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Downloads and opens the image. The callbacks swap the download row for
                        // the progress bar, then on completion load the local file and enable the
                        // tap to open it.
                        new FileDownloader().DownloadAndOpen((Activity) mContext, item.getFilePath(), item.getFileExtension(), new DownloadListener() {
                            @Override
                            public void onDownloadStart() {
                                downloadIcRow.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDownloadComplete() {
                                progressBar.setVisibility(View.GONE);
                                if (item.getFilePath() != null) {
                                    Glide.with(mContext)
                                            .load(item.getFilePath())
                                            .into(image);
                                }

                                imageRow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new FileDownloader().DownloadAndOpen((Activity) mContext, item.getFilePath(), item.getFileExtension(), new DownloadListener() {
                                            @Override
                                            public void onDownloadStart() {

                                            }

                                            @Override
                                            public void onDownloadComplete() {

                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Formats a duration given in seconds as minutes and seconds. For example, 75 becomes 75000
     * milliseconds and "1:15". The zone is forced to UTC so the local offset cannot shift the
     * value. The "m" pattern is the minute within the hour, so 3725 seconds gives "2:05" and the
     * hour is dropped.
     */
    public static String getAudioTime(long time) {
        timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return timeFormatter.format(new Date(time * 1000));
    }

    /**
     * Callback type for a status refresh and for an audio play request carrying a file path. The
     * mListner field is declared with this type.
     */
    public interface MessageInterface {
        void setCurrentStatus();

        void onClickAudio(String filePath);
    }

    /**
     * Plays a path with a new MediaPlayer, using the same steps as the video play icons. A null or
     * empty path shows fileNotFound; otherwise it calls setDataSource, then a blocking prepare,
     * then start, and toasts playingMediaPlayer. Errors are caught and dropped without a message.
     */
    public void onClickAudioNew(String path) {
        MediaPlayer mPlayer = new MediaPlayer();

        try {
            if ((path == null) || ((path.equals("")))) {
                displayErrorMsg(R.string.fileNotFound);
            } else {
                mPlayer.setDataSource(path);
                mPlayer.prepare();
                mPlayer.start();
                displayErrorMsg(R.string.playingMediaPlayer);
            }
        } catch (Exception e) {
        }
    }

    /**
     * @param msgResId message id to be displayed on toast containing in strings
     */
    private void displayErrorMsg(final int msgResId) {
        // Also carries the non-error playingMediaPlayer notice, so it is used for more than
        // failures.
        Utility.showToast(mContext, msgResId);
    }

    private void displayErrorMsg(final String msgResId) {
        // Same toast path for text that is already a string rather than a resource id.
        Utility.showToast(mContext, msgResId);
    }

}
