package widgets

/**
 * Written for the gap EdgeAwareGridView implements: a grid that tells whether its selection is on
 * the first row (EdgeAwareGridView's own key handling keeps D-pad UP in there).
 */
interface FirstRowAware {
    val atFirstRow: Boolean
}
