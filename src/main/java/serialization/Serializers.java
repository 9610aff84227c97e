/*
 * Builds four static objects once, at class load: two m0_2 providers around ConfigurationAction
 * values 27 and 28, and two a0_2 mappers around AvatarCallbackKey values 19 and 20. All four read
 * the same me.m_2.a flag, so they share one branch.
 */
package serialization;

import app.avatar.AvatarCallbackKey;
import app.setup2.ConfigurationAction;

import me.a0_2;
import me.m0_2;

public abstract class Serializers {
	public static final m0_2 PROVIDER_A;
	public static final m0_2 PROVIDER_B;
	public static final a0_2 INT_MAPPER;
	public static final a0_2 LONG_MAPPER;

	static {
		ConfigurationAction configurationAction = new ConfigurationAction(27);
		// the flag selects which of the two implementations backs every entry
		boolean useFirstImpl = me.m_2.a;
		// Y.p_2 receives the action alone while Gc.d_2 also takes a leading 1; either must be
		// assignable to m0_2.
		PROVIDER_A = useFirstImpl ? new Y.p_2(configurationAction) : new Gc.d_2(1, configurationAction);
		ConfigurationAction configurationAction2 = new ConfigurationAction(28);
		PROVIDER_B = useFirstImpl ? new Y.p_2(configurationAction2) : new Gc.d_2(1, configurationAction2);
		AvatarCallbackKey avatarCallbackKey = new AvatarCallbackKey(19);
		INT_MAPPER = useFirstImpl ? new y3.b_2(avatarCallbackKey) : new y3.j_2(avatarCallbackKey);
		AvatarCallbackKey avatarCallbackKey2 = new AvatarCallbackKey(20);
		LONG_MAPPER = useFirstImpl ? new y3.b_2(avatarCallbackKey2) : new y3.j_2(avatarCallbackKey2);
	}
}
