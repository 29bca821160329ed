/*
 * Immutable summary of a points plan, with value equality over all five fields. It holds the
 * points per sol, the list of step tiers, the next step, the amount remaining and a progress
 * value.
 */
package plan;

import java.util.ArrayList;

import u.CompositionUtil;

public final class GuidePoints {
    public final int pointsPerSol;
    /**
     * Held by reference: equals and hashCode rely on the list's own equals and hashCode, so
     * changing the list changes both results.
     */
    public final ArrayList<StepGuide> steps;
    public final int nextStep;
    public final int remaining;
    public final float progress;

    public GuidePoints(int pointsPerSol, ArrayList<StepGuide> steps, int nextStep, int remaining, float progress) {
        this.pointsPerSol = pointsPerSol;
        this.steps = steps;
        this.nextStep = nextStep;
        this.remaining = remaining;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuidePoints)) return false;
        GuidePoints o = (GuidePoints) other;
        if (this.pointsPerSol != o.pointsPerSol) return false;
        if (!this.steps.equals(o.steps)) return false;
        if (this.nextStep != o.nextStep) return false;
        if (this.remaining != o.remaining) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.progress, o.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order that equals checks them; progress
        // is added last without a further multiply.
        int result = Integer.hashCode(this.pointsPerSol) * 31;
        int r = (result + this.steps.hashCode()) * 31;
        r = CompositionUtil.hashInt(this.nextStep, r, 31);
        r = CompositionUtil.hashInt(this.remaining, r, 31);
        return Float.hashCode(this.progress) + r;
    }

    @Override
    public final String toString() {
        // The text uses Spanish labels rather than the field names, e.g.
        // GuiaPuntos(puntosPorSol=2, escalones=[...], siguiente=...).
        StringBuilder sb = new StringBuilder("GuiaPuntos(puntosPorSol=");
        sb.append(this.pointsPerSol);
        sb.append(", escalones=");
        sb.append(this.steps);
        sb.append(", siguiente=");
        sb.append(this.nextStep);
        sb.append(", faltan=");
        sb.append(this.remaining);
        sb.append(", progreso=");
        sb.append(this.progress);
        sb.append(")");
        return sb.toString();
    }
}
