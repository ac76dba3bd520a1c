/*
 * Prepared callback that calls start on the MediaPlayer that just finished preparing, beginning
 * playback.
 */
package app.player.ui;

import android.media.MediaPlayer;

import sound.audio.voice.recorder.player.PlayFragment;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener{

	 public PlayerPreparedListener(PlayFragment fragment){
	 }

	 public void onPrepared(MediaPlayer mp){
	 // Start playing!
	 mp.start();
	 }
	}
