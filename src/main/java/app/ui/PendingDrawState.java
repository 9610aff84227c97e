/*
 * Mutable holder with no behaviour; callers set and read its six fields directly.
 */
package app.ui;

public final class PendingDrawState {
    public h1.m_2 layoutDirection;
    public q1.c_2 density;
    public q1.m_2 measureScope;

    public d1.O_2 container;
    public long packedSize;
    public Object content;
}
