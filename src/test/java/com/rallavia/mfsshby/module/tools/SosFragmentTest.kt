/*
 * Exercises the SOS page and the add-contact page against the app's Room-backed emergency contact
 * DAO, taken from the Hilt singleton component. Pages open in FragmentAttachActivity. Room answers
 * on its own threads, so list and save checks poll with waitUntil, idling the main looper between
 * short sleeps. Helpers find views by text, read the phone numbers the contact adapter holds and
 * lay out the list so row buttons exist to click. Location checks combine answerLocationRequest
 * and deliverFix with direct writes to the view model's location.
 */
package com.rallavia.mfsshby.module.tools

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hilt.SingletonComponentImpl
import app.model.EmergencyContact
import com.hftn.base.base.BaseAdapter
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.data.bean.Location
import dagger.hilt.internal.GeneratedComponentManager
import dao.ContactDaoImpl
import dao.EmergencyContactDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import util.AppHelpers

@RunWith(RobolectricTestRunner::class)
class SosFragmentTest {
    /**
     * A getter, so each use asks the component's provider again; tests insert through it before a
     * page opens and read back through it afterwards.
     */
    private val dao get() = ((AppHelpers.application() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
        .emergencyContactDaoProvider.get() as EmergencyContactDao

    private fun open(page: Class<*>): ActivityController<FragmentAttachActivity> = Robolectric.buildActivity(
        FragmentAttachActivity::class.java,
        Intent(AppHelpers.application(), FragmentAttachActivity::class.java).putExtra("fragmentClass", page.name)
    ).setup()

    private fun FragmentAttachActivity.page() = supportFragmentManager.fragments.single()

    /** Idles the main thread until [done] holds; Room answers from its own threads. */
    private fun waitUntil(done: () -> Boolean) {
        // At most 100 rounds of idling plus a 20 ms sleep, about two seconds, before the test
        // fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first search returning the first TextView whose text matches exactly, or null when
     * none does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Phone numbers of all the adapter's items in list order.
     */
    private fun SosFragment.shown() = binding.rvContacts.adapter!!.let { adapter ->
        (0 until adapter.itemCount).map { (adapter as BaseAdapter<*>).getItem(it) as EmergencyContact }.map { it.phoneNumber }
    }

    private fun SosFragment.row(position: Int, button: Int): View {
        // A RecyclerView only creates view holders once laid out, so the list is measured and
        // given a 1080 by 1920 frame first.
        binding.rvContacts.measure(0, 0)
        binding.rvContacts.layout(0, 0, 1080, 1920)
        return binding.rvContacts.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(button)
    }

    @Test
    fun withoutPermissionTheHintShowsAndAfterItsGrantAFixFillsTheLocationTexts() {
        val page = open(SosFragment::class.java)
        val sos = page.get().page() as SosFragment
        val b = sos.binding
        assertEquals(View.VISIBLE, b.locationPermissionHint.visibility)
        // Without the permission all three location texts show the same hint.
        assertEquals(List(3) { "开启定位权限后显示" }, listOf(b.tvCoordinates.text, b.tvAddress.text, b.tvAltitude.text).map { it.toString() })

        b.locationPermissionHint.performClick()
        answerLocationRequest(page.get(), granted = true)
        assertEquals(View.GONE, b.locationPermissionHint.visibility)
        // After the grant the hint is gone, and the coordinate text shows the waiting message
        // until a fix arrives.
        assertEquals("正在获取位置信息", b.tvCoordinates.text.toString())

        // No address is found for this fix.
        deliverFix(39.90421, -116.40739, 12.9)
        // Traced: 39.90421 and -116.40739 are shown to four decimals with the sign choosing the
        // hemisphere word, so the negative longitude gets the western one. An altitude of 12.9
        // shows as 12 metres.
        assertEquals(listOf("北纬 39.9042°  西经 116.4074°", "地址解析失败", "12米"), listOf(b.tvCoordinates.text, b.tvAddress.text, b.tvAltitude.text).map { it.toString() })

        // A location written straight to the view model: the negative latitude gets the southern
        // word, the given name becomes the address, and a null altitude gives the altitude failure
        // text.
        sos.viewModel.location.value = Location(-33.8688, 151.2093, null, "悉尼")
        assertEquals(listOf("南纬 33.8688°  东经 151.2093°", "悉尼", "海拔获取失败"), listOf(b.tvCoordinates.text, b.tvAddress.text, b.tvAltitude.text).map { it.toString() })
    }

    @Test
    fun copyPutsTheHelpMessageOnTheClipboardOnlyWithAFix() {
        val activity = open(SosFragment::class.java).get()
        val sos = activity.page() as SosFragment
        val copy = sos.binding.root.withText("复制求助信息")!!.parent as View
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        copy.performClick()
        // With no location the copy button toasts, leaves the clipboard empty and starts a new
        // permission request, which is denied below.
        assertEquals("请先开启定位并等待位置信息获取完成", ShadowToast.getTextOfLatestToast())
        assertNull(clipboard.primaryClip)
        // Permission is asked for again.
        answerLocationRequest(activity, granted = false)

        sos.viewModel.location.value = Location(39.90421, 116.40739, 50.0, "北京市东城区")
        copy.performClick()
        // The copied text is a heading line, then the coordinates and the address on lines of
        // their own.
        assertEquals("紧急求助\n坐标：北纬 39.9042°  东经 116.4074°\n地址：北京市东城区", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("求助信息已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun builtInsAndSavedContactsAreListedHiddenAndDeleted() {
        runBlocking { dao.insert(EmergencyContact(name = "张三", relationship = "父亲", phoneNumber = "13812345678")) }
        val activity = open(SosFragment::class.java).get()
        val sos = activity.page() as SosFragment
        // With one saved contact, the three built-in numbers are listed first and the saved one
        // after them.
        waitUntil { sos.shown() == listOf("120", "110", "119", "13812345678") }

        // Fewer than two own contacts: the rows offer delete.
        sos.row(0, R.id.btn_delete).performClick()
        waitUntil { sos.shown() == listOf("110", "119", "13812345678") }
        assertEquals(setOf("-1"), activity.getSharedPreferences("emergency_contacts", Context.MODE_PRIVATE).getStringSet("hidden_default_ids", null))

        // Row 2 is now the saved contact, and deleting it removes it from the database.
        sos.row(2, R.id.btn_delete).performClick()
        waitUntil { sos.shown() == listOf("110", "119") }
        assertTrue(runBlocking { dao.getAllFlow().first() }.isEmpty())

        sos.binding.root.withText("添加联系人")!!.performClick()
        // The add button opens the add-contact page in a new FragmentAttachActivity.
        assertEquals(AddEmergencyContactFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("fragmentClass"))
    }

    @Test
    fun twoOwnContactsHideTheBuiltInsAndCanBeCalledAndTexted() {
        runBlocking {
            dao.insert(EmergencyContact(name = "张三", relationship = "父亲", phoneNumber = "13812345678"))
            dao.insert(EmergencyContact(name = "李四", relationship = "朋友", phoneNumber = "13900001111"))
        }
        val activity = open(SosFragment::class.java).get()
        val sos = activity.page() as SosFragment
        // With two saved contacts only they are listed.
        waitUntil { sos.shown() == listOf("13812345678", "13900001111") }

        // Their rows also hide the delete button.
        assertEquals(View.GONE, sos.row(0, R.id.btn_delete).visibility)
        sos.row(1, R.id.btn_call).performClick()
        val call = shadowOf(activity).nextStartedActivity
        // Calling opens the dialler with a tel: URI; it does not place the call.
        assertEquals(Intent.ACTION_DIAL to "tel:13900001111", call.action to call.dataString)
        sos.row(0, R.id.btn_sms).performClick()
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "smsto:13812345678", sms.action to sms.dataString)
    }

    @Test
    fun addPageRefusesAnEmptyNameAndAShortPhoneAndSavesAValidContact() {
        val activity = open(AddEmergencyContactFragment::class.java).get()
        val add = activity.page() as AddEmergencyContactFragment
        val b = add.binding
        val save = b.root.withText("保存")!!

        save.performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        // The name has spaces around it and the number is refused; the name saved further down
        // comes back trimmed.
        b.etName.setText(" 王五 ")
        b.etPhone.setText("1-2")
        save.performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        b.relationFriend.performClick()
        // Spaces in the number are accepted and stored as typed.
        b.etPhone.setText("139 0000 2222")
        save.performClick()
        // The page finishes only after the insert has completed on Room's thread.
        waitUntil { activity.isFinishing }
        assertEquals("联系人已保存", ShadowToast.getTextOfLatestToast())
        val saved = runBlocking { dao.getAllFlow().first() }.single()
        assertEquals(Triple("王五", "朋友", "139 0000 2222"), Triple(saved.name, saved.relationship, saved.phoneNumber))
    }

    @Test
    fun aFailedSaveIsToldAndThePageStaysOpen() {
        (dao as ContactDaoImpl).db.openHelper.writableDatabase.execSQL("DROP TABLE emergency_contacts")
        // The emergency_contacts table is dropped before the page opens, so the insert fails.
        val activity = open(AddEmergencyContactFragment::class.java).get()
        val b = (activity.page() as AddEmergencyContactFragment).binding
        b.etName.setText("王五")
        // 110 passes the phone check, so the failure comes from the save and not from the form.
        b.etPhone.setText("110")
        b.root.withText("保存")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "联系人保存失败" }
        assertFalse(activity.isFinishing)
    }
}
