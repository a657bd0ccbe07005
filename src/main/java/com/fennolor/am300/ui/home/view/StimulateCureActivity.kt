package com.fennolor.am300.ui.home.view

import com.fennolor.am300.databinding.Am300bActivityCureBinding

/** The cure screen base on the cure layout (title bar over the fragment container). */
abstract class StimulateCureActivity : BaseCureActivity<Am300bActivityCureBinding>()
