/*
 * Bundles many unrelated helpers into one class: the constructor sets an integer kind, and the
 * kind decides what first, second and extra hold and so which methods can be used. In emoji kind
 * 1, segmentGraphemes walks a metadata trie, asks hasGlyphForSpan whether the paint can already
 * draw each match, and reports the rest to a SegmentConsumer. The companion's deleteEmojiSpan
 * removes such spans whole when a key deletes into them. Kind 6 wraps a TypedArray from
 * obtainStyledAttributes and resolves colours, drawables and typefaces from it until
 * recycleAttributes is called. Kind 10 keeps one value per thread: extra serves the main thread,
 * and an atomically swapped map serves the others.
 */
package app.cache.ui

import analytics.AppConfig
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.LocaleList
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import androidx.leanback.transition.c_2
import androidx.leanback.widget.V_2
import androidx.lifecycle.W_2
import app.coroutines.internal.CallbackTask
import app.heartbeat.FreeConfigRepository
import app.music.ui.ActionRunner
import app.net.tls.CursorColumnUtil
import app.ui2.ActivityComponentImpl
import app.ui2.ActivityRetainedComponentImpl
import app.ui2.ApplicationComponentImpl
import app.util.ComponentHolder
import app.util.MetadataRepo
import app.util.TrackState
import checks.BuilderPreconditions
import collections.MultiMap
import com.branodor.features.offline.data.model.DownloadRequest
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import delegates.ViewModelDelegate
import descriptors.ClassifierRef
import offline.download.DownloadManager as DownloadRepositoryImpl
import dragging.Measure
import emoji.EmojiSpan
import emoji.GlyphChecker
import emoji.GraphemeMatcher
import emoji.MetadataNode
import emoji.SegmentConsumer
import emoji.SpanInfo
import flatbuffer.FontMetadata
import fonts.TypefaceResources
import frames.CoroutineSource
import handlers.ClickHandler
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import keyboard.Callback
import lists.ListenerList
import locale.LocaleItem
import locale.LocaleListHolder
import location.ServiceCache
import nodes.NodeRef
import paint.EmojiCompatConstants
import pools.ObjectPool
import ranges.ArgumentRange
import resources.FontQuery
import resources.ResourceLoaderRegistry
import runtime.state.StateRecord
import runtime.state.ValueState
import saveable.StateSaver
import snapping.FloatMapper
import snapshots.IntHolder
import snapshots.MainThreadInfo
import snapshots.ThreadIds
import snapshots.ThreadMap
import downloads.SettingsStore
import thresholds.MenuEntry

/**
 * Multi-purpose holder: [kind] selects what [first], [second] and [extra] hold
 * and which of the members below apply.
 */
class ThemeHolder : StateSaver, ActivityComponentBuilder, FloatMapper {

    /**
     * Nothing checks that a method matches the holder's kind, so calling a method meant for
     * another kind fails at its first `as` cast with a ClassCastException.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var extra: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, listener: Function0<*>?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        extra = listener
    }

    /**
     * Kind 3 supports fetchDownload: first is the download store, second gates premium access and
     * extra logs the refusal event.
     */
    constructor(repository: SettingsStore, premiumGate: FreeConfigRepository, premiumEvents: AppConfig) {
        kind = 3
        first = repository
        second = premiumGate
        extra = premiumEvents
    }

    constructor(record: StateRecord) {
        kind = 2
        first = IntHolder(0)
        second = ViewModelDelegate(9)
        extra = ActionRunner(9, this, record)
    }

