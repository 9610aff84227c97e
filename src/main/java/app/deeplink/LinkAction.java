/*
 * The two kinds of action a deep link can resolve to, declared in the order OPEN_URL then SEARCH.
 */
package app.deeplink;

public enum LinkAction {
    OPEN_URL,
    SEARCH
}
