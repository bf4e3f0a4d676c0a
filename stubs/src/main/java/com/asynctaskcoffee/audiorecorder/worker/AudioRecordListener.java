// Stand-in for com.asynctaskcoffee:audiorecorder (worker.AudioRecordListener), which no Maven
// registry serves: what a VoiceSenderDialog tells its owner.
package com.asynctaskcoffee.audiorecorder.worker;

public interface AudioRecordListener {
    /** The recording is finished; audioUri is the path of the recorded file. */
    void onAudioReady(String audioUri);

    void onRecordFailed(String errorMessage);

    /** The dialog is shown and can start recording. */
    void onReadyForRecord();
}
