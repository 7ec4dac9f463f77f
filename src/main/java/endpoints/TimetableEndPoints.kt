/*
 * A timetable interface that declares no functions or properties.
 */
package endpoints

interface TimetableEndPoints
