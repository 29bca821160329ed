// Stands for an R8-outlined helper: one step of a Kotlin data class's generated hashCode
// (result = (result + field.hashCode()) * multiplier), as plan.GuidePoints and plan.StepGuide call it.
// Other members belong to other slices.
package u;

public final class CompositionUtil {
    private CompositionUtil() {
    }

    public static int hashInt(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
