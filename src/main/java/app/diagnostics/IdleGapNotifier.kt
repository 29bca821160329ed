package app.diagnostics

/**
 * Kind 24 of the R8 lambda grab-bag S.c_2, split out: the listener MediaSourceBuilder hands its
 * ResumingDataSource. Each idle gap the source reports is posted, as a [ConnectionNoticeTask], on
 * the builder's main-thread handler (the only use of that handler and of that task).
 */
class IdleGapNotifier(private val builder: MediaSourceBuilder) : (Long) -> Unit {
    override fun invoke(gapMs: Long) {
        builder.handler.post(ConnectionNoticeTask(builder, gapMs))
    }
}
