/*
 * Finds the list screen's toolbar and recycler view by id in the constructor. Unlike
 * RecordBinding, setViewModel only stores the model and runs no bindings, so nothing here pushes
 * data into the views.
 */
package app.audio.voice.core.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.voice.core.ui.recordinglist.RecordingListViewModel;
import sound.audio.voice.recorder.R;

/**
 * Binding of fragment_recording_list; the fragment observes the view model's list itself.
 */
public class RecordingListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public RecordingListViewModel viewModel;

    public RecordingListBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setViewModel(RecordingListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
