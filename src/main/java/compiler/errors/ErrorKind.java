/*
 * Lists seven kinds of error element, from classes to scope parents.
 */
package compiler.errors;

public enum ErrorKind {
    ERROR_CLASS,
    ERROR_FUNCTION,
    ERROR_SCOPE,
    ERROR_MODULE,
    ERROR_PROPERTY,
    ERROR_TYPE,
    PARENT_OF_ERROR_SCOPE;

    ErrorKind() {
    }
}
