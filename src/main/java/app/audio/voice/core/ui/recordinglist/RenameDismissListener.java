/*
 * When the rename dialog is dismissed, gets the input method service through the fragment's
 * application context and hides the soft keyboard, using the window token of the binding's f_4
 * view.
 */
package app.audio.voice.core.ui.recordinglist;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import sound.audio.voice.recorder.ui.recordinglist.RecordingListFragment;

/**
 * Hides the keyboard that the rename dialog forced open.
 */
public class RenameDismissListener implements DialogInterface.OnDismissListener {
    public final RecordingListFragment fragment;

    public RenameDismissListener(RecordingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((InputMethodManager) fragment.l().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(fragment.binding.f_4.getWindowToken(), 0);
    }
}
