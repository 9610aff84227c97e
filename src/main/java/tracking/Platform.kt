package tracking

/** The platforms an analytics event is described for. */
enum class Platform {
    ANDROID,
    IOS,
}
