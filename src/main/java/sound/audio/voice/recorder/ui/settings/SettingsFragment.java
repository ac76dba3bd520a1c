package sound.audio.voice.recorder.ui.settings;

import androidx.fragment.app.Fragment;

import sound.audio.voice.recorder.R;

/**
 * The settings destination. No setting is read anywhere, so it lists none.
 */
public class SettingsFragment extends Fragment {
    public SettingsFragment() {
        V = R.layout.fragment_settings;
    }
}
