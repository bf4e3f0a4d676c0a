// Stand-in for com.asynctaskcoffee:audiorecorder (uikit.VoiceSenderDialog), which no Maven
// registry serves. A dialog with a record / stop button and a timer: it records the microphone
// with MediaRecorder (AAC in an .m4a file in the cache folder) and hands the file's path to the
// AudioRecordListener when the user stops. The caller asks for the RECORD_AUDIO permission first.
package com.asynctaskcoffee.audiorecorder.uikit;

import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener;

import java.io.File;
import java.util.Locale;

public class VoiceSenderDialog extends DialogFragment {
    private AudioRecordListener listener;
    private boolean beepEnabled;
    private MediaRecorder recorder;
    private File output;
    private long startedAt;
    private TextView status;
    private Button record;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            status.setText(String.format(Locale.US, "Recording %02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    public VoiceSenderDialog() {
    }

    public VoiceSenderDialog(AudioRecordListener listener) {
        this.listener = listener;
    }

    public boolean isBeepEnabled() {
        return beepEnabled;
    }

    /** Beeps when recording starts and stops. */
    public void setBeepEnabled(boolean enabled) {
        beepEnabled = enabled;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        status = new TextView(requireContext());
        status.setText("Tap to record");
        record = new Button(requireContext());
        record.setText("Record");
        record.setOnClickListener(v -> {
            if (recorder == null) start();
            else stop();
        });
        Button cancel = new Button(requireContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> dismiss());
        panel.addView(status);
        panel.addView(record);
        panel.addView(cancel);
        return panel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) listener.onReadyForRecord();
    }

    private void start() {
        output = new File(requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            if (listener != null) listener.onRecordFailed(String.valueOf(e.getMessage()));
            return;
        }
        beep();
        startedAt = SystemClock.elapsedRealtime();
        record.setText("Stop");
        handler.post(tick);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
            beep();
            if (listener != null) listener.onAudioReady(output.getAbsolutePath());
        } catch (RuntimeException tooShort) {
            output.delete();
            if (listener != null) listener.onRecordFailed("Recording too short");
        } finally {
            recorder.release();
            recorder = null;
        }
        dismiss();
    }

    private void beep() {
        if (!beepEnabled) return;
        final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        handler.postDelayed(tone::release, 300);
    }

    /** Leaving the dialog while recording throws the unfinished recording away. */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing usable was recorded
            }
            recorder.release();
            recorder = null;
            output.delete();
        }
        super.onDestroyView();
    }
}
