/*
 * Continuation for ExperimentRepository.save whose fields keep the title, subtitle, address, note,
 * start and end times, avatar and schedule across suspensions, along with label and result.
 */
package app.quarirel;

import app.avatar.AvatarCallbackKey;
import app.schedule.GapTime;
import app.schedule.PerformActionContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveGapContinuation extends ContinuationImpl {
    public ExperimentRepository repository;
    public String address;
    public GapTime end;
    public AvatarCallbackKey avatar;
    public String note;
    public final ExperimentRepository host;
    public GapTime start;
    public PerformActionContinuation schedule;
    public String subtitle;
    public String title;
    public int label;
    public Object result;

    public SaveGapContinuation(ExperimentRepository experimentRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = experimentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Marks the resume through the sign bit of label and re-enters save on host with null
        // arguments and this continuation.
        return host.save(null, null, null, this);
    }
}
