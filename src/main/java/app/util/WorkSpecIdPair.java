package app.util;

import workinfo.WorkState;

/**
 * Immutable pairing of a work spec id with its state, both final.
 */
public final class WorkSpecIdPair {
    public final String workSpecId;
    public final WorkState workInfo;

    public WorkSpecIdPair(String workSpecId, WorkState workInfo) {
        this.workSpecId = workSpecId;
        this.workInfo = workInfo;
    }
}
