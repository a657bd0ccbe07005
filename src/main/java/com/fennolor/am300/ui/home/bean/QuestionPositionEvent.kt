/*
 * Event object carrying a single integer position value for questions.
 */
package com.fennolor.am300.ui.home.bean

class QuestionPositionEvent(val position: Int) {
}
