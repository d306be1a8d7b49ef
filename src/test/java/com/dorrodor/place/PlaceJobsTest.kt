/*
 * Tests the end user's places: listing, viewing and deleting, photos from the camera and the
 * gallery, creating and editing, adding and removing automations, and refusals from the cloud.
 * Each test builds launch with EndUser.open from the cloud documents it needs. Where a photo or a
 * failing route is needed, the test edits launch.cloud directly, then drives the screens and
 * checks both what is drawn and what the store holds. The drawing tests run with native graphics
 * on a fixed 360x640 dp xhdpi screen, so bitmaps and contrasts can be measured. contrast, shows
 * and openHome are the shared checks and steps.
 */
package com.dorrodor.place

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.stubs.cloud.CloudServer
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.EndUser
import com.dorrodor.camera.CameraActivity
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.digitalservices.SignedIn
import com.dorrodor.gallery.fragments.ImageHolderFragment
import com.dorrodor.menu.Screens
import com.dorrodor.place.details.PlaceDetailsActivity
import com.dorrodor.settings.AccountJobsTest
import com.google.gson.JsonObject
import com.leinardi.android.speeddial.SpeedDialView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.Base64

/** The end user's places, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PlaceJobsTest {
    /**
     * Each test assigns it from EndUser.open with its own documents before driving any screen, so
     * stop finds it set.
     */
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    /** Home has a white photo, which fills its frame: over it (on the dark band behind the bar) the bar's title and More options read at each scrolled offset, and Delete opens from More options. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aPlaceIsListedViewedAndDeleted() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.GARAGE, EndUser.HOME)
        // A 360x200 all-white PNG, so any pixel of the header that is not white means the
        // placeholder or a gap shows.
        val white = ByteArrayOutputStream().also { Bitmap.createBitmap(360, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // create returns the new image document, whose id forms the address the app downloads
        // from.
        val photo = launch.cloud.store().create("places/p1/image", JsonObject().apply { addProperty("image", "white.png"); addProperty("imageBytes", Base64.getEncoder().encodeToString(white.toByteArray())) })
        // The merged URL points at the test cloud's host, so the app loads the photo over HTTP
        // like any other.
        launch.cloud.store().merge("places/p1", JsonObject().apply { addProperty("backgroundImageUrl", "http://${launch.cloud.host}/places/p1/image/${photo["id"].asString}") })
        val places = SignedIn.openMenu(launch, PlacesActivity::class.java)
        val list = places.findViewById<RecyclerView>(R.id.recycler_view)!!
        // HOME is the only place document, so the list has a single row.
        assertEquals(1, list.childCount)
        // The row holds the photo as R.id.background, and the other image view is the type icon.
        val icon = (list.getChildAt(0) as ViewGroup).children.filterIsInstance<ImageView>().first { it.id != R.id.background }
        assertTrue(shows(icon, R.drawable.place_home)) // the place's type, Home
        AppLaunch.tappable(list.getChildAt(0)).performClick()
        val details = launch.settle()
        assertTrue(details is PlaceDetailsActivity)
        assertTrue(details.title.endsWith("Home"))
        val bar = details.findViewById<Toolbar>(R.id.toolbar)!!
        val header = details.findViewById<View>(R.id.background)!! // the photo's frame
        // The toolbar's visible rectangle lies inside the photo frame's, so the bar is drawn over
        // the photo.
        assertTrue(Rect().also { header.getGlobalVisibleRect(it) }.contains(Rect().also { bar.getGlobalVisibleRect(it) })) // under the toolbar
        // The title is styled text. The colour it is drawn in is that of the last
        // ForegroundColorSpan covering its final character.
        val title = (bar.title as Spanned).let { it.getSpans(it.length - 1, it.length, ForegroundColorSpan::class.java).last().foregroundColor }
        assertTrue(ColorUtils.calculateContrast(title, (header.background as ColorDrawable).color) > 4.5) // and the title reads over its placeholder
        // The header is drawn into a bitmap of its own size, and every pixel must be white.
        assertTrue(Bitmap.createBitmap(header.width, header.height, Bitmap.Config.ARGB_8888).also { header.draw(Canvas(it)) }.let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }.all { it == Color.WHITE }) // the photo fills its frame
        // Starting a touch nested scroll lets dispatchNestedPreScroll below reach the parent that
        // collapses the header.
        val automations = details.findViewById<RecyclerView>(R.id.recycler_view)!!.apply { startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH) }
        do { // at each step of the list dragged up, the header scrolling away under the bar
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(contrast(bar.children.filterIsInstance<TextView>().first { it.text.toString() == bar.title.toString() }) > 4.5) // the title reads over the photo,
            // The overflow icon is the last child of the menu view. As an icon, it is held to 3:1
            // rather than the 4.5:1 used for text.
            assertTrue(contrast(bar.children.filterIsInstance<ActionMenuView>().single().children.last()) > 3) // as More options
        } while (IntArray(2).also { automations.dispatchNestedPreScroll(0, 8, it, null, ViewCompat.TYPE_TOUCH) }[1] > 0)
        assertTrue(shows(details.findViewById(R.id.image_view_icon)!!, R.drawable.place_home))
        assertNotNull(EndUser.find(details, "1 paired automations"))

        launch.toolbarItem(R.id.delete_device) // in More options
        // The positive button of the confirmation dialog deletes.
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        assertTrue(launch.settle() is PlacesActivity)
        assertNull(launch.cloud.store().get("places/p1"))
        // The list captured before opening the details belongs to the places screen returned to,
        // and it must now be empty.
        assertEquals(0, list.childCount)
    }

    /** Four places, the first with a wide photo (1280x720), the third with a tall one (720x1280): the wide one shows whole across its frame (its red edges too), cropped once; the first two names and counts read on the first screen, and each one reads whole as the list is scrolled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun placesWithPhotosAreListedByNameAndCount() {
        val names = listOf("Home", "Office", "Shop", "Cabin")
        // Adds p2 to p4 as WORK places named from names, each with an accessPointListCount equal
        // to its number. For example, p3 is Shop with 3. Home, from EndUser.HOME, is expected to
        // read 1.
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.HOME, *(2..4).map { "places/p$it" to """{"id":"p$it","name":"${names[it - 1]}","type":"WORK","accessPointListCount":$it}""" }.toTypedArray())
        // Column it % w decides the colour: columns 64 to w-65 are white and the rest red. For w =
        // 1280, columns 0-63 and 1216-1279 are red.
        val png = { w: Int, h: Int -> ByteArrayOutputStream().also { Bitmap.createBitmap(IntArray(w * h) { if (it % w in 64 until w - 64) Color.WHITE else Color.RED }, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } } // white, red at its sides
        for ((place, photoBytes) in listOf("p1" to png(1280, 720), "p3" to png(720, 1280))) {
            val photo = launch.cloud.store().create("places/$place/image", JsonObject().apply { addProperty("image", "$place.png"); addProperty("imageBytes", Base64.getEncoder().encodeToString(photoBytes.toByteArray())) })
            launch.cloud.store().merge("places/$place", JsonObject().apply { addProperty("backgroundImageUrl", "http://${launch.cloud.host}/places/$place/image/${photo["id"].asString}") })
        }
        val list = SignedIn.openMenu(launch, PlacesActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!
        // Collects only texts shown whole: the visible rectangle of a label clipped by the list's
        // edge is shorter than the label, so it is left out.
        val read = { Screens.all(list).filterIsInstance<TextView>().filter { t -> t.isShown && Rect().let { t.getGlobalVisibleRect(it) && it.height() == t.height } }.map { it.text.toString() } }
        val frame = list.getChildAt(0).findViewById<ImageView>(R.id.background)!!
        val shown = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it)) }
        // Red at x = 2 and at width-3, with white at the middle, means the wide photo reaches both
        // edges of its frame.
        assertEquals(listOf(Color.RED, Color.WHITE, Color.RED), listOf(2, shown.width / 2, shown.width - 3).map { shown.getPixel(it, shown.height / 2) }) // Home's wide photo shows from side to side
        val first = read()
        assertTrue(first.toString(), first.containsAll(listOf("Home", "1 paired automations", "Office", "2 paired automations")))
        val seen = first.toMutableSet()
        // Scrolls 100 px at a time while more lies below. The idle lets rows bind and lay out
        // before each read.
        while (list.canScrollVertically(1)) { list.scrollBy(0, 100); shadowOf(Looper.getMainLooper()).idle(); seen += read() }
        // Across all the scroll positions, each of the four names and counts 1 to 4 must have been
        // read whole at least once.
        assertTrue(seen.toString(), seen.containsAll(names + (1..4).map { "$it paired automations" }))
    }

    @Test
    fun aPlacesPhotoIsChangedWithTheCamera() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.HOME)
        // Granted up front, so the picker can open the camera screen without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppLaunch.tappable(SignedIn.openMenu(launch, PlacesActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)).performClick()
        launch.settle()
        // toolbarItem returns the editor it opens, where the image picker is found.
        AppLaunch.tappable(launch.toolbarItem(R.id.edit_device).findViewById<View>(R.id.image_picker_view)!!).performClick()
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        val camera = launch.settle()
        assertTrue(camera is CameraActivity)
        AppLaunch.tappable(camera.findViewById<View>(R.id.camera_capture_button)!!).performClick()
        launch.settle()
        val details = launch.toolbarItem(R.id.done)
        assertTrue(details is PlaceDetailsActivity)
        // A single image document shows the capture was uploaded once.
        assertEquals(1, launch.cloud.store().children("places/p1/image").size)
        assertTrue(details.title.endsWith("Home"))
        val photo = launch.cloud.store().get("places/p1")!!.get("backgroundImageUrl").asString
        // The details' header fragment must show the URL the cloud now stores for the place.
        assertEquals(photo, (AppLaunch.fragments(details).first { it is ImageHolderFragment } as ImageHolderFragment).path)
    }

    /** A photo picked from the gallery (Robolectric's gallery hands a blank picture) is uploaded, and the header opens its address without a session and shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPlacesPhotoFromTheGalleryIsShown() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.HOME)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers the Gallery provider under the authority "gallery", so the content URI handed
        // back below can be read.
        Robolectric.setupContentProvider(AccountJobsTest.Gallery::class.java, "gallery")
        openHome()
        Screens.action(launch, R.id.edit_device)
        Screens.tap(launch, R.id.image_picker_view)
        val editor = Screens.tap(launch, "Pick from gallery")
        // Answers the editor's pending activity-for-result with RESULT_OK and the photo's URI,
        // using the request code that the editor started it with.
        shadowOf(editor).callOnActivityResult(shadowOf(editor).nextStartedActivityForResult.requestCode, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/photo.png")))
        assertTrue(Screens.action(launch, R.id.done) is PlaceDetailsActivity)
        val header = AppLaunch.fragments(launch.current()).filterIsInstance<ImageHolderFragment>().single().requireView().findViewById<ImageView>(R.id.detail_image)!!
        assertFalse(shows(header, R.drawable.ic_upload))
        // A plain URL read sends no session, so this shows the stored address opens without one,
        // as the header needs.
        val uploaded = URL(launch.cloud.store().get("places/p1")!!.get("backgroundImageUrl").asString).readBytes() // as the header opens it
        val shown = (header.drawable as BitmapDrawable).bitmap
        // One pixel of the decoded upload is compared with the centre of the shown bitmap.
        assertEquals(BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).getPixel(50, 50), shown.getPixel(shown.width / 2, shown.height / 2))
        assertEquals(launch.current()!!.findViewById<View>(R.id.background)!!.height, header.height) // at the header's height,
        assertTrue(header.height > header.width / 2) // not a strip
    }

    @Test
    fun aPlaceIsCreatedWithItsAddressAndType() {
        startANewPlaceNamedOffice()
        Screens.tap(launch, R.id.auto_complete_address)
        Screens.type(launch, R.id.search_query_input, "Via Roma")
        // Custom enters the address by hand instead of picking a search result, and Yes confirms
        // that choice.
        Screens.tap(launch, "Custom")
        Screens.tap(launch, "Yes")
        Screens.type(launch, R.id.city, "Milano")
        Screens.type(launch, R.id.zip_code, "20121")
        Screens.tap(launch, R.id.auto_complete_country)
        Screens.type(launch, R.id.search_query_input, "Italy")
        Screens.tap(launch, "Italy")
        Screens.tap(launch, "OK")
        // The type field reads "---" until a type is chosen. Tapping it opens the choices.
        Screens.tap(launch, "---")
        Screens.tap(launch, "Work")
        Screens.tap(launch, "Proceed")
        Screens.action(launch, R.id.done)
        val place = launch.cloud.store().children("places").single()
        // Exactly one place document is expected, holding the typed name, the city and the chosen
        // type.
        assertEquals(listOf("Office", "Milano", "WORK"), listOf("name", "city", "type").map { place.get(it).asString })
    }

    /** The editor shows the place's name and address; its address cleared with the x, Save is refused; renamed, and given another address that then shows in its place, the place is saved with both. */
    @Test
    fun aPlaceIsRenamedAndGivenAnotherAddress() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.HOME)
        openHome()
        Screens.action(launch, R.id.edit_device)
        val row = launch.current()!!.findViewById<HeaderAndAutoCompleted>(R.id.auto_complete_address)!!
        // This is the text that shows the selected address. It is checked again after the new
        // address is set.
        val address = row.binding.textViewSelectedItem
        assertEquals("Via Roma 1, 20121 Milano, Italy", address.text.toString())
        Screens.type(launch, R.id.edit_text_name, "Holiday home")
        AppLaunch.tappable(row.binding.viewCloseSelectedItem).performClick() // the x
        Screens.action(launch, R.id.done)
        // With the address cleared, done shows the missing-fields message instead of saving.
        assertTrue("Please fill in the missing fields." in Screens.texts(launch))
        Screens.tap(launch, "OK")
        Screens.tap(launch, R.id.auto_complete_address) // opens on the search, the address gone
        Screens.type(launch, R.id.search_query_input, "Via Dante")
        Screens.tap(launch, "Custom")
        Screens.tap(launch, "Yes")
        Screens.type(launch, R.id.civic, "2")
        Screens.type(launch, R.id.city, "Torino")
        Screens.type(launch, R.id.zip_code, "10121")
        Screens.tap(launch, R.id.auto_complete_country)
        Screens.type(launch, R.id.search_query_input, "Italy")
        Screens.tap(launch, "Italy")
        Screens.tap(launch, "OK")
        // Shows that the new address fills the row again after the x had hidden it.
        assertTrue(address.isShown)
        assertEquals("Via Dante 2, 10121 Torino, Italy", address.text.toString())
        Screens.action(launch, R.id.done)
        assertEquals(listOf("Holiday home", "Torino"), listOf("name", "city").map { launch.cloud.store().get("places/p1")!!.get(it).asString })
        assertTrue(launch.current()!!.title.endsWith("Holiday home"))
    }

    @Test
    fun automationsAreAddedToAPlace() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.GARAGE, EndUser.HOME)
        openHome()
        Screens.action(launch, R.id.add_access_point)
        Screens.tap(launch, "Garage")
        Screens.action(launch, R.id.action_send)
        // The add action saves by setting placeId on each ticked automation. Here Garage, ap2,
        // joins p1.
        assertEquals("p1", launch.cloud.store().get("access-points/ap2")!!.get("placeId").asString)
        assertTrue(launch.current() is PlaceDetailsActivity)
        assertTrue(Screens.texts(launch).contains("2 paired automations"))
        assertNotNull(Screens.find(launch, "Garage")) // in the list under the place's header
    }

    @Test
    fun aPlaceWithoutAnAddressIsNotSent() {
        startANewPlaceNamedOffice()
        Screens.tap(launch, "---")
        Screens.tap(launch, "Work")
        Screens.action(launch, R.id.done)
        assertTrue("Please fill in the missing fields." in Screens.texts(launch))
        // Nothing reaches the store when the address is missing.
        assertTrue(launch.cloud.store().children("places").isEmpty())
    }

    @Test
    fun aPlaceTheCloudDoesNotDeleteStays() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.HOME)
        // Routes the delete of p1 to a 500 reply, so the app must handle the refusal.
        launch.cloud.route("DELETE", "places/p1") { CloudServer.Reply.error(500, "generic-service-error", "down") }
        openHome()
        Screens.action(launch, R.id.delete_device)
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        assertTrue(launch.settle() is PlaceDetailsActivity)
        assertTrue("Something went wrong. Please try again." in Screens.texts(launch))
        launch.current()!!.onBackPressed()
        val places = launch.settle()
        assertTrue(places is PlacesActivity)
        // Back on the list, the place still shows, since the cloud kept it.
        assertEquals(1, places.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount)
    }

    @Test
    fun aPlaceTheCloudDoesNotSaveStaysInItsEditor() {
        launch = EndUser.open(EndUser.FRONT_GATE, EndUser.HOME)
        launch.cloud.route("PUT", "places/p1") { CloudServer.Reply.error(500, "generic-service-error", "down") }
        openHome()
        Screens.action(launch, R.id.edit_device)
        Screens.type(launch, R.id.edit_text_name, "Holiday home")
        Screens.action(launch, R.id.done)
        // A refused save keeps the user in the editor with the error shown, instead of returning
        // to the details.
        assertTrue(launch.current() is AddPlaceActivity)
        assertTrue("Something went wrong. Please try again." in Screens.texts(launch))
    }

    /** Only the difference is sent: an automation unticked leaves the place. */
    @Test
    fun anAutomationUntickedLeavesAPlace() {
        // Inserts a place field right after Front gate's opening brace, so it starts out as part
        // of Home.
        val inHome = EndUser.FRONT_GATE.first to EndUser.FRONT_GATE.second.replaceFirst("{", """{"place":{"id":"p1","name":"Home"},""")
        launch = EndUser.open(inHome, EndUser.GARAGE, EndUser.HOME)
        openHome()
        Screens.action(launch, R.id.add_access_point)
        Screens.tap(launch, "Front gate")
        Screens.action(launch, R.id.action_send)
        // Front gate, now unticked, gets an explicit JSON null placeId.
        assertTrue(launch.cloud.store().get("access-points/ap1")!!.get("placeId").isJsonNull)
        // Garage was not touched, so its document has no placeId key at all: only the change was
        // sent.
        assertTrue(launch.cloud.store().get("access-points/ap2")!!.get("placeId") == null)
    }

    /** Places -> speed dial -> Add place, named "Office". */
    private fun startANewPlaceNamedOffice() {
        // Only Front gate is opened, so the store starts with no places.
        launch = EndUser.open(EndUser.FRONT_GATE)
        SignedIn.openMenu(launch, PlacesActivity::class.java).findViewById<SpeedDialView>(R.id.speed_dial)!!.open()
        Screens.tap(launch, "Add place")
        Screens.type(launch, R.id.edit_text_name, "Office")
    }

    /** The contrast of [view]'s own text or icon (its most opaque pixel, drawn alone) with the lightest pixel of the screen's content behind it (with the toolbar's background, not its content). */
    private fun contrast(view: View): Double {
        val content = view.rootView.findViewById<View>(R.id.frame_container)!!
        val bar = view.rootView.findViewById<View>(R.id.toolbar)!!
        // Draws the screen's content, then moves the canvas to the toolbar's offset within the
        // content and paints only the toolbar's background there. The result is what lies behind
        // the view, without the view's own text or icon.
        val behind = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888).also { Canvas(it).apply { content.draw(this); translate(bar.x - content.x, bar.y - content.y); bar.background?.apply { setBounds(0, 0, bar.width, bar.height) }?.draw(this) } }
        val own = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The view's offset inside the content is its window position minus the content's. For
        // example, a view at (300, 40) with the content at (0, 24) gives (300, 16).
        val at = IntArray(2).also { view.getLocationInWindow(it) }.zip(IntArray(2).also { content.getLocationInWindow(it) }) { a, b -> a - b }
        // Reads a view-sized rectangle of a bitmap starting at x, y, with the row stride set to
        // the view's width.
        val pixels = { bitmap: Bitmap, x: Int, y: Int -> IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, x, y, view.width, view.height) } }
        // The text colour taken is the most opaque pixel of the view. It is compared with the
        // lightest pixel behind it, the case where light text is hardest to read.
        return ColorUtils.calculateContrast(pixels(own, 0, 0).maxBy { Color.alpha(it) }, pixels(behind, at[0], at[1]).maxBy { ColorUtils.calculateLuminance(it) })
    }

    /** Whether the image view shows the drawable (the same pixels). */
    private fun shows(view: ImageView, drawable: Int) =
        (view.drawable as BitmapDrawable).bitmap.sameAs((ContextCompat.getDrawable(view.context, drawable) as BitmapDrawable).bitmap)

    /**
     * Opens the first row of the places list, which is Home in every test that calls it, and waits
     * for the details screen.
     */
    private fun openHome() {
        AppLaunch.tappable(SignedIn.openMenu(launch, PlacesActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)).performClick()
        launch.settle()
    }
}
