/*
 * Lazily builds the two values that BaseSession needs: a dispatcher for kind 0 and a full
 * coroutine context for any other kind.
 */
package app.session2;

import binding.HolderBinding;
import entry.EntryPoints;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SessionContextFactory implements Function0 {
  public final BaseSession session;
  public final int kind;

  public SessionContextFactory(BaseSession session, int kind) {
    this.kind = kind;
    this.session = session;
  }

  @Override
  public final Object invoke() {
    BaseSession GLOBAL = this.session;
    switch (kind) {
      case 0:
        // The value getConfig returns is discarded; the dispatcher is always IO.
        GLOBAL.getConfig();
        return Dispatchers.getIO();
      default:
        // A supervisor job with no parent, so a failing child does not cancel its siblings.
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        CoroutineContext sessionCoroutineContext = EntryPoints.createScope(supervisor, new HolderBinding(key, 1));
        // Reading config here forces the kind 0 lazy. Elements added later replace earlier ones
        // with the same key, so this dispatcher and name win; a session named "chat" gets the name
        // "chat-context".
        sessionCoroutineContext = sessionCoroutineContext.plus((CoroutineDispatcher) GLOBAL.config.getValue());
        return sessionCoroutineContext.plus(new CoroutineName(GLOBAL.name + "-context"));
    }
  }
}
