/*
 * Coroutine body that reports whether a file with the captured name already exists in the public
 * Downloads directory. create copies the lambda for a new continuation. invoke builds one and runs
 * invokeSuspend with Unit, which rethrows a failed resumption result before checking the file.
 */
package app.icons;

import android.os.Environment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class DownloadFileCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $fileName;

    public DownloadFileCheck(String str, Continuation continuation) {
        super(2, continuation);
        this.$fileName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadFileCheck(this.$fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadFileCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Yields a boxed Boolean; a missing file and a missing directory both give false.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), this.$fileName).exists();
    }
}
