package app.content;

/** The decoded content of a dashboard widget (the approvals card's counts, for one). */
public interface Payload {
}
