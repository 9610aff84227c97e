package actions

/**
 * A callback handed to a use case, which reports back to [target] through it; [kind] selects the
 * handler (21: the phone-number screen's submit).
 */
class ActionCallback(val kind: Int, val target: Any)
