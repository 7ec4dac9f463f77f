/*
 * Turns publication entities into exercise views and returns that same list from both mapping
 * interfaces, because the feed call and the course-screen call both end in map. A null list gives
 * an empty list. Each entity's attachments, requested files and photos become view lists, and each
 * is empty when null.
 */
package publishCourse.mapping

import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PublishForCourseView
import pe.com.priririo.cubicol.model.PublishesView
import publish.mapping.PublishMapper

/** The feed's publications (mapPublishes) are those the publication screen shows (mapPublishCourses). */
class PublishCourseMapperImpl : PublishCourseMapper, PublishMapper {
    /**
     * Keeps order and count, with one ExerciseView per entity. For example, three entities where
     * one has null fotos give three views, and that one has an empty photo list.
     */
    override fun map(list: List<PublishPrinEntity.PublishEntity>?): List<ExerciseView> =
        list.orEmpty().map { p ->
            ExerciseView(
                p.id, p.idasigna, p.periodo, p.tipo, p.titulo, p.texto, p.enlace, p.icon,
                p.adjuntos.orEmpty().map { AttachFilesView(it.name, it.preview, it.preview_url) },
                p.solicitados.orEmpty().map { AttachRequestView(name = it.name, preview = it.preview, preview_url = it.preview_url) },
                p.fotos.orEmpty().map { PublishesView(it.name, it.preview_url) }
            )
        }

    /**
     * The exercise views are returned unchanged, because ExerciseView is a kind of
     * PublishForCourseView.
     */
    override fun mapPublishCourses(list: List<PublishPrinEntity.PublishEntity>?): List<PublishForCourseView> = map(list)

    override fun mapPublishes(list: List<PublishPrinEntity.PublishEntity>?): List<PublishForCourseView> = mapPublishCourses(list)
}
