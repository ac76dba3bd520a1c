package app.audio.voice.core.ui.recordinglist;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Pair;

import app.data.model.DeletedRecord;
import app.data.model.RecordingItem;

import java.util.ArrayList;
import java.util.List;

import sound.audio.voice.recorder.R;

/**
 * Hands the recordings at "selectedPosToDelete" to the view model's moveData, shows one step per
 * moved file, then dismisses and tells listener.
 */
public class DeleteProgressDialog extends c.m.d.c_2 {
    public static DeleteProgressListener listener;
    public int moved;

    @Override
    public Dialog E0(Bundle savedInstanceState) {
        final DeleteProgressListener done = listener;
        final ArrayList<Integer> positions = g_4.getIntegerArrayList("selectedPosToDelete");
        final ProgressDialog dialog = new ProgressDialog(i());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(w(R.string.moving_recordings));
        dialog.setMax(positions.size());
        // Only the last move closes it: a cancel would end the observer before onMovesDone.
        d0 = false;
        List<Pair<DeletedRecord, Integer>> moves = new ArrayList<>();
        for (Integer position : positions) {
            RecordingItem item = done.fragment.recordings.get(position);
            DeletedRecord record = new DeletedRecord(item.fileName, item.timeAgo, item.path, item.duration, item.size);
            record.mid = item.id;
            moves.add(new Pair<>(record, position));
        }
        RecordingListViewModel viewModel = done.fragment.recordingListViewModel;
        // Status values of an earlier delete must not count for this one.
        viewModel.moveStatusData.j(null);
        viewModel.moveStatusData.e(this, value -> {
            if (value != null) {
                dialog.setProgress(++moved);
                if (moved == positions.size()) {
                    D0(false, false);
                    done.onMovesDone();
                }
            }
        });
        viewModel.moveData.j(moves);
        // The moves are queued by now: cleared so that a new list view does not queue them again.
        viewModel.moveData.j(null);
        return dialog;
    }
}