    /**
     * Kind 9 gets three empty weak maps. Kind 10 gets an atomic reference to the empty thread map
     * plus a plain object that setThreadValue locks on. Kind 14 keeps every slot null. Any other
     * kind gets an ObjectPool in extra, which getLocaleList uses only as a monitor.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                extra = WeakHashMap<Any, Any>()
            }
            10 -> {
                first = AtomicReference(ThreadIds.emptyThreadMap)
                second = Any()
            }
            14 -> {}
            else -> {
                extra = ObjectPool(17)
            }
        }
    }

    constructor(argumentRange: ArgumentRange, unbox: Array<Method?>?, box: Method?) {
        kind = 12
        first = argumentRange
        second = unbox
        extra = box
    }

    /**
     * LazyThreadSafetyMode.NONE builds the ClickHandler-backed value without synchronization, so
     * the first read must come from a single thread.
     */
    constructor(q: View) {
        kind = 5
        first = q
        second = lazy(LazyThreadSafetyMode.NONE, ClickHandler(3, this))
        extra = Callback(q)
    }

    constructor(classifierDescriptor: ClassifierRef, arguments: List<*>, outerType: ThemeHolder?) {
        kind = 15
        first = classifierDescriptor
        second = arguments
        extra = outerType
    }

    constructor(q: Context, r1: LocationManager) {
        kind = 4
        extra = ServiceCache()
        first = q
        second = r1
    }

