/*
 * Event object with no fields, defined in this package.
 */
package com.fennolor.am300.ui.home.bean

class QuestionPreEvent {
}
