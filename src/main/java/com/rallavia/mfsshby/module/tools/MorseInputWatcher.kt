/*
 * Cleans Morse input as it is typed and keeps the stored text and the live Morse preview in step
 * with it.
 */
package com.rallavia.mfsshby.module.tools

import android.text.Editable
import android.text.TextWatcher
import com.rallavia.mfsshby.databinding.FragmentFlashLightBinding

/** 摩斯输入监听 */
class MorseInputWatcher(
    private val fragment: FlashLightFragment, private val binding: FragmentFlashLightBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        with(fragment) {
            // The setText below fires this watcher again, and returning here ends that nested
            // call.
            if (flashActive) return
            // 过滤：A-Z, 0-9, 空格
            val raw = editable?.toString() ?: ""
            // Example: "ab  1!" becomes "AB 1", with letters uppercased, "!" dropped and the
            // double space merged.
            val filtered = raw.uppercase().filter { it in 'A'..'Z' || it in '0'..'9' || it == ' ' }
                .replace(Regex(" +"), " ") // 合并多余空格
            if (filtered != editable.toString()) {
                // 避免递归
                flashActive = true
                binding.morseInput.setText(filtered)
                // Replacing the text resets the cursor, so it is put back at the end.
                binding.morseInput.setSelection(filtered.length)
                flashActive = false
            }
            vm.morseText = filtered
            // 实时预览
            binding.morsePreview.text = FlashLightFragment.formatMorseText(filtered)
        }
    }
}
