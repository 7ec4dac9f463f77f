/*
 * A class with no body whose constructor takes ResultEndpoints and an ErrorReporter.
 */
package repository

import app.network.endpoints.ResultEndpoints
import reporting.ErrorReporter

class ResultMapper(endpoints: ResultEndpoints, errorReporter: ErrorReporter)
