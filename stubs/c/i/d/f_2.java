/*
 * a() builds through the platform builder, passing the channel only on API 26 and up, and both
 * maps the ongoing and auto-cancel flags to setters and ORs every flag onto the built
 * notification.
 */
package c.i.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for NotificationCompat.Builder: c(title), b(text), d(flag, on), public fields l priority,
 * N notification (icon, sound, flags...), f content intent, C visibility; a() builds them through
 * android.app.Notification.Builder.
 */
public class f_2 {
    public final Context context;
    public final String channelId;
    public CharSequence title;
    public CharSequence text;
    public int l;
    public Notification N = new Notification();
    public PendingIntent f;
    public int C;

    public f_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        N.when = System.currentTimeMillis();
    }

    public f_2 c(CharSequence title) {
        this.title = title;
        return this;
    }

    public f_2 b(CharSequence text) {
        this.text = text;
        return this;
    }

    public void d(int flag, boolean on) {
        N.flags = on ? N.flags | flag : N.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(N.when)
                .setSmallIcon(N.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f)
                .setPriority(l)
                .setVisibility(C)
                .setSound(N.sound, N.audioAttributes)
                .setOngoing((N.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((N.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification notification = builder.build();
        notification.flags |= N.flags;
        notification.audioStreamType = N.audioStreamType;
        return notification;
    }
}
