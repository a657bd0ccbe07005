package com.welsanex.kangfu.util

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reaches classes of other modules by name. Fields and members are looked up through the whole
 * class hierarchy and made accessible, private ones too.
 */
object ReflectUtil {
    private fun <T> findInHierarchy(clazz: Class<*>, find: (Class<*>) -> T): T? {
        var c: Class<*>? = clazz
        while (c != null) {
            try {
                return find(c)
            } catch (e: NoSuchFieldException) {
            } catch (e: NoSuchMethodException) {
            }
            c = c.superclass
        }
        return null
    }

    private fun getField(clazz: Class<*>, name: String): Field? =
        findInHierarchy(clazz) { it.getDeclaredField(name) }?.apply { isAccessible = true }

    /** The field's value, or null when the object has no such field. */
    fun getFieldValue(obj: Any?, fieldName: String): Any? =
        obj?.let { getField(it.javaClass, fieldName)?.get(it) }

    /** The static field's value, or null when there is no such class or field. */
    fun getStaticFieldValue(className: String, fieldName: String): Any? = try {
        getField(Class.forName(className), fieldName)?.get(null)
    } catch (e: ClassNotFoundException) {
        null
    }

    /** Throws NoSuchMethodException when neither the object's class nor a superclass declares it. */
    fun getAccessibleMethod(obj: Any?, methodName: String, vararg parameterTypes: Class<*>): Method =
        obj?.let { o -> findInHierarchy(o.javaClass) { it.getDeclaredMethod(methodName, *parameterTypes) } }
            ?.apply { isAccessible = true } ?: throw NoSuchMethodException(methodName)

    fun invokeMethod(obj: Any?, methodName: String, parameterTypes: Array<Class<*>> = arrayOf(), args: Array<Any?> = arrayOf()): Any? =
        getAccessibleMethod(obj, methodName, *parameterTypes).invoke(obj, *args)

    /** A new instance through the constructor of these parameter types, or null when it can't be made. */
    fun newInstance(clazz: Class<*>, parameterTypes: Array<Class<*>>, args: Array<Any?>): Any? = try {
        clazz.getDeclaredConstructor(*parameterTypes).apply { isAccessible = true }.newInstance(*args)
    } catch (e: ReflectiveOperationException) {
        null
    }

    fun newInstance(className: String, parameterTypes: Array<Class<*>>, args: Array<Any?>): Any? = try {
        newInstance(Class.forName(className), parameterTypes, args)
    } catch (e: ClassNotFoundException) {
        null
    }
}
