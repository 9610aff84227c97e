package features

/**
 * The service component as FirebasePushService sees it (its generated injector): FeatureComponent
 * implements it.
 */
interface FeatureEntryPoint
