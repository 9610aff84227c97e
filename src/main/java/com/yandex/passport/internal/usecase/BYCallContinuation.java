/*
 * Continuation for SuggestedLanguageUseCase.suggestLanguage, which is called statically with the
 * owning use case as its first argument.
 */
package com.yandex.passport.internal.usecase;

public final class BYCallContinuation extends nc.c_2 {
    public SuggestedLanguageUseCase L$0;
    public SuggestedLanguageParams L$1;
    public int label;
    public Object result;
    public final SuggestedLanguageUseCase this$0;

    public BYCallContinuation(SuggestedLanguageUseCase suggestedLanguageUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = suggestedLanguageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suggestLanguage;
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, so a label of 1 reads -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The result goes back unchanged, including any suspension marker.
        suggestLanguage = SuggestedLanguageUseCase.suggestLanguage(this.this$0, null, this);
        return suggestLanguage;
    }
}
