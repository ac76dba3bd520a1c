/*
 * Runs on AudioRecorder's Timer every 40 ms. Each tick copies the recorder's elapsed time into
 * SoundRecorderService, sends it wrapped in a LongHolder, then advances the count by 40 ms.
 */
package recording;

import android.media.MediaRecorder;

import java.util.TimerTask;

import timber.log.Timber;

import app.data.model.LongHolder;
import sound.audio.voice.recorder.service.SoundRecorderService;

public class ProgressTimerTask extends TimerTask {
    public final AudioRecorder recorder;

    public ProgressTimerTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        AudioRecorder.Listener listener = recorder.listener;
        // With no listener or no recorder the tick returns before the increment, so elapsed time
        // stops advancing.
        if (listener == null) {
            return;
        }
        MediaRecorder mediaRecorder = recorder.mediaRecorder;
        if (mediaRecorder == null) {
            return;
        }
        try {
            long elapsedMillis = recorder.elapsedMillis;
            mediaRecorder.getMaxAmplitude();

            SoundRecorderService service = (SoundRecorderService) listener;
            service.elapsedTime = elapsedMillis;
            e.a.a.c_2.b().f(new LongHolder(service.elapsedTime));
        } catch (IllegalStateException e) {
            Timber.e(e, "onRecordProgress() failed to execute");
        }
        // Added even when the block above threw IllegalStateException. The value sent is read
        // before this step, so the third tick sends 80.
        recorder.elapsedMillis = recorder.elapsedMillis + 40;
    }
}
