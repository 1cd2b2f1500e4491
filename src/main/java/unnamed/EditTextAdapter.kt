package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.ItemEditTextBinding

/**
 * Numbered, editable rows of the things the user is grateful for (at most five). The list passed
 * in is edited in place, so the caller's reference always holds what the rows show.
 * onKeyboardStateChanged tells whether a row is being typed in, onTextChayquote reports each edit
 * by position, and onExpandCollapseChanged fires when a row's editing closes (it loses focus).
 */
class EditTextAdapter(
    private val items: MutableList<String>,
    private val onKeyboardStateChanged: (Boolean) -> Unit,
    private val onTextChayquote: (Int, String) -> Unit,
    private val onExpandCollapseChanged: () -> Unit
) : RecyclerView.Adapter<EditTextAdapter.EditTextViewHolder>() {

    fun getItems(): List<String> = items

    fun setItems(newItems: MutableList<String>) {
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    /** Adds an empty row, unless all five are already there. */
    fun addItem() {
        if (items.size >= MAX_ITEMS) return
        items.add("")
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditTextViewHolder {
        val binding = ItemEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditTextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditTextViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = items.size

    inner class EditTextViewHolder(private val binding: ItemEditTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** False while bind() fills the field, so filling it is not reported as an edit. */
        private var reporting = true

        init {
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val position = bindingAdapterPosition
                    if (!reporting || position == RecyclerView.NO_POSITION || position >= items.size) return
                    items[position] = s.toString()
                    onTextChayquote(position, s.toString())
                }
            })
            binding.editText.setOnFocusChangeListener { _, hasFocus ->
                onKeyboardStateChanged(hasFocus)
                if (!hasFocus) onExpandCollapseChanged()
            }
        }

        fun bind(position: Int) {
            binding.numbering.text = "${position + 1}."
            reporting = false
            binding.editText.setText(items[position])
            reporting = true
        }
    }

    companion object {
        private const val MAX_ITEMS = 5
    }
}
