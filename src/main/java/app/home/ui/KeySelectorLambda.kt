package app.home.ui

/**
 * Written for the TV adapters' default click callbacks, which they set as KeySelectorLambda(kind)
 * before a screen assigns its own (HomeAdapter: kinds 27 to 29 for movie, series and artist): an
 * unassigned callback takes the id and does nothing. HomeAdapter's channel and radio defaults,
 * DispatchFunction kinds 0 and 1 (an R8 merge that can't build; both return Unit), point here as
 * kinds 0 and 1.
 */
class KeySelectorLambda(val kind: Int) : (String) -> Any? {
    override fun invoke(id: String): Any? = Unit
}
