/*
 * Abstract element base, serialized with p_2, whose Companion is an m_2.
 */
package ne;

import kotlinx.serialization.Serializable;

@Serializable(with = p_2.class)
public abstract class n_2 {
    public static final m_2 Companion = new m_2();
}
