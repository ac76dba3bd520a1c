/*
 * Completion listener that, when a MediaPlayer finishes, calls PlayFragment.onPlaybackCompleted
 * with the fragment supplied at construction.
 */
package app.player.ui;

import android.media.MediaPlayer;

import sound.audio.voice.recorder.player.PlayFragment;

public class ResetCompletionListener implements MediaPlayer.OnCompletionListener{

	 public final PlayFragment fragment;
	 
	 public ResetCompletionListener(PlayFragment fragment){
		 this.fragment=fragment;
	 }

	 public void onCompletion(MediaPlayer mp){
	 PlayFragment.onPlaybackCompleted(fragment);
	 }
	}
