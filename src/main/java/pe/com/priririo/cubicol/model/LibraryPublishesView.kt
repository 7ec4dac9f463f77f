package pe.com.priririo.cubicol.model

/** A book of the library; url is where it is read. */
data class LibraryPublishesView(val title: String?, val author: String?, val url: String?)
