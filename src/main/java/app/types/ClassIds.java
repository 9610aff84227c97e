/*
 * Holds one shared constant built from the name java.lang.Class.
 */
package app.types;

public abstract class ClassIds {

    public static final kd.c_2 JAVA_LANG_CLASS = new kd.c_2("java.lang.Class");
}
