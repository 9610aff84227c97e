/*
 * Memberless class exposing one shared INSTANCE created at class load.
 */
package text.tokenizer;

public final class ParserDefaults {

    public static final ParserDefaults INSTANCE = new ParserDefaults();
}
