/*
 * Implements NotificationMapper with an empty body and adds no members or state.
 */
package notification.mapping

class NotificationMapperImpl : NotificationMapper
