/*
 * Singleton LexerMode created with mode value 0 at class load.
 */
package text.tokenizer;

public final class LexerModeNone extends LexerMode {
    public static final LexerModeNone instance = new LexerModeNone(0);

    public LexerModeNone(int mode) {
        super(mode);
    }
}
