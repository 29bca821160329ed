/*
 * One tier of a points plan: an amount in soles, the points for it, whether it has been reached
 * and whether it is the minimum tier; equality covers all four fields.
 */
package plan;

import u.CompositionUtil;

public final class StepGuide {
    public final int soles;
    public final int points;
    public final boolean reached;
    public final boolean isMinimum;

    public StepGuide(int soles, int points, boolean reached, boolean isMinimum) {
        this.soles = soles;
        this.points = points;
        this.reached = reached;
        this.isMinimum = isMinimum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StepGuide)) return false;
        StepGuide o = (StepGuide) other;
        if (this.soles != o.soles) return false;
        if (this.points != o.points) return false;
        if (this.reached != o.reached) return false;
        return this.isMinimum == o.isMinimum;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.soles) * 31;
        // Folds soles, points and reached with multiplier 31 through CompositionUtil, then adds
        // the hash of isMinimum without a further multiply.
        int combined = CompositionUtil.hashBoolean(CompositionUtil.hashInt(this.points, result, 31), 31, this.reached);
        return Boolean.hashCode(this.isMinimum) + combined;
    }

    @Override
    public final String toString() {
        // The labels soles, puntos, logrado and esMinimo stand for soles, points, reached and
        // isMinimum.
        return "EscalonGuia(soles=" + this.soles + ", puntos=" + this.points + ", logrado=" + this.reached + ", esMinimo=" + this.isMinimum + ")";
    }
}
