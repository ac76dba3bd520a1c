/*
 * Wraps one shared MediaRecorder that records microphone audio to an AAC file in an MPEG-4
 * container and reports to a single Listener. Calls run in order: setListener, prepareRecording,
 * then startRecording (reached through the listener cast to SoundRecorderService), then
 * stopRecording. While recording, a Timer runs ProgressTimerTask every 40 ms; that task reads and
 * advances elapsedMillis and pushes the value to the service.
 */
package recording;

import android.media.MediaRecorder;

import java.io.IOException;
import java.util.Timer;

import timber.log.Timber;

import app.data.error.DataException;
import app.data.error.InvalidQueryException;
import app.data.error.StorageException;
import sound.audio.voice.recorder.service.SoundRecorderService;

public class AudioRecorder { 
    public MediaRecorder mediaRecorder = null;
    public String outputPath = null;
    public boolean prepared = false;
    public boolean recording = false;
    public Timer timer;
    /**
     * Elapsed recording time in ms; startRecording sets it to zero and each ProgressTimerTask tick
     * raises it by 40.
     */
    public long elapsedMillis = 0;
    public Listener listener;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AudioRecorder instance;

    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A null path creates no recorder and only reports StorageException. Otherwise the recorder is
     * set to 44100 Hz and 192000 bps with no duration cap, since a negative max duration disables
     * the limit.
     */
    public void prepareRecording(String outputFile) {
        outputPath = outputFile;
        if (outputPath != null) {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(192000);
            mediaRecorder.setMaxDuration(-1);
            mediaRecorder.setOutputFile(outputPath);

            try {
                mediaRecorder.prepare();
                // Set only after prepare succeeds; the service starts recording only on that path.
                prepared = true;
                // The listener must be a SoundRecorderService at this point, or the cast throws
                // ClassCastException.
                if (listener != null) {
                    ((SoundRecorderService) listener).startRecording();
                }
            } catch (IOException | IllegalStateException e) {
                Timber.e(e, "MediaRecorder: prepare failed");
                // The failed recorder is released and nulled, so stopRecording skips it and
                // ProgressTimerTask returns early.
                mediaRecorder.release();
                mediaRecorder = null;
                if (listener != null) {
                    listener.onRecorderError(new InvalidQueryException());
                }
            }
        } else {
            if (listener != null) {
                listener.onRecorderError(new StorageException());
            }
        }

    }

    /**
     * Needs a successful prepareRecording first; with mediaRecorder still null, start() throws
     * NullPointerException.
     */
    public void startRecording() {
        mediaRecorder.start();
        recording = true;
        elapsedMillis = 0;
        timer = new Timer();
        // A 40 ms period with no initial delay makes the ticks report 0, 40, 80 ms and so on, so
        // one second of recording takes 25 ticks.
        timer.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 40);
        if (listener != null) {
            listener.onStartRecording(outputPath);
        }
    }

    /**
     * Releases the recorder; the listener hears of it only when a recording was running.
     */
    public void stopRecording() {
        // Cancelling first means no further ticks are scheduled once the recorder is released
        // below.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaRecorder != null) {
            // stop() is called only on a started recorder; one that was prepared but never started
            // is released without it.
            if (recording) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    // stop() right after start() has no data to write and throws.
                    Timber.e(e, "MediaRecorder: stop failed");
                }
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Cleared on every path, including after a failed prepare, so the flag never outlives the
        // recorder.
        prepared = false;
        if (recording) {
            recording = false;
            if (listener != null) {
                listener.onStopRecording(outputPath);
            }
        }
    }

    public interface Listener {
        void onRecorderError(DataException e);

        void onStartRecording(String outputPath);

        void onStopRecording(String outputPath);
    }
}
