/*
 * Maps one X509 certificate to another through its single transform method.
 */
package security.trust;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate transform(X509Certificate x509Certificate);
}
