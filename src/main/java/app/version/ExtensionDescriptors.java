/*
 * Holds twelve m_2 descriptors, built once through n_2 when the class initializes, and adds them
 * to an ld.g_2 registry passed in by the caller. The class is abstract and has only static
 * members, so it is never instantiated and its state is shared process-wide.
 */
package app.version;

import fd.C_2;
import fd.G_2;
import fd.Q_2;
import fd.W_2;
import fd.Z_2;
import fd.d_2;
import fd.g_2;
import fd.j_2;
import fd.l_2;
import fd.t_2;
import fd.y_2;

import ld.L;
import ld.m_2;
import ld.n_2;

public abstract class ExtensionDescriptors {
  public static final m_2 intExtension;

  public static final m_2 jExtension;

  public static final m_2 lExtension;

  public static final m_2 yExtension;

  public static final m_2 uExtension;

  public static final m_2 uExtension152;

  public static final m_2 uExtension153;

  public static final m_2 pExtension;

  public static final m_2 tExtension;

  public static final m_2 zExtension;

  public static final m_2 qExtension;

  public static final m_2 wExtension;

  static {
    // Only intExtension and pExtension are made by n_2.h; the other ten use n_2.g with g_2.g and
    // g_2.class.
    intExtension = n_2.h(C_2.k, 0, null, 151, L.INT32, Integer.class);
    jExtension = n_2.g(j_2.J, g_2.g, 150, L.MESSAGE, g_2.class);
    lExtension = n_2.g(l_2.i, g_2.g, 150, L.MESSAGE, g_2.class);
    yExtension = n_2.g(y_2.u, g_2.g, 150, L.MESSAGE, g_2.class);
    // uExtension, uExtension152 and uExtension153 share G_2.u and g_2.g and differ only in the
    // number argument: 150, 152 and 153. pExtension also uses G_2.u, with 151.
    uExtension = n_2.g(G_2.u, g_2.g, 150, L.MESSAGE, g_2.class);
    uExtension152 = n_2.g(G_2.u, g_2.g, 152, L.MESSAGE, g_2.class);
    uExtension153 = n_2.g(G_2.u, g_2.g, 153, L.MESSAGE, g_2.class);
    pExtension = n_2.h(G_2.u, d_2.p, d_2.p, 151, L.MESSAGE, d_2.class);
    tExtension = n_2.g(t_2.g, g_2.g, 150, L.MESSAGE, g_2.class);
    zExtension = n_2.g(Z_2.l, g_2.g, 150, L.MESSAGE, g_2.class);
    qExtension = n_2.g(Q_2.t, g_2.g, 150, L.MESSAGE, g_2.class);
    wExtension = n_2.g(W_2.m, g_2.g, 150, L.MESSAGE, g_2.class);
  }

  /**
   * Adds each of the twelve descriptors once, in field order. The static block has already run,
   * because calling a static method initializes the class first, and a null registry fails at the
   * first call.
   */
  public static void registerExtensions(ld.g_2 registry) {
    registry.a(intExtension);
    registry.a(jExtension);
    registry.a(lExtension);
    registry.a(yExtension);
    registry.a(uExtension);
    registry.a(uExtension152);
    registry.a(uExtension153);
    registry.a(pExtension);
    registry.a(tExtension);
    registry.a(zExtension);
    registry.a(qExtension);
    registry.a(wExtension);
  }
}
