/*
 * Declares EditEnvironmentActivity as a plain platform Activity with no members.
 */
package au.com.calretec.qstreaming.base.debug.ui

import android.app.Activity

class EditEnvironmentActivity : Activity()
