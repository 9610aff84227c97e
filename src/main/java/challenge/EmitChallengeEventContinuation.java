package challenge;

/**
 * The kind of the current app start as the score calculators read it: "cold", "warm" or "hot".
 * One instance is shared by all calculators of a registry and changed in place.
 */
public final class EmitChallengeEventContinuation {
    public String kind = "cold";
}
