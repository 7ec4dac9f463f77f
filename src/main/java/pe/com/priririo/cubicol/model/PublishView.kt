package pe.com.priririo.cubicol.model

/** A publication, named by its id. */
interface PublishView {
    val id: String?
}