    /**
     * Each code-point sequence in exclusions becomes a string and is fed through segmentGraphemes
     * with maxCount 1 and skipGlyphCheck true. At most one match per string reaches the
     * CallbackTask, and the paint is never consulted. The fields must be set first because
     * segmentGraphemes reads second.
     */
    constructor(
        metadataRepo: MetadataRepo,
        fontMetadata: FontMetadata,
        glyphChecker: GlyphChecker,
        exclusions: Set<IntArray>,
    ) {
        this.kind = 1
        first = fontMetadata
        second = metadataRepo
        extra = glyphChecker
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                val s2 = String(codePoints, 0, codePoints.size)
                val task = CallbackTask(s2, 4)
                segmentGraphemes(s2, 0, s2.length, 1, true, task)
            }
        }
    }

    /**
     * extra and second start as the same ComponentHolder; toString begins at its next link, so
     * this head entry is never printed.
     */
    constructor(q: String) {
        kind = 11
        val holder = ComponentHolder()
        extra = holder
        second = holder
        first = q
    }

    /**
     * extra keeps the token the node had at construction time so that isValidNode can later
     * compare it by identity.
     */
    constructor(q: NodeRef, parent: ThemeHolder?) {
        kind = 8
        first = q
        second = parent
        extra = q.token
    }

    constructor(q: CoroutineSource) {
        kind = 0
        first = q
        second = Choreographer.getInstance()
        extra = TrackHolder(this)
    }

    constructor(q: Matcher?, input: CharSequence) {
        kind = 16
        first = q
        second = input
    }

    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        return 0.0f
    }

    /**
     * Stores the activity for build and returns the same instance, so activity must be called
     * before build.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
        extra = activity
        return this
    }

    /**
     * The main thread reads extra directly. Other threads read the current snapshot of the thread
     * map without locking and get null when their id has no entry yet.
     */
    fun getThreadValue(): Any? {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.threadId) {
            return extra
        }
        val map = (first as AtomicReference<*>).get() as ThreadMap
        val index = map.find(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * Fails through checkBuilderRequirement if activity was never called. first and second must
     * already hold the application and retained component implementations.
     */
    override fun build(): ActivityComponent {
        BuilderPreconditions.checkBuilderRequirement(Activity::class.java, extra as Activity?)
        return ActivityComponentImpl(first as ApplicationComponentImpl, second as ActivityRetainedComponentImpl)
    }

    /**
     * When the attribute has a value and a nonzero resource id, the list is loaded through
     * CursorColumnUtil with the context in first. If that yields null, the TypedArray's own lookup
     * is used. Every other case goes straight to the TypedArray.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = second as TypedArray
        return if (!attributes.hasValue(index)) {
            attributes.getColorStateList(index)
        } else {
            val resourceId = attributes.getResourceId(index, 0)
            (if (resourceId != 0) CursorColumnUtil.loadColorStateList(resourceId, first as Context) else null)
                ?: attributes.getColorStateList(index)
        }
    }

    /**
     * The cache is keyed on identity with the default LocaleList. On the first call second is
     * null, so a holder is built. A later call that gets the same LocaleList instance returns it
     * unchanged, and a different instance triggers a rebuild. The whole check-and-replace runs
     * under the pool's monitor, so concurrent callers never store half-updated pairs.
     */
    fun getLocaleList(): LocaleListHolder {
        val list = LocaleList.getDefault()
        synchronized(extra as ObjectPool) {
            val cached = second as LocaleListHolder?
            val localeChanged = if (cached == null) {
                false
            } else {
                list !== first
            }
            if (cached != null && !localeChanged) {
                return cached
            }
            val size = list.size()
            val items = ArrayList<LocaleItem>(size)
            for (i in 0 until size) {
                items.add(LocaleItem(list[i]))
            }
            val holder = LocaleListHolder(items)
            first = list
            second = holder
            return holder
        }
    }

    /**
     * A nonzero resource id goes through AppCompatResources with the context in first. An inline
     * value, id 0 or a missing attribute falls back to the TypedArray itself.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        val attributes = second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(first as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Returns null both for a missing attribute and for one without a resource id. The lookup is
     * serialized on the shared registry instance.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val attributes = second as TypedArray
        if (!attributes.hasValue(index)) {
            return null
        }
        val resourceId = attributes.getResourceId(index, 0)
        return if (resourceId == 0) {
            null
        } else {
            val registry = ResourceLoaderRegistry.get()
            synchronized(registry) { return registry.resourceManager.getDrawable(resourceId, first as Context, true) }
        }
    }

    /**
     * The TypedValue is created on first use and kept in extra for reuse by later calls on this
     * holder. A zero resource id or a restricted context yields null before any font loading
     * starts.
     */
    fun getTypeface(index: Int, style: Int, fontCallback: FontQuery?): Typeface? {
        val attributes = second as TypedArray
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if (extra == null) {
            extra = TypedValue()
        }
        val typedValue = extra as TypedValue
        val cache = TypefaceResources.typedValueCache
        val context = first as Context
        return if (context.isRestricted) {
            null
        } else {
            TypefaceResources.loadFont(context, resourceId, typedValue, style, fontCallback, true, false)
        }
    }

    /**
     * The list is created on the first call and kept in extra, so every later call returns the
     * same object.
     */
    fun getListeners(): List<*> {
        if (extra == null) {
            extra = ListenerList(this)
        }
        return extra as ListenerList
    }

    /**
     * Matcher.start and end throw IllegalStateException unless the matcher in first currently
     * holds a successful match. The two offsets are passed to c_2.I.
     */
    fun toRange(): ArgumentRange {
        val matcher = first as Matcher
        return c_2.I(matcher.start(), matcher.end())
    }

    /**
     * The low two bits of metadata.flags cache the answer, and 0 means unknown. With flags 4 and a
     * drawable glyph, the flags become 2 or 4, which is 6, and 6 and 3 equals 2 gives true. Flags
     * 1 returns false without touching the paint. Bit 4 is carried over unchanged.
     */
    fun hasGlyphForSpan(
        sequence: CharSequence,
        start: Int,
        end: Int,
        metadata: SpanInfo,
    ): Boolean {
        if (metadata.flags and 3 == 0) {
            val glyphChecker = extra as GlyphChecker
            val item = metadata.getMetadataItem()
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.byteBuffer as ByteBuffer).getShort(offset + item.position)
            }
            // The StringBuilder is kept per thread and cleared before use, so the span text is
            // copied without allocating a new builder on each call.
            val builderHolder = GlyphChecker.stringBuilderHolder
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val builder = builderHolder.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(sequence[index])
            }
            val paint = glyphChecker.paint
            val text = builder.toString()
            val defaultValue = EmojiCompatConstants.DEFAULT
            // Cache the result in the low two bits: 2 = glyph present, 1 = missing
            metadata.flags = (if (paint.hasGlyph(text)) 2 else 1) or (metadata.flags and 4)
        }
        return metadata.flags and 3 == 2
    }

    /**
     * Without either premium flag, the method logs "offline" and returns an empty string without
     * enqueuing anything. Otherwise the request is handed to the store in first.
     */
    suspend fun fetchDownload(request: DownloadRequest): String {
        val state = (second as FreeConfigRepository).getState()
        if (!state.esPremium && !state.offlineLibre) {
            (extra as AppConfig).analytics.logEvent("offline")
            return ""
        }
        return ((first as SettingsStore) as DownloadRepositoryImpl).enqueueDownload(request)
    }

    /**
     * Returns true as soon as the node's token differs from the one captured at construction.
     * While the tokens match, the answer comes from the parent chain, and a node with no parent
     * gives false.
     */
    fun isValidNode(): Boolean {
        if ((first as NodeRef).token === extra) {
            val parent = second as ThemeHolder?
            if (parent == null || !parent.isValidNode()) {
                return false
            }
        }
        return true
    }

    /**
     * Each pass of the outer loop starts a segment at index, and the inner loop feeds code points
     * to the trie matcher. Action 1 restarts scanning one code point after segmentStart. Action 2
     * advances within the match. Action 3 ends the match without advancing, so the breaking code
     * point begins the next segment. Reporting stops after maxCount matches or when the consumer
     * returns false.
     */
    fun segmentGraphemes(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxCount: Int,
        skipGlyphCheck: Boolean,
        consumer: SegmentConsumer,
    ): Any? {
        val matcher = GraphemeMatcher((second as MetadataRepo).rootNode as MetadataNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var keepGoing = true
        var count = 0
        outer@ while (true) {
            val segmentStart = index
            // Reads the code point at start without a bounds check, so the caller must pass start
            // < end within the sequence.
            while (index < end && count < maxCount && keepGoing) {
                val children = matcher.currentNode.children
                val node: MetadataNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as MetadataNode?
                }
                // 1 = no emoji here, 2 = keep matching, 3 = emoji found
                val action: Int
                if (matcher.state != 2) {
                    if (node == null) {
                        matcher.reset()
                        action = 1
                    } else {
                        matcher.state = 2
                        matcher.currentNode = node
                        matcher.depth = 1
                        action = 2
                    }
                } else if (node != null) {
                    matcher.currentNode = node
                    matcher.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // text presentation selector
                    matcher.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = matcher.currentNode
                    if (current.metadata != null) {
                        // A match one code point deep counts only if isEmojiStyle says so; deeper
                        // matches always count as emoji.
                        if (matcher.depth == 1) {
                            if (!matcher.isEmojiStyle()) {
                                matcher.reset()
                                action = 1
                            } else {
                                matcher.flushNode = matcher.currentNode
                                matcher.reset()
                                action = 3
                            }
                        } else {
                            matcher.flushNode = current
                            matcher.reset()
                            action = 3
                        }
                    } else {
                        matcher.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                matcher.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Unless skipGlyphCheck is set, a span the paint can already draw is
                        // skipped silently and does not count toward maxCount.
                        if (!skipGlyphCheck && hasGlyphForSpan(sequence, segmentStart, index, matcher.flushNode.metadata)) {
                            continue@outer
                        }
                        keepGoing = consumer.handleEmoji(sequence, segmentStart, index, matcher.flushNode.metadata)
                        count++
                        continue@outer
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // For example, after a partial match over [2, 5) fails, scanning resumes at 3 (or
                // at 4 if the code point at 2 is a surrogate pair) instead of at 5.
                index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // Flushes a match still open when the range ends, using the same depth, style and
            // glyph rules as action 3. This report does not increment count.
            if (matcher.state == 2 && matcher.currentNode.metadata != null &&
                (matcher.depth > 1 || matcher.isEmojiStyle()) && count < maxCount && keepGoing &&
                (skipGlyphCheck || !hasGlyphForSpan(sequence, segmentStart, index, matcher.currentNode.metadata))
            ) {
                consumer.handleEmoji(sequence, segmentStart, index, matcher.currentNode.metadata)
            }
            return consumer.getResult()
        }
    }

    /**
     * The TypedArray must not be read after this call, so every attribute lookup on this holder
     * has to happen first.
     */
    fun recycleAttributes() {
        (second as TypedArray).recycle()
    }

    /**
     * Main-thread writes go to extra without locking. Other threads lock on second: an existing
     * entry is overwritten in place, and a new thread id swaps in the map returned by newWith, so
     * unlocked readers see either the old map or the new one.
     */
    fun setThreadValue(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.threadId) {
            extra = value
            return
        }
        synchronized(second!!) {
            val map = (first as AtomicReference<*>).get() as ThreadMap
            val index = map.find(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (first as AtomicReference<Any?>).set(
                map.newWith(threadId, value),
            )
        }
    }

    /**
     * Removes the listener in extra from the list stored under the key in second. The list is
     * written back only when it still holds entries; a missing or now-empty list returns before
     * the put.
     */
    fun removeListener() {
        val map = first as MultiMap
        val key = second as String
        val list = map.get(key) as MutableList<Any?>?
        list?.remove(extra as Function0<*>)
        if (list == null || list.isEmpty()) {
            return
        }
        map.put(key, list)
    }

    /**
     * Measure.computeTarget picks a target anchor from the current offset and velocity. If
     * confirmValueChange rejects it, the current value is used instead. The result is that value's
     * anchor position minus the current offset: with offset 100 and the anchor at 300, it returns
     * 200.
     */
    override fun calculateSnapOffset(velocity: Float): Float {
        val state = first as TrackState
        val offset = state.requireOffset()
        val anchors = state.anchors()
        val threshold = extra as W_2
        val target = Measure.computeTarget(anchors, offset, velocity, second as MenuEntry, threshold)
        val value = if (!(state.confirmValueChange as Function1<Any?, Boolean>).invoke(target)) {
            (state.currentValueState as ValueState<*>).value
        } else {
            target
        }
        return state.anchors().positionOf(value) - offset
    }

    /**
     * Kind 11 prints first followed by the chained values in braces, skipping the head holder. An
     * IntArray [1, 2] is wrapped in a one-element array so that deepToString gives "[[1, 2]]", and
     * the outer brackets are cut off to yield "[1, 2]". For example: name{a, [1, 2]}.
     */
    override fun toString(): String = when (kind) {
        11 -> {
            val builder = StringBuilder(32)
            builder.append(first as String)
            builder.append('{')
            var holder = (second as ComponentHolder).next as ComponentHolder?
            var separator = ""
            while (holder != null) {
                val value = holder.value
                builder.append(separator)
                if (value != null && value.javaClass.isArray) {
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                holder = holder.next as ComponentHolder?
                separator = ", "
            }
            builder.append('}').toString()
        }
        else -> super.toString()
    }

    companion object {
        @JvmField
        var instance: ThemeHolder? = null

        /** Deletes a whole emoji span when the cursor sits at or inside it. */
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Acts only on an unmodified key with a collapsed, valid selection. For a span [3, 5),
            // a backspace with the cursor at 5 or a forward delete with it at 3 removes 3 to 5. A
            // cursor at 4 removes the span in either direction. The first matching span wins, and
            // true tells the caller the key was handled.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forwardDelete && spanStart == selectionStart ||
                                !forwardDelete && spanEnd == selectionStart ||
                                selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Builds a kind 6 holder with the context in first and the styled TypedArray in second,
         * using 0 as the default style resource. The caller must call recycleAttributes once it
         * has finished reading.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ThemeHolder {
            return ThemeHolder(6, context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
