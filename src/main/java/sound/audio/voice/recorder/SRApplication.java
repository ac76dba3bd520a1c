/*
 * At process start, plants a Timber debug tree, keeps the package name in a static field, and from
 * API 26 on creates the low-importance notification channel "sound-recorder", named after the app.
 */
package sound.audio.voice.recorder;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import timber.log.Timber;

public class SRApplication extends Application {
    public static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        packageName = getPackageName();
        // The recording service posts its notification on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "sound-recorder", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }
}
