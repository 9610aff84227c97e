/*
 * Bridges a PixelCopy completion to a one-argument callback. The callback gets the stored bitmap
 * on success and null for any other result, so it must accept null.
 */
package app.launch;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import kotlin.jvm.functions.Function1;
import ru.yandex.team.app.clean.app.AppActivity;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    public final Function1 callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(Function1 callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        int flag = AppActivity.DEFAULT_FLAG;
        // 0 is PixelCopy.SUCCESS; every other result code, such as a timeout, delivers null.
        if (i == 0) {
            this.callback.invoke(this.bitmap);
        } else {
            this.callback.invoke((Object) null);
        }
    }
}
