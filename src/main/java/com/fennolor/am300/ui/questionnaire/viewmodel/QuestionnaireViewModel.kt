/*
 * Injectable view model adding nothing beyond what BaseViewModel provides.
 */
package com.fennolor.am300.ui.questionnaire.viewmodel

import com.lib.common.mvvm.viewmodel.BaseViewModel
import javax.inject.Inject

class QuestionnaireViewModel @Inject constructor(
) : BaseViewModel()
