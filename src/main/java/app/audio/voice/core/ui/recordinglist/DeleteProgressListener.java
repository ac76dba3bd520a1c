package app.audio.voice.core.ui.recordinglist;

import sound.audio.voice.recorder.ui.recordinglist.RecordingListFragment;

/**
 * Told by DeleteProgressDialog when every selected recording has moved: the fragment may show a
 * new delete dialog, and long presses start a selection again.
 */
public class DeleteProgressListener {
    public final RecordingListFragment fragment;

    public DeleteProgressListener(RecordingListFragment fragment) {
        this.fragment = fragment;
    }

    public void onMovesDone() {
        fragment.deleteProgressDialog = null;
        fragment.setAdapterListener();
    }
}
