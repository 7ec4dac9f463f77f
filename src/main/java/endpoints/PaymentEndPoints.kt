/*
 * Declares a payment interface that has no members yet.
 */
package endpoints

interface PaymentEndPoints
