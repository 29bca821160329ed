/*
 * Wraps another file system and forwards most calls to delegate unchanged. It differs by sorting
 * directory listings, rebuilding metadata that has a d value, and creating missing parent
 * directories before h opens a sink.
 */
package app.media.dispatch

import U9.E_2
import U9.G_2
import U9.m_2
import U9.s_2
import U9.t_2
import U9.x_2
import java.io.IOException

class ForwardingFileSystem(val delegate: t_2) : m_2() {

    override fun a(path: x_2) = delegate.a(path)

    override fun d(dir: x_2): List<x_2> {
        val result = delegate.d(dir).toMutableList()
        // Sorts a mutable copy in natural order, leaving the delegate's list untouched.
        result.sort()
        return result
    }

    override fun f(path: x_2): C1.e_2? {
        val base = delegate.f(path) ?: return null
        // Metadata without a d value is returned as the delegate gave it. Otherwise an equivalent
        // C1.e_2 is built from the same fields.
        val d = base.d as x_2? ?: return base
        return C1.e_2(
            base.b,
            base.c,
            d,
            base.e as Long?,
            base.f as Long?,
            base.g as Long?,
            base.h as Long?,
            base.i as Map<*, *>,
        )
    }

    override fun g(path: x_2): s_2 = delegate.g(path)

    // Creates the missing parent directories before opening the sink.
    override fun h(file: x_2): E_2 {
        val parent = file.b()
        if (parent != null) {
            val mkdirs = ArrayDeque<x_2>()
            var current: x_2? = parent
            // Walks upward until c reports an existing directory, pushing each missing one to the
            // front. For a/b/c/f with only a present, a/b is created before a/b/c.
            while (current != null && !c(current)) {
                mkdirs.addFirst(current)
                current = current.b()
            }
            for (dir in mkdirs) {
                val created = dir.e().mkdir()
                // A failed mkdir is tolerated only when the delegate's metadata for dir exists and
                // has c set; otherwise IOException is thrown.
                if (!created) {
                    val existing = delegate.f(dir)
                    if (existing == null || !existing.c) {
                        throw IOException("failed to create directory: $dir")
                    }
                }
            }
        }
        return delegate.h(file)
    }

    override fun i(file: x_2): G_2 = delegate.i(file)

    fun j(source: x_2, target: x_2) = delegate.j(source, target)

    override fun toString(): String = "${this::class.simpleName}($delegate)"
}
