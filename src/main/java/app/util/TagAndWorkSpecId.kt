/*
 * Pairs a tag with a work-spec id, both fixed at construction.
 */
package app.util

/**
 *  TagAndWorkSpecId
 */
internal class TagAndWorkSpecId {
    val tag: String
    val workSpecId: String

    constructor(tag: String, workSpecId: String) {
        this.tag = tag
        this.workSpecId = workSpecId
    }
}
