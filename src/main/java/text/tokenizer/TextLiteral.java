/*
 * Exception type extending kotlinx.serialization's UnknownFieldException, carrying only a message.
 */
package text.tokenizer;

import kotlinx.serialization.UnknownFieldException;

public final class TextLiteral extends UnknownFieldException {
    
    public TextLiteral(String str) {
        super(str);
    }
}
