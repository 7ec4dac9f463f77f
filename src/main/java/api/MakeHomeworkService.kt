package api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface MakeHomeworkService {
    /** fields: the use case's Params by name; files: the parts "adjunto0", "adjunto1"… */
    @Multipart
    @POST("homework/answer")
    suspend fun makeHomework(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Response<MakeHomeworkPrinEntity>
}
