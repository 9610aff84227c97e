package app.gap

/** The absence editor's view model as its screen holds it (GapEditViewModel). */
interface AvatarCallbackKey
