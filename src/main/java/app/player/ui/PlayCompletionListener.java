/*
 * Completion callback that forwards the end of playback to PlayFragment.onPlaybackCompleted,
 * passing the fragment given to the constructor.
 */
package app.player.ui;

import android.media.MediaPlayer;

import sound.audio.voice.recorder.player.PlayFragment;

public class PlayCompletionListener implements MediaPlayer.OnCompletionListener{

	public final PlayFragment fragment;
	
	public PlayCompletionListener(PlayFragment fragment){
		this.fragment=fragment;
	}

	public void onCompletion(MediaPlayer mp){
	PlayFragment.onPlaybackCompleted(fragment);
	}
	}
