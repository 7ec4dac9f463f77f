/*
 * Sends a sign-in request built from GetLoginUseCase.Params, saves the reply in LoginStorage when
 * the server reports success, and maps it into LoginEntity with the family's children. A Left
 * failure from the endpoints is returned untouched.
 */
package repository

import app.network.endpoints.LoginEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import user.LoginStorage

/**
 * Signs in with the Google id token (idusuario) or the login and password, and keeps who signed
 * in when the server accepts.
 */
class LoginRepository(private val endPoints: LoginEndPoints, private val storage: LoginStorage) :
    pe.com.priririo.cubicol.domain.repository.LoginRepository {
    override suspend fun login(params: GetLoginUseCase.Params): Either<Failure, LoginEntity> {
        // The method is "google" whenever a non-empty token is given and "password" otherwise. For
        // example, a null token with user "u1" sends idusuario "", login "u1" and metodo
        // "password". The login field prefers params.user and falls back to params.login. Every
        // null value is sent as an empty string, and seg, pas and nro are always sent empty.
        val result = endPoints.getLogin(
            idusuario = params.token.orEmpty(),
            login = (params.user ?: params.login).orEmpty(),
            pass = params.pass.orEmpty(),
            pemsys = params.clientId.orEmpty(),
            metodo = if (params.token.isNullOrEmpty()) "password" else "google",
            pcs = params.device.orEmpty(),
            apn = params.deviceBrand.orEmpty(),
            fec = params.deviceModel.orEmpty(),
            ver = params.version.orEmpty(),
            usm = params.deviceOS.orEmpty(),
            hos = params.pushToken.orEmpty(),
            por = params.userId.orEmpty(),
            seg = "",
            pas = "",
            nro = ""
        )
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val login = result.b
                // Only an exact "success" status saves anything. The password from params is
                // stored with the reply as given, so it may be null.
                if (login.status == "success") storage.save(login, params.pass)
                Either.Right(
                    LoginEntity(login.status, login.log, login.datos?.let { datos ->
                        LoginEntity.LoginDatosEntity(
                            datos.sons?.map {
                                // Each child is copied field by field. A missing sons list stays
                                // null rather than becoming empty.
                                LoginEntity.SonEntity(
                                    it.alucod, it.nivel, it.grado, it.seccion, it.matricula, it.nomcomp, it.sexo,
                                    it.nombres, it.apepat, it.apemat, it.empresa, it.local, it.salon, it.salondes,
                                    it.nivelDes, it.gradoSec, it.foto, it.isDefault
                                )
                            },
                            datos.levelString,
                            datos.secString
                        )
                    })
                )
            }
        }
    }
}
