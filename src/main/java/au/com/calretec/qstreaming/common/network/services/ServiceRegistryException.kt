/*
 * The message holds the endpoint name, which defaults to "<initial>", and the logger's stack trace
 * text for the wrapped throwable.
 */
package au.com.calretec.qstreaming.common.network.services

import au.com.calretec.qstreaming.common.log.Logger

class ServiceRegistryException(logger: Logger, thr: Throwable, endpoint: String = "<initial>")
    : Exception("endpoint=$endpoint\n${logger.getStackTraceString(thr)}")
