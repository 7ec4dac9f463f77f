package pe.com.priririo.cubicol.domain.entity.downloadQualification

/** Whether the report card may be downloaded, and the web page of the grades. */
data class DownloadQualificationMainEntity(val status: String?, val datos: Datos?) {
    data class Datos(val descargarLibreta: Boolean?, val url: String?)
}
