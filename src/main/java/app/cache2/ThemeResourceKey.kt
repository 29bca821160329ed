/*
 * Equality and hashing both use the theme and the resource id, so two keys built from the same
 * pair act as one map key.
 */
package app.cache2

import android.content.res.Resources

internal class ThemeResourceKey(theme: Resources.Theme, resourceId: Int) {
    val resourceId: Int
    val theme: Resources.Theme

    init {
        this.theme = theme
        this.resourceId = resourceId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeResourceKey) return false
        return this.theme == other.theme && this.resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        // For example, a theme hash of 2 and an id of 5 give 2*31+5 = 67.
        return this.theme.hashCode() * 31 + this.resourceId
    }

    override fun toString(): String {
        return "Key(theme=" + theme + ", id=" + resourceId + ')'
    }
}
