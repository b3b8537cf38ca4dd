/*
 * Empty ViewModel for the chat screen that holds no state or logic.
 */
package com.taldetia.chatai.ui.chat_ai

import androidx.lifecycle.ViewModel

class ChatAiViewModel : ViewModel()
