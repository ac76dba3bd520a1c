/*
 * Drives the record screen in MainActivity from start to finish. The fab starts
 * SoundRecorderService, the test builds the service from that intent and checks how the
 * MediaRecorder is set up, ticks the progress timer by hand, and stops recording to see the file
 * published through the content resolver and listed. Disk work runs on the diskIO executor and
 * results are posted to the main looper, so the helpers drain one and idle the other before
 * asserting. It also covers sharing the app, opening settings, and how a destroyed screen's view
 * model stops getting events.
 */
package sound.audio.voice.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import app.audio.voice.core.ui.recordinglist.RecordingListViewModel;
import app.data.dao.AppExecutors;
import app.data.model.LongHolder;
import app.data.util.FileUtils;
import recording.AudioRecorder;
import recording.ProgressTimerTask;
import recording.RecorderViewModel;
import sound.audio.voice.recorder.service.SoundRecorderService;
import sound.audio.voice.recorder.ui.recorder.RecordFragment;
import sound.audio.voice.recorder.ui.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    Application app;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("preferences", 0).edit().putBoolean("launch", false).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void finish() {
        // A test that has already destroyed the activity is not destroyed again.
        if (!activity.isDestroyed()) {
            activity.finish();
            controller.destroy();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void drainDisk() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // Queued last, so its count down means all disk work queued before it has run.
        AppExecutors.getInstance().diskIO.execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        idle();
    }

    Intent nextStartedService(String action) {
        Intent intent;
        do {
            // Skips started services until one whose action equals action; null matches an intent
            // with no action, and null comes back when none are left.
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !java.util.Objects.equals(action, intent.getAction()));
        return intent;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int fabIcon() {
        // The resource id the fab's drawable was inflated from, which tells which icon it shows.
        return shadowOf(((ImageView) activity.findViewById(R.id.fab)).getDrawable()).getCreatedFromResId();
    }

    RecordFragment recordFragment() {
        return (RecordFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host);
    }

    @Test
    public void recordStopAndReturn() throws Exception {
        activity.findViewById(R.id.fab).performClick();
        ServiceController<SoundRecorderService> service =
                Robolectric.buildService(SoundRecorderService.class, nextStartedService(null)).create().startCommand(0, 1);
        AudioRecorder recorder = service.get().recorder;
        MediaRecorder mediaRecorder = recorder.mediaRecorder;
        ShadowMediaRecorder shadow = shadowOf(mediaRecorder);
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadow.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, shadow.getAudioEncoder());
        // 44.1 kHz sampling and 192 kbit/s AAC in an MPEG-4 container.
        assertEquals(44100, shadow.getAudioSamplingRate());
        assertEquals(192000, shadow.getAudioEncodingBitRate());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        File file = new File(shadow.getOutputPath());
        assertEquals(FileUtils.getRecordingsDir(), file.getParentFile());
        // Recording runs as a foreground service with notification id 121.
        assertEquals(121, shadowOf(service.get()).getLastForegroundNotificationId());
        idle();
        assertEquals(R.drawable.ic_stop_white, fabIcon());
        // While recording the fab sits at alignment mode 1, the end of the bar, and shows the stop
        // icon.
        assertEquals(1, ((BottomAppBar) activity.findViewById(R.id.bottom_app_bar)).getFabAlignmentMode());
        assertEquals(file.getName(), text(R.id.instruction));

        // 25 runs of 40 ms make a second.
        recorder.timer.cancel();
        // The real timer is cancelled so that only the ticks run below count toward the time.
        recorder.elapsedMillis = 0;
        for (int i = 0; i <= 25; i++) {
            new ProgressTimerTask(recorder).run();
        }
        idle();
        assertEquals("00:01", text(R.id.timer));

        // A new view model asks the running service for its state.
        RecorderViewModel returning = new RecorderViewModel(app);
        // The service answers the request queued by the new view model's constructor.
        service.withIntent(nextStartedService("sound.audio.voice.recorder.actionGET_RECORDER_INFO")).startCommand(0, 2);
        idle();
        assertEquals(Boolean.TRUE, returning.recordingStatusData.d());
        assertEquals(file.getName(), returning.instructionData.d());
        assertEquals("00:01", returning.durationData.d());
        returning.a();

        // The recorder wrote the file; the fab stops the service.
        assertTrue(file.createNewFile());
        activity.findViewById(R.id.fab).performClick();
        assertNotNull(shadowOf(app).getNextStoppedService());
        service.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        // Publishing to the media store happens off the main thread, so this waits up to five
        // seconds (100 x 50 ms) for an insert.
        for (int i = 0; i < 100 && shadowOf(app.getContentResolver()).getInsertStatements().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(file.getName(), shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        idle();
        assertEquals("00:00", text(R.id.timer));
        assertEquals(app.getString(R.string.file_name_instruction), text(R.id.instruction));
        assertEquals(R.drawable.ic_mic_white, fabIcon());
        drainDisk();
        // A drain only waits for work queued before it, and work run in the first may queue more,
        // so a second round is needed before the list has the new row.
        drainDisk();
        RecordingListViewModel list = recordFragment().listViewModel;
        assertTrue(list.recordsData.d().stream().anyMatch(item -> item.path.equals(file.getPath())));
    }

    @Test
    public void shareAppCarriesStoreLinkOrSaysItCant() {
        BottomAppBar bar = activity.findViewById(R.id.bottom_app_bar);
        bar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // With no app able to receive a share, a toast says so.
        assertEquals("Can't share app", ShadowToast.getTextOfLatestToast());

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Share";
        // Once an app answers ACTION_SEND for text/plain, sharing opens a chooser whose inner
        // intent carries the store page link built from the package name.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        bar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsOpensAndBackReturns() {
        ((BottomAppBar) activity.findViewById(R.id.bottom_app_bar)).getMenu()
                .performIdentifierAction(R.id.action_settings, 0);
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.nav_host) instanceof SettingsFragment);
        activity.onBackPressed();
        idle();
        assertNotNull(recordFragment());
    }

    @Test
    public void finishingClearsTheViewModelFromTheBus() {
        RecorderViewModel model = recordFragment().recordViewModel;
        activity.finish();
        controller.destroy();
        // After destroy, the event no longer reaches this view model, so the duration stays
        // "00:00".
        e.a.a.c_2.b().f(new LongHolder(5000));
        idle();
        assertEquals("00:00", model.durationData.d());
        model.a();
    }
}
