package recording;

import android.media.MediaRecorder;

import java.io.IOException;
import java.util.Timer;

import app.data.error.InvalidQueryException;
import app.data.error.StorageException;
import sound.audio.voice.recorder.service.SoundRecorderService;

/**
 * Sets up one MediaRecorder and reports the outcome through the listener, which must be a
 * SoundRecorderService.
 */
public class AudioRecorder { 
    public MediaRecorder mediaRecorder = null;
    public String outputPath = null;
    public boolean prepared = false;
    public boolean recording = false;
    public Timer timer;
    public long elapsedMillis = 0;
    public Listener listener;

    public static volatile AudioRecorder instance;

    /**
     * A null path creates no recorder and reports a StorageException instead.
     */
    public void prepareRecording(String outputFile) {
        outputPath = outputFile;
        if (outputPath != null) {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, then file, then prepare;
            // calls out of order throw IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // AAC at 192000 bit/s writes about 24 KB per second, about 1.44 MB per minute.
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(192000);
            // A negative maximum duration leaves recording length unlimited.
            mediaRecorder.setMaxDuration(-1);
            mediaRecorder.setOutputFile(outputPath);

            try {
                mediaRecorder.prepare();
                // Set only after prepare succeeds; startRecording2 runs only on that path.
                prepared = true;
                if (listener != null) {
                    ((SoundRecorderService) listener).startRecording2();
                }
            } catch (IOException | IllegalStateException e) {
                g.a.a.c(e, "MediaRecorder: prepare failed");
                // On prepare failure, prepared stays false and InvalidQueryException is reported.
                if (listener != null) {
                    ((SoundRecorderService) listener).onRecorderError(new InvalidQueryException());
                }
            }
        } else {
            // Without a listener, neither success nor failure is reported.
            if (listener != null) {
                ((SoundRecorderService) listener).onRecorderError(new StorageException());
            }
        }

    }

    public interface Listener {
    }
}
