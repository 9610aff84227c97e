/*
 * Resumes BadgesFetcher.loadBadges after a suspension: invokeSuspend keeps the resume value in
 * result, flags label, and calls the static loadBadges with the fetcher held in this$0 and this
 * continuation.
 */
package com.yandex.passport.internal.badges;

public final class BadgesInvokeContinuation extends nc.c_2 {
    public int label;
    public final BadgesFetcher this$0;
    public BadgesFetcher this$02;
    public Object result;

    public BadgesInvokeContinuation(BadgesFetcher badgesFetcher, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = badgesFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return BadgesFetcher.loadBadges(this.this$0, this);
    }
}
