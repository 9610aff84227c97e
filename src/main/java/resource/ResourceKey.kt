package resource

/** A key the application holds (YandexTeamApplication.firstKey/secondKey). */
class ResourceKey
