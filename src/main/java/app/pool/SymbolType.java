/*
 * Enumerates five symbol kinds; declaration order fixes each constant's ordinal.
 */
package app.pool;

public enum SymbolType {

    UNRESTRICTED,

    CONSTANT,

    SLACK,

    ERROR,

    UNKNOWN
}
