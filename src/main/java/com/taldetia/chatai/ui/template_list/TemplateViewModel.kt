/*
 * Empty view model that the template fragment obtains scoped to itself.
 */
package com.taldetia.chatai.ui.template_list

import androidx.lifecycle.ViewModel

class TemplateViewModel : ViewModel() {
}
