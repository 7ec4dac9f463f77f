package app.di

import preferences.SecureStorage
import vb.y_2
import vj.b0_2

object RetrofitFactory : (cd.b_2, zc.a_2) -> b0_2 {
    override fun invoke(scope: cd.b_2, params: zc.a_2): b0_2 {
        val securedStorage: SecureStorage = scope.a(null, SecureStorage::class, null)
        val okHttpClient: y_2 = scope.a(null, y_2::class, null)

        return b0_2.b_2().let { retorfitBuilder ->
            retorfitBuilder.a(securedStorage.baseUrl())
            retorfitBuilder.d.add(xj.b_2())
            retorfitBuilder.d.add(wj.a_2(g9.i_2()))
            retorfitBuilder.b = okHttpClient
            retorfitBuilder.b()
        }
    }
}
