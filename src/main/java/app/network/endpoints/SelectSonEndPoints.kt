/*
 * Requests a SelectSonModel from a Retrofit service using three string ids and returns it as
 * Either, with a Failure on the left instead of an exception. getSelectSon checks connectivity,
 * switches to the IO dispatcher and runs a SelectSonCallServiceBlock. The block calls the lazily
 * created apiService and maps the HTTP status to a Failure. Exceptions thrown during the request
 * or the mapping are converted through networkHandler.
 */
package app.network.endpoints

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import app.network.NetworkHandler
import app.network.SelectSonApiService
import app.network.SelectSonModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit

interface SelectSonEndPoints {
    suspend fun getSelectSon(id_parent: String,
                             id_instutition: String,
                             id_son_principal: String
    ):Either<Failure, SelectSonModel>

    class SelectSonEndPointsImpl(
        private val retrofit: Retrofit,
        private val  networkHandler: NetworkHandler) :
        SelectSonEndPoints {
        override suspend fun getSelectSon(

            id_parent: String,
            id_instutition: String,
            id_son_principal: String
        ): Either<Failure, SelectSonModel> {
            // Connectivity gates the request: when offline, the result is NoNetworkDetected and no
            // request is made.
            return when (networkHandler.connectivity.isConnected() ) {
                true -> {
                    try {

                        withContext(Dispatchers.IO ) {
                            SelectSonCallServiceBlock(networkHandler = networkHandler, endPoints =  this@SelectSonEndPointsImpl, id_parent = id_parent, id_instutition = id_instutition, id_son_principal = id_son_principal)
                                .invoke()
                        }


                    }
                    // A cancelled caller stays cancelled.
                    catch (ex: CancellationException) { throw ex }
                    catch (ex:Exception) {
                        println("### ERROR CALLSERVICE :"+ex)
                        // Any non-cancellation exception, such as an IO error or a JSONException
                        // from an error body, becomes a Left via networkHandler.
                        Either.Left(networkHandler.toFailure(ex))
                    }
                }
                false -> Either.Left(  Failure.NoNetworkDetected)
            }
        }
        // Created per call; it holds the impl only to reach its private apiService and forwards
        // the three ids by name.
        class SelectSonCallServiceBlock(
            private val networkHandler: NetworkHandler,
            private val endPoints: SelectSonEndPointsImpl,

            private val id_parent: String,
            private val id_instutition: String,
            private val id_son_principal: String
        ) {
            suspend operator fun invoke(): Either<Failure, SelectSonModel> {
                val response = endPoints.apiService.getSelectSon( id_parent = id_parent,
                    id_instutition = id_instutition,
                    id_son_principal = id_son_principal)

                // Retrofit treats codes 200 to 299 as success, and a body is expected only then.
                if (response.isSuccessful) {
                    // A successful response without a body is reported as an error
                    return response.body()?.let{
                        Either.Right(it) }?: run{Either.Left(
                        networkHandler.handleErrorBody( response.errorBody()?.toString())
                    )}
                }
                else {
                    when (response.code()) {
                        403 -> {
                            // Reads the error body once via string() and takes the log field of
                            // its JSON. No body yields an empty message, while non-JSON content or
                            // a missing log field throws to the outer catch.
                            return Either.Left(
                                Failure.OnForbidden(
                                    response.errorBody()?.let  { JSONObject(it.string()).getString("log") }?: "")                            )
                        }

                        404 -> {
                            return Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                        }

                        401 -> {
                            return Either.Left( Failure.UnauthorizedOrForbidden)
                        }


                        else -> {
                            // Unlisted codes reuse the 403 extraction of log but are reported as
                            // OnGenericErrorCode.
                            return Either.Left( Failure.OnGenericErrorCode(  response.errorBody()?.let  { JSONObject(it.string()).getString("log") }?: ""))
                        }
                    }
                }
            }


        }

        // Built from retrofit on first use, then reused.
        private val apiService: SelectSonApiService by lazy { retrofit.create(SelectSonApiService::class.java) }

    }
}
