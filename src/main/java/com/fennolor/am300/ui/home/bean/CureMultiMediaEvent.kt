/*
 * Carries one mutable finish flag, false until set.
 */
package com.fennolor.am300.ui.home.bean

class CureMultiMediaEvent {

    var finish = false

}
