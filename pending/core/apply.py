#!/usr/bin/env python3
# Brings part core's screens into the build once aero.panasonic.companion.view.FeaturedActivity
# (part companion) compiles: run from the repository root (python3 <this file>).
#  - the full QEntertainmentApp (builds the legacy Dagger graph, injects itself, registers
#    ModuleCoordinator, initialises analytics, refreshes the API registry),
#  - part core's manifest components (home/tutorial/program-details activities, Wi-Fi receiver),
#  - drops the "needs ... FeaturedActivity" lines of tools/excluded/core.txt,
#  - the tests StartTest, HomeFlowTest and their rule CoreStandIns.
import os, shutil
here = os.path.dirname(os.path.abspath(__file__))
FULL_BLOCK='''<!-- part core: components -->
        <activity android:name=".home.presentation.HomeConnectedActivity" android:exported="false" />
        <activity android:name=".home.presentation.HomeNotConnectedActivity" android:exported="false" />
        <activity android:name=".tutorial.presentation.TutorialActivity" android:exported="false" />
        <activity
            android:name=".programdetails.presentation.ProgramDetailsActivity"
            android:exported="false"
            android:theme="@style/ProgramDetailsTheme" />

        <receiver
            android:name=".common.network.receivers.ConnectionStatusChangeReceiver"
            android:exported="true">
            <intent-filter>
                <action android:name="android.net.conn.CONNECTIVITY_CHANGE" />
                <action android:name="android.net.wifi.WIFI_STATE_CHANGED" />
                <action android:name="android.net.wifi.STATE_CHANGE" />
                <action android:name="android.intent.action.AIRPLANE_MODE" />
            </intent-filter>
        </receiver>
'''
COMMON='''        <receiver
            android:name=".common.analytics.AdobeBroadcastReceiver"
            android:exported="true">
            <intent-filter>
                <action android:name="com.android.vending.INSTALL_REFERRER" />
            </intent-filter>
        </receiver>

        <provider
            android:name=".common.config.DefaultEnvironmentContentProvider"
            android:authorities="au.com.calretec.qstreaming.common.config.contentprovider"
            android:exported="false" />
        '''
p = 'src/main/AndroidManifest.xml'
s = open(p).read()
a = s.index('<!-- part core: components -->'); b = s.index('<!-- /part core -->', a)
s = s[:a] + FULL_BLOCK + '\n' + COMMON + s[b:]
open(p, 'w').write(s)
ex = 'tools/excluded/core.txt'
lines = [l for l in open(ex).read().splitlines() if 'FeaturedActivity of part companion' not in l]
open(ex, 'w').write('\n'.join(lines) + '\n')
app = 'src/main/java/au/com/calretec/qstreaming/QEntertainmentApp.java'
shutil.copy(os.path.join(here, 'QEntertainmentApp.java'), app)
for t in ['StartTest.kt', 'HomeFlowTest.kt', 'CoreStandIns.kt']:
    shutil.copy(os.path.join(here, 'test', t), 'src/test/java/au/com/calretec/qstreaming/' + t)
print('applied; check that QEntertainmentApp keeps any line other parts added to it since')
