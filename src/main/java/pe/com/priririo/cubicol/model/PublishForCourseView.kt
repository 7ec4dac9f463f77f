package pe.com.priririo.cubicol.model

/** A publication as the publication screen (the wall) shows it: a course's publication. */
typealias PublishForCourseView = ExerciseView
