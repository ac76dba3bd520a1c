/*
 * Finds the record screen's bottom bar, action button, timer and instruction text by id, and
 * inflates the record menu into the bar. setViewModel stores the model and runs executeBindings at
 * once, which hands the model's duration and instruction values to the two text views, each cast
 * to String.
 */
package app.audio.voice.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import recording.RecorderViewModel;
import sound.audio.voice.recorder.R;

/**
 * Binding of fragment_record: durationData shows in the timer, instructionData in the
 * instruction text.
 */
public class RecordBinding extends ViewDataBinding {
    public final BottomAppBar toolbar;
    public final FloatingActionButton fab;
    public final TextView timer;
    public final TextView instruction;
    public RecorderViewModel viewModel;

    public RecordBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.bottom_app_bar);
        fab = root.findViewById(R.id.fab);
        timer = root.findViewById(R.id.timer);
        instruction = root.findViewById(R.id.instruction);
        // The menu goes into the bar once, in the constructor, so it is in place before any caller
        // reads toolbar.
        toolbar.inflateMenu(R.menu.menu_record);
    }

    public void setViewModel(RecorderViewModel viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    @Override
    public void executeBindings() {
        // Nothing is wired while either viewModel or owner is null, so a model set before owner
        // needs a later executeBindings call.
        if (viewModel != null && owner != null) {
            viewModel.durationData.e(owner, value -> timer.setText((String) value));
            viewModel.instructionData.e(owner, value -> instruction.setText((String) value));
        }
    }
}
