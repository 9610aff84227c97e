/*
 * Gathers a pipeline's collaborators into one immutable holder: chosen constructor arguments
 * become public final fields, and a fixed group of rule singletons is turned into a Set when the
 * object is built. Callers read the fields directly, since there are no methods.
 */
package app.screen2;

import app.catalog.CatalogRule;
import app.catalog.CatalogSource;
import app.features.FeatureRepository;
import app.features.Rule;
import app.flows.FlowRule;
import app.paths.PathStore;
import app.queue.QueueSource;
import app.resolver.Resolver;
import app.resolver.ResolverRule;
import app.storage.Storage;
import app.timers.TimerSource;
import app.values.ValueProvider;

import java.util.Set;

public final class PipelineConfig {
    public final Storage clock;
    public final Resolver events;
    public final QueueSource installer;
    public final Set logger;
    public final TimerSource manager;
    public final PathStore patcher;
    public final FeatureRepository queue;

    /**
     * Each stored field takes its argument as given, with no null check or copy here, so the
     * object shares those instances with the caller.
     */
    public PipelineConfig(ValueProvider valueProvider, app.sources.Source source, app.login.Source loginSource,
            app.inputs.Source inputSource, app.phases.Source phaseSource, CatalogSource catalogSource, PathStore path,
            TimerSource timerSource, app.variants.Source variantSource, QueueSource queueSource, Storage storage,
            FeatureRepository featureRepository, Resolver resolver) {
        this.patcher = path;
        this.manager = timerSource;
        this.installer = queueSource;
        this.clock = storage;
        this.queue = featureRepository;
        this.events = resolver;
        // Six rule singletons are passed to ic.l_2.O0 in this order, and the Set it returns is
        // kept in logger.
        this.logger = ic.l_2.O0(new Rule[]{ResolverRule.INSTANCE, CatalogRule.INSTANCE, app.sources.RuleSet.INSTANCE, app.login.RuleSet.INSTANCE, app.phases.RuleSet.INSTANCE, FlowRule.INSTANCE});
    }
}
