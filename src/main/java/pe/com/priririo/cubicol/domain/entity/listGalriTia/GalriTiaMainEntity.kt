package pe.com.priririo.cubicol.domain.entity.listGalriTia

import app.galritia.GalriTia

/** The virtual exams of a period: the exam list's body. */
typealias GalriTiaMainEntity = GalriTia
