package app.audio.voice.core.ui.recordinglist;

import android.content.DialogInterface;
import android.widget.EditText;

import app.data.model.RecordingItem;

import java.io.File;

import sound.audio.voice.recorder.ui.recordinglist.RecordingListFragment;

/**
 * OK of the rename dialog: the file of the recording at pos takes the typed name and keeps its
 * extension; its old row goes and the list reloads from the folder. An empty name renames nothing.
 */
public class RenameClickListener implements DialogInterface.OnClickListener {
    public final RecordingListFragment fragment;
    public final EditText editText;
    public final int pos;

    public RenameClickListener(RecordingListFragment fragment, EditText editText, int pos) {
        this.fragment = fragment;
        this.editText = editText;
        this.pos = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = editText.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        RecordingItem item = fragment.recordings.get(pos);
        int dot = item.fileName.lastIndexOf('.');
        File file = new File(item.path);
        if (file.renameTo(new File(file.getParent(), dot < 0 ? name : name + item.fileName.substring(dot)))) {
            RecordingListViewModel viewModel = fragment.recordingListViewModel;
            viewModel.deleteRecording(item);
            viewModel.loadRecordings();
            viewModel.renameStatusData.j(true);
        }
    }
}
