package repository

import app.network.endpoints.SelectSonEndPoints
import son.SonStorage

class SonEnrollmentRepository(endPoints: SelectSonEndPoints, storage: SonStorage)
