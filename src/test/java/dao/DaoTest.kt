package dao

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.model.EmergencyContact
import app.model.StepRecord
import com.gartatra.weather.data.dao.MyDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun stepsAreListedByDayAndASecondSaveOnADayUpdatesItsRow() = runBlocking {
        val dao = db.stepDao()
        dao.saveSteps(StepRecord(200, 50, null, 1))
        dao.saveSteps(StepRecord(100, 30, 5, 2))
        dao.saveSteps(StepRecord(200, 80, null, 3))

        assertEquals(listOf(StepRecord(100, 30, 5, 2), StepRecord(200, 80, null, 3)), dao.getAllSteps().first())
    }

    @Test
    fun contactsAreSavedListedAndDeleted() = runBlocking {
        val dao = db.emergencyContactDao()
        val first = dao.insert(EmergencyContact(name = "A", relationship = "父亲", phoneNumber = "123", createdAt = 1))
        val second = dao.insert(EmergencyContact(name = "B", relationship = "朋友", phoneNumber = "456", createdAt = 2))

        assertEquals(listOf("A", "B"), dao.getAllFlow().first().map { it.name })
        dao.deleteById(first)
        assertEquals(listOf(second), dao.getAllFlow().first().map { it.id })
    }
}
