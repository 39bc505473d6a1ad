/*
 * Passes only its name to the base, with Unit as payload type.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

class LoadingWebAudio : Action<Unit>("loading_webaudio")
