/*
 * Declares the content repository, built from content endpoints and a local data source.
 */
package repository

import app.network.endpoints.ContentEndpoints
import localdata.LocalDataSource

class ContentRepository(endpoints: ContentEndpoints, localDataSource: LocalDataSource)
