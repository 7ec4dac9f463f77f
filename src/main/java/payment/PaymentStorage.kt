/*
 * Declares an empty interface, so implementing it requires no members.
 */
package payment

interface PaymentStorage
