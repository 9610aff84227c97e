/*
 * Security states of a network; IsSecureStateLambda treats only Secure as secure.
 */
package app.obroto;

public enum NetworkSecurityState {
    Checking,
    Secure,
    Unsecure,
}
