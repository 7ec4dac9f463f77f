package repository

import app.network.endpoints.ShowHomeworkEndPoints
import device.DeviceInfo

class UsageRepository(endPoints: ShowHomeworkEndPoints, deviceInfo: DeviceInfo)
