package app.files

import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Reads the id_token of a code exchange and hands it to onToken on the main thread; a refused or
 * failed exchange hands onError its message there.
 */
class ExchangeCallback(private val onError: (String) -> Unit, private val onToken: (String) -> Unit) : Callback {
    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string().orEmpty()
        val idToken = if (response.isSuccessful) JSONObject(body).optString("id_token") else ""
        if (idToken.isEmpty()) {
            Log.e("ExchangeCallback", "code exchange refused: ${response.code} $body")
            return refused()
        }
        Handler(Looper.getMainLooper()).post { onToken(idToken) }
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("ExchangeCallback", "code exchange failed", e)
        refused()
    }

    private fun refused() {
        Handler(Looper.getMainLooper()).post { onError("No se pudo validar la cuenta de Google") }
    }
}
