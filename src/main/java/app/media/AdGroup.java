/*
 * Immutable record of one ad group: its time, its counts, the URIs, states and durations of its
 * ads, a content resume offset and a server-side flag. Equality and hashing cover every field, and
 * arrays are compared by content. toBundle writes each field under a short key set in the static
 * block. CREATOR, an ErrorLogger built with kind 0, reads those same keys back in its fromBundle
 * to rebuild an equal AdGroup.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import player.Bundleable;

import util.Assertions;
import util.UriUtils;

public final class AdGroup implements Bundleable {
    public final long timeUs;
    public final int count;
    public final int pendingCount;
    public final Uri[] uris;
    public final int[] states;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean serverSideInserted;

    public static final String FIELD_TIME_US;
    public static final String FIELD_COUNT;
    public static final String FIELD_URIS;
    public static final String FIELD_STATES;
    public static final String FIELD_DURATIONS_US;
    public static final String FIELD_CONTENT_RESUME_OFFSET_US;
    public static final String FIELD_SERVER_SIDE_INSERTED;
    public static final String FIELD_PENDING_COUNT;
    public static final ErrorLogger CREATOR;
    /**
     * Only states and uris must have equal lengths; durationsUs is not checked against them. The
     * arrays are stored by reference, so a caller that changes one afterwards also changes this
     * group.
     */
    public AdGroup(long timeUs, int count, int pendingCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean serverSideInserted) {
        Assertions.checkArgument(states.length == uris.length);

        this.timeUs = timeUs;
        this.count = count;
        this.pendingCount = pendingCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.serverSideInserted = serverSideInserted;
    }

    /**
     * Scans forward from index + 1 and returns the first position whose state is 0 or 1. When
     * serverSideInserted is set it returns index + 1 at once. It returns states.length when
     * nothing qualifies, and passing -1 searches from the start. Example: with states {2, 3, 0}
     * and index 0, it checks 1 (state 3, skipped), then 2 (state 0), and returns 2. With index 2
     * the loop never runs and 3 is returned.
     */
    public final int findNextIndex(int index) {
        int reqindex = index + 1;

        int i = reqindex;
        while (i < states.length)
        {
            if (serverSideInserted || states[i] == 0 || states[i] == 1) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass())
        {
            return false;
        }

        AdGroup adGroup = (AdGroup) obj;
        return this.timeUs == adGroup.timeUs
                && this.count == adGroup.count
                && this.pendingCount == adGroup.pendingCount
                && Arrays.equals(this.uris, adGroup.uris)
                && Arrays.equals(this.states, adGroup.states)
                && Arrays.equals(this.durationsUs, adGroup.durationsUs)
                && this.contentResumeOffsetUs == adGroup.contentResumeOffsetUs
                && this.serverSideInserted == adGroup.serverSideInserted;
    }

    @Override
    public final int hashCode() {
        // Calculate the initial hash
        int result = count;
        // Folds in every field that equals compares, so equal groups always get the same hash.
        result = 31 * result + pendingCount;

        // Calculate timeUs hash
        long value = timeUs;
        // Folds a long into an int by XOR-ing its high 32 bits onto its low 32 bits, the same
        // scheme Long.hashCode uses.
        result = 31 * result + (int)(value ^ (value >>> 32));

        // Calculate uris hash
        result = 31 * result + Arrays.hashCode(uris);

        // Calculate states hash
        result = 31 * result + Arrays.hashCode(states);

        // Calculate durationsUs hash
        result = 31 * result + Arrays.hashCode(durationsUs);

        // Calculate contentResumeOffsetUs hash
        value = contentResumeOffsetUs;
        result = 31 * result + (int)(value ^ (value >>> 32));

        // Calculate serverSideInserted hash
        result = 31 * result + (serverSideInserted != false ? 1 : 0);

        return result;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(FIELD_TIME_US, this.timeUs);
        bundle.putInt(FIELD_COUNT, this.count);
        bundle.putInt(FIELD_PENDING_COUNT, this.pendingCount);
        // Bundle stores parcelables as a list, not an array, so the URIs are copied into an
        // ArrayList.
        ArrayList urisUs = new ArrayList(Arrays.asList(this.uris));
        bundle.putParcelableArrayList(FIELD_URIS, urisUs);
        bundle.putIntArray(FIELD_STATES, this.states);
        bundle.putLongArray(FIELD_DURATIONS_US, this.durationsUs);
        bundle.putLong(FIELD_CONTENT_RESUME_OFFSET_US, this.contentResumeOffsetUs);
        bundle.putBoolean(FIELD_SERVER_SIDE_INSERTED, this.serverSideInserted);
        return bundle;
    }

    static {
        int sdkInt = UriUtils.sdkInt;
        // Keys are the base-36 strings "0" to "7". ErrorLogger.fromBundle reads with these same
        // constants, so changing one changes the stored format on both sides.
        FIELD_TIME_US = Integer.toString(0, 36);
        FIELD_COUNT = Integer.toString(1, 36);
        FIELD_URIS = Integer.toString(2, 36);
        FIELD_STATES = Integer.toString(3, 36);
        FIELD_DURATIONS_US = Integer.toString(4, 36);
        FIELD_CONTENT_RESUME_OFFSET_US = Integer.toString(5, 36);
        FIELD_SERVER_SIDE_INSERTED = Integer.toString(6, 36);
        FIELD_PENDING_COUNT = Integer.toString(7, 36);
        CREATOR = new ErrorLogger(0);
    }
}
