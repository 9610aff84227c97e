/*
 * Implements okhttp's TrustRootIndex: the constructor groups CA certificates by subject principal
 * into insertion-ordered sets, and lookup keys on a certificate's issuer principal.
 */
package security.trust

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex
import javax.security.auth.x500.X500Principal

class CertificateIssuerIndex(vararg caCerts: X509Certificate): TrustRootIndex {
    val certificatesByIssuer: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().also { map ->
            for (caCert in caCerts) {
                // Equal certificates collapse into one entry, while distinct certificates with the
                // same subject share a set.
                map.getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }.add(caCert)
            }
        }

    override
    /**
     * Returns null when no subject matches or no candidate's public key verifies the signature;
     * otherwise returns the first that does, in insertion order.
     */
    fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? =
        certificatesByIssuer[certificate.issuerX500Principal]
            // Several CA certificates may share the same subject.
            // Verify the signature of each candidate to reject invalid ones.
            ?.firstOrNull {
                try {
                    certificate.verify(it.publicKey)
                    true
                } catch (_: Exception) {
                    false
                }
            }

    override fun equals(other: Any?): Boolean =
        other === this || other is CertificateIssuerIndex && other.certificatesByIssuer == certificatesByIssuer

    override fun hashCode(): Int = certificatesByIssuer.hashCode()
}
