/*
 * Tests the recorder layer: the view model's event subscription, and how recorder failures reach
 * the listener. The view model asks the recorder service for its state when it is created, events
 * handed over from another thread take effect only once the main looper runs, and a() stops events
 * reaching the model, including any already queued. A shadow MediaRecorder whose prepare always
 * throws drives the error path.
 */
package recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.media.MediaRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;

import app.data.error.DataException;
import app.data.error.InvalidQueryException;
import app.data.error.StorageException;
import app.data.model.BooleanHolder;
import app.data.model.LongHolder;
import sound.audio.voice.recorder.service.SoundRecorderService;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Clearing the singleton makes getInstance build a new recorder, so one test's listener
        // and state do not carry into the next.
        AudioRecorder.instance = null;
    }

    static void postFromBackground(Object event) throws InterruptedException {
        // The call runs on a thread other than the main one, and the join means it has returned
        // before the test goes on.
        Thread thread = new Thread(() -> e.a.a.c_2.b().f(event));
        thread.start();
        thread.join();
    }

    @Test
    public void busDeliversOnMainLooperUntilUnregistered() throws Exception {
        RecorderViewModel model = new RecorderViewModel(app);
        assertEquals("sound.audio.voice.recorder.actionGET_RECORDER_INFO",
                shadowOf(app).getNextStartedService().getAction());

        postFromBackground(new LongHolder(61000));
        // The event from the background thread has not reached the model until the main looper
        // runs; 61000 ms then shows as "01:01".
        assertEquals("00:00", model.durationData.d());
        idleMainLooper();
        assertEquals("01:01", model.durationData.d());
        e.a.a.c_2.b().f(new BooleanHolder(true));
        // An event handed over on the main thread takes effect without idling.
        assertTrue(model.recordingStatusData.d());

        // Unregistering also drops an event already queued for the main looper.
        postFromBackground(new LongHolder(0));
        model.a();
        idleMainLooper();
        e.a.a.c_2.b().f(new BooleanHolder(false));
        assertEquals("01:01", model.durationData.d());
        assertTrue(model.recordingStatusData.d());

        model.a();
        // Calling a() a second time only logs under the EventBus tag.
        assertTrue(ShadowLog.getLogsForTag("EventBus").get(0).msg.contains("was not registered before"));
    }

    @Implements(MediaRecorder.class)
    public static class FailingPrepare extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            // Every prepare call fails, as a recorder that cannot start would.
            throw new IllegalStateException("busy");
        }
    }

    @Test
    @Config(shadows = FailingPrepare.class)
    public void failuresReachListenerAsDataExceptions() {
        List<DataException> errors = new ArrayList<>();
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.setListener(new SoundRecorderService() {
            @Override
            public void onRecorderError(DataException e) {
                errors.add(e);
            }
        });
        recorder.prepareRecording(new File(app.getCacheDir(), "a.m4a").getPath());
        // A failed prepare leaves the recorder unprepared and reports an InvalidQueryException; a
        // null path is reported as a StorageException.
        assertFalse(recorder.prepared);
        recorder.prepareRecording(null);
        assertEquals(2, errors.size());
        assertTrue(errors.get(0) instanceof InvalidQueryException);
        assertTrue(errors.get(1) instanceof StorageException);
    }
}
