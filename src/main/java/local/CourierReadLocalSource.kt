/*
 * Declares an empty interface, which the repository module satisfies with an anonymous object.
 */
package local

interface CourierReadLocalSource
