/*
 * E0 builds the player dialog from the RecordingItem in the fragment's arguments. It shows the
 * item's name and formatted duration, creates a MediaPlayer with prepared and completion
 * listeners, and prepares it without blocking. The button switches between pause and start by
 * asking the player whether it is playing. onPlaybackCompleted resets the label, and onDestroy
 * releases the player.
 */
package sound.audio.voice.recorder.player;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.data.model.RecordingItem;
import app.player.ui.PlayCompletionListener;
import app.player.ui.PlayerPreparedListener;
import app.voice.recorder.core.util.DurationFormatter;

import java.io.IOException;

import sound.audio.voice.recorder.R;

/**
 * Plays the recording of its "recording" argument in a dialog over the list: it starts once
 * prepared, the button pauses and resumes, and completion resets the button. The player is
 * released with the fragment.
 */
public class PlayFragment extends c.m.d.c_2 {
    public MediaPlayer mediaPlayer;
    public Button playButton;

    /**
     * Takes the fragment as an argument and sets the label back to play, so the next tap calls
     * start, which plays a completed MediaPlayer again from the beginning.
     */
    public static void onPlaybackCompleted(PlayFragment fragment) {
        fragment.playButton.setText(R.string.play);
    }

    @Override
    public Dialog E0(Bundle savedInstanceState) {
        RecordingItem recording = g_4.getParcelable("recording");
        View view = LayoutInflater.from(i()).inflate(R.layout.fragment_play, null);
        ((TextView) view.findViewById(R.id.play_name)).setText(recording.fileName);
        ((TextView) view.findViewById(R.id.play_time)).setText(DurationFormatter.format(recording.duration));
        playButton = view.findViewById(R.id.play_button);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));
        try {
            mediaPlayer.setDataSource(recording.path);
            // prepareAsync returns at once, so the dialog is built without waiting. A bad path
            // only logs, and the player stays unprepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("PlayFragment", "cannot play " + recording.path, e);
        }
        playButton.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setText(R.string.play);
            } else {
                mediaPlayer.start();
                playButton.setText(R.string.pause);
            }
        });
        Dialog dialog = new Dialog(i());
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaPlayer is null when E0 never ran, for example when the fragment is destroyed before
        // its dialog was built.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
