/*
 * Builds an insertion-ordered map from keys to Scorer arrays out of the MediaHelper entries
 * carried by an EmitWebCaseContinuation.
 */
package app.scoring;

import dispatch.EmitWebCaseContinuation;
import app.core3.MediaHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScoreTable {
    public final Map scores;

    public ScoreTable(EmitWebCaseContinuation scores) {
        Map map = new LinkedHashMap<>();
        // items must be a MediaHelper array with at least two elements, or the loop throws
        // ArrayIndexOutOfBoundsException. If both entries share a key, the second value replaces
        // the first.
        MediaHelper[] entries = (MediaHelper[]) scores.items;
        // Only the first two entries are registered.
        for (int i = 0; i < 2; i++) {
            MediaHelper media = entries[i];
            map.put(media.key, (Scorer[]) media.value);
        }
        this.scores = map;
    }
}
