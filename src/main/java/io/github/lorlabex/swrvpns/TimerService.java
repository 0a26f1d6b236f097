package io.github.lorlabex.swrvpns;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service behind MainActivity's timer_intent; nothing binds it.
 */
public class TimerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
