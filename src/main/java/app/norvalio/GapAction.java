/*
 * Empty abstract base shared by gap actions such as GapListUpdate and GapSelectedAction.
 */
package app.norvalio;

public abstract class GapAction {}
