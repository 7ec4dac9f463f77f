/*
 * Wraps two Retrofit calls, one for a class room and one for a virtual class period, so each
 * returns an Either with the parsed body on the Right or a Failure on the Left. Both methods
 * follow the same sequence. They check connectivity through the NetworkHandler, run the request on
 * the IO dispatcher, translate non-success HTTP codes into Failure cases, and hand thrown
 * exceptions to the NetworkHandler. The two Retrofit service instances are independent, and each
 * is created lazily on its first call.
 */
package app.network.endpoints

import app.network.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import welnerio.ClassRoom
import welnerio.VirtualClassPeriod

interface DorneTecEndPoints {
    /**
     * Takes connection details, three boolean flags and course, period and init values. Every
     * argument is forwarded unchanged to the class room request.
     */
    suspend fun getClassRoom(
        zoom: String, zoomcode: String, idteacher: String, domain: String,
        hg: Boolean, bg: Boolean, p: Boolean, idcourse: String, idperiod: String,
        init: String
    ): Either<Failure, ClassRoom>

    suspend fun getVCPeriod(bauCode: String, period: String): Either<Failure, VirtualClassPeriod>

    class DorneTecEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) :
        DorneTecEndPoints {

        // Lazily built from the shared Retrofit instance, so only the first getClassRoom call pays
        // the cost of creating it.
        private val classRoomService by lazy { retrofit.create(OnlineClassApi::class.java) }
        // A separate lazy service for period requests, so creating one service does not create the
        // other.
        private val periodService by lazy { retrofit.create(PeriodApi::class.java) }

        override suspend fun getClassRoom(
            zoom: String,
            zoomcode: String,
            idteacher: String,
            domain: String,
            hg: Boolean,
            bg: Boolean,
            p: Boolean,
            idcourse: String,
            idperiod: String,
            init: String
        ): Either<Failure, ClassRoom> {

            // Connectivity is checked before any dispatcher switch, so an offline call returns
            // NoNetworkDetected without touching the service.
            return if (networkHandler.isConnected) {
                try {
                    withContext(Dispatchers.IO) {
                        // Named arguments make the call independent of the service's parameter
                        // order, which is why domain can sit after the flags here.
                        val response = classRoomService.getClassRoom(
                            zoom = zoom,
                            zoomcode = zoomcode,
                            idteacher = idteacher,
                            hg = hg,
                            bg = bg,
                            p = p,
                            domain = domain,
                            idcourse = idcourse,
                            idperiod = idperiod,
                            init = init
                        )
                        val errorBody = response.errorBody()
                        if (response.isSuccessful) {
                            val r = response.body()
                            // A 2xx response without a body is turned into a Left by the
                            // NetworkHandler rather than a Right.
                            if (r != null) {
                                Either.Right(r)
                            } else {
                                Either.Left(networkHandler.handleError(errorBody?.toString()))
                            }
                        } else {
                            val code: Int = response.raw().code
                            // 403 maps to OnForbidden and 401 to UnauthorizedOrForbidden. Because
                            // the when checks exact values, any other status, such as 400 or 502,
                            // falls to the generic branch.
                            when (code) {
                                403 -> {
                                    Either.Left(
                                        Failure.OnForbidden(
                                            (errorBody?.let {
                                                JSONObject(
                                                    it.string()
                                                )
                                                    .getString("log")
                                            }) ?: ""
                                        )
                                    )
                                }
                                404 -> {
                                    Either.Left(Failure.OnGenericErrorCode(("Recurso no encontrado")))
                                }
                                401 -> {
                                    Either.Left(Failure.UnauthorizedOrForbidden)
                                }
                                else -> {
                                    Either.Left(
                                        Failure.OnGenericErrorCode(
                                            (errorBody?.let {
                                                JSONObject(
                                                    it.string()
                                                )
                                                    .getString("log")
                                            }) ?: ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Catches failures from the request itself as well as from parsing the error
                    // body, and logs them before the NetworkHandler converts them.
                    println("### ERROR CALLSERVICE :$exception")
                    Either.Left(networkHandler.getFailure(exception))
                }
            } else {
                Either.Left(Failure.NoNetworkDetected)
            }
        }

        // Same flow as getClassRoom, but for the virtual class period of a given code and period,
        // using its own service instance.
        override suspend fun getVCPeriod(bauCode: String, period: String): Either<Failure, VirtualClassPeriod> {
            return if (networkHandler.isConnected) {
                try {
                    withContext(Dispatchers.IO) {
                        val response = periodService.getVCPeriod(
                            bauCode,
                            period
                        )
                        val errorBody = response.errorBody()
                        if (response.isSuccessful) {
                            val r = response.body()
                            if (r != null) {
                                Either.Right(r)
                            } else {
                                Either.Left(networkHandler.handleError(errorBody?.toString()))
                            }
                        } else {
                            val code: Int = response.raw().code
                            // For example, a 404 yields OnGenericErrorCode with a fixed message
                            // regardless of the body. A 403 with body {"log":"denied"} yields
                            // OnForbidden("denied").
                            when (code) {
                                403 -> {
                                    Either.Left(
                                        Failure.OnForbidden(
                                            (errorBody?.let {
                                                JSONObject(
                                                    it.string()
                                                )
                                                    .getString("log")
                                            }) ?: ""
                                        )
                                    )
                                }
                                404 -> {
                                    Either.Left(Failure.OnGenericErrorCode(("Recurso no encontrado")))
                                }
                                401 -> {
                                    Either.Left(Failure.UnauthorizedOrForbidden)
                                }
                                else -> {
                                    Either.Left(
                                        Failure.OnGenericErrorCode(
                                            (errorBody?.let {
                                                JSONObject(
                                                    it.string()
                                                )
                                                    .getString("log")
                                            }) ?: ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Exceptions are printed to standard output and mapped to a Failure, so they
                    // surface as a Left rather than propagating to the caller.
                    println("### ERROR CALLSERVICE :$exception")
                    Either.Left(networkHandler.getFailure(exception))
                }
            } else {
                Either.Left(Failure.NoNetworkDetected)
            }
        }
    }
}
