/*
 * Single-method contract that turns a request builder into a result, with a continuation for
 * suspension.
 */
package app.exceptions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import request.RequestBuilder;

public interface TransformFunction {
    Object transform(RequestBuilder requestBuilder, ContinuationImpl continuationImpl);
}
