package pe.com.priririo.cubicol.domain.entity.listGalriTia

import app.galritia.GalriTiaSelectResponse

/** The virtual exams of an assignment. */
data class GalriTiaSelectMainEntity(val status: String?, val log: String?, val datos: List<GalriTiaSelectResponse>?)
