/*
 * Tests the DAO classes directly on a private Realm instance, without going through the DataBase
 * object. setUp opens a newly named Realm file with writes and queries allowed on the main thread,
 * where Robolectric runs the tests, and each test builds its DAOs on that instance. The async
 * calls are asserted right after they return, so these tests rely on their callbacks having
 * already run by then. The place helper builds an unsaved DBPlace with an id, a name and any
 * number of access point ids.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.database.model.DBClient
import com.dorrodor.database.model.DBPlace
import com.dorrodor.database.model.DBSite
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the DAOs store for later screens to read back: one row per id (a second write replaces the
 * first), rows by access point, a place's access points, sites by client, parameter values by
 * access point and index, third-party tokens per user and provider; a failed write leaves nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DataBaseDAOTest {

    private lateinit var realm: Realm

    @Before
    fun setUp() {
        // Realm needs a context before getInstance can open a file.
        Realm.init(RuntimeEnvironment.getApplication())
        // A file of its own per test: the stand-in keeps each file's rows for the whole run.
        realm = Realm.getInstance(
            RealmConfiguration.Builder()
                .name("dao-test-${System.nanoTime()}.realm")
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build()
        )
    }

    private fun place(scId: String, name: String, vararg accessPoints: String) = DBPlace().apply {
        this.scId = scId
        this.name = name
        accessPoints.forEach { accessPointList.add(it) }
    }

    @Test
    fun aSecondWriteOfTheSameIdReplacesTheFirst() {
        val passwords = DBAccessPointPasswordDAO(realm)
        passwords.insertOrUpdate(DBAccessPointPassword("ap-1", "123456"))
        // The same id is written again, so the row is replaced: only the newer password is kept,
        // and the count stays at two.
        passwords.insertOrUpdate(DBAccessPointPassword("ap-1", "654321"))
        passwords.insertOrUpdate(DBAccessPointPassword("ap-2", "000000"))

        assertEquals("654321", passwords.getByScId("ap-1")?.password)
        assertEquals(2, passwords.getAll().size)
        assertNull(passwords.getByScId("ap-3"))
        // A null id gives null rather than throwing.
        assertNull(passwords.getByScId(null))
    }

    @Test
    fun placesWrittenTogetherAreReadBackWithTheirAccessPoints() {
        val places = DataBaseDAO(realm, DBPlace::class.java)
        val updated = mutableListOf<String>()
        var completed = false
        // onUpdate runs once per object in list order and completion runs once at the end; both
        // have already run when the assertions below are reached.
        places.insertOrUpdateAsync(
            listOf(place("home", "Home", "ap-1", "ap-2"), place("office", "Office", "ap-3")),
            onUpdate = { updated.add(it.scId) },
            completion = { completed = true }
        )

        assertEquals(listOf("home", "office"), updated)
        assertTrue(completed)
        assertEquals(listOf("ap-1", "ap-2"), places.getByScId("home")?.accessPointList?.toList())
        assertEquals("Office", places.getByScId("office")?.name)
        // all is compared as a set because its order is not part of what is checked.
        assertEquals(setOf("home", "office"), places.all.map { it.scId }.toSet())
    }

    @Test
    fun deletingByIdLeavesTheOthers() {
        val places = DataBaseDAO(realm, DBPlace::class.java)
        places.insertOrUpdateAsync(listOf(place("a", "A"), place("b", "B"), place("c", "C")))
        val seenBeforeDelete = mutableListOf<String?>()

        // The callback receives the row before it is removed, so its name can still be read.
        places.deleteByScId("b") { seenBeforeDelete.add(it.name) }
        // An id with no row calls no callback.
        places.deleteByScId("unknown") { seenBeforeDelete.add("never") }

        assertEquals(listOf<String?>("B"), seenBeforeDelete)
        assertEquals(setOf("a", "c"), places.getAll().map { it.scId }.toSet())

        places.deleteAll()
        assertTrue(places.getAll().isEmpty())
    }

    @Test
    fun aWriteWhoseUpdateFailsLeavesNothing() {
        val passwords = DBAccessPointPasswordDAO(realm)
        passwords.insertOrUpdate(DBAccessPointPassword("ap-1", "123456"))
        try {
            // The update lambda throws inside the write, and the write is undone. As a result,
            // ap-2 is never stored and ap-1 keeps its old password.
            passwords.insertOrUpdate(DBAccessPointPassword("ap-2", "654321")) {
                throw IllegalStateException("refused")
            }
            // Reached only if the exception does not propagate out of insertOrUpdate.
            fail("the failure reaches the caller")
        } catch (e: IllegalStateException) {
            assertEquals("refused", e.message)
        }

        assertNull(passwords.getByScId("ap-2"))
        assertEquals("123456", passwords.getByScId("ap-1")?.password)
    }

    @Test
    fun parameterValuesAreFoundByAccessPointAndIndex() {
        val values = DBAccessPointParameterValueDAO(realm)
        // Rows are keyed by access point and index together, so (ap-1, 7), (ap-1, 8) and (ap-2, 7)
        // are three separate rows.
        values.insertOrUpdate(DBAccessPointParameterValue("ap-1", 7).apply { value = 42L; checksum = 3 })
        values.insertOrUpdate(DBAccessPointParameterValue("ap-1", 8).apply { value = 5L })
        values.insertOrUpdate(DBAccessPointParameterValue("ap-2", 7).apply { value = 1L })
        // The same access point and index again: the row is replaced.
        values.insertOrUpdate(DBAccessPointParameterValue("ap-1", 8).apply { value = 6L })

        assertEquals(42L, values.getByAccessPointAndIdx("ap-1", 7)?.value)
        assertEquals(3, values.getByAccessPointAndIdx("ap-1", 7)?.checksum)
        // This is 6, the replacing value, not the 5 first written.
        assertEquals(6L, values.getByAccessPointAndIdx("ap-1", 8)?.value)
        assertEquals(1L, values.getByAccessPointAndIdx("ap-2", 7)?.value)
        assertNull(values.getByAccessPointAndIdx("ap-1", 9))

        assertEquals(setOf(7, 8), values.getAllByScAccessPointId("ap-1")?.map { it.idx }?.toSet())
        var read: List<Int>? = null
        // The callback receives the rows, or null, and has already set read by the next line.
        values.getAllByScAccessPointIdAsync("ap-2") { rows -> read = rows?.map { it.idx } }
        assertEquals(listOf(7), read)

        var deleted = false
        // Deleting ap-1's two rows leaves only ap-2's single row.
        values.deleteAllByScAccessPointId("ap-1") { deleted = true }
        assertTrue(deleted)
        assertNull(values.getByAccessPointAndIdx("ap-1", 7))
        assertEquals(1, values.getAll().size)
    }

    @Test
    fun sitesAreFoundByTheirClient() {
        val sites = DBSiteDAO(realm)
        // The sites link to client objects, and getAllByClientId finds them through each client's
        // scId.
        val acme = DBClient().apply { scId = "client-acme" }
        val other = DBClient().apply { scId = "client-other" }
        sites.insertOrUpdate(DBSite().apply { scId = "site-1"; name = "Warehouse"; client = acme })
        sites.insertOrUpdate(DBSite().apply { scId = "site-2"; name = "Shop"; client = acme })
        sites.insertOrUpdate(DBSite().apply { scId = "site-3"; name = "Depot"; client = other })

        assertEquals(setOf("Warehouse", "Shop"), sites.getAllByClientId("client-acme").map { it.name }.toSet())
        assertEquals(listOf("Depot"), sites.getAllByClientId("client-other").map { it.name })
        // A client with no sites gives an empty list, not null.
        assertTrue(sites.getAllByClientId("client-none").isEmpty())
    }

    @Test
    fun thirdPartyTokensAreOnePerUserAndProvider() {
        val tokens = DBThirdPartyTokenDAO(realm)
        tokens.insert("user-1", "alexa", "old")
        // A second insert for the same user and provider replaces the token, so the old token is
        // no longer authorized.
        tokens.insert("user-1", "alexa", "new")
        tokens.insert("user-1", "google", "g")
        tokens.insert(null, "alexa", "x")

        assertTrue(tokens.isAuthorized("user-1", "alexa", "new"))
        assertFalse(tokens.isAuthorized("user-1", "alexa", "old"))
        assertTrue(tokens.isAuthorized("user-1", "google", "g"))
        assertTrue(tokens.hasTPToken("user-1"))
        assertFalse(tokens.hasTPToken("user-2"))
        // Two rows, the two providers of user-1: the insert with a null user added no row.
        assertEquals(2, tokens.getAll().size)

        // delete is wrapped in executeTransaction by the caller here, unlike insert.
        tokens.getRealm().executeTransaction { tokens.delete("user-1") }
        assertFalse(tokens.hasTPToken("user-1"))
    }
}
