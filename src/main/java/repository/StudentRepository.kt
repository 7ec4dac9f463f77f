/*
 * A class with no body whose constructor takes StudentEndPoints and a StudentLocalSource.
 */
package repository

import endpoints.StudentEndPoints
import local.StudentLocalSource

class StudentRepository(endPoints: StudentEndPoints, localSource: StudentLocalSource)
