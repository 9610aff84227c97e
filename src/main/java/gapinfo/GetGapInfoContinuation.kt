package gapinfo

/**
 * What app.services.ServiceFactory builds for an index past 20; no caller passes one, so its
 * members are unknown and none are written.
 */
class GetGapInfoContinuation
