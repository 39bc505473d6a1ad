package au.com.calretec.qstreaming.common.network.services

import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import javax.inject.Inject

/**
 * A client of one back-end service; its requests go through [networkService] tagged with
 * [serviceTag].
 */
abstract class BaseService(val serviceTag: String) {

    @set:Inject
    lateinit var networkService: NetworkService

    @set:Inject
    lateinit var environmentConfig: EnvironmentConfig
}
