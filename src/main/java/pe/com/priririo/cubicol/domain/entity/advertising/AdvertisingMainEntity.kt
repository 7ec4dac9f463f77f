package pe.com.priririo.cubicol.domain.entity.advertising

/** An advertising: whether it is current, where it is and of what type. */
data class AdvertisingMainEntity(val status: String?, val datos: AdvertisingDataEntity?) {
    data class AdvertisingDataEntity(val vigente: Boolean?, val url: String, val type: String?)
}
