// Stands for an R8-merged static helper class. Compose UI member: i(x, y) = a new PathBuilder (G9.o_2 kind 1)
// started with moveTo(x, y). Media3 member: w(builder, output) = androidx.media3.extractor.TrackOutput.format(
// builder.build()). Other members belong to other slices.
package B1;

public final class c_2 {
    private c_2() {
    }

    public static G9.o_2 i(float x, float y) {
        G9.o_2 path = new G9.o_2(1, false);
        path.t(x, y);
        return path;
    }

    public static void w(androidx.media3.common.Format.Builder builder, androidx.media3.extractor.TrackOutput output) {
        output.format(builder.build());
    }
}
