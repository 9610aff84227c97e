/*
 * A coroutine body that writes a byte array to its target and returns the target. The target and
 * the bytes are fixed when the lambda is built.
 */
package app.download;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Writes the bytes to the target and returns the target.
 */
public final class SyncWriteLambda extends SuspendLambda implements Function2 {

  public final Fe.i_2 target;
  public final byte[] bytes;

  public SyncWriteLambda(Fe.i_2 target, byte[] bytes, Continuation completion) {
    super(2, completion);
    this.target = target;
    this.bytes = bytes;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The new instance shares the same target and byte array, so each launch writes the same
    // bytes.
    return new SyncWriteLambda(this.target, this.bytes, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((SyncWriteLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    hc.a_2.f(obj);
    // The bytes go to the target in one call; nothing here catches a failure, so any exception
    // surfaces to the caller of the coroutine.
    this.target.q0(this.bytes);
    // Returning the target lets the caller keep using it after the write.
    return this.target;
  }
}
