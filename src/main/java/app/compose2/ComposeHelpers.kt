/*
 * Collects unrelated helpers on one abstract class: subclasses supply a metadata decoder, a scroll
 * hook and several update operations on y1 values, while the companion holds static utilities. The
 * utilities cover floating-point bit extraction, lenient string formatting, enum-to-constant
 * mappings, reading a table out of a memory-mapped font, hashing, density and font-resolver setup,
 * reflective ViewModel creation, progression arithmetic and upward or nested walks over Compose
 * slot tables. The remaining companion functions are lowered composables. Each opens a restart
 * group and folds its arguments' change state into a dirty bitmask. It skips when the mask reads
 * unchanged and the composer allows skipping, otherwise emits its content, and then registers
 * itself for recomposition with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose2

import A0.j_2

import D.K0_2
import D.t_2
import D.x_2

import D0.C_2

import androidx.navigation.Navigator

import O8.f0_2
import O8.z_2

import app.accounts.u_2

import app.player2.i_2

import android.content.Context
import android.os.Build
import android.view.DragEvent

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.d_2

import app.playlist.addto.PlaylistEditSheet

import com.branodor.features.music.data.model.PlaylistModel

import player.W4_2
import player.f2_2
import player.f3_2
import player.h1_2
import player.i0_2
import androidx.compose.material3.SnackbarHostState as i4_2
import player.n3_2
import androidx.compose.material3.Typography as p5_2
import player.q5_2
import player.t4_2

import runtime.state.E0_2
import runtime.state.F_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import g0.r

import g9.v_2

import i7.HomeViewModel

import j0.g_2

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.suspendCancellableCoroutine

import offline.series.SeriesDownloadsViewModel

import v0.m_2

import w0.n_2
import androidx.compose.ui.Modifier as q_2

import z4.p_2

abstract class ComposeHelpers {

    /**
     * Subclasses turn the prepared buffer into Metadata or return null; decodeFromSource is the
     * entry point that checks the buffer before delegating here.
     */
    abstract fun decodeBuffer(inputBuffer: androidx.media3.extractor.metadata.MetadataInputBuffer, byteBuffer: ByteBuffer): androidx.media3.common.Metadata?

    fun decodeFromSource(inputBuffer: androidx.media3.extractor.metadata.MetadataInputBuffer): androidx.media3.common.Metadata? {
        // The input's data buffer must be non-null; the !! throws NullPointerException before any
        // other check runs.
        val byteBuffer = inputBuffer.data!!
        // The condition handed to i_2.o requires the buffer to sit at position 0 and be backed by
        // an array starting at offset 0, so the bytes seen through array() match those seen
        // through the buffer; a direct buffer, having no array, fails it.
        i_2.o(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        // The same buffer object is passed on unchanged, so decodeBuffer starts reading at
        // position 0.
        return decodeBuffer(inputBuffer, byteBuffer)
    }

    /**
     * Abstract with no body here; what is done with dx and dy is decided entirely by the subclass.
     */
    abstract fun applyScrollOffset(target: k5.t_2?, dx: Float, dy: Float)

    /**
     * setNext, setThread and the three compareAndSet members operate on y1 waiters, listeners and
     * futures; their behaviour, including any atomicity, comes from the subclass, and the Boolean
     * results are whatever the subclass returns.
     */
    abstract fun setNext(waiter: y1.g_2?, next: y1.g_2?)

    abstract fun setThread(waiter: y1.g_2?, thread: Thread?)

    abstract fun compareAndSetListeners(future: y1.h_2?, expect: y1.c_2?, update: y1.c_2?): Boolean

    abstract fun compareAndSetValue(future: y1.h_2?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: y1.h_2?, expect: y1.g_2?, update: y1.g_2?): Boolean

    companion object {
        @JvmField
        var cachedIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        const val DEFAULT_FLAGS: Int = 0
        const val DEFAULT_MODE: Int = 0

        @JvmStatic
        fun getMantissaBits(double: Double): Long {
            // isNormalValue is evaluated first, with the given message for values that fail it;
            // its test is exponent <= 1023, so NaN and the infinities fail while zero and
            // subnormals pass.
            i_2.n("not a normal value", isNormalValue(double))
            // Math.getExponent gives the unbiased exponent: 0 for 1.0, 1024 for NaN or infinity,
            // and -1023 for zero and subnormals.
            val exponent: Int = Math.getExponent(double)
            // The mask 2^52 - 1 keeps the 52 stored fraction bits and drops the sign and exponent
            // fields.
            val mantissa: Long = java.lang.Double.doubleToRawLongBits(double) and 4503599627370495L
            // Subnormals (exponent -1023) have no implicit leading bit, so the fraction is doubled
            // to line up with the normal scale; normal values get the implicit bit 2^52 added.
            // Example: 1.0 has fraction 0 and exponent 0, giving 2^52; 1.5 gives 2^52 + 2^51.
            return if (exponent == -1023) mantissa shl 1 else mantissa or 4503599627370496L
        }

        @JvmStatic
        fun isNormalValue(double: Double): Boolean {
            // True for every finite double, including zero and subnormals, because only NaN and
            // the infinities report exponent 1024.
            return Math.getExponent(double) <= 1023
        }

        @JvmStatic
        fun isPunctuationType(i: Int): Boolean {
            // Character.getType returns a general-category code; the seven compared codes are
            // Character's punctuation categories (connector, dash, end, final quote, initial
            // quote, other, start). Symbols such as '+' or '$' do not match.
            val type: Int = Character.getType(i)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg anyObjArr: Any?): String {
            // The arguments are replaced in place by their string forms, as the caller's array is shared.
            @Suppress("UNCHECKED_CAST")
            val args = anyObjArr as Array<Any?>
            var formatted: Any?
            val pattern: String = template.toString()
            // First pass: every argument becomes a string in place. A null becomes "null"; an
            // argument whose toString throws an Exception is logged as a warning and replaced by a
            // marker naming its class, identity hash and the exception class.
            for (length in args.indices) {
                val arg: Any? = args[length]
                if (arg == null) {
                    formatted = "null"
                } else {
                    try {
                        formatted = arg.toString()
                    } catch (e: Exception) {
                        // System.identityHashCode is used so building the marker does not call
                        // back into the argument whose toString just failed.
                        val objectName = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for $objectName", e)
                        formatted = d_2.p("<", objectName, " threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
                args[length] = formatted
            }
            // The capacity guesses 16 characters per argument plus the template length; it only
            // sizes the builder. A null template has already become the text "null" through
            // toString().
            val sb = StringBuilder(args.size * 16 + pattern.length)
            var i: Int = 0
            var start = 0
            // Second pass: each %s, searched left to right, consumes the next argument; the loop
            // stops when arguments run out or no %s remains, and other % sequences are copied
            // literally. Example: "a=%s, b=%s" with [1, 2] gives "a=1, b=2".
            while (i < args.size) {
                val indexOf = pattern.indexOf("%s", start)
                if (indexOf == -1) {
                    break
                }
                sb.append(pattern, start, indexOf)
                sb.append(args[i])
                start = indexOf + 2
                i++
            }
            // Copies the template tail after the last consumed %s, including any %s left over for
            // lack of arguments: "%s and %s" with one argument x gives "x and %s".
            sb.append(pattern, start, pattern.length)
            // Leftover arguments are appended in square brackets rather than dropped: "v=%s" with
            // [1, 2, 3] gives "v=1 [2, 3]".
            if (i < args.size) {
                sb.append(" [")
                sb.append(args[i])
                for (rest in i + 1 until args.size) {
                    sb.append(", ")
                    sb.append(args[rest])
                }
                sb.append(']')
            }
            return sb.toString()
        }

        @JvmStatic
        fun toLegacyLevel(value: z_2?): Int {
            // A null value maps to -1; otherwise the enum ordinal is translated through the switch
            // map v_2 holds for z_2.
            val i = if (value == null) -1 else v_2.`$SwitchMap$O8$z_2`[value.ordinal]
            // Indexes 2, 3 and 4 return themselves; index 1, the -1 for null and any other index
            // all return 1, so a null value gives the same result as the first case.
            return if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) 1 else 4
                    } else {
                        3
                    }
                } else {
                    2
                }
            } else {
                1
            }
        }

        // Finds the 'meta' table of the font and reads the 'Emji'/'emji' entry inside it.
        @JvmStatic
        fun readMetadataTable(mappedByteBuffer: MappedByteBuffer): d2.b_2 {
            // Works on a duplicate so the mapped buffer's own position and byte order stay
            // untouched; the duplicate shares the bytes but keeps its own cursor and order.
            val duplicate = mappedByteBuffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)
            // Skips the four-byte field at the start of the header.
            duplicate.position(duplicate.position() + 4)
            // The table count is an unsigned 16-bit value; masking with 0xFFFF keeps counts above
            // 32767 from turning negative.
            val tableCount = duplicate.getShort().toInt() and 0xFFFF
            // Counts above 100 are rejected before the directory is walked.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the rest of the header so the cursor sits on the first 16-byte table record.
            duplicate.position(duplicate.position() + 6)
            var i: Int = 0
            var metaOffset = -1L
            // Each record is read as tag, four skipped bytes, a 32-bit offset masked to unsigned,
            // four more skipped bytes. metaOffset ends at -1 when no record carries the wanted
            // tag, and holds that record's offset on a match.
            while (true) {
                if (i >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag: Int = duplicate.getInt()
                duplicate.position(duplicate.position() + 4)
                metaOffset = duplicate.getInt().toLong() and 0xffffffffL
                duplicate.position(duplicate.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                i++
            }
            if (metaOffset != -1L) {
                // Moves from the current cursor to the absolute table offset by a relative skip;
                // the distance is narrowed to Int before it is applied.
                val skip: Int = (metaOffset - duplicate.position()).toInt()
                duplicate.position(duplicate.position() + skip)
                // Skips a 12-byte table header so the next int read is the group count.
                duplicate.position(duplicate.position() + 12)
                val groupCount = duplicate.getInt().toLong() and 0xffffffffL
                var group = 0
                // Each group entry is three ints: tag, offset relative to the table start, and a
                // third value that is read and discarded. Entries whose tag matches neither
                // constant are passed over; the first match returns.
                while (group < groupCount) {
                    val tag: Int = duplicate.getInt()
                    val offset = duplicate.getInt().toLong() and 0xffffffffL
                    duplicate.getInt()
                    if (1164798569 != tag && 1701669481 != tag) {
                        group++
                        continue
                    }
                    // The entry's absolute position is the table offset plus the entry's own
                    // offset.
                    duplicate.position((offset + metaOffset).toInt())
                    val metadataList = d2.b_2()
                    // From here on the data is read little-endian; the switch changes the
                    // duplicate itself, which is then stored in s, so later reads through s use
                    // little-endian order.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    // Reads a root offset at the current position without moving the cursor; the
                    // structure it points to starts that many bytes further on and its position
                    // goes into p.
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val tablePosition = duplicate.position() + rootOffset
                    metadataList.s = duplicate
                    metadataList.p = tablePosition
                    // The int stored at the table position is subtracted from it to locate a
                    // second structure, whose first short goes into r. Example: entry at 100 with
                    // root offset 12 puts p at 112; if the int at 112 is 8, q is 104.
                    val vtablePosition = tablePosition - duplicate.getInt(tablePosition)
                    metadataList.q = vtablePosition
                    metadataList.r = (metadataList.s as ByteBuffer).getShort(vtablePosition)
                    return metadataList
                }
            }
            // Reached both when no directory record matches and when no group tag matches; the two
            // cases give the same exception.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun sha256Hex(input: String): String {
            // The string is encoded as UTF-8 before hashing, so the digest does not depend on the
            // platform's default charset.
            val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
            val bytes: ByteArray = input.toByteArray(Charsets.UTF_8)
            // Each digest byte becomes two lowercase hex digits, giving 64 characters in total;
            // the signed byte is formatted as its two's-complement value, so -1 prints as ff.
            return instance.digest(bytes).joinToString("") { "%02x".format(it) }
        }

        @JvmStatic
        fun toByteChecked(value: Long): Byte {
            // The condition passed to i_2.p holds only for 0..255: the arithmetic shift keeps the
            // sign, so a negative value never shifts to 0, and 256 shifts to 1.
            i_2.p(value shr 8 == 0L, "out of range: %s", value)
            // Values 128..255 come out negative after narrowing while keeping the same bits: 200
            // becomes -56.
            return value.toInt().toByte()
        }

        @JvmStatic
        fun createDensity(context: Context): t1.e_2 {
            // Density comes from the display metrics and the font scale from the configuration,
            // both read at call time, so a later configuration change needs a new call.
            val fontScale = context.resources.configuration.fontScale
            // The third argument is what u1.b_2.a returns for the font scale, falling back to a
            // t1.n_2 built from the same scale when that lookup gives null.
            return t1.e_2(context.resources.displayMetrics.density, fontScale, u1.b_2.a(fontScale) ?: t1.n_2(fontScale))
        }

        @JvmStatic
        fun createFontResolver(context: Context): l1.e_2 {
            val loader = d2.c_2(5)
            context.applicationContext
            // On API 31 and later the adjustment comes from l1.l.a.a(context); older versions use
            // 0.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) l1.l.a.a(context) else 0
            val platformResolver = l1.a_2(weightAdjustment)
            // Combines the loader built with argument 5 and the platform resolver carrying the
            // weight adjustment.
            return l1.e_2(loader, platformResolver)
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            // Only a public no-argument constructor is accepted. A missing or non-public
            // constructor, an abstract class or an inaccessible constructor each end in a
            // RuntimeException whose message B1.c_2.m builds from the class, with the cause
            // attached where one exists.
            val declaredConstructor: Constructor<*>
            try {
                declaredConstructor = modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(B1.c_2.m(modelClass, "Cannot create an instance of "), e)
            }
            if (!Modifier.isPublic(declaredConstructor.modifiers)) {
                throw RuntimeException(B1.c_2.m(modelClass, "Cannot create an instance of "))
            }
            try {
                // An exception thrown by the constructor body is not caught here and reaches the
                // caller as the InvocationTargetException newInstance throws; an instance that is
                // not a ViewModel fails the cast with ClassCastException.
                return declaredConstructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException(B1.c_2.m(modelClass, "Cannot create an instance of "), e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(B1.c_2.m(modelClass, "Cannot create an instance of "), e)
            }
        }

        @JvmStatic
        fun toDescriptorVisibility(visibility: f0_2?): E8.o_2 {
            // Null maps to -1, which falls to the default branch.
            val i = if (visibility == null) -1 else v_2.`$SwitchMap$O8$f0_2`[visibility.ordinal]
            // Switch-map indexes 1 to 6 each pick a distinct v8.n_2 constant; null and unmapped
            // indexes get v8.n_2.a, the same constant as index 2.
            return when (i) {
                1 -> v8.n_2.d
                2 -> v8.n_2.a
                3 -> v8.n_2.b
                4 -> v8.n_2.c
                5 -> v8.n_2.e
                6 -> v8.n_2.f
                else -> v8.n_2.a
            }
        }

        // Searches the groups in [start, end) for the group that holds the given composition context.
        @JvmStatic
        fun findContextGroup(reader: g_2, context: g0.o_2, start: Int, end: Int): Int? {
            // Depth-first, pre-order walk: the first matching group in document order wins, so a
            // match on a parent group is returned before any of its children are examined.
            var index = start
            while (true) {
                // Reset on every iteration so a holder found in an earlier group cannot satisfy
                // the comparison for this one.
                var reference: F_2? = null
                if (index >= end) {
                    return null
                }
                val groups = reader.b
                // Groups are stored as five ints each and the fourth is read as the group's size,
                // so groupEnd is the index just past the group and its descendants. Example: a
                // group at 10 of size 4 covers 10..13 and the walk resumes at 14.
                val groupEnd = groups[index * 5 + 3] + index
                // A group is a candidate only when j(index) holds, its key from i() is 206 and p()
                // returns g0.m_2.e; all three must pass before slot 0 is inspected.
                if (reader.j(index) && reader.i(index) == 206 && reader.p(groups, index) == g0.m_2.e) {
                    val slot = reader.h(index, 0)
                    // Slot 0 must be an E0_2 whose g() is an F_2; anything else leaves reference
                    // null and the group does not match.
                    val holder: E0_2? = if (slot is E0_2) slot else null
                    val observer = holder?.g()
                    if (observer is F_2) {
                        reference = observer
                    }
                    // The F_2's p field is compared to the requested context with equals.
                    if (reference != null && reference.p == context) {
                        return index
                    }
                }
                // When d(index) holds, the children from index + 1 up to groupEnd are searched
                // recursively, using the end computed before index was advanced.
                if (reader.d(index)) {
                    index++
                    val found = findContextGroup(reader, context, index, groupEnd)
                    if (found != null) {
                        return found
                    }
                }
                // Jumps past the whole group, children included, so the next sibling is visited;
                // once index reaches end the search returns null.
                index = groupEnd
            }
        }

        @JvmStatic
        fun packDragPosition(event: y.d_2): Long {
            // The event's a field must hold an Android DragEvent; anything else fails the cast.
            val dragEvent: DragEvent = event.a as DragEvent
            val x1 = dragEvent.x
            val y1 = dragEvent.y
            // x's raw float bits fill the upper 32 bits and y's the lower 32; masking y stops its
            // sign extension from overwriting x. Example: x = 1.0f (0x3F800000) and y = -1.0f
            // (0xBF800000) pack to 0x3F800000BF800000.
            return (java.lang.Float.floatToRawIntBits(x1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y1).toLong() and 0xffffffffL)
        }

        // Last element of the progression from start to end with the given step.
        @JvmStatic
        fun roundToStep(start: Int, end: Int, step: Int): Int {
            // For a positive step the result is end minus the distance back to the nearest value
            // congruent to start. Example: start 0, end 10, step 3: end mod 3 is 1, start mod 3 is
            // 0, diff 1, result 9 (0, 3, 6, 9).
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    // The % operator keeps the dividend's sign, so negative remainders are shifted
                    // into 0..step-1 before they are compared.
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // Only step 0 can reach this test with step >= 0, since positive steps took the
                // first branch.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // A negative step runs the same idea downwards: start 10, end 0, step -3 gives
                // diff 1 and result 1 (10, 7, 4, 1).
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startPositive = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startPositive - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + end
                }
            }
            // Empty progressions, such as start >= end with a positive step, and start == end
            // return end unchanged.
            return end
        }

        @JvmStatic
        fun collectSlotTree(reader: g_2, index: Int, anchor: Int?): ArrayList<*> {
            // Walks from the given group up through its parents via q(), reporting each group to
            // the m_2 collector built with mode 0 and returning what it gathered in p.
            var current = index
            var data: Any? = anchor
            val m: N8.b_2 = m_2(0, reader)
            var parent = reader.q(current)
            // parentAnchor carries a() of the group just reported, so each ancestor is reported
            // with its child's a() value, while the first group receives the caller's anchor.
            var parentAnchor = reader.a(current)
            // Ends after the root group, whose parent index is negative; the final assignments
            // make current negative.
            while (current >= 0) {
                // Only groups for which k() holds report their p() slot; others report Composer.Empty.
                val slot: Any? = if (reader.k(current)) reader.p(reader.b, current) else Composer.Empty
                // Per group: key from i(), the slot, the value reader.a.m gives for the group, and
                // the carried data. Example for index 7 with parent 3 and root 0: group 7 gets
                // anchor, group 3 gets a(7), group 0 gets a(3).
                m.h(reader.i(current), slot, reader.a.m(current), data)
                if (parent >= 0) {
                    val nextAnchor = reader.a(parent)
                    val nextParent = reader.q(parent)
                    val previousAnchor = parentAnchor
                    parentAnchor = nextAnchor
                    current = parent
                    parent = nextParent
                    data = previousAnchor
                    continue
                }
                current = parent
                data = parentAnchor
            }
            return m.p
        }

        @JvmStatic
        fun PlaybackHeader(title: String?, subtitle: String?, artworkUrl: String?, isPlaying: Boolean, onPlayPause: () -> Unit, modifier: q_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            // Opens a restart group keyed by this constant; endRestartGroup at the end closes it
            // on both the skip and the emit path.
            composerImpl.startRestartGroup(592118679)
            // Each parameter owns a three-bit slot: 4, 32, 256, 2048 and 16384 mark a changed
            // value, 2, 16, 128, 1024 and 8192 an unchanged one, and 0x30000 fills the modifier
            // slot. The caller's own bits in changed are OR-ed in as well.
            val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or (if (composerImpl.changed(subtitle)) 32 else 16) or
                (if (composerImpl.changed(artworkUrl)) 256 else 128) or (if (composerImpl.changed(isPlaying)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onPlayPause)) 16384 else 8192) or 0x30000
            val modifier2: q_2?
            if ((dirty and 0x12493) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                modifier2 = modifier
            } else {
                val companion = n_2.p
                val centerHorizontally = w0.b_2.C
                val arrangement = D.m_2.e
                val fillMaxSize = K0_2.c
                val backgroundColor = C_2.d(4278848015L)
                val rectangleShape = C_2.b
                val columnModifier = x.z_2.f(fillMaxSize, backgroundColor, rectangleShape)
                val columnPolicy = D.z_2.a(arrangement, centerHorizontally, composerImpl, 54)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = w0.a_2.c(composerImpl, columnModifier)
                val factory = W0.g_2.b
                // A node is created only while the composer is inserting, otherwise the existing
                // node at this position is reused; the setters that follow write measure policy,
                // composition locals, key hash and modifier into it, and the matching endNode
                // closes it after all children.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = W0.g_2.f
                r.F(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocalMap = W0.g_2.e
                r.F(composerImpl, setLocalMap, localMap)
                val setKeyHash = W0.g_2.g
                r.F(composerImpl, setKeyHash, compositeKeyHash)
                val setKeyHashIfNeeded = W0.g_2.h
                r.B(composerImpl, setKeyHashIfNeeded)
                val setModifier = W0.g_2.d
                r.F(composerImpl, setModifier, materialized)
                val boxAlignment = w0.b_2.t
                // The artwork box is sized with 200 through K0_2.o, clipped by j_2.b with L.f_2.a
                // and given its own background colour; its node is emitted the same way as the
                // column.
                val artworkModifier = x.z_2.f(j_2.b(K0_2.o(companion, 200f), L.f_2.a), C_2.d(4279900718L), rectangleShape)
                val boxPolicy = t_2.d(boxAlignment, false)
                val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = w0.a_2.c(composerImpl, artworkModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                r.F(composerImpl, setMeasurePolicy, boxPolicy)
                r.F(composerImpl, setLocalMap, boxLocalMap)
                u.a_2.r(boxKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfNeeded)
                r.F(composerImpl, setModifier, boxMaterialized)
                // The two branches use different replace-group keys, so the slots of the image and
                // of the fallback icon stay apart when artworkUrl switches between null and a
                // value.
                if (artworkUrl != null) {
                    composerImpl.startReplaceGroup(-1738583159)
                    // Flags for p_2.b are repacked from dirty: shifting right by 6 moves the
                    // artworkUrl slot into slot 0 and shifting left by 3 moves title into slot 1,
                    // matching the argument order artworkUrl, title.
                    p_2.b(artworkUrl, title, fillMaxSize, U0.h_2.a, composerImpl, ((dirty shr 6) and 0xe) or 0x180180 or ((dirty shl 3) and 0x70))
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1738294022)
                    // Without artwork, the icon from O9.d_2.w() is drawn at size 80 with a fixed
                    // tint and null as its second argument.
                    val icon = O9.d_2.w()
                    val tint = C_2.d(4293200148L)
                    h1_2.a(icon, null, K0_2.o(companion, 80f), tint, composerImpl, 3504, 0)
                    composerImpl.endReplaceGroup()
                }
                // Closes the artwork box; the column node stays open for the spacer, texts and
                // button that follow.
                composerImpl.endNode()
                D.e_2.g(composerImpl, K0_2.h(companion, 32f))
                // (dirty and 0xe) passes the title's slot straight through, since title is the
                // first argument here as well.
                W4_2.b(title, null, D0.v_2.d, b0.a_2.x(22), l1.k.u, 0L, null, 0L, 2, false, 1, 0, null, composerImpl,
                    (dirty and 0xe) or 0x186180, 24960, 241578)
                // The subtitle spacer and text sit in a replace group that is opened even when
                // subtitle is null, so the group sequence is the same in both cases.
                composerImpl.startReplaceGroup(1561157288)
                if (subtitle != null) {
                    D.e_2.g(composerImpl, K0_2.h(companion, 8f))
                    W4_2.b(subtitle, null, C_2.d(2868903935L), b0.a_2.x(16), null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(q5_2.a) as p5_2).bodyMedium, composerImpl, 24960, 0, 131050)
                }
                composerImpl.endReplaceGroup()
                D.e_2.g(composerImpl, K0_2.h(companion, 40f))
                // (dirty shr 12) and 0xe moves onPlayPause's slot into slot 0; the content is a
                // composable lambda from q0.e_2.e built around a D7.g_2 holding isPlaying.
                f3_2.h(onPlayPause, K0_2.o(companion, 72f), false, null, null, q0.e_2.e(-2138998141, D7.g_2(isPlaying, 5), composerImpl), composerImpl,
                    ((dirty shr 12) and 0xe) or 0x180030, 60)
                // Closes the column node opened at the start.
                composerImpl.endNode()
                // On the emit path n_2.p is recorded as the modifier carried by the recomposition
                // callback.
                modifier2 = companion
            }
            // endRestartGroup returns a scope only when this call may need recomposition; the
            // registered lambda reinvokes the function with the same arguments and the original
            // changed value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(D7.e_2(title, subtitle, artworkUrl, isPlaying, onPlayPause, modifier2, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun AuthNavigation(onNavigateToHome: () -> Unit, onClose: (() -> Unit)?, navController: androidx.navigation.NavHostController?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1820903595)
            // onNavigateToHome and onClose are compared by instance; 0x80 marks the navController
            // slot as unchanged up front.
            val dirty = changed or (if (composerImpl.changedInstance(onNavigateToHome)) 4 else 2) or (if (composerImpl.changedInstance(onClose)) 32 else 16) or 0x80
            val navController2: androidx.navigation.NavHostController?
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                navController2 = navController
            } else {
                // Defaults are resolved between startDefaults and endDefaults, so the composer can
                // tell a pass that fills defaults from one where they were already computed.
                composerImpl.startDefaults()
                val empty = Composer.Empty
                val dirty2: Int
                // Bit 0 of changed with valid defaults keeps the passed navController; otherwise a
                // controller from u2.e_2.B with an empty navigator array replaces the argument.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Both paths clear the navController slot bits (0x380) from dirty; a change of
                    // controller is detected below through changedInstance instead.
                    dirty2 = dirty and 0x380.inv()
                    navController2 = navController
                } else {
                    navController2 = u2.e_2.B(arrayOf<Navigator<*>>(), composerImpl)
                    dirty2 = dirty and 0x380.inv()
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(-1746271574)
                // The remembered graph builder is rebuilt when onNavigateToHome's slot reads 4,
                // the controller instance differs, or onClose's slot reads 32. The
                // non-short-circuit or makes changedInstance run on every pass, so its slot in the
                // composer is always read.
                val invalid = ((dirty2 and 0xe) == 4) or composerImpl.changedInstance(navController2) or ((dirty2 and 0x70) == 32)
                var graphSlot = composerImpl.rememberedValue()
                if (invalid || graphSlot === empty) {
                    graphSlot = A6.e_2(navController2, onNavigateToHome, onClose, 21)
                    composerImpl.updateRememberedValue(graphSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val graphBuilder = graphSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The controller, the route text "auth_splash" and the remembered builder go to
                // u4.f_2.c with fixed flags 48 and 1020.
                u4.f_2.c(navController2, "auth_splash", null, null, null, null, null, null, graphBuilder, composerImpl, 48, 1020)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The callback captures navController2, the controller actually used in this pass,
                // together with the original changed value.
                scope.updateScope(A6.k(onNavigateToHome, onClose, navController2, changed, 17) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun DownloadsScreen(onBack: () -> Unit, onSeriesClick: ((String) -> Unit)?, modifier: androidx.compose.ui.Modifier?, viewModel: SeriesDownloadsViewModel?, composer: Composer, changed: Int) {
            // Starts as onBack and is replaced by a clearing action whenever a season or series is
            // selected.
            var navigationAction: () -> Unit = onBack
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1441666390)
            val modifier2: androidx.compose.ui.Modifier?
            val viewModel2: SeriesDownloadsViewModel?
            if (((changed or (if (composerImpl.changedInstance(onBack)) 4 else 2) or (if (composerImpl.changedInstance(onSeriesClick)) 32 else 16) or 0x580) and 0x493) == 1170 &&
                composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                modifier2 = modifier
                viewModel2 = viewModel
            } else {
                composerImpl.startDefaults()
                // With bit 0 set and valid defaults, the passed modifier and view model are kept
                // as already resolved.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    modifier2 = modifier
                    viewModel2 = viewModel
                } else {
                    modifier2 = n_2.p
                    composerImpl.startReplaceableGroup(1890788296)
                    // The owner comes from q2.a_2.a; without one the function throws
                    // IllegalStateException and no view model is created.
                    val owner = q2.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = u_2.p(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    // Owners that are j_2 supply their own creation extras; any other owner gets
                    // androidx.lifecycle.viewmodel.CreationExtras.Empty.
                    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    // b0.a_2.J receives the class, the owner, the factory from u_2.p and the
                    // creation extras; its result is cast to SeriesDownloadsViewModel.
                    val created = b0.a_2.J(SeriesDownloadsViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                    viewModel2 = created as SeriesDownloadsViewModel
                }
                composerImpl.endDefaults()
                // A null viewModel reaching this line throws NullPointerException through !!; its
                // uiState is read through androidx.leanback.transition.k.n, and the result is
                // shared with the body lambda.
                val uiState = androidx.leanback.transition.k.n(viewModel2!!.uiState, composerImpl)
                composerImpl.startReplaceGroup(1849434622)
                var seriesSlot = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (seriesSlot === empty) {
                    // Both selection states start as null, are created once and kept across
                    // recompositions; they are typed Any? and read back as String?.
                    seriesSlot = r.y(null)
                    composerImpl.updateRememberedValue(seriesSlot)
                }
                val selectedSeries = seriesSlot as MutableState<Any?>
                // u.a_2.k returns the value treated as the next remembered slot; it is compared
                // with Composer.Empty exactly like a rememberedValue result.
                var seasonSlot = u.a_2.k(composerImpl, false, 1849434622)
                if (seasonSlot === empty) {
                    seasonSlot = r.y(null)
                    composerImpl.updateRememberedValue(seasonSlot)
                }
                val selectedSeason = seasonSlot as MutableState<Any?>
                var snackbarSlot = u.a_2.k(composerImpl, false, 1849434622)
                if (snackbarSlot === empty) {
                    // The host state is created once and reused; the same instance goes to the
                    // load effect and to the content built with N7.o_2.
                    snackbarSlot = i4_2()
                    composerImpl.updateRememberedValue(snackbarSlot)
                }
                val snackbarHostState = snackbarSlot as i4_2
                composerImpl.endReplaceGroup()
                // backEnabled is true only while a series is selected; it goes with the remembered
                // S5.c_2 callback to androidx.leanback.transition.h_2.d.
                val backEnabled = (selectedSeries.value as String?) != null
                composerImpl.startReplaceGroup(-1633490746)
                var backSlot = composerImpl.rememberedValue()
                if (backSlot === empty) {
                    // Remembered once with no keys; it captures the two state objects, which stay
                    // the same instances, so reading them later sees current values.
                    backSlot = S5.c_2(selectedSeason, selectedSeries, 3)
                    composerImpl.updateRememberedValue(backSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onSystemBack = backSlot as () -> Unit
                composerImpl.endReplaceGroup()
                androidx.leanback.transition.h_2.d(backEnabled, onSystemBack, composerImpl, 48, 0)
                composerImpl.startReplaceGroup(-1633490746)
                // The effect body is rebuilt only when the view model instance changes; r.f is
                // then called with it and Unit.
                val viewModelChanged = composerImpl.changedInstance(viewModel2)
                var effectSlot = composerImpl.rememberedValue()
                if (viewModelChanged || effectSlot === empty) {
                    effectSlot = n7.e_2(viewModel2, snackbarHostState, null)
                    composerImpl.updateRememberedValue(effectSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val loadEffect = effectSlot as Function2<Any?, Any?, Any?>
                composerImpl.endReplaceGroup()
                r.f(composerImpl, loadEffect, Unit)
                // The title prefers the selected season, then the selected series, then the fixed
                // text "Series descargadas". Example: series "A" with season "S1" gives "S1".
                val title: String = if ((selectedSeason.value as String?) != null) {
                    selectedSeason.value as String
                } else if ((selectedSeries.value as String?) != null) {
                    selectedSeries.value as String
                } else {
                    "Series descargadas"
                }
                // Each branch opens its own outer replace group, so the two clearing lambdas, both
                // remembered under inner key 5004770, land in separate slots instead of
                // overwriting each other.
                if ((selectedSeason.value as String?) != null) {
                    composerImpl.startReplaceGroup(-988503983)
                    composerImpl.startReplaceGroup(5004770)
                    var clearSeasonSlot = composerImpl.rememberedValue()
                    if (clearSeasonSlot === empty) {
                        clearSeasonSlot = g6.m_2(selectedSeason, 10)
                        composerImpl.updateRememberedValue(clearSeasonSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    navigationAction = clearSeasonSlot as () -> Unit
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                } else if ((selectedSeries.value as String?) != null) {
                    composerImpl.startReplaceGroup(-988442479)
                    composerImpl.startReplaceGroup(5004770)
                    var clearSeriesSlot = composerImpl.rememberedValue()
                    if (clearSeriesSlot === empty) {
                        clearSeriesSlot = g6.m_2(selectedSeries, 11)
                        composerImpl.updateRememberedValue(clearSeriesSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    navigationAction = clearSeriesSlot as () -> Unit
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                } else {
                    // The empty group keeps the group structure parallel to the other two
                    // branches; navigationAction stays onBack.
                    composerImpl.startReplaceGroup(-1832998596)
                    composerImpl.endReplaceGroup()
                }
                // The top-bar lambda gets the title and current navigation action, the snackbar
                // lambda gets the host state, and the body lambda gets onSeriesClick, the view
                // model, the collected state and both selection states.
                n3_2.a(modifier2, q0.e_2.e(1341413914, k7.o_2(title, navigationAction, 1), composerImpl), null,
                    q0.e_2.e(-1354404324, N7.o_2(snackbarHostState, 5), composerImpl), null, 0, 0L, 0L, null,
                    q0.e_2.e(-1952887579, N7.t_2(onSeriesClick, viewModel2, uiState, selectedSeries, selectedSeason), composerImpl), composerImpl,
                    805309494, 500)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The callback keeps the resolved modifier and view model, so a restart through
                // this scope reuses them.
                scope.updateScope(A6.f_2(changed, 16, onBack, onSeriesClick, modifier2, viewModel2) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun PlaylistDeleteDialog(model: PlaylistModel?, isLoading: Boolean, errorMessage: String?, onDismiss: () -> Unit, onConfirm: (String, String) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1999782791)
            // The model slot is computed only when the caller's bits 1 and 2 are both clear;
            // otherwise the caller's verdict is kept. The other four parameters are compared here
            // on every call.
            val dirtyBase = (if ((changed and 6) == 0) changed or (if (composerImpl.changed(model)) 4 else 2) else changed) or
                (if (composerImpl.changed(isLoading)) 32 else 16) or (if (composerImpl.changed(errorMessage)) 256 else 128) or
                (if (composerImpl.changedInstance(onDismiss)) 2048 else 1024)
            val dirty = (if (composerImpl.changedInstance(onConfirm)) 16384 else 8192) or dirtyBase
            // Skipping needs bit 0 clear and the unchanged bits 2, 16, 128, 1024 and 8192 in the
            // five slots (mask 0x2493, value 9362).
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // f2_2.f(6, 2, ...) produces the sheet state passed to f2_2.a below.
                val sheetState = f2_2.f(6, 2, composerImpl)
                composerImpl.startReplaceGroup(5004770)
                val modelBits = dirty and 0xe
                // True only when the model slot reads 4; a slot left at 0 does not reseed the
                // fields.
                val modelChanged = modelBits == 4
                var nameSlot = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (modelChanged || nameSlot === empty) {
                    val nombre = model?.nombre
                    // The name is seeded from model.nombre, or an empty text when the model or its
                    // name is null; a changed model replaces the state and so discards any edits.
                    nameSlot = r.y(nombre ?: "")
                    composerImpl.updateRememberedValue(nameSlot)
                }
                val nameState = nameSlot as MutableState<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                val modelChanged2 = modelBits == 4
                var descriptionSlot = composerImpl.rememberedValue()
                if (modelChanged2 || descriptionSlot === empty) {
                    val descripcion = model?.descripcion
                    // The description is seeded the same way from descripcion, in its own replace
                    // group with the same key.
                    descriptionSlot = r.y(descripcion ?: "")
                    composerImpl.updateRememberedValue(descriptionSlot)
                }
                val descriptionState = descriptionSlot as MutableState<Any?>
                composerImpl.endReplaceGroup()
                // (dirty shr 9) and 0xe moves onDismiss's slot into slot 0, since onDismiss is
                // f2_2.a's first argument. The content is a PlaylistEditSheet holding the model,
                // both edit states, the error text, the loading flag and both callbacks.
                f2_2.a(onDismiss, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    q0.e_2.e(1394399963, PlaylistEditSheet(model, nameState, descriptionState, errorMessage, isLoading, onConfirm, onDismiss), composerImpl),
                    composerImpl, (dirty shr 9) and 0xe)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(N7.g_2(model, isLoading, errorMessage, onDismiss, onConfirm, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun MediaTypeNavigation(onNavigateToPeliculas: () -> Unit, onNavigateToSeries: () -> Unit, onNavigateToMusica: () -> Unit, modifier: androidx.compose.ui.Modifier?, onTopBarAction: (() -> Unit)?, viewModel: HomeViewModel?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1361479589)
            val modifier2: androidx.compose.ui.Modifier?
            val viewModel2: HomeViewModel?
            if (((changed or (if (composerImpl.changedInstance(onNavigateToPeliculas)) 4 else 2) or (if (composerImpl.changedInstance(onNavigateToSeries)) 32 else 16) or
                    (if (composerImpl.changedInstance(onNavigateToMusica)) 256 else 128) or 0xc00 or (if (composerImpl.changedInstance(onTopBarAction)) 16384 else 8192) or
                    0x10000) and 0x12493) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                modifier2 = modifier
                viewModel2 = viewModel
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    modifier2 = modifier
                    viewModel2 = viewModel
                } else {
                    // On the default path the modifier becomes n_2.p and the HomeViewModel is
                    // obtained the same way as in DownloadsScreen, throwing IllegalStateException
                    // without an owner.
                    modifier2 = n_2.p
                    composerImpl.startReplaceableGroup(1890788296)
                    val owner = q2.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = u_2.p(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    val created = b0.a_2.J(HomeViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                    viewModel2 = created as HomeViewModel
                }
                composerImpl.endDefaults()
                // The view model must be non-null here; its uiState is read through
                // androidx.leanback.transition.k.n and the result is shared by the top-bar and
                // body lambdas.
                val uiState = androidx.leanback.transition.k.n(viewModel2!!.uiState, composerImpl)
                // null goes in as the first argument; the resolved modifier is handed to the body
                // lambda instead, with the three navigation callbacks and the collected state.
                n3_2.a(null, q0.e_2.e(-1746347167, N7.B_2(uiState, onTopBarAction), composerImpl), null, null, null, 0, 0L, 0L, null,
                    q0.e_2.e(-790478346, N7.t_2(modifier2, onNavigateToPeliculas, onNavigateToSeries, onNavigateToMusica, uiState, 2), composerImpl),
                    composerImpl, 805306416, 509)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(B6.d_2(onNavigateToPeliculas, onNavigateToSeries, onNavigateToMusica, modifier2, onTopBarAction, viewModel2, changed, 4) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun CenteredMessage(text: String?, modifier: q_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-915956544)
            // Only the modifier slot is compared here; the text slot's bits come from the incoming
            // changed value alone. Skipping needs 18 under mask 0x13: bit 0 clear, bit 1 from the
            // caller and bit 4 for an unchanged modifier.
            if ((((if (composerImpl.changed(modifier)) 32 else 16) or changed) and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val contentAlignment = w0.b_2.t
                // modifier must be non-null, as !! throws otherwise; K0_2.c is chained onto it
                // through f.
                val boxModifier = modifier!!.f(K0_2.c)
                val boxPolicy = t_2.d(contentAlignment, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = w0.a_2.c(composerImpl, boxModifier)
                val factory = W0.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                r.F(composerImpl, W0.g_2.f, boxPolicy)
                r.F(composerImpl, W0.g_2.e, localMap)
                r.F(composerImpl, W0.g_2.g, compositeKeyHash)
                r.B(composerImpl, W0.g_2.h)
                r.F(composerImpl, W0.g_2.d, materialized)
                val textStyle = (composerImpl.consume(q5_2.a) as p5_2).bodyLarge
                // The text uses bodyLarge from the typography read through q5_2.a and a colour
                // that i0_2.s derives from the d0.j0_2.a local, with flag 6.
                W4_2.b(text, null, i0_2.s(composerImpl.consume(d0.j0_2.a)), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 6, 0, 131066)
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The callback passes the original modifier and changed value, so a restarted call
                // repeats the same comparisons.
                scope.updateScope(n7.d_2(text, modifier, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun SubtitleLabel(text: String?, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1790402027)
            // Only text is compared; 0x30 sets both bits of the modifier slot, so the skip test at
            // mask 0x13 depends on bit 0 and the text slot alone.
            val dirty = changed or (if (composerImpl.changed(text)) 4 else 2) or 0x30
            val modifier2: androidx.compose.ui.Modifier?
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                modifier2 = modifier
            } else {
                // The emit path uses n_2.p as modifier2, which the recomposition callback then
                // carries.
                modifier2 = n_2.p
                val textStyle = (composerImpl.consume(q5_2.a) as p5_2).titleSmall
                val color = i0_2.s(composerImpl.consume(d0.j0_2.a))
                // The text gets modifier2 passed through D.e_2.A with 6f as its second value,
                // titleSmall typography and a colour derived from the d0.j0_2.a local; (dirty and
                // 0xe) forwards the text slot unchanged.
                W4_2.b(text, D.e_2.A(modifier2, 0.0f, 6f, 1), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, dirty and 0xe, 0, 131064)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(m7.e_2(text, modifier2, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun ItemPlaceholder(model: Any?, title: String?, onClick: (() -> Unit)?, onOptionsClick: (() -> Unit)?, modifier: q_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-788995172)
            // model and both callbacks are compared by instance, title by equality, and 0x30000
            // fills the modifier slot. Slot 2 (bits 7 to 9) gets nothing here, so the skip test,
            // which needs bit 7, passes only when the caller's changed supplies it.
            val dirty = changed or (if (composerImpl.changedInstance(model)) 4 else 2) or (if (composerImpl.changed(title)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 2048 else 1024) or (if (composerImpl.changedInstance(onOptionsClick)) 16384 else 8192) or 0x30000
            val modifier2: q_2?
            if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                modifier2 = modifier
            } else {
                val companion = n_2.p
                // The whole column is made clickable through x.z_2.m with onClick, which may be
                // null.
                val clickableModifier = x.z_2.m(companion, false, null, onClick, 15)
                val centerHorizontally = w0.b_2.C
                val columnPolicy = D.z_2.a(D.m_2.c, centerHorizontally, composerImpl, 48)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = w0.a_2.c(composerImpl, clickableModifier)
                val factory = W0.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = W0.g_2.f
                r.F(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocalMap = W0.g_2.e
                r.F(composerImpl, setLocalMap, localMap)
                val setKeyHash = W0.g_2.g
                r.F(composerImpl, setKeyHash, compositeKeyHash)
                val setKeyHashIfNeeded = W0.g_2.h
                r.B(composerImpl, setKeyHashIfNeeded)
                val setModifier = W0.g_2.d
                r.F(composerImpl, setModifier, materialized)
                // The poster box uses K0_2.f with 1.0f, and D.e_2.i applies 0.6666667f to that
                // modifier.
                val posterModifier = D.e_2.i(K0_2.f(companion, 1.0f), 0.6666667f)
                val boxPolicy = t_2.d(w0.b_2.p, false)
                val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = w0.a_2.c(composerImpl, posterModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                r.F(composerImpl, setMeasurePolicy, boxPolicy)
                r.F(composerImpl, setLocalMap, boxLocalMap)
                u.a_2.r(boxKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfNeeded)
                r.F(composerImpl, setModifier, boxMaterialized)
                val boxScope = x_2.a
                val contentScale = U0.h_2.a
                val fillMaxSize = K0_2.c
                val cornerRadius = 8f
                // The image gets model and title with their dirty slots kept in positions 0 and 1,
                // and is clipped with L.f_2.a at radius 8.
                p_2.b(model, title, j_2.b(fillMaxSize, L.f_2.a(cornerRadius)), contentScale, composerImpl, (dirty and 0xe) or 0x180000 or (dirty and 0x70))
                val shape = L.f_2.a
                // The options overlay is sized 28, padded by 4, aligned in the box by w0.b_2.r,
                // shaped by L.f_2.a and coloured by what D0.v_2.c makes from 0.55f; its content
                // wraps onOptionsClick via H6.m_2.
                val scrimColor = D0.v_2.c(0.55f, D0.v_2.b)
                val alignedModifier = boxScope.a(companion, w0.b_2.r)
                val padding = 4f
                t4_2.a(K0_2.o(D.e_2.y(alignedModifier, padding), 28f), shape, scrimColor, 0L, 0.0f, 0.0f,
                    q0.e_2.e(-966765147, H6.m_2(21, onOptionsClick), composerImpl), composerImpl, 12583296, 120)
                composerImpl.endNode()
                D.e_2.g(composerImpl, K0_2.h(companion, 6f))
                val textStyle = (composerImpl.consume(q5_2.a) as p5_2).bodyMedium
                // ((dirty shr 3) and 0xe) moves title's slot into slot 0 for this call; the
                // padding reuses the value 4.
                W4_2.b(title, D.e_2.A(companion, padding, 0.0f, 2), 0L, 0L, null, 0L, s1.k(3), 0L, 0, false, 2, 0, textStyle, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30, 24576, 113660)
                // The closing spacer reuses cornerRadius, so changing the image's corner radius
                // also changes this gap of 8.
                D.e_2.g(composerImpl, K0_2.h(companion, cornerRadius))
                composerImpl.endNode()
                modifier2 = companion
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(m7.d_2(model, title, onClick, onOptionsClick, modifier2, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun ItemPage(icon: androidx.compose.ui.graphics.vector.ImageVector?, title: String?, count: Int, onClick: (() -> Unit)?, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(783691656)
            val modifier2: androidx.compose.ui.Modifier?
            if (((changed or (if (composerImpl.changed(icon)) 4 else 2) or (if (composerImpl.changed(count)) 256 else 128) or
                    (if (composerImpl.changedInstance(onClick)) 2048 else 1024) or 0x6000) and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                modifier2 = modifier
            } else {
                modifier2 = n_2.p
                val colors = f3_2.r(62, 2)
                // f3_2.d receives a full-width clickable modifier built with onClick, the colours
                // from f3_2.r(62, 2) and a content lambda built from icon, title and count.
                f3_2.d(x.z_2.m(K0_2.f(modifier2, 1.0f), false, null, onClick, 15), null, null, colors,
                    q0.e_2.e(1471135702, w7.f_2(icon, title, count, 2), composerImpl), composerImpl, 196608, 22)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(A6.d_2(icon, title, count, onClick, modifier2, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun TrackSelectionSheet(tracks: List<*>, selectedIndex: Int, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-200603123)
            // All four parameters are compared; skipping needs 1170 under mask 0x493.
            val dirty = changed or (if (composerImpl.changedInstance(tracks)) 4 else 2) or (if (composerImpl.changed(selectedIndex)) 32 else 16) or
                (if (composerImpl.changedInstance(onSelect)) 256 else 128) or (if (composerImpl.changedInstance(onDismiss)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // A sheet state from f2_2.f(0, 3, ...) goes to f2_2.a with onDismiss moved into
                // slot 0 by (dirty shr 9) and 0xe; the content lambda gets tracks, onSelect and
                // selectedIndex.
                f2_2.a(onDismiss, null, f2_2.f(0, 3, composerImpl), 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    q0.e_2.e(1381937131, w7.f_2(tracks, onSelect, selectedIndex, 1), composerImpl), composerImpl, (dirty shr 9) and 0xe)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(w7.a_2(tracks, selectedIndex, onSelect, onDismiss, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        // Suspends until the producer channel is closed, then runs the block, also when cancelled.
        @JvmStatic
        suspend fun runProducerAwaitingClose(producer: kotlinx.coroutines.channels.ProducerScope<*>, block: () -> Unit) {
            // The current coroutine's Job must be the producer itself; a call from a child
            // coroutine or another scope throws IllegalStateException before anything suspends.
            if (coroutineContext[kotlinx.coroutines.Job.Key] !== producer) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The close handler registered on the channel gets the continuation through
                // F8.a_2, which ends the suspension. invokeOnClose accepts a single handler per
                // channel, so a second registration throws.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (producer as kotlinx.coroutines.channels.SendChannel<*>).invokeOnClose(F8.a_2(8, continuation))
                }
            } finally {
                // block runs after a normal resume, after cancellation of the waiting coroutine or
                // after any other exception, and the exception then continues to the caller.
                block()
            }
        }

        @JvmStatic
        fun collectNodeSlots(writer: j0.k, anchor: Int?, index: Int, parentIndex: Int?): List<*> {
            var data: Any? = anchor
            var current = index
            // When writer.w is true or writer.p() is 0, nothing is collected and an empty list is
            // returned.
            if (!writer.w && writer.p() != 0) {
                val m: N8.b_2 = m_2(1, writer)
                var parent: Int
                // parent comes from parentIndex when given, otherwise from writer.v, and if that
                // is negative, from E() applied to the group array and the start index.
                if (parentIndex != null) {
                    parent = parentIndex
                } else {
                    parent = writer.v
                    if (parent < 0) {
                        parent = writer.E(writer.b, current)
                    }
                }
                // Without an anchor, the first reported data is a count: i minus N() for the
                // group's address, plus the b field of the group's source-information entry when
                // one exists, else 0.
                if (anchor == null) {
                    val slotCount = writer.i - writer.N(writer.b, writer.r(current))
                    val sourceInformation = writer.s_3
                    val info = if (sourceInformation != null) sourceInformation.b(current) as s.C_2? else null
                    val extra = if (info != null) info.b else 0
                    data = slotCount + extra
                }
                val address = writer.r(current) * 5
                val groups = writer.b
                var key: Int
                // When the group's address lies beyond the group array, the walk starts one level
                // up: the parent's key is used and both cursors move up before the loop.
                if (address < groups.size) {
                    key = writer.s(current)
                } else {
                    val grandParent = if (parent >= 0) writer.E(groups, parent) else parent
                    key = writer.s(parent)
                    current = parent
                    parent = grandParent
                }
                // The same upward walk as collectSlotTree, but keys come from s(), the third
                // argument from O(), and each ancestor receives b() of the group reported just
                // before it.
                while (current >= 0) {
                    val groupAddress = writer.r(current)
                    // Bit 0x20000000 of the group's second int decides whether t(current) is
                    // reported; otherwise Composer.Empty is passed.
                    m.h(key, if ((writer.b[groupAddress * 5 + 1] and 0x20000000) != 0) writer.t(current) else Composer.Empty, writer.O(current), data)
                    data = writer.b(current)
                    if (parent >= 0) {
                        val next = writer.E(writer.b, parent)
                        key = writer.s(parent)
                        current = parent
                        parent = next
                        continue
                    }
                    // At the root the parent index is negative, so current becomes negative and
                    // the loop ends.
                    current = parent
                }
                return m.p
            }
            return emptyList<Nothing>()
        }
    }
}
