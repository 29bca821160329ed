/*
 * Immutable pair of a work spec id and a WorkInfo state, both public final fields.
 */
package app.util;

import androidx.work.WorkInfo.State;

public final class WorkSpecIdPair {
    public final String workSpecId;
    public final State workInfo;

    public WorkSpecIdPair(String workSpecId, State workInfo) {
        this.workSpecId = workSpecId;
        this.workInfo = workInfo;
    }
}
