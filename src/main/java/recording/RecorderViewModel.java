/*
 * Backs the recorder screen with three observable values, each exposed as LiveData: whether
 * recording runs, the instruction or file-name text, and the duration text. The constructor
 * registers this object with the event bus, sets default values, then starts SoundRecorderService
 * with a GET_RECORDER_INFO action. Event handlers run on the main thread and update those values.
 * A finished file's path starts a MediaScanTask and restores the defaults. a() undoes the
 * registration.
 */
package recording;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import c.o.n;

import e.a.a.c_2;
import e.a.a.e_2;
import e.a.a.m;
import e.a.a.o;
import e.a.a.p;
import e.a.a.q;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;

import app.data.model.BooleanHolder;
import app.data.model.FileNameHolder;
import app.data.model.LongHolder;
import app.data.model.StringHolder;
import app.voice.recorder.core.util.DurationFormatter;
import app.voice.recorder.core.util.FileNameUtil;
import sound.audio.voice.recorder.R;
import sound.audio.voice.recorder.service.SoundRecorderService;

public class RecorderViewModel extends c.o.a {
    public Application application;
    public n<Boolean> recordingStatus;
    public n<String> instructionText;
    public n<String> durationText;
    public c_2 eventBus;

    /**
     * Each LiveData field is the same object as the matching n field, typed so that observers get
     * only the read-only type.
     */
    public LiveData<Boolean> recordingStatusData;
    public LiveData<String> instructionData;
    public LiveData<String> durationData;

    public RecorderViewModel(Application application) {
        super(application);
        this.recordingStatus = new n<>();
        this.recordingStatusData = recordingStatus;
        this.durationText = new n<>();
        this.durationData = durationText;
        this.instructionText = new n<>();
        this.instructionData = instructionText;
        this.application = application;

        eventBus = c_2.b();

        // Register this object's subscriber methods with the event bus
        p finder = eventBus.i;
        // The method list is cached per class in the static p.d_4, so only the first construction
        // searches; later ones reuse the list.
        List<o> subscriberMethods = p.d_4.get(RecorderViewModel.class);
        if (subscriberMethods == null) {
            // Both branches walk the class and its ancestors until findState.e becomes null,
            // advancing with findState.c(). This branch calls finder.a for every class; the other
            // first tries stored subscriber info and falls back to finder.a only when none is
            // found.
            if (finder.c) {
                p.a findState = finder.c();
                findState.e = RecorderViewModel.class;
                findState.f = false;
                findState.g = null;
                while (findState.e != null) {
                    finder.a(findState);
                    findState.c();
                }
                subscriberMethods = finder.b(findState);
            } else {
                p.a findState = finder.c();
                findState.e = RecorderViewModel.class;
                findState.f = false;
                findState.g = null;
                while (findState.e != null) {
                    e.a.a.s.a currentInfo = findState.g;
                    e.a.a.s.a info;
                    // Takes the subscriber info from the previous step or from the indexes
                    lookup: {
                        // Reuses the info chained from the previous step, but only when it
                        // describes the class now being examined.
                        if (currentInfo != null && currentInfo.c() != null) {
                            info = findState.g.c();
                            if (findState.e == info.b()) {
                                break lookup;
                            }
                        }
                        List<e.a.a.s.b_2> indexes = finder.a_4;
                        indexLookup: {
                            if (indexes != null) {
                                Iterator<e.a.a.s.b_2> iterator = indexes.iterator();
                                // Asks each index in turn and stops at the first non-null answer;
                                // when every index returns null, info ends up null.
                                do {
                                    if (!iterator.hasNext()) {
                                        break indexLookup;
                                    }
                                    info = iterator.next().a(findState.e);
                                } while (info == null);
                                break lookup;
                            }
                        }
                        info = null;
                    }
                    findState.g = info;
                    if (info != null) {
                        for (o method : info.a()) {
                            // Only methods that findState.a accepts for their a and c values are
                            // kept.
                            if (findState.a(method.a, method.c)) {
                                findState.a.add(method);
                            }
                        }
                    } else {
                        finder.a(findState);
                    }
                    findState.c();
                }
                subscriberMethods = finder.b(findState);
            }
            // With no methods found, construction throws e_2 and nothing is cached for the class.
            if (subscriberMethods.isEmpty()) {
                throw new e_2("Subscriber " + String.valueOf(RecorderViewModel.class)
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            p.d_4.put(RecorderViewModel.class, subscriberMethods);
        }
        // Registration holds the lock on eventBus, the same lock a() takes, so the two cannot
        // interleave.
        synchronized (eventBus) {
            for (o method : subscriberMethods) {
                eventBus.j(this, method);
            }
        }

        // Defaults are set before the service request, so observers never see empty holders.
        resetViews();

        // Registration is already finished here, so this object is subscribed before the service
        // begins handling the request.
        application.getBaseContext().startService(new Intent(application.getBaseContext(), SoundRecorderService.class)
                .setAction("sound.audio.voice.recorder.actionGET_RECORDER_INFO"));
    }

    // Unregisters this object from the event bus
    @Override
    public void a() {
        c_2 eventBus = this.eventBus;
        synchronized (eventBus) {
            // eventBus.b maps this subscriber to the event types it registered for, and
            // eventBus.a_4 maps each type to its subscription list.
            List subscribedTypes = eventBus.b.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = eventBus.a_4.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            q subscription = (q) subscriptions.get(i);
                            if (subscription.a == this) {
                                // The subscription is marked with c = false before it leaves the
                                // list.
                                subscription.c = false;
                                subscriptions.remove(i);
                                // After remove(i) the next entry shifts into slot i, so i and size
                                // step back to check it. In [X, this, this], i=1 removes one
                                // entry, then slot 1 is checked again and the second entry goes
                                // too.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.b.remove(this);
            } else {
                // An object that was never registered gets a warning through eventBus.r instead of
                // an exception.
                eventBus.r.a(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    /**
     * Handlers marked ThreadMode.MAIN are delivered on the main thread, so updating the holders
     * here is on that thread.
     */
    @m(threadMode = ThreadMode.MAIN)
    public void getRecorderCompletedStatus(FileNameHolder holder) {
        String path = holder.value;
        // The media scan runs on its own thread so the main thread does not wait; the views return
        // to idle right away.
        new Thread(new MediaScanTask(this, path)).start();
        resetViews();
    }

    @m(threadMode = ThreadMode.MAIN)
    public void getRecorderStatus(BooleanHolder holder) {
        if (holder.value)
            recordingStatus.j(true);
        else
            recordingStatus.j(false);
    }

    @m(threadMode = ThreadMode.MAIN)
    public void getRecordingDuration(LongHolder holder) {
        // DurationFormatter turns the elapsed milliseconds sent by ProgressTimerTask into display
        // text.
        durationText.h(DurationFormatter.format(holder.value));
    }

    @m(threadMode = ThreadMode.MAIN)
    public void getRecordingStartedStatus(StringHolder holder) {
        // Only the file name taken from the started path is shown, in place of the instruction.
        instructionText.j(FileNameUtil.getFileName(holder.value));
    }

    /**
     * Idle state: duration "00:00", the file-name instruction string, and not recording.
     */
    public final void resetViews() {
        durationText.j("00:00");
        instructionText.j(application.getString(R.string.file_name_instruction));
        recordingStatus.j(false);
    }
}
