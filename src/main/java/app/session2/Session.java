/*
 * Closeable coroutine scope that reports its features and config, and fetches through a
 * continuation-passing call.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import request.SessionContext;

import java.io.Closeable;
import java.util.Set;

public interface Session extends CoroutineScope, Closeable {
  Set getFeatures();

  StoreLifecycleTask getConfig();

  Object fetch(SessionContext sessionContext, ContinuationImpl continuation);
}
