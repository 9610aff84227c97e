package com.yandex.passport.internal

/**
 * The sign-in service an account belongs to. [id] is the stable number stored with accounts and
 * uids ("<id>:<uid>"); PRIMARY is the public production service, SECONDARY (also TEAM) the team one.
 */
enum class Environment2(val id: Int) {
    PRODUCTION(1),
    TEAM_PRODUCTION(2),
    TESTING(3),
    TEAM_TESTING(4),
    RC(5);

    val isTeam: Boolean get() = this == TEAM_PRODUCTION || this == TEAM_TESTING

    val isTeamEnvironment: Boolean get() = isTeam

    val code: Int get() = id

    val value: Int get() = id

    companion object {
        @JvmField val PRIMARY = PRODUCTION
        @JvmField val SECONDARY = TEAM_PRODUCTION
        @JvmField val TEAM = TEAM_PRODUCTION
        @JvmField val DEFAULT = PRODUCTION

        /** The environment the SDK works against unless told otherwise. */
        @JvmStatic val instance: Environment2 get() = DEFAULT

        @JvmField val byId: Map<Int, Environment2> = entries.associateBy { it.id }

        /** An unknown id falls back to production. */
        @JvmStatic fun from(id: Int): Environment2 = byId[id] ?: PRODUCTION

        @JvmStatic fun from(environment: Environment2): Environment2 = environment

        @JvmStatic fun fromId(id: Int): Environment2 = from(id)

        @JvmStatic fun fromCode(code: Int): Environment2 = from(code)
    }
}
