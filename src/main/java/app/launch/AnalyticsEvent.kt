package app.launch

/** One stream page: a stream template (templateId) or a stream (streamId), as the link names it. */
class AnalyticsEvent(val templateId: String?, val streamId: String?) : Onboarding()
