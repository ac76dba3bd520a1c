/*
 * Runs a started, unbound service that drives the shared AudioRecorder and reports its state. A
 * start command whose action asks for recorder info re-posts the current state. Any other start
 * command takes the AudioRecorder instance, registers itself as listener and prepares a recording
 * at the FileUtils path. The recorder's callbacks update isRecording and filePath and post them
 * through c_2.b().f, and starting also moves the service to the foreground with a notification.
 */
package sound.audio.voice.recorder.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;

import c.i.d.f_2;

import e.a.a.c_2;
import timber.log.Timber;

import app.data.error.DataException;
import app.data.error.StorageException;
import app.data.model.FileNameHolder;
import app.data.model.LongHolder;
import app.data.model.BooleanHolder;
import app.data.model.StringHolder;
import app.data.util.FileUtils;
import recording.AudioRecorder;

import java.io.IOException;

import sound.audio.voice.recorder.MainActivity;
import sound.audio.voice.recorder.R;

public class SoundRecorderService extends Service implements AudioRecorder.Listener{
    public AudioRecorder recorder;
    public boolean isRecording = false;
    public long elapsedTime = 0;
    public String filePath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action is matched exactly, and a null action falls to the else branch, so a plain
        // start prepares a new recording.
        if (intent.getAction() != null && intent.getAction().equals("sound.audio.voice.recorder.actionGET_RECORDER_INFO")) {
            postRecorderState();
        } else {
            recorder = AudioRecorder.getInstance();
            recorder.setListener(this);
            try {
                recorder.prepareRecording(FileUtils.getRecordingFilePath());
            } catch (IOException e) {
                e.printStackTrace();
                // A failed prepare goes through the same error callback the recorder uses, which
                // only logs it, and the service keeps running.
                onRecorderError(new StorageException());
            }
        }


        // If the process is killed, the system does not recreate the service just to redeliver
        // this command.
        return START_NOT_STICKY;
    }

    /**
     * The file path is posted only after a recording has started or stopped; before that, only the
     * time and flag go out.
     */
    public final void postRecorderState() {
        c_2.b().f(new LongHolder(elapsedTime));
        c_2.b().f(new BooleanHolder(isRecording));
        if (filePath != null) {
            c_2.b().f(new StringHolder(filePath));
        }
    }
    /**
     * The recorder field is set only by a non-info start command, so that command must come first.
     */
    public void startRecording() {
        recorder.startRecording();
    }

    @Override
    public void onRecorderError(DataException e) {
        Timber.d("error:%s", e.getMessage());
    }

    @Override
    public void onStartRecording(final String outFile) {

        isRecording = true;
        // Set before posting, so listeners receive the new file path.
        filePath = outFile;

        postRecorderState();

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainActivityIntent, 0);

        f_2 builder = new f_2(this, "sound-recorder");

        builder.c("SoundRecorder");
        builder.b(getString(R.string.recording_audio));

        builder.l = Notification.PRIORITY_DEFAULT;
        Notification notification = builder.N;
        notification.icon = R.drawable.ic_microphone_noti;
        builder.f = contentIntent;
        builder.C = Notification.VISIBILITY_SECRET;

        notification.sound = null;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        // AudioAttributes exists only from API 21, so older devices get just the stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        }
        builder.d(Notification.FLAG_ONGOING_EVENT, true);
        builder.d(Notification.FLAG_AUTO_CANCEL, true);

        // The id 121 identifies this ongoing notification for the foreground service.
        startForeground(121, builder.a());
    }

    @Override
    public void onStopRecording(String outFile) {
        isRecording = false;
        filePath = outFile;
        // The path is wrapped in FileNameHolder here rather than the StringHolder used by
        // postRecorderState, and isRecording is not re-posted.
        c_2.b().f(new FileNameHolder(outFile));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        elapsedTime = 0;
        // The recorder stays null if the service only ever received info requests.
        if (recorder != null) {
            recorder.stopRecording();
        }
    }
}
