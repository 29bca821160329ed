// Stands for com.google.common.primitives.ImmutableIntArray as the minified session builder makes it from an
// array and a length: a_2(values, count).
package v5

class a_2(@JvmField val values: IntArray, @JvmField val count: Int)
