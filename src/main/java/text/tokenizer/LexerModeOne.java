/*
 * Singleton LexerMode built with mode value 1 during class initialization.
 */
package text.tokenizer;

public final class LexerModeOne extends LexerMode {
    public static final LexerModeOne instance = new LexerModeOne(1);

    public LexerModeOne(int mode) {
        super(mode);
    }
}
