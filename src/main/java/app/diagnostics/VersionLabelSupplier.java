/*
 * Supplies one of two labels from the reporter's Android context, chosen by variant: 0 gives the
 * device type and any other value gives the app's version name.
 */
package app.diagnostics;

public final class VersionLabelSupplier implements kotlin.jvm.functions.Function0<String> {

    public final DiagnosticsReporter host;
    public final int variant;

    public VersionLabelSupplier(DiagnosticsReporter diagnosticsReporter, int variant) {
        this.variant = variant;
        this.host = diagnosticsReporter;
    }

    @Override
    public final String invoke() {
        switch (this.variant) {
            case 0:
                // Devices reporting the leanback feature get "tv", all others "movil".
                return this.host.context.getPackageManager().hasSystemFeature("android.software.leanback") ? "tv" : "movil";
            default:
                DiagnosticsReporter diagnosticsReporter = this.host;
                Object obj;
                // Any throwable from the package lookup becomes a failure and then null, so the
                // result is "?" on error and also when versionName is null.
                try {
                    obj = diagnosticsReporter.context.getPackageManager().getPackageInfo(diagnosticsReporter.context.getPackageName(), 0).versionName;
                } catch (Throwable th) {
                    obj = kotlin.ResultKt.createFailure(th);
                }
                if (obj instanceof kotlin.Result.Failure) {
                    obj = null;
                }
                String str = (String) obj;
                return str == null ? "?" : str;
        }
    }
}
