/*
 * Builds one diagnostic event DTO per call: the constructor captures the event fields, and invoke
 * joins them with the Long it receives and the session's baseUrl, which is read at call time
 * rather than at construction.
 */
package app.diagnostics;

import com.branodor.core.network.api.dto.diagnostico.SucesoDiagnosticoDto;

public final class DiagnosticEventFactory implements kotlin.jvm.functions.Function1<Long, SucesoDiagnosticoDto> {

    public final String eventType;
    public final PlaybackEventLogger session;
    public final long timestamp;
    public final String message;
    public final String details;
    public final Long latencyMs;
    public final Long retryCount;
    public final Boolean connected;
    public final Integer statusCode;
    public final String networkName;

    public DiagnosticEventFactory(String eventType, PlaybackEventLogger session, long timestamp, Long latencyMs, Long retryCount, Boolean connected, String networkName, Integer statusCode, String message, String details) {
        this.eventType = eventType;
        this.session = session;
        this.timestamp = timestamp;
        this.latencyMs = latencyMs;
        this.retryCount = retryCount;
        this.connected = connected;
        this.networkName = networkName;
        this.statusCode = statusCode;
        this.message = message;
        this.details = details;
    }

    @Override
    public final SucesoDiagnosticoDto invoke(Long obj) {
        // The argument is unboxed here, so a null Long throws a NullPointerException before any
        // DTO is built.
        long longValue = (Long) obj;
        String str = this.session.baseUrl;
        Long l = this.timestamp;
        String str2 = this.message;
        // A null message stays null; otherwise it is passed through v9.e_2.C0 with 1000 before
        // being stored.
        String truncatedMessage = str2 != null ? v9.e_2.C0(1000, str2) : null;
        // Arguments are positional: the invoke argument goes second and the captured timestamp
        // fifth, which is not the constructor's order.
        return new SucesoDiagnosticoDto(this.eventType, longValue, str, this.latencyMs, l, this.retryCount, this.connected, this.networkName, this.statusCode, truncatedMessage, this.details);
    }
}
