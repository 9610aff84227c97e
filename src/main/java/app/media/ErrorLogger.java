/*
 * Shared callback object that implements many unrelated interfaces. The kind value fixed in the
 * constructor picks the branch taken in b, a, fromBundle, get and onFailure, while the other
 * methods behave the same for every kind. Its roles include logging errors passed to it, scoring
 * media codecs, decoding bitmaps, rebuilding AdGroup, Cue and video objects from bundles, and
 * supplying fixed lists of time/value pairs. A kind that a method does not list falls to that
 * method's default branch, and in b that branch throws. The static createChunkExtractor picks a
 * container extractor from a MIME type and needs no instance.
 */
package app.media;

import app.callback.ResultCallback;
import app.logging.Logger2;
import app.logging.PassportLog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.mediacodec.L;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity;
import com.yandex.passport.internal.ui.AutoLoginActivity;

import tasks.TaskContinuation;

import functions.AppMetricaReporter;
import functions.ErrorConsumer;
import functions.Supplier;

import java.util.ArrayList;
import java.util.List;

import player.AudioFormat;
import player.Bundleable;
import player.Converter;

import components.TokenRequest;

import extractors.FindGapContinuation;

import util.MimeUtils;
import util.UriUtils;

import chunks.ChunkExtractorWrapper;

import outputs.ExtractorOutput;

import curves.TimeValuePair;

import matroska.MatroskaExtractor;

import fragmented.FragmentedExtractor;

public final class ErrorLogger implements Converter, MediaCodecSelector, L, ErrorConsumer, TaskContinuation, com.yandex.passport.legacy.lx.d_2, Supplier, AppMetricaReporter, com.yandex.passport.legacy.lx.a_2, ResultCallback {
    // Selects which callback behaviour this instance provides
    public final int kind;
    /**
     * Any int is accepted, and nothing checks that kind matches the interface a caller will use.
     * For example, AdGroup.CREATOR (kind 0) would throw if b were called on it.
     */
    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null for text MIME types, so callers must handle getting no wrapper. WebM and
     * Matroska prefixes get a MatroskaExtractor, and every other type gets a FragmentedExtractor.
     * Example: "audio/webm" gives a Matroska extractor, and "video/mp4" with
     * enableEventMessageTrack true gives a FragmentedExtractor with flags 4.
     */
    public static ChunkExtractorWrapper createChunkExtractor(int trackType, AudioFormat chunkFormat, boolean enableEventMessageTrack, List closedCaptionFormats, ExtractorOutput output) {
        ChunkExtractorWrapper chunkextractorwrapper;
        String mimeType = chunkFormat.mimeType;
        if(MimeUtils.isText(mimeType))
            chunkextractorwrapper = null;
        else{
            FindGapContinuation extractor;
            // A null MIME type that reaches this check also takes the fragmented branch.
            if(mimeType == null || !mimeType.startsWith("video/webm") && !mimeType.startsWith("audio/webm") && !mimeType.startsWith("application/webm") && !mimeType.startsWith("video/x-matroska") && !mimeType.startsWith("audio/x-matroska") && !mimeType.startsWith("application/x-matroska")) {
                // Flag value 4 is passed only when enableEventMessageTrack is true; otherwise no
                // flags are set.
                int flags = enableEventMessageTrack ? 4 : 0;
                extractor = new FragmentedExtractor(flags, null, null, closedCaptionFormats, output);
            }
            else
                extractor = new MatroskaExtractor(1);
            chunkextractorwrapper = new ChunkExtractorWrapper(extractor, trackType, chunkFormat);
        }
        return chunkextractorwrapper;
    }

