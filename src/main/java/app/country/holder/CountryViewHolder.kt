package app.country.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.gallery.MultiModeAdapter

/** One row of the language list. */
class CountryViewHolder(val adapter: MultiModeAdapter, val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
