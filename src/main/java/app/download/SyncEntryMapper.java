/*
 * Lists a directory on an okio FileSystem inside a coroutine and maps each entry to a
 * LocalDocument holding its name, extension, size and path. A missing directory returns an empty
 * list rather than an error.
 */
package app.download;

import Fe.B_2;
import okio.FileSystem;

import Nd.r_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import ic.EmptyList;
import ic.p_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import trip.model.LocalDocument;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Lists the files under a directory as {@link LocalDocument}s, or an empty list when it does not exist.
 */
public final class SyncEntryMapper extends SuspendLambda implements Function2 {

  public final TripStore source;
  public final B_2 entry;

  public SyncEntryMapper(TripStore source, B_2 entry, Continuation completion) {
    super(2, completion);
    this.source = source;
    this.entry = entry;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SyncEntryMapper(this.source, this.entry, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    // create builds a fresh instance for the given continuation, and the body runs on it at once,
    // so each call starts from clean state.
    return ((SyncEntryMapper) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    hc.a_2.f(obj);
    TripStore store = this.source;
    B_2 directory = this.entry;
    FileSystem fileSystem = store.getFileSystem();
    // Checking existence first keeps list from failing on an absent directory; the shared
    // EmptyList is returned instead.
    if (!fileSystem.exists(directory)) {
      return EmptyList.INSTANCE;
    }
    Iterable<B_2> children = fileSystem.list(directory);
    ArrayList arrayList = new ArrayList(p_2.h0(children, 10));
    // Each child yields exactly one document, in the order that list returns them.
    for (B_2 child : children) {
      String name = child.b();
      String extension = r_2.a1(name, '.', name);
      // Missing size is stored as 0.
      Long ms = (Long) fileSystem.metadata(child).getSize();
      // The child path itself is stored last, so callers can open the file later without
      // rebuilding the path.
      LocalDocument localDocument = new LocalDocument(
        child.a.q(), child.b(), extension, ms != null ? ms.longValue() : 0L, child
      );
      arrayList.add(localDocument);
    }
    return arrayList;
  }
}
