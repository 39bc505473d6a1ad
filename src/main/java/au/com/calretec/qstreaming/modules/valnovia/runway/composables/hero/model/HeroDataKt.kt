/*
 * Derives a copy of each sample hero item with imageUrl set to null, keeping list order.
 */
@file:JvmName("HeroDataKt")

package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model

import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.sampleVideoHeroData

val sampleDataWithMissingImages =
    sampleVideoHeroData.map {
        it.copy(imageUrl = null)
    }
