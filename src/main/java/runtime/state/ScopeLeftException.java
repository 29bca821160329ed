/*
 * Cancellation cause whose message depends on i2: 1 gives the coroutine scope wording, and any
 * other value gives the rememberCoroutineScope wording.
 */
package runtime.state;

public final class ScopeLeftException extends C.c_2 {
    public ScopeLeftException(int i2) {
        super(i2 != 1 ? "rememberCoroutineScope left the composition" : "The coroutine scope left the composition",2);
    }
}
