/*
 * A class with no body whose constructor takes SubjectEndPoints and a SubjectStorage.
 */
package repository

import endpoints.SubjectEndPoints
import subject.SubjectStorage

class SubjectRepository(endPoints: SubjectEndPoints, storage: SubjectStorage)
