/*
 * Printer that writes bytes, shorts, ints and longs as unsigned decimal text. It sends that text
 * through printQuoted when quoted is true and through plain print otherwise.
 */
package text.tokenizer;

import app.core3.MediaHelper;
import app.output.Printer;

public final class UnsignedWriter extends Printer {

    public final boolean quoted;

    public UnsignedWriter(MediaHelper commonContext, boolean quoted) {
        super(commonContext);
        this.quoted = quoted;
    }

    @Override
    public final void printByte(byte b) {
        boolean isQuoted = quoted;
        // Masking drops sign extension, so (byte) -1 prints as 255.
        int i = b & 255;
        if (isQuoted) {
            printQuoted(String.valueOf(i));
        } else {
            print(String.valueOf(i));
        }
    }

    @Override
    public final void printInt(int i) {
        boolean isQuoted = quoted;
        // Reads the bits as unsigned: -1 prints as 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (isQuoted) {
            printQuoted(unsignedString);
        } else {
            print(unsignedString);
        }
    }

    @Override
    public final void printLong(long value) {
        boolean isQuoted = quoted;
        // For example, -1 prints as 18446744073709551615.
        String unsignedString = Long.toUnsignedString(value);
        if (isQuoted) {
            printQuoted(unsignedString);
        } else {
            print(unsignedString);
        }
    }

    @Override
    public final void printShort(short s) {
        boolean isQuoted = quoted;
        // Masking keeps 16 bits, so (short) -1 prints as 65535.
        int i = s & 65535;
        if (isQuoted) {
            printQuoted(String.valueOf(i));
        } else {
            print(String.valueOf(i));
        }
    }
}
