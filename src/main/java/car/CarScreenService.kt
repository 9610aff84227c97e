package car

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service a push pokes with "UPDATE_CAR_SCREEN" so the car screen shows fresh data. The car
 * screen itself is not part of this tree, so there is nothing to redraw: the service stops at once.
 */
class CarScreenService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