    @Override
    public void b(Object obj) {
        switch (kind) {
            case 24:
                com.yandex.passport.legacy.a_2.d("Failed to get debug information", (Throwable) obj);
                break;
            case 19:
                Throwable throwable1 = (Throwable) obj;
                Logger2 logger1 = PassportLog.INSTANCE;
                // Logging is skipped unless PassportLog reports that it is enabled, so these
                // branches have no effect when it is off.
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(5, null, "Error loading app icon", throwable1);
                }
                break;
            case 20:
                Throwable throwable2 = (Throwable) obj;
                Logger2 logger2 = PassportLog.INSTANCE;
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(5, null, "Error loading app icon", throwable2);
                }
                break;
            case 21:
                Throwable throwable3 = (Throwable) obj;
                Logger2 logger3 = PassportLog.INSTANCE;
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(5, null, "Error loading app icon", throwable3);
                }
                break;
            case 22:
                Throwable throwable4 = (Throwable) obj;
                Logger2 logger4 = PassportLog.INSTANCE;
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(5, null, "Error loading app icon", throwable4);
                }
                break;
            case 16:
                Throwable throwable6 = (Throwable) obj;
                int companion = AccountNotAuthorizedActivity.L;
                Logger2 logger6 = PassportLog.INSTANCE;
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(5, null, "Error loading avatar", throwable6);
                }
                break;
            case 17:
                Throwable throwable7 = (Throwable) obj;
                int companion2 = AutoLoginActivity.L;
                Logger2 logger7 = PassportLog.INSTANCE;
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(5, null, "Error loading avatar", throwable7);
                }
                break;
            case 18:
                Throwable throwable8 = (Throwable)obj;
                com.yandex.passport.legacy.a_2.e(new Exception(throwable8));
                break;
            case 25:
                Void void1 = (Void)obj;
                break;
            default:
                // Unknown kinds end here. The cast means an obj that is not a Throwable raises
                // ClassCastException before the IllegalStateException is built.
                throw new IllegalStateException((Throwable) obj);
        }
    }

    @Override
    public Object b_3(Object input) {
        byte data[] = (byte[])input;
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Override
    public Object then(Task task) {
        return 403;
    }

    @Override
    public Object get(TokenRequest key) {
        return FirebaseMessagingRegistrar.a(key);
    }

    @Override
    public int a(Object candidate) {
        int result = 0;
        MediaCodecInfo codecInfo = (MediaCodecInfo) candidate;
        switch (kind) {
            case 5:
                String codec_name = codecInfo.name;
                if (codec_name.startsWith("OMX.google") || codec_name.startsWith("c2.android"))
                {
                    result = 1;
                } else if (UriUtils.sdkInt < 26 && codec_name.equals("OMX.MTK.AUDIO.DECODER.RAW"))
                {
                    result = -1;
                }
                break;

            default:
                if(codecInfo.name.startsWith("OMX.google")){
                    result = 1;
                } else{
                    result = 0;
                }
        }
        return result;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch(kind)
        {
            case 0: // AdGroup
                long timeUs = bundle.getLong(AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(AdGroup.FIELD_COUNT);
                int pendingCount = bundle.getInt(AdGroup.FIELD_PENDING_COUNT);
                ArrayList<Uri> uris = bundle.getParcelableArrayList(AdGroup.FIELD_URIS);
                int[] states = bundle.getIntArray(AdGroup.FIELD_STATES);
                long[] durationsUs = bundle.getLongArray(AdGroup.FIELD_DURATIONS_US);
                long contentResumeOffsetUs = bundle.getLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean serverSideInserted = bundle.getBoolean(AdGroup.FIELD_SERVER_SIDE_INSERTED);

                // Default missing states to empty
                int[] updatedStates = states == null ? new int[0] : states;

                // Default missing uris to empty
                Uri[] updatedUris;
                if (uris == null) {
                    updatedUris = new Uri[0];
                } else {
                    updatedUris = (Uri[]) uris.toArray(new Uri[0]);
                }

                // Default missing durations to empty
                long[] updatedDurationsUs = durationsUs == null ? new long[0] : durationsUs;
                // Absent states and uris both become empty arrays, so the constructor's
                // equal-length check still passes when both keys are missing but fails when only
                // one is. Missing primitive keys read as 0 or false.
                return new AdGroup(timeUs, count, pendingCount, updatedStates, updatedUris, updatedDurationsUs, contentResumeOffsetUs, serverSideInserted);
            case 7: // Cue
                CharSequence text = bundle.getCharSequence(Cue.s);
                if (text == null) text = null;

                Layout.Alignment textAlignment = (Layout.Alignment)bundle.getSerializable(Cue.t);
                if (textAlignment == null) textAlignment = null;

                Layout.Alignment multiRowAlignment = (Layout.Alignment)bundle.getSerializable(Cue.u);
                if (multiRowAlignment == null) multiRowAlignment = null;

                Bitmap bitmap = (Bitmap)bundle.getParcelable(Cue.v);
                if (bitmap == null) bitmap = null;

                // The values -3.4028235E38f, which is -Float.MAX_VALUE, and Integer.MIN_VALUE are
                // given to each field below whose key is absent.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                // line and lineType are read only as a pair; if either key is missing, both keep
                // their defaults.
                if (bundle.containsKey(Cue.w) && bundle.containsKey(Cue.x)) {
                    line = bundle.getFloat(Cue.w);
                    lineType = bundle.getInt(Cue.x);
                }

                int lineAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(Cue.y)) {
                    lineAnchor = bundle.getInt(Cue.y);
                }

                float position = -3.4028235E38f;
                if (bundle.containsKey(Cue.z)) {
                    position = bundle.getFloat(Cue.z);
                }

                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(Cue.A)) {
                    positionAnchor = bundle.getInt(Cue.A);
                }

                float size = -3.4028235E38f;
                int sizeType = Integer.MIN_VALUE;
                // Same pairing as line: size and sizeType are taken only when both keys exist.
                if (bundle.containsKey(Cue.C) && bundle.containsKey(Cue.B)) {
                    size = bundle.getFloat(Cue.C);
                    sizeType = bundle.getInt(Cue.B);
                }

                float width = -3.4028235E38f;
                if (bundle.containsKey(Cue.D)) {
                    width = bundle.getFloat(Cue.D);
                }

                float widthFraction = -3.4028235E38f;
                if (bundle.containsKey(Cue.E)) {
                    widthFraction = bundle.getFloat(Cue.E);
                }

                boolean windowColorSet = false;
                // -16777216 is 0xFF000000 as a signed int, and it stays the color when the key is
                // absent.
                int windowColor = -16777216;
                if (bundle.containsKey(Cue.F)) {
                    windowColor = bundle.getInt(Cue.F);
                    windowColorSet = true;
                } else {
                    windowColorSet = false;
                }

                // windowColorSet ends true only when the color key exists and the boolean key is
                // also true. A color present without that flag is still read but is marked unset.
                windowColorSet &= bundle.getBoolean(Cue.G, false);

                int verticalType = Integer.MIN_VALUE;
                if (bundle.containsKey(Cue.H)) {
                    verticalType = bundle.getInt(Cue.H);
                }

                float shearDegrees = 0.0f;
                if (bundle.containsKey(Cue.I)) {
                    shearDegrees = bundle.getFloat(Cue.I);
                }

                return new Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, sizeType, size, width, widthFraction, windowColorSet, windowColor, verticalType, shearDegrees);
            default:
                // Absent width, height and rotation read as -1, and absent projection bytes as
                // null, before they are passed to the constructor.
                int width1 = bundle.getInt(com.google.android.exoplayer2.video.b_2.f, -1);
                int height = bundle.getInt(com.google.android.exoplayer2.video.b_2.g, -1);
                int rotationDegrees = bundle.getInt(com.google.android.exoplayer2.video.b_2.h, -1);
                byte[] projectionData = bundle.getByteArray(com.google.android.exoplayer2.video.b_2.i);

                return new com.google.android.exoplayer2.video.b_2(projectionData, width1, height, rotationDegrees);
        }
    }

    @Override
    public Object get() {
        // Every branch adds exactly seven pairs, which matches the initial capacity. Each uses the
        // same falling values 100, 95, 85, 70, 50, 25, 0; only the times differ. Kind 27 stretches
        // them out to 28000, kind 28 compresses them to 9000, and any other kind reaches 10000. A
        // new list is built on every call.
        ArrayList<TimeValuePair> timeValuePairs = new ArrayList<>(7);
        TimeValuePair amplitudePair;
        switch (kind)
        {
            case 27:
                amplitudePair = new TimeValuePair(0, 100);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(333, 95);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(900, 85);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(2000, 70);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(4800, 50);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(14000, 25);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(28000, 0);
                timeValuePairs.add(amplitudePair);
                break;
            case 28:
                amplitudePair = new TimeValuePair(0, 100);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(150, 95);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(300, 85);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(400, 70);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(800, 50);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(4500, 25);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(9000, 0);
                timeValuePairs.add(amplitudePair);
                break;
            default:
                amplitudePair = new TimeValuePair(0, 100);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(500, 95);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(1000, 85);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(2000, 70);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(3500, 50);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(5000, 25);
                timeValuePairs.add(amplitudePair);
                amplitudePair = new TimeValuePair(10000, 0);
                timeValuePairs.add(amplitudePair);
        }

        return timeValuePairs;
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) {
        // Ignores kind and hands the query straight to MediaCodecUtil.
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }

    @Override
    public void onFailure(Exception e){
        switch(kind)
        {
            case 14:
                com.yandex.passport.legacy.a_2.d("Error starting sms retriever", e);
                break;
            default:
                Logger2 logger = PassportLog.INSTANCE;
                if (PassportLog.INSTANCE.isEnabled()) {
                    PassportLog.log(4, null, "Phone Number Hint failure", e);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Ignores kind, so any instance used as a success listener logs the same sms retriever
        // message. obj must be castable to Void.
        Void void1 = (Void) obj;
        com.yandex.passport.legacy.a_2.a("Success starting sms retriever");
    }
}
