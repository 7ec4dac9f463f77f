/*
 * Fetches whatever URL it is given with GET, streaming the body instead of buffering it in memory.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadRecordCrService {
    @Streaming
    @GET
    suspend fun getFile(@Url path: String): Response<ResponseBody>
}
