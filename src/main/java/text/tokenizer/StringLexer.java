package text.tokenizer;

import app.text.StringUtils;

public final class StringLexer extends BaseStringLexer {

    public StringLexer(String text) {
        super(text);
    }

    @Override
    public final boolean canConsumeValue() {
        int next = skipWhitespace();
        return next < source.length() && next != -1 && LexerErrors.isValueStart(source.charAt(next));
    }

    @Override
    public final byte consumeNextToken() {
        int next = skipWhitespace();
        if (next >= source.length() || next == -1) {
            return 10;
        }
        char charAt = source.charAt(next);
        position = next + 1;
        return Chars.tokenClass(charAt);
    }

    @Override
    public final void consumeExpected(char c) {
        int next = skipWhitespace();
        if (next >= source.length() || next == -1) {
            // Position -1 marks end of input before the missing char is reported.
            position = -1;
            failExpectedToken(c);
            throw null;
        }
        char charAt = source.charAt(next);
        position = next + 1;
        if (charAt != c) {
            failExpectedToken(c);
            throw null;
        }
    }

    // Skips whitespace and comments; returns the next position.
    @Override
    public final int skipWhitespace() {
        int i = position;
        String str = source;
        // A position of -1 means input already ended, so nothing is scanned.
        if (i == -1) {
            return i;
        }
        while (i < str.length()) {
            char charAt = str.charAt(i);
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                if (charAt != '/' || i + 1 >= str.length()) {
                    break;
                }
                char charAt2 = str.charAt(i + 1);
                if (charAt2 == '*') {
                    int indexOf = StringUtils.indexOfString(str, "*/", i + 2, false, 4);
                    // An unclosed block comment moves position to the end, then fails.
                    if (indexOf == -1) {
                        position = str.length();
                        LexerErrors.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    i = indexOf + 2;
                    continue;
                }
                if (charAt2 != '/') {
                    break;
                }
                // For "// a", a newline, then "x" scanned from 0, the newline is at 4 and the
                // shared i++ below steps past it, leaving position 5 on 'x'. With no newline,
                // scanning ends at the string's length.
                int newline = StringUtils.indexOfChar(str, '\n', i + 2, false, 4);
                if (newline == -1) {
                    i = str.length();
                    continue;
                }
                i = newline;
            }
            i++;
        }
        position = i;
        return i;
    }

    @Override
    public final byte peekNextToken() {
        int next = skipWhitespace();
        if (next >= source.length() || next == -1) {
            return 10;
        }
        position = next;
        return Chars.tokenClass(source.charAt(next));
    }
}
