package network

import okhttp3.MediaType
import okhttp3.ResponseBody
import java.io.InputStream

/** A downloaded file: its body, read once as a stream, and its content type. */
class DownloadResponse(val body: ResponseBody, val contentType: MediaType? = body.contentType()) {
    /** The body came with the response, so there is nothing more to open. */
    fun connect() {}

    fun inputStream(): InputStream = body.byteStream()
}
