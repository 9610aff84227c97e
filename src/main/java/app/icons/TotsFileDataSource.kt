package app.icons

/** A file data source of the DI graph (AppComponent2 case 83); no reader uses a member. */
class TotsFileDataSource
