package unnamed

class SalesPointIdMapper(private val salesPointId: Long) : (Unit) -> Long {
    /** The deletion's empty answer becomes the id of the sales point it removed. */
    override fun invoke(unit: Unit): Long = salesPointId
}
