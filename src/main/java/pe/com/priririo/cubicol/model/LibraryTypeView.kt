package pe.com.priririo.cubicol.model

/** A type of the library (its colour marks it when picked) with its books. */
data class LibraryTypeView(val name: String?, val description: String, val color: String, val publishes: List<LibraryPublishesView>)
