package pe.com.priririo.cubicol.domain.entity.library

/** The virtual library: its types, each with its books. */
data class LibraryPrinEntity(val status: String?, val datos: List<LibraryTypeEntity>?) {
    data class LibraryTypeEntity(val name: String?, val description: String?, val color: String?, val publishes: List<BookEntity>?)

    data class BookEntity(val title: String?, val author: String?, val url: String?)
}
