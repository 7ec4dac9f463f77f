/*
 * Takes a navigator and an untyped source but keeps neither; there are no members.
 */
package app.repository

import app.network.endpoints.ExerciseCourseNavigator

class ChatRepositoryImpl(navigator: ExerciseCourseNavigator, source: Any)
