/*
 * Drives FileManagerActivity under Robolectric against a real folder in the app's external files
 * directory. The tests cover listing, the empty state, taps under each selector action, sharing
 * and the all-files access prompt. start runs the activity to resumed and drains the main looper;
 * setUp makes io work run inline. Rows come from the RecyclerView's laid-out children, and taps go
 * through the holder at an adapter position, so positions follow the listing order sub, a.txt,
 * b.txt.
 */
package com.eltetor.code.android.filemanager.view

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.View
import com.eltetor.code.android.filemanager.model.FileSelectorFinishEvent
import com.eltetor.code.android.filemanager.model.FileSelectorShareEvent
import com.eltetor.code.android.filemanager.model.SelectorAction
import com.eltetor.code.android.filemanager.provider.FileManagerFileProvider
import com.eltetor.code.android.module.filemanager.R
import com.eltetor.code.android.module.filemanager.databinding.LibFileManagerRecyclerItemBinding
import com.eltetor.code.android.tool.event.RxBusUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.Serializable
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class FileManagerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** 默认路径中的文件夹: b.txt, a.txt, 子文件夹 sub */
    private val folder = File(app.getExternalFilesDir(null), "folder").apply {
        // JUnit makes a new instance for each test, so this folder is rebuilt every time. b.txt is
        // written first, holds two bytes and still sorts last, which shows the sort is by name.
        mkdirs()
        File(this, "b.txt").writeText("bb")
        File(this, "a.txt").writeText("a")
        File(this, "sub").mkdir()
    }

    @Before
    fun setUp() {
        // Makes subscribeOn(io) run on the calling thread, so the listing finishes during start;
        // the main-thread delivery is still posted, hence the idleMainLooper calls.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so the handler does not carry over into other tests.
        RxJavaPlugins.reset()
    }

    /**
     * action is Serializable so a wrongly typed extra, such as the String "Share", can be passed.
     */
    private fun start(path: String, action: Serializable? = null): ActivityController<FileManagerActivity> {
        val intent = Intent(app, FileManagerActivity::class.java).putExtra("CurrentPath", path)
        if (action != null) intent.putExtra("SelectorAction", action)
        // setup drives the activity through create, start, resume and visible; idling then
        // delivers the listing result.
        return Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Rebinds the row views the RecyclerView currently holds as children, in layout order.
     */
    private fun FileManagerActivity.rows() = mBinding.fileList.let { list ->
        (0 until list.childCount).map { LibFileManagerRecyclerItemBinding.bind(list.getChildAt(it)) }
    }

    /**
     * The row must be laid out, or the !! throws; idling then runs whatever the tap posted.
     */
    private fun FileManagerActivity.tap(position: Int) {
        mBinding.fileList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun browseListsFoldersFirstThenFilesAndReadsAgainOnResume() {
        val controller = start(folder.path)
        val activity = controller.get()
        // A folder under the app's external files dir is expected to need no permission prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Folders come before files, and files sort by name.
        assertEquals(listOf("sub", "a.txt", "b.txt"), activity.rows().map { it.fileItem1.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), activity.rows().map { it.fileArrow.visibility })
        // Row 2 is b.txt, whose two bytes format as 2 B ahead of the date.
        assertTrue(activity.rows()[2].fileItem2.text.startsWith("2 B"))

        File(folder, "c.txt").createNewFile()
        // Pausing and resuming is expected to list again, and c.txt sorts after b.txt into row 3.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals("c.txt", activity.rows()[3].fileItem1.text.toString())

        // Child 0 of the title bar is the back button.
        activity.mBinding.titleBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyFolderShowsTheEmptyView() {
        val list = start(File(folder, "sub").path).get().mBinding.fileList
        // sub is empty, so the only row wraps the empty view.
        assertEquals(1, list.childCount)
        assertNotNull(list.getChildAt(0).findViewById(R.id.file_empty))
    }

    @Test
    fun unlistablePathLeavesTheListAsItWas() {
        val controller = start(folder.path)
        // The next listing now fails, and the three rows read before are expected to stay.
        folder.deleteRecursively()
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(3, controller.get().rows().size)
    }

    @Test
    fun tappingAFolderOpensItWithTheSameAction() {
        val activity = start(folder.path, SelectorAction.Share).get()
        // Position 0 is the folder sub, which opens a new screen with its path and the same
        // action.
        activity.tap(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FileManagerActivity::class.java.name, started.component!!.className)
        assertEquals(File(folder, "sub").path, started.getStringExtra("CurrentPath"))
        assertEquals(SelectorAction.Share, started.getSerializableExtra("SelectorAction"))
    }

    @Test
    fun pickingAFilePostsItsPathAndFinishes() {
        // Subscribes before the tap, since the bus does not replay earlier events.
        val events = RxBusUtils.toObservable(FileSelectorFinishEvent::class.java).test()
        val activity = start(folder.path, SelectorAction.Path).get()
        // Position 1 is a.txt, the first file.
        activity.tap(1)
        events.assertValue(FileSelectorFinishEvent(mutableListOf(File(folder, "a.txt").path)))
        assertTrue(activity.isFinishing)
        events.dispose()
    }

    @Test
    fun wrongTypedSelectorActionFallsBackToPath() {
        val events = RxBusUtils.toObservable(FileSelectorFinishEvent::class.java).test()
        // The String extra is not a SelectorAction; the expected Path behaviour gives one finish
        // event for a.txt.
        start(folder.path, "Share").get().tap(1)
        events.assertValueCount(1)
        events.dispose()
    }

    private fun addReceiver() {
        val receiver = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.receiver"
                name = "com.example.receiver.SendActivity"
                applicationInfo = ApplicationInfo().also { it.packageName = packageName }
            }
            // Gives loadLabel a text without needing resources.
            nonLocalizedLabel = "Receiver"
        }
        // Registers one activity answering ACTION_SEND with any type, so ShareAppsMapper finds
        // exactly this receiver.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("*/*"), receiver)
    }

    /**
     * Null once the fragment with that tag has been removed.
     */
    private fun FileManagerActivity.shareDialog() = supportFragmentManager.findFragmentByTag("FileShareDialog") as FileShareDialog?

    @Test
    fun sharingAFileStartsThePickedAppWithItsContentUri() {
        addReceiver()
        val events = RxBusUtils.toObservable(FileSelectorShareEvent::class.java).test()
        val activity = start(folder.path, SelectorAction.Share).get()
        activity.tap(1)
        // The share tap is expected to post the path as a share event too.
        events.assertValue(FileSelectorShareEvent(mutableListOf(File(folder, "a.txt").path)))
        events.dispose()

        val shareList = activity.shareDialog()!!.mBinding.shareList
        // One registered receiver gives one row in the share dialog.
        assertEquals(1, shareList.adapter!!.itemCount)
        shareList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        // The started Intent is the one ShareAppsMapper built: single-stream ACTION_SEND, aimed at
        // the fake package, with a file provider content URI and read permission.
        assertEquals(Intent.ACTION_SEND, started.action)
        assertEquals("com.example.receiver", started.component!!.packageName)
        val uri = started.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(FileManagerFileProvider.authorities(activity), uri.authority)
        assertTrue(started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Picking an app is expected to close the dialog.
        assertNull(activity.shareDialog())

        // A second share, past the taps' 500 ms throttle, sends only the new file.
        Thread.sleep(600)
        // Position 2 is b.txt; ACTION_SEND sends uris.last(), so the newest URI goes even if
        // earlier ones are still in the list.
        activity.tap(2)
        activity.shareDialog()!!.mBinding.shareList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, again.action)
        assertTrue(again.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith("b.txt"))
    }

    @Test
    fun sharingWithNoReceivingAppWarns() {
        // No receiver is registered here, so the query returns an empty list and the screen is
        // expected to warn.
        start(folder.path, SelectorAction.Share).get().tap(1)
        assertEquals("无法找到可以打开此文件的应用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun moreOffersShareAndShowsThePath() {
        start(folder.path, SelectorAction.More).get().tap(1)
        val actions = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // More offers the share entry and the path entry.
        assertEquals(2, actions.items.size)
        // Entry 1 is the path entry, expected to show the full path as a dialog message.
        actions.clickOnItem(1)
        ShadowLooper.idleMainLooper()
        assertEquals(File(folder, "a.txt").path, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    /**
     * Sets the all-files access app op for this app's uid, which governs paths outside the default
     * folder.
     */
    private fun setAllFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)

    @Test
    fun otherPathsAskForAllFilesAccess() {
        val other = createTempDirectory()
        // The temp directory lies outside the app's external files folder; registering it makes
        // the shadow Environment count it as external storage.
        ShadowEnvironment.addExternalDir(other.toString())
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED)
        start(other.toString())
        // With the op allowed, no prompt is expected.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        setAllFilesAccess(AppOpsManager.MODE_ERRORED)
        val activity = start(other.toString()).get()
        // With the op denied, a prompt appears; its positive button is expected to open this app's
        // settings screen and keep the activity open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
        assertFalse(activity.isFinishing)

        val cancelled = start(other.toString()).get()
        // The negative button is expected to close the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(cancelled.isFinishing)
    }
}
