package app.random

import app.threads.ThreadLocalHolder
import java.util.Random

/**
 * RandomHolder
 *
 * Random source that hands out one [Random] per thread.
 */
internal class RandomHolder : RandomSource() {

    // Variant 2 of the holder supplies the per-thread Random.
    private val randomHolder = ThreadLocalHolder(2)

    /**
     * The cast assumes variant 2 of the holder always yields a Random.
     */
    override fun getRandom(): Random = randomHolder.get() as Random
}
