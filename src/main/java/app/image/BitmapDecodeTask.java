/*
 * Decodes the image file at a given path into a Bitmap as a coroutine body, yielding null when no
 * file exists there.
 */
package app.image;

import android.graphics.BitmapFactory;
import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapDecodeTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String path;

    public BitmapDecodeTask(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same path.
        return new BitmapDecodeTask(this.path, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the scope and starts the body with Unit as the resumed value.
        return ((BitmapDecodeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any file access.
        ResultKt.throwOnFailure(obj);
        File file = new File(this.path);
        if (file.exists()) {
            // BitmapFactory also returns null when the file exists but cannot be decoded.
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return null;
    }
}
