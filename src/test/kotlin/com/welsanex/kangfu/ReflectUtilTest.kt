/*
 * Exercises ReflectUtil against small classes declared here. Member extends Account, whose userId
 * is private to Account. Member has a private suspend method and a private plain method, and
 * Registry is an object holding one Member. The tests create an instance by class name, find
 * methods and fields up the hierarchy, call a suspend method through invokeSuspend, and check that
 * missing names give null or an exception.
 */
package com.welsanex.kangfu

import com.welsanex.kangfu.util.ReflectUtil
import com.welsanex.kangfu.util.invokeSuspend
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation

open class Account(private val userId: String)

class Member(userId: String, private val level: Int) : Account(userId) {
    private suspend fun describe(prefix: String): String {
        // The delay makes the call really suspend, so invokeSuspend has to wait for a result that
        // comes later.
        delay(10)
        return "$prefix:$level"
    }

    /**
     * With level 3 and times 2 this returns 6.
     */
    private fun plain(times: Int) = level * times
}

object Registry {
    val member = Member("u1", 3)
}

@RunWith(RobolectricTestRunner::class)
class ReflectUtilTest {
    @Test
    fun createsByClassNameAndCallsASuspendMethod() {
        // Int::class.java is the primitive int, which matches the Kotlin constructor's parameter.
        val member = ReflectUtil.newInstance(Member::class.java.name,
            arrayOf(String::class.java, Int::class.java), arrayOf("u7", 5))!!
        // On the JVM a suspend function takes a trailing Continuation parameter, so the lookup has
        // to list it.
        val method = ReflectUtil.getAccessibleMethod(member, "describe", String::class.java, Continuation::class.java)
        assertEquals("lv:5", runBlocking { invokeSuspend(method, member, arrayOf("lv")) })
    }

    @Test
    fun fieldsAndMethodsAreFoundUpTheHierarchy() {
        // INSTANCE is the static field holding a Kotlin object's single instance.
        val registry = ReflectUtil.getStaticFieldValue(Registry::class.java.name, "INSTANCE")
        val member = ReflectUtil.invokeMethod(registry, "getMember")
        // userId is declared on Account, not Member, so the field lookup has to climb to the
        // superclass.
        assertEquals("u1", ReflectUtil.getFieldValue(member, "userId"))
        assertEquals(6, ReflectUtil.invokeMethod(member, "plain", arrayOf(Int::class.java), arrayOf(2)))
    }

    @Test
    fun missingNamesGiveNullOrThrow() {
        assertNull(ReflectUtil.getFieldValue(Registry.member, "nothing"))
        assertNull(ReflectUtil.getStaticFieldValue("com.welsanex.home.BuildConfig", "openFunUpdate"))
        assertNull(ReflectUtil.newInstance("com.welsanex.user.http.NoSuchInterceptor", arrayOf(), arrayOf()))
        // Member has no no-argument constructor, so asking for one gives null.
        assertNull(ReflectUtil.newInstance(Member::class.java, arrayOf(), arrayOf()))
        val thrown = runCatching { ReflectUtil.invokeMethod(null, "getUser") }.exceptionOrNull()
        // With a null target the method lookup throws NoSuchMethodException instead of returning
        // null.
        assertEquals(NoSuchMethodException::class.java, thrown?.javaClass)
    }
}
