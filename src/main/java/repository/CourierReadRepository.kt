package repository

import app.network.endpoints.ICourierReadEndPoints
import local.CourierReadLocalSource

class CourierReadRepository(endPoints: ICourierReadEndPoints, localSource: CourierReadLocalSource)
