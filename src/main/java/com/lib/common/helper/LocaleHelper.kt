/*
 * Holds one process-wide font scale and hands out contexts whose configuration uses it. Callers
 * store a scale with setFountScale, then pass contexts through updateFontScale to apply it.
 * getFontScale(grade) maps a size grade to a scale value.
 */
package com.lib.common.helper

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity

object LocaleHelper {
   private var fontScale: Float = 1.0f

   private var activityCache = mutableListOf<AppCompatActivity>()

   /**
    * Null input gives null. If the resources already use the stored scale, the same context comes
    * back; otherwise a copy of its configuration with the stored scale builds a new context.
    */
   fun updateFontScale(context: Context?): Context? {
      return context?.let {
         context.run {
            val config = resources
            if (config != null) {
               if (config.configuration.fontScale != fontScale) {
                  val configuration = Configuration(config.configuration).apply {
                     // The object name is needed here because, inside apply, a bare fontScale
                     // would mean the Configuration's own field.
                     fontScale = LocaleHelper.fontScale
                  }
                  return context.createConfigurationContext(configuration)
               }
            }
         }
         context
      }
   }

   fun setFountScale(fontScale: Float) {
      if (this.fontScale == fontScale) return

      this.fontScale = fontScale
   }

   fun getFontScale() = this.fontScale

   private fun recreateActivity() {
      activityCache.forEach {
         it.recreate()
      }
   }

   fun addActivity(activity: AppCompatActivity) {
   }

   fun removeActivity(activity: AppCompatActivity) {
   }

   /**
    * Grades 1, 2 and 3 give 1.0, 1.15 and 1.3; any other grade falls back to 1.0.
    */
   fun getFontScale(grade: Int): Float {
      var fontSizeGrade = 1.0f
      when(grade) {
         1 -> fontSizeGrade = 1.0f
         2 -> fontSizeGrade = 1.15f
         3 -> fontSizeGrade = 1.3f
      }
      return fontSizeGrade
   }
}
