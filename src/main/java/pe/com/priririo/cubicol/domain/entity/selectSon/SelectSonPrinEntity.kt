package pe.com.priririo.cubicol.domain.entity.selectSon

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity

/** The children of a family. */
data class SelectSonPrinEntity(val status: String?, val log: String?, val datos: List<LoginEntity.SonEntity>?)
