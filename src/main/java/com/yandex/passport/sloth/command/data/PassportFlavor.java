package com.yandex.passport.sloth.command.data;

/**
 * Eight flavors, whose ordinals follow declaration order from PORTAL at 0 to CHILDISH at 7.
 */
public enum PassportFlavor {
	PORTAL,
	LITE,
	SOCIAL,
	PDD,
	PHONISH,
	MAILISH,
	MUSIC_PHONISH,
	CHILDISH
}
