/*
 * Holds one shared static value, created once when the class loads, through a lazy-value factory
 * call.
 */
package app.constants;

import app.unsigned.GetGapInfoContinuation;
import kotlin.ResultKt;

public abstract class Constants {
    public static final Object absent = ResultKt.lazy(GetGapInfoContinuation.NONE, AvatarCallbackKey.initializer);
}
