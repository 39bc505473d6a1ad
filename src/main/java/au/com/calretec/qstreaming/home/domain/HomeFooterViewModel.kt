/*
 * Builds the home page footer from the injected PackageInfo as one centred text line showing the
 * version name and version code, and emits it as a single list through Observable.just.
 */
package au.com.calretec.qstreaming.home.domain

import android.content.pm.PackageInfo
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.Component.CommonAttributes
import au.com.calretec.qstreaming.common.uiframework.Component.LayoutParams
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecTextComponent
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer
import au.com.calretec.qstreaming.di.scopes.ForActivity
import javax.inject.Inject
import rx.Observable

/**
 * This is the bottom part of the entertainment home page. It displays the app version information.
 */
@ForActivity
class HomeFooterViewModel @Inject
constructor() : ComponentProducer<Unit>() {
    // Field injection sets this after construction, so it must be set before createDisplayElements
    // runs, or reading it throws.
    @Inject lateinit var packageInfo: PackageInfo

    override fun createDisplayElements(startingObject: Unit): Observable<List<Component>> {
        // The string resource takes versionName first and versionCode second as its format
        // arguments.
        val appInfoText = context.getString(R.string.home_bottom_app_info, packageInfo.versionName, packageInfo.versionCode)

        // The list holds a single component with the id "app_info".
        return Observable.just(listOf(CalretecTextComponent(
                appInfoText,
                textSize = R.dimen.home_app_info_font_size,
                common = CommonAttributes(layoutParams = LayoutParams(height = R.dimen.home_footer_height, gravity = LayoutParams.CENTER, layoutGravity = LayoutParams.CENTER)),
                id = "app_info"
        )))
    }
}
