package app.password

/**
 * Split from SwitchLambda (its kinds 0, 2, 3 and 5, and its last): the key or content type a lazy
 * list asks of an index, [lambda] of the item at that index in [items]. Kind 5 answers the lambda's
 * result; any other kind, as SwitchLambda's last branch, still calls it but answers "section".
 */
class ItemKeyLambda(
    val tipo: Int,
    val lambda: (Any) -> Any,
    val items: List<Any>,
) : (Int) -> Any {

  override fun invoke(index: Int): Any {
    val result = lambda(items[index])
    return if (tipo == 5) result else "section"
  }
}
