package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.view.player.AodMediaPlayerProvider
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.companion.MediaScreens.fromDrawer
import aero.panasonic.companion.MediaScreens.open
import aero.panasonic.companion.MediaScreens.waitForTexts
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.view.entertainment.detail.MusicItemView1
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.standin.SeatStandIn
import android.app.Activity
import android.view.View
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The music playlist: tracks added on an album's detail, listed, removed and played on the playlist screen. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() { ife = MediaScreens.startModule() }

    @After
    fun tearDown() { ife.destroy() }

    /** The music playlist screen, after two of an album's tracks were added to the playlist on the album. */
    private fun playlistOfTwoTracks(): Activity {
        val album = open(fromDrawer("Music"), "Night Trains")
        waitForTexts(album, "Sleeper Car")
        togglePlaylist(album, "Sleeper Car")
        togglePlaylist(album, "Platform Nine")
        return fromDrawer("Music playlist").also { waitForTexts(it, "Sleeper Car", "Platform Nine") }
    }

    /** Taps the playlist button of the album's track row showing [track]. */
    private fun togglePlaylist(album: Activity, track: String) {
        val row = find(album.window.decorView, MusicItemView1::class.java) { r -> find(r, android.widget.TextView::class.java) { it.text.toString() == track } != null }!!
        row.findViewById<View>(R.id.addToFavoritePlaylist)!!.performClick()
        Screens.settle()
    }

    /** Tracks added on the album's detail are on the music playlist, in the order they were added. */
    @Test
    fun tracksAddedOnTheAlbumAreListed() {
        val album = open(fromDrawer("Music"), "Night Trains")
        waitForTexts(album, "Platform Nine", "Sleeper Car")
        togglePlaylist(album, "Sleeper Car")
        assertEquals(app.getString(R.string.pacm_added_to_playlist), ShadowToast.getTextOfLatestToast())
        togglePlaylist(album, "Platform Nine")

        val playlist = fromDrawer("Music playlist")
        assertEquals(PlaylistActivity::class.java, playlist.javaClass)
        waitForTexts(playlist, "Sleeper Car", "Platform Nine")
        val texts = Screens.texts(playlist)
        assert(texts.indexOf("Sleeper Car") < texts.indexOf("Platform Nine")) { texts }
    }

    /** A second tap on the album's track takes it off the playlist again. */
    @Test
    fun secondTapRemovesTheTrack() {
        val album = open(fromDrawer("Music"), "Night Trains")
        waitForTexts(album, "Platform Nine")
        togglePlaylist(album, "Platform Nine")
        togglePlaylist(album, "Platform Nine")
        assertEquals(app.getString(R.string.pacm_removed_from_playlist, "Platform Nine"), ShadowToast.getTextOfLatestToast())

        val playlist = fromDrawer("Music playlist")
        waitForTexts(playlist, app.getString(R.string.pacm_audio_playlist_empty))
    }

    /** The playlist row's menu removes the track; the playlist then shows it is empty. */
    @Test
    fun rowMenuRemovesTheTrack() {
        val album = open(fromDrawer("Music"), "Night Trains")
        waitForTexts(album, "Platform Nine")
        togglePlaylist(album, "Platform Nine")
        val playlist = fromDrawer("Music playlist")
        waitForTexts(playlist, "Platform Nine")

        playlist.findViewById<View>(R.id.playlist_item_overflow)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        Screens.settle()
        waitForTexts(playlist, app.getString(R.string.pacm_audio_playlist_empty))
        assertFalse("Platform Nine" in Screens.texts(playlist))
    }

    /** The play button plays the playlist on the phone from its first track. */
    @Test
    fun playButtonPlaysThePlaylist() {
        val playlist = playlistOfTwoTracks()

        playlist.findViewById<View>(R.id.playlist_fab)!!.performClick()
        Screens.settle()
        // the phone's audio player (the SDK's, one per screen) holds the playlist and plays its first track
        val player = playlist.fragmentManager.findFragmentByTag(AodMediaPlayerProvider.PLAYER_ID) as MediaPlayerV1
        waitFor { Screens.settle(); player.playlistGetInfo() == listOf("media://track/night-trains-2", "media://track/night-trains-1") }
        assertEquals(0, player.playlistGetCurrentItemIndex())
    }

    /** The header counts the tracks left and their time; a removed track comes back at its place when the removal is undone. */
    @Test
    fun undoPutsTheTrackBack() {
        val playlist = playlistOfTwoTracks()
        waitForTexts(playlist, "2 items · 08:30")

        playlist.findViewById<View>(R.id.playlist_item_overflow)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        Screens.settle()
        assertFalse("Sleeper Car" in Screens.texts(playlist))
        waitForTexts(playlist, "1 item · 04:10")
        click(playlist, "Undo")
        waitForTexts(playlist, "Sleeper Car", "Platform Nine")
        val texts = Screens.texts(playlist)
        assert(texts.indexOf("Sleeper Car") < texts.indexOf("Platform Nine")) { texts }
    }

    /** A host that lets the passenger choose where media plays (REMOTE_AND_LOCAL). */
    private fun hostWithChoice() {
        ife.destroy()
        CompanionScreens.freshModule()
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder().setSupportsAudioPlaylist(true)
            .setPlaybackMode(AppConfiguration.PlaybackMode.REMOTE_AND_LOCAL).build())
        ife = ModuleUnderTest.start(app)
    }

    /** With that host and the phone not paired, the play button plays the playlist on the phone. */
    @Test
    fun unpairedHostWithChoicePlaysOnThePhone() {
        hostWithChoice()
        // added in the other order than playlistOfTwoTracks, so the player's queue is this playlist's own
        val album = open(fromDrawer("Music"), "Night Trains")
        waitForTexts(album, "Sleeper Car")
        togglePlaylist(album, "Platform Nine")
        togglePlaylist(album, "Sleeper Car")
        val playlist = fromDrawer("Music playlist")
        waitForTexts(playlist, "Sleeper Car", "Platform Nine")

        playlist.findViewById<View>(R.id.playlist_fab)!!.performClick()
        Screens.settle()
        val player = playlist.fragmentManager.findFragmentByTag(AodMediaPlayerProvider.PLAYER_ID) as MediaPlayerV1
        waitFor { Screens.settle(); player.playlistGetInfo() == listOf("media://track/night-trains-1", "media://track/night-trains-2") }
    }

    /** With that host and the phone paired, the play button asks, this phone or the seat; the seat chosen plays the playlist. */
    @Test
    fun pairedHostWithChoiceAsksPhoneOrSeat() {
        hostWithChoice()
        SeatStandIn.reset()
        try {
            playlistOfTwoTracks()
            CompanionScreens.pairOnTheScreen("21D")
            val playlist = fromDrawer("Music playlist")
            waitForTexts(playlist, "Sleeper Car", "Platform Nine")

            playlist.findViewById<View>(R.id.playlist_fab)!!.performClick()
            var chooser: androidx.appcompat.app.AlertDialog? = null
            waitFor { Screens.settle(); chooser = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }; chooser != null }
            val choices = chooser!!.listView
            choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1)
            val seat = SeatStandIn.seat("21D")
            waitFor { Screens.settle(); seat.mediaUri == "media://track/night-trains-2" && seat.playerState == "playing" }
        } finally {
            SeatStandIn.reset()
        }
    }
}
