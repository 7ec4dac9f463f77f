/*
 * Wraps CalendarApi's calendar call in an Either result through sessionCall, handing it the
 * NetworkHandler. The service proxy is created on first use.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.CalendarApi
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import retrofit2.Retrofit

class CalendarEndPoints(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) {
    private val service by lazy { retrofit.create(CalendarApi::class.java) }

    /**
     * childId passes through unchanged; when it is null, Retrofit leaves the hijo field out of the
     * form.
     */
    suspend fun getMyCalendar(userId: String, schoolId: String, yearId: String, termId: String, childId: String?): Either<Failure, MyCalendarMainEntity> =
        sessionCall(networkHandler) { service.getMyCalendar(userId, schoolId, yearId, termId, childId) }
}
