/*
 * A fragment page that writes the feedback text into FeedbackViewModel on every edit, fills the
 * field back from it when the view is rebuilt, and checks the text on submit.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.hftn.base.R
import dagger.hilt.android.AndroidEntryPoint

/** 意见反馈页：填写内容后提交；内容为空时提示。 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_feedback, container, false)
        val input = view.findViewById<EditText>(R.id.feedback_content)
        // This is set before the change listener is added, so restoring the text does not write it
        // back to the model.
        input.setText(viewModel.content)
        input.doAfterTextChanged { viewModel.content = it.toString() }
        view.findViewById<View>(R.id.feedback_submit).setOnClickListener {
            // Whitespace-only text, such as three spaces, counts as empty and keeps the page open.
            if (viewModel.content.isBlank()) {
                Toast.makeText(requireContext(), R.string.feedback_empty, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }
        return view
    }
}
