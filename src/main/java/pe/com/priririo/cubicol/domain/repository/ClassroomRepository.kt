/*
 * Declares one suspend call for each virtual-classroom read or write. Each call returns Either,
 * with a Failure on the left. Several calls take a use case's Params type directly, which ties
 * this interface to those use cases.
 */
package pe.com.priririo.cubicol.domain.repository

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.course.CourseMainEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaMainEntity
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.entity.onlineClass.OnlineClassPrinEntity
import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.domain.entity.writeHomework.WriteHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase
import pe.com.priririo.cubicol.domain.usecase.onlineClass.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.domain.usecase.writeHomework.GetWriteHomeworkUseCase

/** The virtual classroom: courses, sessions, publications, online classes, exams, homework texts, recordings. */
interface ClassroomRepository {
    /**
     * Courses are looked up by a student code.
     */
    suspend fun getCourses(student: String): Either<Failure, CourseMainEntity>
    /**
     * course and period are required, while section and type may be null.
     */
    suspend fun getSessions(course: String, period: String, section: String?, type: String?): Either<Failure, VCSessionPrinEntity>
    suspend fun getPublish(params: GetPublishUseCase.Params): Either<Failure, PublishPrinEntity>
    suspend fun getOnlineClass(params: GetOnlineClassUseCase.Params): Either<Failure, OnlineClassPrinEntity>
    /**
     * Exams for one assignment come back as a list of GalriTiaSelectResponse inside the entity.
     */
    suspend fun getExamSelect(params: GetGalriTiaSelectUseCase.Params): Either<Failure, GalriTiaSelectMainEntity>
    /**
     * Unlike the read calls around it, this one sends data: a homework text described by
     * GetWriteHomeworkUseCase.Params.
     */
    suspend fun writeHomework(params: GetWriteHomeworkUseCase.Params): Either<Failure, WriteHomeworkMainEntity>
    /**
     * Recordings are looked up by course and student together.
     */
    suspend fun getRecords(course: String, student: String): Either<Failure, OnlineClassRecordMainEntity>
    /**
     * Returns the raw OkHttp ResponseBody, so the caller must read it and close it.
     */
    suspend fun getFile(path: String): Either<Failure, ResponseBody>
    /**
     * The Right value is GalriTia itself, reached through the GalriTiaMainEntity alias.
     */
    suspend fun getExams(params: GetGalriTiaUseCase.Params): Either<Failure, GalriTiaMainEntity>
}
