/*
 * Three static ContentLambda constants, each built from a fixed int key, a content value and
 * false, so callers share these instances. Two take their content from ItemContent and one from
 * GlideImageContentKt.
 */
package app.keys;

import app.collections.ContentLambda;

/**
 * A collection of shared content lambda instances.
 */
public abstract class KeySpecs {
    public static final ContentLambda firstKey = new ContentLambda(
            1337861669,
            ItemContent.INSTANCE.getICON_ITEM(),
            false
    );
    public static final ContentLambda secondKey = new ContentLambda(
            -1162636260,
            ItemContent.INSTANCE.getSPACER_ITEM(),
            false
    );
    public static final ContentLambda thirdKey = new ContentLambda(
            1153383042,
            GlideImageContentKt.getGlideImageContent(),
            false
    );
}
