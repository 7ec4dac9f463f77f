/*
 * Declares an interface that has no members at all.
 */
package app.network.endpoints

interface OverviewEndPoints
