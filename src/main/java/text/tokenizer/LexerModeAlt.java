/*
 * Singleton LexerMode created with mode value 1 at class load.
 */
package text.tokenizer;

public final class LexerModeAlt extends LexerMode {
    public static final LexerModeAlt instance = new LexerModeAlt(1);

    public LexerModeAlt(int mode) {
        super(mode);
    }
}
