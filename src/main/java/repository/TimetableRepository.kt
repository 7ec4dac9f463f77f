/*
 * A class with no body whose constructor takes TimetableEndPoints and a TimetableLocalSource.
 */
package repository

import endpoints.TimetableEndPoints
import local.TimetableLocalSource

class TimetableRepository(endPoints: TimetableEndPoints, localSource: TimetableLocalSource)
