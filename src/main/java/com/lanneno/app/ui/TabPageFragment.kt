package com.lanneno.app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A tab page of the main screen; no version holds the pages, so each shows its tab's title. */
class TabPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = requireArguments().getCharSequence(TITLE)
        }

    companion object {
        private const val TITLE = "title"

        fun newInstance(title: CharSequence) = TabPageFragment().apply {
            arguments = Bundle().apply { putCharSequence(TITLE, title) }
        }
    }
}
