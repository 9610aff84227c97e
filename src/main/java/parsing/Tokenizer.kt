package parsing

import cursor.Position
import text.TextSource

/** The state of a reader over a text source: where it is and the characters of the current token. */
class Tokenizer {
    lateinit var position: Position
    lateinit var buffer: StringBuilder
    lateinit var source: TextSource
}
