/*
 * Saves a bitmap under a given name in the app's cache directory as PNG and returns the file's
 * absolute path. Opening the stream creates or truncates the file, the bitmap is compressed into
 * it, and the stream is closed on both the normal and the failing path before the path is
 * returned.
 */
package app.image;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PngCacheWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String fileName;

    public final BitmapStorage storage;

    public final Bitmap bitmap;

    public PngCacheWriter(BitmapStorage bitmapStorage, String str, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.fileName = str;
        this.storage = bitmapStorage;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.fileName;
        Bitmap bitmap = this.bitmap;
        return new PngCacheWriter(this.storage, str, bitmap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PngCacheWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = new File(this.storage.getContext().getCacheDir(), this.fileName);
        FileOutputStream fileOutputStream;
        try {
            // Throws FileNotFoundException when the file cannot be opened, for example if the name
            // denotes a directory; the exception is passed on unchecked.
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
        try {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Throwable th) {
            // Closes the stream, keeping any close failure as suppressed on th
            CloseableKt.closeFinally(fileOutputStream, th);
            throw th;
        }
        CloseableKt.closeFinally(fileOutputStream, null);
        // Reached only after the stream is closed, so the bytes are in the file by the time
        // callers read the path.
        return file.getAbsolutePath();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
