/*
 * Plays one thud haptic primitive on the device's default vibrator at a given intensity, which
 * defaults to full strength 1. Nothing happens below API level S or when that vibrator lacks the
 * thud primitive.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager

import androidx.lifecycle.ViewModel

class ValnoviaHapticsViewModel : ViewModel() {
    @TargetApi(Build.VERSION_CODES.S)
    @Suppress("CheckResult")
    fun perFormThudHaptic(context: Context, intensity: Float = DEFAULT_THUD_INTENSITY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val haptic = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            if (haptic.defaultVibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_THUD)) {
                val hapticEffect = VibrationEffect.startComposition()
                    .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, intensity)
                    .compose()
                // createParallel plays the single effect on all of the device's vibrators, which
                // is the form VibratorManager.vibrate accepts.
                val combinedEffect = CombinedVibration.createParallel(hapticEffect)
                haptic.vibrate(combinedEffect)
            }
        }
    }

    companion object {
        private const val DEFAULT_THUD_INTENSITY = 1f
    }
}
