package app.di

import app.network.endpoints.ContentEndpoints
import localdata.LocalDataSource
import repository.ContentRepository

object RepositoryFactoryA : (cd.b_2, zc.a_2) -> ContentRepository {
    /**
     * The params argument is not read; both dependencies must be registered without a qualifier.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): ContentRepository {
        return ContentRepository(
            scope.a(null, ContentEndpoints::class, null),
            scope.a(null, LocalDataSource::class, null)
        )
    }
}
