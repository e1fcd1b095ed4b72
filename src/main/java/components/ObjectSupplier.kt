package components

interface ObjectSupplier {
    fun c(): Any
}
