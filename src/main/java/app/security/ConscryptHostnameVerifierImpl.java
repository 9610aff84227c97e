/*
 * Single shared Conscrypt hostname verifier, reached through INSTANCE.
 */
package app.security;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {

  public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();
}
