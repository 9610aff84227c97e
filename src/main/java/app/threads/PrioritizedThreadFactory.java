/*
 * ThreadFactory that stores a wrapped factory and an int chosen at construction. Each newThread
 * call forwards the wrapped factory and the runnable to one of twelve static helpers, picked by
 * that int. The returned Thread is whatever that helper produces. This class sets no priority or
 * name itself.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

import ru.yandex.video.ott.OttStrategyBuilder;
import ru.yandex.video.ott.ott.TrackingPendingReporterBuilder;
import ru.yandex.video.ott.vh.VhPlayerStrategy;
import ru.yandex.video.player.ExoPlayerDelegateFactory;
import ru.yandex.video.player.ExternalExoPlayerDelegateFactory;
import ru.yandex.video.player.baseurls.BlacklistedBaseUrlsManagerImpl;
import ru.yandex.video.player.impl.tracking.StrmManagerImpl;
import ru.yandex.video.player.netperf.NetPerfManagerBuilder;
import ru.yandex.video.player.ugc_live.xiva.XivaConnectorImpl;

public final class PrioritizedThreadFactory implements ThreadFactory {
    /**
     * Fixed at construction; values 0 to 10 each pick a specific helper, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int $r8$classId;
    /**
     * Passed through unchanged to the selected helper; this class never calls it directly.
     */
    public final ThreadFactory factory;

    public PrioritizedThreadFactory(int i, ThreadFactory factory) {
        this.$r8$classId = i;
        this.factory = factory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The class id selects which component creates the thread.
        switch (this.$r8$classId) {
            case 0:
                return VhPlayerStrategy.b(this.factory, runnable);
            case 1:
                return VhPlayerStrategy.a(this.factory, runnable);
            case 2:
                return OttStrategyBuilder.b(this.factory, runnable);
            case 3:
                return OttStrategyBuilder.a(this.factory, runnable);
            case 4:
                return TrackingPendingReporterBuilder.a(this.factory, runnable);
            case 5:
                return ExoPlayerDelegateFactory.Companion.a(this.factory, runnable);
            case 6:
                return ExternalExoPlayerDelegateFactory.a(this.factory, runnable);
            case 7:
                return BlacklistedBaseUrlsManagerImpl.d(this.factory, runnable);
            case 8:
                return BlacklistedBaseUrlsManagerImpl.c(this.factory, runnable);
            case 9:
                return StrmManagerImpl.b(this.factory, runnable);
            case 10:
                return NetPerfManagerBuilder.a(this.factory, runnable);
            // Covers 11 and any value outside 0 to 10, so an unexpected id picks this helper
            // instead of failing.
            default:
                return XivaConnectorImpl.a(this.factory, runnable);
        }
    }
}
