/*
 * Starts a service from a Context, calling startForegroundService on API level 26 and higher and
 * plain startService below that.
 */
package download.model;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import com.google.android.exoplayer2.util.Util;

public abstract class DownloadService extends Service {

  public static final int startFlags = 0;

  static {
    new HashMap<>();
  }


  public static void startService(Context context, Intent intent) {
    if (Util.SDK_INT >= 26) {
      context.startForegroundService(intent);
    } else {
      context.startService(intent);
    }
  }
}
