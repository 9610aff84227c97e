/*
 * Checks whether a file with the given name already exists in the app's cache directory, returning
 * its absolute path if so and null otherwise; it never creates or reads the file.
 */
package app.image;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CachedFileLookup extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String fileName;

    public final BitmapStorage storage;

    public CachedFileLookup(BitmapStorage bitmapStorage, String str, Continuation continuation) {
        super(2, continuation);
        this.fileName = str;
        this.storage = bitmapStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CachedFileLookup(this.storage, this.fileName, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used; the body runs with Unit as the resumed value.
        return ((CachedFileLookup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The name is resolved relative to getCacheDir(), so a name containing separators points
        // into a subdirectory.
        File file = new File(this.storage.getContext().getCacheDir(), this.fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }
}
