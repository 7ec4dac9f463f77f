package pe.com.priririo.cubicol.domain.entity.listGalriTia

import app.galritia.GalriTiaSelectResponse

/** The virtual exams of a period. */
data class GalriTiaMainEntity(val status: String?, val log: String?, val datos: List<GalriTiaSelectResponse>?)
