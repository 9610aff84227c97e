package app.launch

/**
 * The destinations of the video-stream pages' navigation: IxbedorUrlHandler looks up its
 * controller and pushes an [AnalyticsEvent] on it for a stream or template link.
 */
open class Onboarding
