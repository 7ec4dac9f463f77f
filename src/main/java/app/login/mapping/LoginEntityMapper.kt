/*
 * Converts a login entity into the login model used by the view side, copying the status and each
 * son's fields one to one. The access type is the only value not taken from the entity. It is read
 * from secure storage and set on each son.
 */
package app.login.mapping

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.model.LoginDataView
import pe.com.priririo.cubicol.model.LoginModel
import pe.com.priririo.cubicol.model.LoginSonView
import preferences.SecureStorage

/**
 * The secure storage is used only for the access type lookup.
 */
class LoginEntityMapper(private val secure: SecureStorage) : LoginMapper {

    /**
     * A null data entity gives a model with null data, and a null sons list gives data with null
     * sons. An empty sons list maps to an empty list, and the order of the sons is kept.
     */
    override fun map(loginEntity: LoginEntity): LoginModel {
        return LoginModel(
            status = loginEntity.status,
            datos = loginEntity.datosEntity?.let { datosEntity ->
                LoginDataView(
                    sons = datosEntity.sons?.map { sonEntity ->
                        LoginSonView(
                            alucod = sonEntity.alucod,
                            nivel = sonEntity.nivel,
                            grado = sonEntity.grado,
                            seccion = sonEntity.seccion,
                            matricula = sonEntity.matricula,
                            nomcomp = sonEntity.nomcomp,
                            sexo = sonEntity.sexo,
                            nombres = sonEntity.nombres,
                            apepat = sonEntity.apepat,
                            apemat = sonEntity.apemat,
                            empresa = sonEntity.empresa,
                            local = sonEntity.local,
                            salon = sonEntity.salon,
                            salondes = sonEntity.salondes,
                            nivelDes = sonEntity.nivelDes,
                            gradoSec = sonEntity.gradoSec,
                            foto = sonEntity.foto,
                            typeAccess = secure.getTypeAccess(),
                            isDefault = sonEntity.isDefault
                        )
                    }
                )
            }
        )
    }
}
