package kotlin.reflect;

/**
 * What a type reference points at: a class (ClassInfo) or a type parameter (TypeParameter).
 */
public interface Classifier {
}
