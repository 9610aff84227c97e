/*
 * Final class with no fields, methods or declared constructors.
 */
package app.launch;

public final class ApiScope {
}
