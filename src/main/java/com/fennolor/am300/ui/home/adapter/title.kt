/*
 * Defines a list item that carries only its multi-item view type.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

data class title(override val itemType: Int) : MultiItemEntity
