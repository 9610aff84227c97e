package app.documents

/**
 * What the tray and the countdown card are given to open documents with (DefinitionFunction cases
 * 2 and 5); neither calls anything of it yet.
 */
class DocumentManager
