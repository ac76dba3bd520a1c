/*
 * Sets up the main screen. It opens the intro while the launch flag is still true and asks for the
 * microphone permission when it is not granted. It then builds a NavController over nav_host, maps
 * two action ids to fragment constructors and adds the record fragment as the first screen. Back
 * pops the fragment back stack, and when the stack is empty it shows the exit dialog.
 */
package sound.audio.voice.recorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.navigation.NavController;

import c.b.k.h;
import c.m.d.a0;

import com.facebook.ads.NativeAd;

import sound.audio.voice.recorder.ui.intro.IntroActivity;
import sound.audio.voice.recorder.ui.recorder.RecordFragment;
import sound.audio.voice.recorder.ui.recordinglist.RecordingListFragment;
import sound.audio.voice.recorder.ui.settings.SettingsFragment;
import ui.nativead.NativeAdDialog;

/**
 * Hosts the record screen, the recording list and settings in one nav container.
 */
public class MainActivity extends h {
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IntroFragment writes launch=false when its Done is tapped.
        if (getSharedPreferences("preferences", MODE_PRIVATE).getBoolean("launch", true)) {
            // The intro starts on top, but this activity still goes on to build its own screen
            // underneath.
            startActivity(new Intent(this, IntroActivity.class));
        }
        setContentView(R.layout.activity_main);
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        navController = new NavController(this, R.id.nav_host);
        navController.actions.put(R.id.action_recordFragment_to_recordingListFragment, RecordingListFragment::new);
        navController.actions.put(R.id.action_recordFragment_to_settingsFragment, SettingsFragment::new);
        // The controller is stored as the container's tag, so code holding that view can reach it.
        findViewById(R.id.nav_host).setTag(navController);
        // Only on a fresh start: after recreation the fragment manager restores the record
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.nav_host, new RecordFragment()).commit();
        }
    }

    /**
     * Back on the record screen asks whether to exit; the other screens go back.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return;
        }
        a0 ft = new c.m.d.a(l());
        ft.e(0, new NativeAdDialog(this, new NativeAd()), "dialog_exit", 1);
        ft.c();
    }
}
