package features

/**
 * The service component as HuaweiPushService sees it (its generated injector): FeatureComponent
 * implements it.
 */
interface FeatureSetEntryPoint
